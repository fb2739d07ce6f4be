package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.pelnenia.remotecontrol.client.lifcycler.NetworkLifecycleObserver

open class BaseFragmentActivity<T : ViewBinding>(
    val layoutId: Int,
    fitsSystemWindows: Boolean = false,
    dpadEnabled: Boolean = false
) :
    BaseActivity(fitsSystemWindows, dpadEnabled) {
    lateinit var mViewBinding: T
    val viewBinding: T get() = mViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because setContentView below needs the shell binding from BaseActivity.
        super.onCreate(savedInstanceState)

        // Inflated without a parent. The overridden setContentView then adds it to the content
        // frame at full size.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        // T must be the binding generated for layoutId. The cast is unchecked, so a mismatch only
        // fails later, where T is used.
        @Suppress("UNCHECKED_CAST")
        mViewBinding = binding as T
        val rootView = mViewBinding.root
        setContentView(rootView)

        lifecycle.addObserver(NetworkLifecycleObserver())
    }

}

/*
 * Generic base that inflates a data-binding layout from layoutId, casts it to T, and places its
 * root in BaseActivity's content frame. Constructor flags set toolbar visibility, a centered title
 * and a clickable subtitle, and a network lifecycle observer is attached.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Bundle
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.pelnenia.remotecontrol.client.lifcycler.NetworkLifecycleObserver

open class BaseFragmentActivity<T : ViewBinding>(
    val layoutId: Int,
    fitsSystemWindows: Boolean = false,
    dpadEnabled: Boolean = false,
    private val openActionBar: Boolean = false,
    private val titleCenter: Boolean = false,
    private val showRightText: Boolean = false
) :
    BaseActivity(fitsSystemWindows, dpadEnabled) {
    lateinit var mViewBinding: T
    val viewBinding: T get() = mViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and not attached, since setContentView adds the root to
        // contentFrame with full-size layout params.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        // T must be the binding class generated for layoutId; the cast is unchecked, so a mismatch
        // fails only where mViewBinding is used as T.
        @Suppress("UNCHECKED_CAST")
        mViewBinding = binding as T
        val rootView = mViewBinding.root
        setContentView(rootView)
        // Set after the content is in place; a later setTitle or setNavIcon makes the toolbar
        // visible again.
        toolbarState.toolbarVisible.set(openActionBar)
        if (titleCenter) mRootBinding.titleText.gravity = Gravity.CENTER
        // The right-hand text (the subtitle) acts as the right button.
        if (showRightText) mRootBinding.subtitleText.setOnClickListener { onRightClick() }

        lifecycle.addObserver(NetworkLifecycleObserver())
    }

}

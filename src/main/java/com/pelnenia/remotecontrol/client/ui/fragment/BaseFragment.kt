/*
 * Wraps each page's layout inside a shared base layout that carries a loading state, and hands the
 * page binding to subclasses. onCreateView inflates the base layout, binds loadingState to it,
 * inflates the page layout into the base frame and only then calls initView. Subclasses may
 * therefore touch mViewBinding only from initView onward. Page start and end, plus a page-view
 * event, are reported to UmengAnalytics on resume and pause.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.common.UmengAnalytics
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.FragmentBaseBinding

abstract class BaseFragment<T : ViewBinding>(
    @LayoutRes private val layoutResId: Int
) : BaseEventBusFragment() {
    /**
     * Set in onCreateView just before initView; reading it earlier throws, since it is lateinit.
     */
    lateinit var mViewBinding :T
    val viewBinding: T get() = mViewBinding
    val loadingState: LoadingState by lazy { LoadingState() }

    /**
     * 布局绑定完成后初始化视图
     */
    abstract fun initView()

    /**
     * An empty msg keeps the previous message, so showLoading(false) leaves the last text in
     * place.
     */
    fun showLoading(loading: Boolean, msg: String = "") {
        loadingState.loading.set(loading)
        if (!TextUtils.isEmpty(msg)) {
            loadingState.message.set(msg)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called for its event-bus registration; the view it returns is discarded.
        super.onCreateView(inflater, container, savedInstanceState)
        val baseBinding: FragmentBaseBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_base,
            container,
            false
        )
        baseBinding.setState(loadingState)
        // The page layout is inflated into the base layout's frame and attached there. The
        // cast assumes T is the binding generated for layoutResId.
        @Suppress("UNCHECKED_CAST")
        mViewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, layoutResId, baseBinding.frame, true
        ) as T
        initView()
        // The base layout's root, not the page binding's root, becomes the fragment's view.
        return baseBinding.root
    }

    override fun onPause() {
        super.onPause()
        UmengAnalytics.onPageEnd(this)
    }

    override fun onResume() {
        super.onResume()
        UmengAnalytics.onPageStart(this)
        // The value sent is the concrete subclass's simple name, so each page is counted
        // separately.
        UmengAnalytics.onEventWithValue(activity, "pv", javaClass.simpleName)
    }

    class LoadingState {
        val loading: ObservableField<Boolean> by lazy { ObservableField(false) }
        val message: ObservableField<String> by lazy { ObservableField("") }
    }
}

/*
 * Base for the app's dialogs, pairing a DialogFragment with a data-binding layout given by
 * resource id. The order is fixed: onCreateDialog gives a title-less window with a transparent
 * background, then onCreateView inflates the binding and calls the subclass's setupView.
 * showSafely and the dismiss variants wrap FragmentManager calls so that they do not throw when
 * the activity's state has already been saved.
 */
package com.pelnenia.remotecontrol.client.ui.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.common.MainHandler

/**
 * T 是 DataBinding 生成的 ViewDataBinding 子类
 */
abstract class BaseDialogFragment<T : ViewBinding>(@LayoutRes private val layoutId: Int) :
    DialogFragment() {
    /**
     * Only set inside onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: T
    val binding: T get() = mViewBinding

    // 设置不能取消和不能在外部点击取消
    fun setNotCancelable() {
        // Before onCreateDialog has run, dialog is null and these calls do nothing.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Must come before content is set on the dialog, which DialogFragment does later, or the
        // request throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // An unchecked cast, so T must be the binding class generated for layoutId, or a
        // ClassCastException appears where T is first used.
        mViewBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false) as T
        setupView()
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
    }

    open abstract fun setupView()

    /**
     * Routes every dismiss through the state-loss variant, so dismissing after onSaveInstanceState
     * does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    open fun dismissSafely() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun showSafely(activity: FragmentActivity) {
        // Posted to the main thread, and any failure while showing is only printed.
        MainHandler.post {
            try {
                val ft = activity.supportFragmentManager
                showFragment(ft)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showFragment(ft: FragmentManager) {
        // The tag adds the instance hash code to the class name, so two instances of one dialog
        // class get different tags.
        super.show(ft, javaClass.simpleName + hashCode())
    }
}

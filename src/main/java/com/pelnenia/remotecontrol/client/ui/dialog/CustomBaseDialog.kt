/*
 * Generic confirm/cancel dialog frame: the dialog_base layout supplies the buttons and the
 * caller's layout, layoutId2, is inflated into its contentLayout. setupView hands this dialog to
 * the frame binding, so layout expressions read the text, enabled and colour getters and call the
 * click methods. The sure and cancel callbacks run first, and the dialog dismisses after them.
 */
package com.pelnenia.remotecontrol.client.ui.dialog

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.datastore.app
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DialogBaseBinding

open class CustomBaseDialog<T : ViewBinding>(@LayoutRes private val layoutId2: Int) :
    BaseDialogFragment<DialogBaseBinding>(R.layout.dialog_base) {

    // 外层回调
    private var onSureCallback: (() -> Unit)? = null
    private var onCancelCallback: (() -> Unit)? = null

    // 外侧可以设置的属性
    private var cancelText: String = app.getString(R.string.cancel)
    /**
     * Defaults are read from string resources when the dialog object is built.
     */
    private var sureText: String = app.getString(R.string.sure)
    private var enabled: Boolean = false
    private var colorRes: Int = R.color.base_color

    open lateinit var mContentViewBinding: T
    val contentBinding: T get() = mContentViewBinding

    override fun setupView() {

        // Clears contentLayout first, so a second setupView on a recreated view does not stack two
        // content layouts.
        mViewBinding.contentLayout.removeAllViews()
        // attachToRoot is true, so the content view is added to contentLayout as it is inflated; T
        // must match layoutId2's generated binding.
        mContentViewBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId2, mViewBinding.contentLayout, true) as T
        mViewBinding.dialog = this
    }

    /**
     * Open so a subclass can validate its content before calling the callback and dismissing.
     */
    open fun onSureClick(v: View) {
        onSureCallback?.invoke()
        dismissAllowingStateLoss()
    }

    fun onCancelClick(v: View) {
        onCancelCallback?.invoke()
        dismissAllowingStateLoss()
    }

    /**
     * Closes without running either callback.
     */
    fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    // 设置 getter 和 setter
    fun setOnSure(cb: () -> Unit): CustomBaseDialog<T> {
        this.onSureCallback = cb
        return this
    }

    fun setOnCancel(cb: () -> Unit): CustomBaseDialog<T> {
        this.onCancelCallback = cb
        return this
    }

    fun getSureText(): String {
        return sureText
    }

    fun setSureText(r: String) {
        sureText = r
    }

    fun getCancelText(): String {
        return cancelText
    }

    fun setCancelText(q: String) {
        cancelText = q
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(t: Boolean) {
        enabled = t
    }

    fun getColorRes(): Int {
        return colorRes
    }

    fun setColorRes(s: Int) {
        colorRes = s
    }
}

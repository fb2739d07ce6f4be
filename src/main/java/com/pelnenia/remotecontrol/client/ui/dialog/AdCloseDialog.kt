/*
 * Bottom sheet style dialog offered when an ad is closed, reporting which option the user picked.
 * The layout calls ClickHandler through its data-binding variable. Choosing an index dismisses the
 * dialog and passes the index to the listener, while the VIP banner opens VipActivity and logs an
 * analytics event.
 */
package com.pelnenia.remotecontrol.client.ui.dialog

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DialogCloseAdBinding
import com.pelnenia.remotecontrol.client.ui.activity.VipActivity
import app.common.ImageLoader
import app.common.UmengAnalytics

class AdCloseDialog : BaseDialogFragment<DialogCloseAdBinding>(R.layout.dialog_close_ad) {

    private var listener: IndexListener? = null

    fun interface IndexListener {
        fun onIndexSelected(index: Int)
    }

    fun setListener(listener: IndexListener): AdCloseDialog {
        this.listener = listener
        return this
    }

    override fun setupView() {
        ImageLoader.loadUri(mViewBinding.closeIcon, Uri.parse("https://www.baidu.com"), R.drawable.vip_banner)
        // Sets the binding variable that lets layout click expressions call ClickHandler's
        // methods.
        mViewBinding.clickHandler = ClickHandler()
    }

    inner class ClickHandler {
        fun onItemSelected(index: Int ) {
            Log.d("jdoe","index $index")
            // Dismisses before notifying, so a listener that opens another screen does not find
            // this dialog still on top.
            dismissAllowingStateLoss()
            listener?.onIndexSelected(index)
        }

        fun onOpenVipClick() {
            Log.d("jdoe","openVip ")
            // activity is null once the dialog has been detached, and then the click does nothing.
            activity?.run {
                this@AdCloseDialog.startActivity(Intent(this, VipActivity::class.java))
                UmengAnalytics.onEvent(this,"ad_close_popup_vip_banner_oncilck")
            }
        }
    }

    override fun showSafely(activity: FragmentActivity) {
        super.showSafely(activity)
        // Logged as soon as showing is requested, even though the base class only posts the actual
        // show.
        UmengAnalytics.onEvent(activity,"ad_close_buton_onclick")
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart because the dialog window exists by then; the sheet spans the full width
        // and sits at the bottom.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)

    }



}

/*
 * Handles close events for a single native ad shown in a list row of PushDocumentFragment. A
 * dismissal opens AdCloseDialog in the fragment's child fragment manager, and the index the user
 * picks is reported through statCloseEvent. Both that report and onClose hide the row's card view,
 * so the ad slot collapses.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.view.View
import app.ad.AdListener2
import com.pelnenia.remotecontrol.client.databinding.ItemPushTempAdBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.ui.dialog.AdCloseDialog

class AdItemListener (ad:AdConfig.Ad, private val holder:BindingVH<ItemPushTempAdBinding>, private val fragment: PushDocumentFragment) : AdListener2(ad) {
    override fun onDismiss(action: Int) {
        super.onDismiss(action)
        AdCloseDialog().setListener(object : AdCloseDialog.IndexListener {
            override fun onIndexSelected(index: Int) {
                statCloseEvent(index.toString())
            }
        }).showFragment(fragment.childFragmentManager)
    }

    override fun onClose(firmId: Int) {
        super.onClose(firmId)
        holder.binding.cardView.visibility = View.GONE
    }

    override fun statCloseEvent(action: String) {
        super.statCloseEvent(action)
        holder.binding.cardView.visibility = View.GONE
    }
}

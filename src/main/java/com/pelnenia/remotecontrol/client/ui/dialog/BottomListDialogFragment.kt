/*
 * Bottom dialog listing text items in a RecyclerView through a MultiTypeAdapter. The items are
 * copied at construction. Tapping a row passes the dialog and the chosen item to the listener and
 * then dismisses.
 */
package com.pelnenia.remotecontrol.client.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.datastore.SingleItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ItemBottomListDialogBinding
import com.pelnenia.remotecontrol.client.databinding.RecyclerViewBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH

class BottomListDialogFragment(list: List<ListItem>) : BaseDialogFragment<RecyclerViewBinding>(R.layout.recycler_view) {

    /**
     * id travels with the item to the listener; only msg is displayed.
     */
    class ListItem(val id:Int,val msg:String)
    fun interface OnActionListener {
        fun onItemSelected(dialog: BottomListDialogFragment, item: ListItem)
    }
    var listener: OnActionListener? = null
        /**
         * Only setListener can change the listener.
         */
        private set
    /**
     * Filled from the constructor list; later changes to that list do not reach the dialog.
     */
    private val items = arrayListOf<ListItem>()
    init {
        items.clear()
        items.addAll(list)
    }

    fun setListener(cb: OnActionListener): BottomListDialogFragment {
        listener = cb
        return this
    }

    override fun setupView() {
        val adapter = MultiTypeAdapter()
        // Each ListItem row is rendered by ItemBinder; the adapter needs this registration before
        // items are set.
        adapter.register(ListItem::class.java,ItemBinder())
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        adapter.items = items
    }

    inner class ItemBinder : SingleItemViewBinder<ListItem, ItemBottomListDialogBinding>(R.layout.item_bottom_list_dialog) {

        override fun onBindViewHolder(holder: BindingVH<ItemBottomListDialogBinding>, item: ListItem) {
            holder.binding.textView.text = item.msg
            holder.binding.root.run {
                setOnClickListener {
                    // The listener runs before dismissal and receives the dialog, so it can still
                    // reach the fragment.
                    listener?.onItemSelected(this@BottomListDialogFragment, item)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Replaces the transparent background set by the base class, so the sheet is drawn on
        // white.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.WHITE))
    }
}

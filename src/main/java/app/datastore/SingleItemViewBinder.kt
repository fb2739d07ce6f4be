/*
 * Multitype item binder that inflates one fixed layout through DataBindingUtil, without attaching
 * it to the parent, and wraps the binding in a BindingVH. Binding item data stays with subclasses.
 */
package app.datastore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder
import com.pelnenia.remotecontrol.client.ktx.BindingVH

abstract class SingleItemViewBinder<T, VB : ViewBinding>(private val layoutId: Int) :
    ItemViewBinder<T, BindingVH<VB>>() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BindingVH<VB> {
        // The cast is unchecked, so a layout whose binding is not VB fails only where the binding
        // is used.
        @Suppress("UNCHECKED_CAST")
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false) as VB
        return ViewBindingHolders.wrap(binding)
    }
}

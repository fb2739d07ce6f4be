/*
 * Base MultiType binder for AdapterData items whose view holder is made by inflating layoutRes
 * through data binding and wrapping the binding with ViewBindingHolders.wrap.
 */
package app.datastore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder
import com.pelnenia.remotecontrol.client.ktx.BindingVH

abstract class BindingViewBinder<T:ViewBinding>(@LayoutRes val layoutRes:Int): ItemViewBinder<AdapterData,BindingVH<T>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingVH<T> {
        // Not attached to parent here; the cast to T is unchecked, so layoutRes must generate
        // binding T.
        @Suppress("UNCHECKED_CAST")
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layoutRes,
            parent,
            false
        ) as T
        return ViewBindingHolders.wrap(binding)
    }
}

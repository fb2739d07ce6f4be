/*
 * Wraps any ViewBinding in a BindingVH, casting it unchecked to the caller's type.
 */
package app.datastore

import androidx.viewbinding.ViewBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH

object ViewBindingHolders {

    /** Binding强转并包装为BindingVH的辅助方法 */
    fun <T : ViewBinding> wrap(binding: ViewBinding): BindingVH<T> {
        @Suppress("UNCHECKED_CAST")
        return BindingVH(binding as T)
    }

}

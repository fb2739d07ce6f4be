/*
 * RecyclerView view holder that keeps its ViewBinding so adapters can reach child views directly.
 */
package com.pelnenia.remotecontrol.client.ktx

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingVH<T: ViewBinding>(val viewBinding: T) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding: T = viewBinding
}

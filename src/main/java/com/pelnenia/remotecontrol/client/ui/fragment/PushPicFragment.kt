/*
 * Shows the images of one picture bucket as a two-column grid and opens the loop screen on a tap.
 * initView reads the bucket name from the "pic_folder_name" argument and shows it as the title. It
 * then asks the activity-scoped ScanPicViewModel to load that bucket's images, and the callback
 * builds a fresh MultiTypeAdapter. With images, MediaItemBinder draws each cell through Glide. A
 * tap navigates with the bucket name and the tapped position. With no images, EmptyItemBinder is
 * registered and the list holds a single PicFolder.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.annotation.SuppressLint
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import app.datastore.SingleItemViewBinder
import app.datastore.dpToPx
import app.datastore.getApp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ItemPushEmptyBinding
import com.pelnenia.remotecontrol.client.databinding.ItemPushMediaBinding
import com.pelnenia.remotecontrol.client.databinding.RecyclerViewBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.ui.activity.BaseActivity

class PushPicFragment : BaseFragment<RecyclerViewBinding>(R.layout.recycler_view) {

    /**
     * Draws a fixed icon and message and never reads the item, so every item routed here looks the
     * same.
     */
    class EmptyItemBinder :
        SingleItemViewBinder<PushPicFolderFragment.PicItem, ItemPushEmptyBinding>(R.layout.item_push_empty) {
        override fun onBindViewHolder(
            holder: BindingVH<ItemPushEmptyBinding>,
            item: PushPicFolderFragment.PicItem
        ) {
            holder.binding.iconView.setImageResource(R.drawable.ic_empty)
            holder.binding.titleView.setText(R.string.message_empty_wall_paper)
        }
    }

    inner class MediaItemBinder :
        SingleItemViewBinder<PushPicFolderFragment.PicItem, ItemPushMediaBinding>(R.layout.item_push_media) {

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(
            holder: BindingVH<ItemPushMediaBinding>,
            item: PushPicFolderFragment.PicItem
        ) {
            holder.binding.titleView.setText(item.displayName)
            // Loads through the application context, so the request is not tied to this fragment's
            // lifecycle; CenterCrop runs before RoundedCorners, so the corners are cut on the
            // cropped image.
            Glide.with(getApp())
                .load("file://${item.filePath}")
                .error(R.drawable.ic_error)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(dpToPx(8, getApp()).toInt())
                        )
                )
                .into(holder.binding.iconView)
            // The listener is set again on every bind, and bindingAdapterPosition is read when the
            // click happens, not when the cell is bound; PushPicLoopFragment uses "pic_position"
            // as its first page.
            holder.binding.iconView.setOnClickListener {
                Navigation.findNavController(it).navigate(
                    R.id.action_navigate_pic_folder_to_push_pic_loop, bundleOf(
                        "pic_folder_name" to item.bucketName,
                        "pic_position" to holder.bindingAdapterPosition
                    )
                )
            }
        }
    }

    /**
     * Scoped to the activity, so this screen and PushPicLoopFragment share one ScanPicViewModel;
     * the log below prints its hash so the two screens can be compared.
     */
    private val viewModel by activityViewModels<PushPicFolderFragment.ScanPicViewModel>()

    override fun initView() {
        Log.d("baok", "scanPicViewModel " + scanPicViewModel.hashCode())
        //设置标题
        val bucketName = arguments?.getString("pic_folder_name", "") ?: ""
        (activity as? BaseActivity)?.setTitleText(bucketName)
        // The result may be null; null and empty lists both take the placeholder branch.
        scanPicViewModel.loadBucketImages(bucketName) {
            Log.d("baok", "scanPicViewModel " + it?.size)
            val adapter = MultiTypeAdapter()
            if (it.isNullOrEmpty()) {
                adapter.register(
                    PushPicFolderFragment.PicItem::class.java,
                    EmptyItemBinder()
                )
                adapter.items = listOf(PushPicFolderFragment.PicFolder())
            } else {
                // The grid layout is set only when there are images; the empty case leaves the
                // layout manager as it was.
                viewBinding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
                adapter.register(
                    PushPicFolderFragment.PicItem::class.java,
                    MediaItemBinder()
                )
                adapter.items = it
            }

            // A new adapter replaces the old one each time this callback runs.
            viewBinding.recyclerView.adapter = adapter
        }
    }

    val scanPicViewModel: PushPicFolderFragment.ScanPicViewModel
        get() = viewModel

    /**
     * Clears the subtitle, such as the "n/total" counter PushPicLoopFragment sets, when this
     * screen comes back.
     */
    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.setSubtitle("")
    }
}

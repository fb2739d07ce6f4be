/*
 * Pages through one bucket's images full screen, can move on by itself, and sends each shown or
 * tapped image through ScanPicViewModel.pushImage. initView reads the bucket name and start
 * position from the arguments and binds an AutoPlayController to the layout. Once images load, it
 * fills the shared adapter, jumps to the start page and registers a page callback. That callback
 * sets the title and an "n/total" subtitle and pushes the image. Auto-play ticks are posted on the
 * ViewPager, the tick reposts itself while playingState is true, and onResume restarts ticking.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.datastore.SingleItemViewBinder
import app.datastore.getApp
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.FragmentPicLoopPlayBinding
import com.pelnenia.remotecontrol.client.databinding.ItemLoopPicBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.ui.activity.BaseActivity
import java.io.File

class PushPicLoopFragment :
    BaseFragment<FragmentPicLoopPlayBinding>(R.layout.fragment_pic_loop_play) {
    /**
     * Inner so it can reach viewBinding, adapter and isResumed of the fragment.
     */
    inner class AutoPlayController {

        // Moves to the next page (wrapping to the first) and reschedules itself while playing
        inner class AutoScrollTask : Runnable {
            override fun run() {
                // Returns without reposting, so ticks stop while the fragment is not resumed until
                // onResume calls restartTicking.
                if (!isResumed) return
                val current = viewBinding.viewPager.currentItem
                // With 3 items on page 2, 2 + 1 is not below 3, so the pager jumps back to page 0
                // without animation.
                if (current + 1 < adapter.itemCount) {
                    viewBinding.viewPager.setCurrentItem(current + 1)
                } else {
                    viewBinding.viewPager.setCurrentItem(0, false)
                }
                Log.d("baok", "isResumed " + isResumed)
                // Rescheduling only while playing; turning play off also removes the pending tick.
                if (playingState.get()!!) {
                    viewBinding.viewPager.postDelayed(
                        this,
                        intervalMillis
                    )
                }

            }
        }

        /**
         * Delay between automatic page changes, in milliseconds.
         */
        val intervalMillis = 5000L

        /**
         * Starts false, so nothing moves until toggle; the `!!` reads rely on the field never
         * being set to null.
         */
        val playingState by lazy { ObservableField(false) }
        /**
         * One shared Runnable, so removeCallbacks can cancel exactly the pending tick.
         */
        private val tickTask = AutoScrollTask()

        // Drops any pending tick and schedules a new one while play is on; toggle and onResume
        // both use it.
        fun restartTicking() {
            // Removing first keeps at most one tick pending; without it, each toggle or resume
            // would add another chain of ticks and speed up paging.
            viewBinding.viewPager.removeCallbacks(tickTask)
            if (playingState.get()!!) {
                viewBinding.viewPager.postDelayed(tickTask, intervalMillis)
            }
        }

        /**
         * Flips play on or off; turning it off cancels the pending tick through restartTicking.
         */
        fun toggle() {
            playingState.set(!playingState.get()!!)
            restartTicking()
        }
    }

    /**
     * Shows the full image with no transforms; a tap pushes the same image again.
     */
    inner class LoopPicBinder :
        SingleItemViewBinder<PushPicFolderFragment.PicItem, ItemLoopPicBinding>(R.layout.item_loop_pic) {

        private fun onItemClick(item: PushPicFolderFragment.PicItem, view: View) {
            scanPicViewModel
                .pushImage(File(item.filePath))
        }

        override fun onBindViewHolder(
            holder: BindingVH<ItemLoopPicBinding>,
            item: PushPicFolderFragment.PicItem
        ) {
            Glide.with(getApp())
                .load("file://${item.filePath}")
                .error(R.drawable.ic_error)
                .into(holder.binding.imageView)
            holder.binding.imageView.setOnClickListener {
                onItemClick(item, it)
            }
        }
    }

    private val viewModel by activityViewModels<PushPicFolderFragment.ScanPicViewModel>()

    /**
     * Created with the fragment; LoopPicBinder is registered on it inside each load callback.
     */
    val adapter = MultiTypeAdapter()

    /**
     * Stays null until initView, so the safe call in onResume does nothing before then.
     */
    private var autoPlayController: AutoPlayController? = null

    override fun onResume() {
        super.onResume()
        autoPlayController?.restartTicking()
    }

    override fun initView() {
        val bucketName = arguments?.getString("pic_folder_name", "") ?: ""
        // Defaults to page 0 when the argument is missing.
        val position = arguments?.getInt("pic_position", 0) ?: 0
        viewBinding.setViewModel(AutoPlayController().also { autoPlayController = it })
        scanPicViewModel.loadBucketImages(bucketName) {
            // With no images the pager gets no adapter and stays blank.
            if (it.isNullOrEmpty()) return@loadBucketImages
            adapter.register(
                PushPicFolderFragment.PicItem::class.java,
                LoopPicBinder()
            )
            adapter.items = it
            viewBinding.viewPager.adapter = adapter
            viewBinding.viewPager.setCurrentItem(position, false)
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // runCatching keeps an index outside the list from crashing; on failure
                    // nothing is updated or pushed.
                    runCatching {
                        it[position]
                    }.onSuccess { picItem ->
                        (activity as? BaseActivity)?.let { baseActivity ->
                            baseActivity.setTitleText(picItem.displayName)
                            // The position is zero-based, so page 0 of 5 shows "1/5 ".
                            baseActivity.setSubtitle("${position + 1}/${it.size} ")
                        }
                        scanPicViewModel
                            .pushImage(File(picItem.filePath))

                    }

                }
            }
            // Called by hand because the callback is registered after setCurrentItem, so the start
            // page still gets its title and push.
            callback.onPageSelected(position)
            viewBinding.viewPager.registerOnPageChangeCallback(callback)
        }
    }

    /**
     * Private accessor for the shared view model.
     */
    private val scanPicViewModel: PushPicFolderFragment.ScanPicViewModel
        get() = viewModel

}

/*
 * Scans the device's image media store for pictures, groups them by bucket name and shows one grid
 * cell per folder, with an optional ad cell mixed in. ScanPicViewModel runs the scan on the IO
 * dispatcher, fills picFolderMap and posts a folder summary list to folders, which the fragment
 * observes to rebuild its adapter. PicFolderBinder draws each folder cell and navigates with the
 * bucket name when its cover is tapped. AdItemBinder requests an ad into its cell, and its
 * listener removes or hides that cell on click, timeout or close. When no folders are found,
 * EmptyItemBinder shows a single placeholder row.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore.Images.Media
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.AdListener2
import app.common.Logger
import sdk.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ItemPushEmptyBinding
import com.pelnenia.remotecontrol.client.databinding.ItemPushPicFolderAdBinding
import com.pelnenia.remotecontrol.client.databinding.ItemPushPicFolderBinding
import com.pelnenia.remotecontrol.client.databinding.RecyclerViewBinding
import app.datastore.AdapterData
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import app.datastore.BindingViewBinder
import app.datastore.SingleItemViewBinder
import app.datastore.dpToPx
import app.datastore.app
import app.datastore.registerTypes
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.ui.activity.BaseActivity
import com.pelnenia.remotecontrol.client.ui.dialog.AdCloseDialog
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model is scoped to the activity, so scan results and picFolderMap outlive this
 * fragment's view and are reused when it is recreated.
 */
class PushPicFolderFragment : BaseFragment<RecyclerViewBinding>(R.layout.recycler_view) {
    private val scanViewModel: ScanPicViewModel by activityViewModels()
    /**
     * View-type keys for registerTypes and AdapterData.type; removeAdItems finds ad rows by
     * matching adType.
     */
    private val folderType = 1
    private var adType = 0

    override fun initView() {
        (activity as? BaseActivity)?.setTitle(R.string.title_push_pic_folder)
        // Each emission builds a new adapter, so an earlier adapter and its list are discarded
        // rather than updated.
        scanViewModel.folders.observe(viewLifecycleOwner) { folders ->
            val adapter = MultiTypeAdapter()
            // A null or empty result binds one default PicFolder to EmptyItemBinder; the
            // two-column grid is only set up in the non-empty branch.
            if (folders.isNullOrEmpty()) {
                adapter.register(PicFolder::class.java, EmptyItemBinder())
                adapter.items = listOf(PicFolder())
            } else {
                viewBinding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
                adapter.registerTypes(
                        mapOf(
                                adType to AdItemBinder(),
                                folderType to PicFolderBinder()
                        )
                )
                val list = ArrayList<AdapterData>()
                folders.forEach {
                    list.add(AdapterData(folderType, it))
                }
                // An ad row is added only when the config has a picHeaderAd, the SDK is enabled
                // and the ad's check passes.
                AdConfig.getAdConfig()?.picHeaderAd?.let { ad ->
                    if (ImageLoader.isSdkEnabled() && ad.check()) {
                        // the ad goes in the fourth slot when there are enough folders
                        if (folders.size >= 4) {
                            // With 6 folders, folders stay at indices 0 to 2, the ad takes index 3
                            // and the other folders move to 4 to 6; with 2 folders the ad is
                            // appended at index 2.
                            list.add(3, AdapterData(adType, Any()))
                        } else {
                            list.add(AdapterData(adType, Any()))
                        }
                    }
                }
                adapter.items = list
            }
            viewBinding.recyclerView.adapter = adapter
            // Clears the loading indicator shown after startScan, once a folder list has been
            // delivered.
            showLoading(false)
        }
        // startScan returns early if a scan is running, and skips the query if folders already
        // holds a non-empty list.
        scanViewModel.startScan()
        showLoading(true, app.getString(R.string.scanning_loading_txt))

        Log.d("tolvan", "scanPicViewModel ${scanViewModel.hashCode()}")
    }

    /**
     * Draws one folder cell: a title with the image count, two plain colour layers behind the
     * cover, and a cover image loaded from the folder's filePath.
     */
    class PicFolderBinder : BindingViewBinder<ItemPushPicFolderBinding>(
            R.layout.item_push_pic_folder
    ) {
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: BindingVH<ItemPushPicFolderBinding>, item: AdapterData) {
            val folder = item.data as PicFolder

            // For a bucket named Camera holding 12 images the title reads "Camera(12)".
            holder.binding.titleView.text = "${folder.bucketName}(${folder.count})"

            // One set of options gives all three layers a centre crop and 8dp rounded corners.
            val options = RequestOptions().run {
                transform(CenterCrop(), RoundedCorners(dpToPx(8, app).toInt()))
            }

            Glide.with(app)
                    .load(ColorDrawable(ContextCompat.getColor(app, R.color.dropdown_shadow_end_color)))
                    .apply(options)
                    .into(holder.binding.imageSecond)

            Glide.with(app)
                    .load(ColorDrawable(ContextCompat.getColor(app, R.color.colorSecondary)))
                    .apply(options)
                    .into(holder.binding.imageThird)

            Glide.with(app)
                    .load("file://${folder.filePath}")
                    .placeholder(R.mipmap.ic_image_default)
                    .apply(options)
                    .into(holder.binding.imageFirst)

            // Only the cover image opens the folder; the rest of the cell does nothing on tap.
            holder.binding.imageFirst.setOnClickListener {
                openFolder(folder, it)
            }
        }

        companion object {
            /**
             * Only the bucket name is passed, under the key "pic_folder_name"; the scanned items
             * stay in the shared view model's picFolderMap.
             */
            private fun openFolder(folder: PicFolder, view: View) {
                Log.d("tolvan", "folder : ${folder.bucketName}")
                Navigation.findNavController(view).navigate(
                        R.id.action_pushPicFolderFragment_to_pushPicFolderDetailFragment,
                        bundleOf("pic_folder_name" to folder.bucketName)
                )
            }
        }
    }

    /**
     * Bound to the placeholder PicFolder from initView; it ignores the item and shows a fixed icon
     * and text.
     */
    class EmptyItemBinder : SingleItemViewBinder<PicFolder, ItemPushEmptyBinding>(
            R.layout.item_push_empty
    ) {
        override fun onBindViewHolder(holder: BindingVH<ItemPushEmptyBinding>, item: PicFolder) {
            holder.binding.iconView.setImageResource(R.mipmap.ic_videofolder_empty)
            holder.binding.titleView.setText(R.string.empty_pic)
        }

    }

    /**
     * Inner so that it and its listener can reach viewBinding, adType and childFragmentManager of
     * the fragment.
     */
    inner class AdItemBinder :
            BindingViewBinder<ItemPushPicFolderAdBinding>(R.layout.item_push_pic_folder_ad) {
        override fun onBindViewHolder(
                holder: BindingVH<ItemPushPicFolderAdBinding>,
                item: AdapterData
        ) {
            val options = RequestOptions().run {
                transform(CenterCrop(), RoundedCorners(dpToPx(8, app).toInt()))
            }

            Glide.with(app)
                    .load(ColorDrawable(ContextCompat.getColor(app, R.color.dropdown_shadow_end_color)))
                    .apply(options)
                    .into(holder.binding.imageSecond)

            Glide.with(app)
                    .load(ColorDrawable(ContextCompat.getColor(app, R.color.colorSecondary)))
                    .apply(options)
                    .into(holder.binding.imageThird)

            // The cell shows the default image as its cover until the ad view renders its own
            // layout.
            Glide.with(app)
                    .load(R.mipmap.ic_image_default)
                    .placeholder(R.mipmap.ic_image_default)
                    .apply(options)
                    .into(holder.binding.imageFirst)

            // 加载广告
            val ad = AdConfig.getAdConfig()?.picHeaderAd ?: return
            // If the config has no ad or the check fails, the cell keeps its placeholder images
            // and no request is made.
            if (!ad.check()) return

            // The listener is attached before requestAd so every callback from this request
            // reaches this holder.
            holder.binding.adView.setAdListener(AdItemListener(ad, holder))

            holder.binding.adView.run {
                setAdLayoutId(R.layout.view_ad_item_push_pic)
                setAdId(ad.data!!.addata)
                setImagePlaceHolder(R.mipmap.ic_image_default)
                requestAd()
            }
        }

        /**
         * Removes every ad row from the current adapter. Each row's position is taken by indexOf
         * before the list is changed; initView adds at most one ad row, so that index is its
         * current adapter position.
         */
        fun removeAdItems() {
            viewBinding.recyclerView.adapter?.run {
                // Ad rows only exist in the non-empty branch of initView, where items is the
                // ArrayList built there, so these casts match that list.
                val multiTypeAdapter = this as MultiTypeAdapter
                @Suppress("UNCHECKED_CAST")
                val list = multiTypeAdapter.items as ArrayList<AdapterData>
                val removeItems = list.filter {
                    it.type == adType
                }

                removeItems.forEach {
                    notifyItemRemoved(list.indexOf(it))
                }

                // Uses the same type predicate as the filter above, so the rows notified are the
                // rows removed.
                list.removeAll { it.type == adType }

                multiTypeAdapter.items = list
            }
        }

        /**
         * Bound to a single holder; its callbacks change only that cell and the adapter's ad rows.
         */
        inner class AdItemListener(
                ad: AdConfig.Ad,
                private val holder: BindingVH<ItemPushPicFolderAdBinding>
        ) : AdListener2(ad) {
            /**
             * Replaces the cell title with the ad's title when the ad view reports one; otherwise
             * the existing title stays.
             */
            override fun show(i: Int) {
                super.show(i)
                Logger.debug("ad title: ${holder.binding.adView.adTitle}")
                val title = holder.binding.adView.adTitle
                if (title != null) {
                    holder.binding.titleView.text = title
                }
            }

            /**
             * A tap on the ad drops its row from the grid.
             */
            override fun onClick(s: Int) {
                super.onClick(s)
                removeAdItems()
            }

            /**
             * An ad that does not load in time is removed, so no empty ad cell is left in the
             * grid.
             */
            override fun timeout() {
                super.timeout()
                removeAdItems()
            }

            /**
             * Asks the user why the ad was dismissed; the chosen index is passed to statCloseEvent
             * as a string.
             */
            override fun onDismiss(cp: Int) {
                super.onDismiss(cp)
                AdCloseDialog()
                        .setListener(object : AdCloseDialog.IndexListener {
                            override fun onIndexSelected(i: Int) {
                                statCloseEvent(i.toString())
                            }
                        })
                        .showFragment(childFragmentManager)
            }

            /**
             * After the close reason is recorded, the card is hidden and the ad row removed.
             */
            override fun statCloseEvent(action: String) {
                super.statCloseEvent(action)
                holder.binding.cardView.visibility = View.GONE
                removeAdItems()
            }

            /**
             * Unlike statCloseEvent, this hides the card but leaves the ad row in the list.
             */
            override fun onClose(firmId: Int) {
                super.onClose(firmId)
                holder.binding.cardView.visibility = View.GONE
            }
        }
    }

    /**
     * Holds scan results: folders carries one summary per bucket, and picFolderMap keeps the full
     * item list for each bucket name.
     */
    class ScanPicViewModel : DeviceViewModel() {
        val folders: MutableLiveData<List<PicFolder>> = MutableLiveData()
        val picFolderMap: HashMap<String, ArrayList<PicItem>> = hashMapOf()
        /**
         * Tracks the running scan so repeated startScan calls do not start a second one.
         */
        private var scanJob: Job? = null

        /**
         * Answers with an empty list for a null or empty name; a name not in the map reaches
         * success as null, since HashMap lookup returns null for a missing key.
         */
        fun loadBucketImages(name: String?, success: (ArrayList<PicItem>?) -> Unit) {
            if (TextUtils.isEmpty(name)) {
                success(ArrayList())
                return
            }

            runCatching {
                picFolderMap[name]
            }.onSuccess {
                success(it)
            }.onFailure {
                success(ArrayList())
            }
        }

        fun startScan() {
            if (scanJob?.isActive == true) return
            scanJob = viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // Skipping when folders already has data also keeps a second pass from
                    // appending the same items again to picFolderMap's lists.
                    if ((folders.value?.size ?: 0) > 0) return@withContext
                    val list = mutableListOf<PicItem>()
                    // Internal-storage images come first, then external; within each source rows
                    // are newest first, and that order carries into each bucket list.
                    val list1= queryImagesFrom(
                            app,
                            Media.INTERNAL_CONTENT_URI
                    )
                    val list2 = queryImagesFrom(
                            app,
                            Media.EXTERNAL_CONTENT_URI
                    )
                    if (!list1.isNullOrEmpty()) list.addAll(list1)
                    if (!list2.isNullOrEmpty()) list.addAll(list2)

                    val fs = mutableListOf<PicFolder>()
                    // Groups items by bucketName; HashMap iteration order, not scan order, then
                    // decides the order of folder cells.
                    list.forEach {
                        val name = it.bucketName
                        if (picFolderMap.containsKey(name)) {
                            picFolderMap[name]?.add(it)
                        } else {
                            picFolderMap[name] = arrayListOf(it)
                        }
                    }
                    // Each bucket gets one summary whose count is its list size and whose name,
                    // path and display name come from its first item, which serves as the cover.
                    picFolderMap.values.forEach {
                        val folder = PicFolder().apply {
                            count = it.size
                            if (it.size > 0) {
                                val first = it[0]
                                bucketName = first.bucketName
                                filePath = first.filePath
                                displayName = first.displayName
                            }
                        }
                        fs.add(folder)
                    }

                    // postValue is used because this runs on the IO dispatcher; the observer
                    // receives the list on the main thread.
                    folders.postValue(fs)
                }
            }
        }

        /**
         * Returns null when the context is null or the query gives no cursor; a SecurityException
         * ends the read and returns the items collected so far.
         */
        private fun queryImagesFrom(context: Context?, baseUri: Uri): List<PicItem>? {
            if (context == null) return null
            val columns = arrayOf(
                    Media.DISPLAY_NAME,
                    Media.DATA,
                    Media.DATE_ADDED,
                    Media.MIME_TYPE,
                    Media._ID,
                    Media.BUCKET_DISPLAY_NAME
            )

            // Excludes the bucket named "VideoThumbnail" and keeps only MIME types starting with
            // "image/", such as "image/jpeg" or "image/png".
            val selection = "${Media.BUCKET_DISPLAY_NAME} <> ? " +
                    "and ${Media.MIME_TYPE} like ? "
            val selectionArgs = arrayOf("VideoThumbnail", "image/%")
            val sortOrderColumn = Media.DATE_ADDED
            // Newest images first, by the time each was added to the store.
            val order = "$sortOrderColumn DESC"

            var cursor: Cursor? = null
            val list = mutableListOf<PicItem>()
            try {
                cursor = context.contentResolver.query(
                        baseUri,
                        columns,
                        selection,
                        selectionArgs,
                        order
                )

                if (cursor == null) return null

                if (cursor.moveToFirst()) {
                    do {
                        val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(Media.MIME_TYPE))
                        val data = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA))
                        // Rows without a path are skipped; continue in a do-while jumps to the
                        // moveToNext condition, so the loop still advances.
                        if (TextUtils.isEmpty(data)) continue
                        val pathItem = PicItem()
                        pathItem.displayName = cursor.getString(cursor.getColumnIndexOrThrow(Media.DISPLAY_NAME))
                        pathItem.bucketName =
                                cursor.getString(cursor.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME))
                        val path = data
                        // A new PicItem has an empty filePath, so this check passes and the DATA
                        // path is stored.
                        if (TextUtils.isEmpty(pathItem.filePath) || !File(pathItem.filePath).exists()) {
                            pathItem.filePath = path
                        }

                        list.add(pathItem)
                    } while (cursor.moveToNext())
                }
            } catch (e: SecurityException) {
            } finally {
                // The finally block closes the cursor after a normal end, an early return or a
                // SecurityException.
                if (cursor?.isClosed == false) cursor.close()
            }

            return list
        }
    }

    /**
     * Plain holder for one scanned image; every field starts as an empty string.
     */
    open class PicItem {
        var displayName: String = ""
        var filePath: String = ""
        var bucketName: String = ""
    }

    /**
     * Adds the bucket's image count; the placeholder made for the empty state keeps the default 0.
     */
    class PicFolder : PicItem() {
        var count: Int = 0
    }
}

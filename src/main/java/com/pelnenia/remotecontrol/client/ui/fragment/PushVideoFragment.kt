/*
 * Scans the device's media store for videos on a background thread and shows them as a two-column
 * grid; tapping a thumbnail hands that file to the view model's pushVideo. ScanVideoViewModel runs
 * VideoScanner, which reports rows in batches of ten, merges each batch into a growing list and
 * posts it to LiveData. The fragment observes that LiveData and builds a fresh MultiTypeAdapter on
 * every update, adding at most one native-ad header item when the ad config allows it. The ad
 * binder's listener removes that header from the current adapter on error, timeout or a close
 * choice, and an empty result shows one placeholder row.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.AdListener2
import app.App
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ItemPushEmptyBinding
import com.pelnenia.remotecontrol.client.databinding.ItemPushMediaAdBinding
import com.pelnenia.remotecontrol.client.databinding.ItemPushMediaBinding
import com.pelnenia.remotecontrol.client.databinding.RecyclerViewBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.ui.dialog.AdCloseDialog
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.datastore.AdapterData
import app.datastore.BindingViewBinder
import app.datastore.SingleItemViewBinder
import app.datastore.dpToPx
import app.datastore.app
import app.datastore.registerTypes

class PushVideoFragment: BaseFragment<RecyclerViewBinding>(R.layout.recycler_view) {
    /**
     * Scoped to this fragment through viewModels, so the same instance and its LiveData outlive
     * view recreation.
     */
    private val viewModel by viewModels<ScanVideoViewModel>()
    /**
     * Type keys stored in AdapterData and mapped to binders by registerTypes; removeAdItems finds
     * the ad row by headerType.
     */
    private val headerType = 0
    private val videoType = 1

    override fun initView() {
        Log.d("rcdev","scanPicViewModel ${viewModel.hashCode()}")
        // Fires once per posted batch, so the grid is rebuilt several times during one scan, each
        // time from the cumulative list.
        viewModel.getVideoList().observe(viewLifecycleOwner){
            Log.d("rcdev","videoListLiveData ${it?.size}")
            // A new adapter on every emission means any ad row removed earlier comes back on the
            // next batch.
            val adapter = MultiTypeAdapter()
            if (!it.isNullOrEmpty()){
                viewBinding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
                adapter.registerTypes(mapOf(
                    headerType to AdItemBinder(),
                    videoType to VideoItemBinder()
                ))
                val videoList = ArrayList<AdapterData>()
                it.forEach {
                    videoList.add(AdapterData(videoType,it))
                }
                // The ad is inserted only in the China build and when the ad config passes
                // check(); at most one header goes into each list.
                AdConfig.getAdConfig()?.videoHeaderAd?.let {
                    if (App.isChina()&&it.check()){
                        // With 10 videos the ad becomes the fourth cell (index 3); with 2 videos
                        // it is appended at index 2, after both.
                        if (videoList.size >= 4){
                            videoList.add(3,AdapterData(headerType,Any()))
                        }else{
                            videoList.add(AdapterData(headerType,Any()))
                        }
                    }
                }
                adapter.items = videoList
            }else{
                // The empty case registers by class instead of type key, and the default Video()
                // exists only to fill one row for EmptyItemBinder.
                adapter.register(Video::class.java, EmptyItemBinder())
                adapter.items = mutableListOf(PushVideoFragment.Video())
            }
            viewBinding.recyclerView.adapter = adapter
            // The first emission hides the spinner, so later batches update the grid without
            // showing it again.
            showLoading(false)
        }
        // The observer is attached before the scan starts, so no posted batch is missed.
        viewModel.videoScan()
        showLoading(true,app.getString(R.string.scanning_loading_txt))
    }

    inner class VideoItemBinder : BindingViewBinder<ItemPushMediaBinding>(R.layout.item_push_media) {
        override fun onBindViewHolder(holder: BindingVH<ItemPushMediaBinding>, item: AdapterData) {
            val data = item.data as Video
            holder.binding.titleView.text = data.fileName
            val multiTransOption =  RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(dpToPx(8, app).toInt())
            )
            // thumbPath holds the same DATA column as filePath, so Glide is given the video file
            // itself as the image source.
            Glide.with(app).load("file://${data.thumbPath}").placeholder(R.drawable.pre_photo_bg).apply(multiTransOption)
                .into(holder.binding.iconView)
            // Only the thumbnail is clickable, not the title.
            holder.binding.iconView.setOnClickListener{
                viewModel.pushVideo(File(data.filePath))
            }
        }
    }

    inner class AdItemBinder : BindingViewBinder<ItemPushMediaAdBinding>(R.layout.item_push_media_ad) {
        override fun onBindViewHolder(holder: BindingVH<ItemPushMediaAdBinding>, item: AdapterData) {
            AdConfig.getAdConfig()?.videoHeaderAd?.let {
                if (it.check()){
                    // Error, timeout and a close choice remove the ad row from the list, while
                    // onClose only hides its card and leaves the row in place.
                    holder.binding.adView.adListener = object :AdListener2(it){
                        override fun onError(msg: String) {
                            super.onError(msg)
                            removeAdItems()
                        }

                        override fun onClose(firmId: Int) {
                            super.onClose(firmId)
                            holder.binding.cardView.visibility = View.GONE
                        }

                        override fun onDismiss(adId: Int) {
                            super.onDismiss(adId)
                            // Whichever index the user picks is routed to statCloseEvent, which
                            // hides the card and removes the row.
                            AdCloseDialog()
                                .setListener(object : AdCloseDialog.IndexListener {
                                    override fun onIndexSelected(index: Int) {
                                        statCloseEvent("$index")
                                    }
                                }).showFragment(childFragmentManager)
                        }

                        override fun statCloseEvent(action: String) {
                            super.statCloseEvent(action)
                            holder.binding.cardView.visibility = View.GONE
                            removeAdItems()
                        }

                        override fun timeout() {
                            super.timeout()
                            removeAdItems()
                        }
                    }
                    holder.binding.adView.apply {
                        adLayoutId = R.layout.ad_native_image_small
                        // check() passed above, but data must still be non-null here; the !!
                        // throws otherwise.
                        adId = it.data!!.addata
                        imagePlaceHolder = R.drawable.pre_photo_bg
                    }.requestAd()
                }
            }
        }

        private fun removeAdItems() {
            viewBinding.recyclerView.adapter?.let {
                // adapter.items is the ArrayList built in the observer, which is why this cast
                // holds for the ad case.
                val adapter = it as MultiTypeAdapter
                val list = adapter.items as ArrayList<AdapterData>
                // Since each list gets at most one header, removeList normally holds zero or one
                // item.
                val removeList = ArrayList<AdapterData>().apply {
                    list.forEach { data ->
                        if (data.type == headerType){
                            add(data)
                        }
                    }
                }
                // Each notification uses the item's index taken before the removeAll below runs.
                removeList.forEach {
                    adapter.notifyItemRemoved(list.indexOf(it))
                }
                list.removeAll { data ->
                    data.type == headerType
                }
                adapter.items = list
            }
        }
    }

    /**
     * Defaults let Video() act as the empty-list placeholder.
     */
    open class Video(
        val fileName: String = "",
        val filePath: String = "",
        val mimeType: String = "",
        val thumbPath:String = ""){
        /**
         * Two videos count as equal when their filePath hash codes match, regardless of name, MIME
         * type or thumbnail.
         */
        override fun equals(other: Any?): Boolean {
            return if (other ==null||other !is Video){
                false
            }else{
                other.filePath.hashCode() == hashCode()
            }
        }

        override fun hashCode(): Int {
            return filePath.hashCode()
        }
    }

    class EmptyItemBinder: SingleItemViewBinder<Video,ItemPushEmptyBinding>(R.layout.item_push_empty) {
        override fun onBindViewHolder(holder: BindingVH<ItemPushEmptyBinding>, item: Video) {
            holder.binding.iconView.setImageResource(R.drawable.icon_file_video)
            holder.binding.titleView.setText(R.string.no_video)
        }
    }

    /**
     * Inherits pushVideo from DeviceViewModel, which the item click handler calls.
     */
    class ScanVideoViewModel : DeviceViewModel() {
        private val videoList = MutableLiveData<List<Video>>()

        fun getVideoList(): MutableLiveData<List<Video>> = videoList

        @SuppressLint("SdCardPath")
        private val scanDirs = arrayOf(
            "/sdcard/Tencent/QQfile_recv",
            "/sdcard/Android/obb/com.xunlei.downloadprovider",
            "/sdcard/Tencent/MicroMsg/WeiXin/")

        fun videoScan() {
            viewModelScope.launch {
                withContext(Dispatchers.IO){
                    // 每次扫描从空列表开始（视图重建后再扫描不会重复），分批继续添加
                    val exists = mutableListOf<Video>()
                    // exists grows across batches: with 23 videos, observers get lists of 10, 20
                    // and then 23.
                    val scanner = VideoScanner { files ->
                        exists.addAll(files)
                        // postValue is needed off the main thread; LiveData may drop intermediate
                        // posts, but since each post is cumulative the latest one still holds
                        // every video.
                        videoList.postValue(exists.toList())
                    }
                    scanner.queryVideos()
                }
            }
        }
    }

    /**
     * Queries the external volume and then the internal one, calling back every 10 rows and once
     * more for the rest.
     */
    class VideoScanner(val callback: (List<Video>) -> Unit) {
        /**
         * Shared by both queries, so a batch can mix rows from the two volumes.
         */
        private val buffer = mutableListOf<Video>()

        fun queryVideos() {
            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DATA
            )

            // A null cursor from the resolver skips that volume; use closes the cursor even if
            // reading throws.
            val query =  { uri: Uri ->
                app.contentResolver.query(
                    uri,
                    projection,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_ADDED+" DESC"
                )?.use { cursor ->
                    val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                    val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
                    // Reads the same DATA column as dataColumn, so path and thumbnail path are
                    // equal for every row.
                    val thumbPathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    while (cursor.moveToNext()) {
                        // A null column value becomes an empty string, so Video never holds null.
                        val path = cursor.getString(dataColumn)?:""
                        val name = cursor.getString(nameColumn)?:""
                        val mimeType = cursor.getString(mimeTypeColumn)?:""
                        val videoThumbPath = cursor.getString(thumbPathColumn) ?:""
                        buffer.add(Video(name, path,mimeType,videoThumbPath))
                        // The callback gets a copy, so clearing the buffer does not empty the list
                        // the caller keeps.
                        if (buffer.size >= 10) { // 每10个回调一次
                            callback(buffer.toList())
                            clearBuffer()
                        }
                    }

                }
            }
            // Each volume is sorted newest first on its own; internal rows come after all external
            // ones.
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            query(MediaStore.Video.Media.INTERNAL_CONTENT_URI)

            // Flushes the last partial batch: 23 rows give callbacks of 10, 10, then 3; zero rows
            // give none, so LiveData is never set.
            if (buffer.isNotEmpty()) { // 结束时回调剩余视频
                callback(buffer.toList())
                clearBuffer()
            }
        }

        private fun clearBuffer() {
            buffer.clear()
        }
    }
}

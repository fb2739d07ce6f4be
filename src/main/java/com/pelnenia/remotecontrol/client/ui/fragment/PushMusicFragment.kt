/*
 * Lists the device's music tracks in a recycler view, with an ad row on top, and pushes the file
 * of a tapped track through the view model. `initView` observes
 * `ScanMusicViewModel.musicLiveData`, starts the scan and shows the loading state. Each posted
 * value builds a fresh `MultiTypeAdapter`. A non-empty list becomes one ad row followed by one row
 * per track; a null or empty list becomes a single placeholder row drawn by `EmptyItemBinder`. The
 * scan reads MediaStore rows into `Music` objects on the IO dispatcher, sorts them by
 * `pinyinTitle` and posts the list.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import app.ad.AdListener2
import android.annotation.SuppressLint
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ItemPushEmptyBinding
import com.pelnenia.remotecontrol.client.databinding.ItemPushMusicBinding
import com.pelnenia.remotecontrol.client.databinding.ItemPushTempAdBinding
import com.pelnenia.remotecontrol.client.databinding.RecyclerViewBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.ui.dialog.AdCloseDialog
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import app.common.ImageLoader
import app.common.PinyinUtil
import app.datastore.AdapterData
import app.datastore.BindingViewBinder
import app.datastore.SingleItemViewBinder
import app.datastore.app
import app.datastore.registerTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class PushMusicFragment : BaseFragment<RecyclerViewBinding>(R.layout.recycler_view) {

    private val scanViewModel: ScanMusicViewModel by viewModels()
    /**
     * View type keys that `registerTypes` maps to binders, so the two values must differ.
     */
    private val adViewType = 0
    private val musicViewType = 1

    override fun initView() {
        // A new adapter is built on every emission, so binder registrations from an earlier result
        // never carry over.
        scanViewModel.musicLiveData.observe(viewLifecycleOwner, Observer {
            val adapter = MultiTypeAdapter()
            if (!it.isNullOrEmpty()) {
                adapter.registerTypes(
                    mapOf(
                        adViewType to AdItemBinder(),
                        musicViewType to MusicItemBinder()
                    )
                )
                val data = ArrayList<AdapterData>()
                // The ad row carries a dummy `Any()` because `AdItemBinder` ignores its item and
                // reads `AdConfig` instead; three tracks therefore give four rows.
                data.add(AdapterData(adViewType, Any()))
                for (music in it) {
                    data.add(AdapterData(musicViewType, music))
                }
                adapter.items = data
            } else {
                // The empty case registers by class rather than by view type, so the single blank
                // `Music()` is matched by its type.
                adapter.register(Music::class.java, EmptyItemBinder())
                adapter.items = listOf(Music())
            }
            viewBinding.recyclerView.adapter = adapter
            showLoading(false)
        })
        scanViewModel.startScan()
        // The result arrives through `postValue` on the main thread, which is busy running
        // `initView`, so this loading state is shown before the observer can hide it.
        showLoading(true, app.getString(R.string.scanning_loading_txt))
    }

    inner class AdItemBinder :
        BindingViewBinder<ItemPushTempAdBinding>(R.layout.layout_banner_ad_item) {

        override fun onBindViewHolder(holder: BindingVH<ItemPushTempAdBinding>, item: AdapterData) {
            // Without a config, a `musicHeaderAd`, or a passing `check()`, the row stays bound but
            // no ad is requested.
            val adConfig = AdConfig.getAdConfig() ?: return

            adConfig.musicHeaderAd?.let { adInfo ->
                if (!adInfo.check()) return

                // Error, close, timeout and close statistics each hide the card; the listener
                // captures this holder and is replaced whenever the row is rebound.
                holder.viewBinding.adView.adListener = object : AdListener2(adInfo) {
                    override fun onError(reason: String) {
                        super.onError(reason)
                        holder.viewBinding.cardView.visibility = View.GONE
                    }

                    override fun onClose(firmId: Int) {
                        super.onClose(firmId)
                        holder.viewBinding.cardView.visibility = View.GONE
                    }

                    override fun timeout() {
                        super.timeout()
                        holder.viewBinding.cardView.visibility = View.GONE
                    }

                    override fun statCloseEvent(action: String) {
                        super.statCloseEvent(action)
                        holder.viewBinding.cardView.visibility = View.GONE
                    }

                    // Dismissal opens `AdCloseDialog`; the chosen index is passed as text to
                    // `statCloseEvent`, whose override above then hides the card. For example,
                    // index 2 is sent as "2".
                    override fun onDismiss(height: Int) {
                        super.onDismiss(height)
                        AdCloseDialog()
                            .setListener(object : AdCloseDialog.IndexListener {
                                override fun onIndexSelected(index: Int) {
                                    statCloseEvent("$index")
                                }
                            }).showFragment(childFragmentManager)
                    }
                }
                // Layout, id and placeholder are all set before `requestAd` so the request uses
                // them.
                holder.viewBinding.adView.adLayoutId = R.layout.layout_banner_ad
                holder.viewBinding.adView.adId = adInfo.data!!.addata
                holder.viewBinding.adView.imagePlaceHolder = R.mipmap.app_ad_placeholder
                holder.viewBinding.adView.requestAd()
            }
        }
    }

    inner class MusicItemBinder :
        BindingViewBinder<ItemPushMusicBinding>(R.layout.item_push_music) {

        override fun onBindViewHolder(holder: BindingVH<ItemPushMusicBinding>, item: AdapterData) {
            // The cast holds because only `musicViewType` rows carry a `Music` as data.
            val music = item.data as Music
            // `albumArt` is null for tracks without a positive album id; `music_icon` is passed
            // alongside it.
            ImageLoader.loadUri(
                holder.viewBinding.iconView,
                music.albumArt,
                R.mipmap.music_icon
            )
            holder.viewBinding.item = music
            // Hands the layout a handler bound to this fragment's view model.
            holder.viewBinding.clickHandler = MusicClickHandler()
            holder.viewBinding.executePendingBindings()
        }
    }

    class EmptyItemBinder : SingleItemViewBinder<Music, ItemPushEmptyBinding>(R.layout.item_push_empty) {
        override fun onBindViewHolder(holder: BindingVH<ItemPushEmptyBinding>, item: Music) {
            holder.viewBinding.iconView.setImageResource(R.mipmap.music_empty)
            holder.viewBinding.titleView.setText(R.string.no_music)
        }
    }

    inner class MusicClickHandler {

        fun onAction(music: Music) {
            // Builds the file from the `DATA` column path read during the scan.
            scanViewModel.pushMusic(File(music.path))
        }
    }

    class ScanMusicViewModel : DeviceViewModel() {
        /**
         * A null value marks a failed scan and an empty list means no music; the observer shows
         * the empty row for both.
         */
        val musicLiveData = MutableLiveData<List<Music>?>()
        private val albumArtUri =
            Uri.parse("content://media/external/audio/albumart")

        /**
         * Lint flags `getColumnIndex` because it can return -1; the code assumes every queried
         * column exists.
         */
        @SuppressLint("Range")
        fun startScan() {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    var cursor: Cursor? = null
                    try {
                        // A null projection returns all columns, and the selection keeps only rows
                        // whose `IS_MUSIC` is non-zero.
                        cursor = app.contentResolver.query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            null,
                            MediaStore.Audio.Media.IS_MUSIC + " != 0",
                            null,
                            null
                        )
                        if (cursor != null) {
                            val list = ArrayList<Music>()
                            while (cursor.moveToNext()) {
                                val item = Music()
                                item.title =
                                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                                item.artist =
                                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                                item.path =
                                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                                item.duration =
                                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                                item.size =
                                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE))
                                val albumId =
                                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                                // An album id of 0 or below leaves `albumArt` null.
                                if (albumId > 0) {
                                    item.albumArt = ContentUris.withAppendedId(albumArtUri, albumId)
                                }
                                list.add(item)
                            }
                            if (list.size > 0) {
                                // The sort is stable, so titles with equal head-character strings
                                // keep their query order.
                                list.sortWith { file, file1 ->
                                    file.pinyinTitle().compareTo(file1.pinyinTitle())
                                }
                            }
                            // Only a posted value ends the loading state in the observer; a null
                            // cursor posts nothing.
                            musicLiveData.postValue(list)
                        }
                    } catch (e: Exception) {
                        // scan errors post an empty result
                        musicLiveData.postValue(null)
                    } finally {
                        // Runs on success, on exception and on a null cursor, so the cursor is
                        // never left open.
                        cursor?.close()
                    }
                }
            }
        }
    }

    /**
     * `path` and `size` come from the `FileItem` base class; the scan fills them together with the
     * fields declared here.
     */
    class Music : PushFileFragment.FileItem() {

        var title = ""
        var artist = ""
        /**
         * Derived on every read, so it always matches the current `artist`.
         */
        val subtitle: String
            get() = artist
        var sortKey = ""
        var duration: Long = 0
        var albumArt: Uri? = null

        /**
         * Recomputed on each call, so the sort comparator converts both titles again for every
         * comparison.
         */
        fun pinyinTitle(): String {
            return PinyinUtil.getPinYinHeadChar(title)
        }
    }
}

/*
 * Builds a list screen of APK and document files found on shared storage, which the user can
 * install or push. DocumentViewModel.start runs two scans in parallel on the Default dispatcher:
 * scanDocuments and the inherited scanApks. Each scan lists a fixed set of external-storage
 * subdirectories and then merges in a MediaStore query. The combined list is posted to liveData.
 * initView observes liveData and starts the scan; each result replaces the RecyclerView adapter
 * with either an ad header, file rows and a trailing hint, or a single empty-state row.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.datastore.AdapterData
import app.datastore.BindingViewBinder
import app.datastore.app
import app.datastore.registerTypes
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ItemPushFileBinding
import com.pelnenia.remotecontrol.client.databinding.ItemPushHintBinding
import com.pelnenia.remotecontrol.client.databinding.ItemPushTempAdBinding
import com.pelnenia.remotecontrol.client.databinding.RecyclerViewBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import com.pelnenia.remotecontrol.client.model.AdConfig
import com.pelnenia.remotecontrol.client.ui.fragment.PushFileFragment.EmptyAdapter
import com.pelnenia.remotecontrol.client.ui.fragment.PushFileFragment.FileItem
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import java.io.File
import java.io.FileFilter
import java.util.Locale

class PushDocumentFragment : PushFileFragment() {

    /**
     * Open so that DocumentViewModel can reuse scanDirs and scanApks for its own scan.
     */
    open class ApkViewModel : DeviceViewModel() {

        /**
         * Paths are relative to the external storage root and are shared by both scans; the
         * repeated last entry is dropped by distinct() where the array is used.
         */
        val scanDirs = arrayOf(
            Environment.DIRECTORY_DOWNLOADS,
            "360Browser/download",
            "UCDownloads",
            "QQBrowser/安装包",
            "tencent/QQfile_recv",
            "tencent/MicroMsg",
            "wandoujia",
            "BaiduNetdisk",
            "legacy/360Download",
            "tencent/tassistant",
            "MiMarket/files",
            "MiMarket/files",
        )

        /**
         * Accepts only an existing, readable regular file; the name test is a substring match
         * rather than an end-of-name check.
         */
        private fun isApkFile(file: File?): Boolean {
            if (file != null && file.exists() && file.isFile && file.canRead()) {
                return file.name.contains(".apk")
            }
            return false
        }

        /**
         * Does blocking file and content-resolver I/O, so start runs it on Dispatchers.Default.
         * Directory hits come first in the result, followed by MediaStore rows in newest-first
         * order.
         */
        fun scanApks() : ArrayList<ApkItem>{
            Log.d("baok", "apk start scan " + Thread.currentThread().name)
            val fileList : ArrayList<String> = ArrayList()
            // When storage is not mounted, both the directory listing and the query are skipped,
            // and the result is an empty list.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val dir = Environment.getExternalStorageDirectory()
                if (dir != null) {
                    val filter = FileFilter { file: File? ->
                        isApkFile(file)
                    }
                    // listFiles is not recursive and returns null for a missing directory; such
                    // directories are skipped.
                    scanDirs.distinct().forEach { subDir ->
                        val files = File(dir.absolutePath, subDir).listFiles(filter)
                        if (files != null && files.isNotEmpty()) {
                            files.forEach {
                                fileList.add(it.absolutePath)
                            }
                        }
                    }
                }
                // Any failure from the query is swallowed, so the directory results still survive;
                // the cursor is closed after the try whether or not the query worked.
                var cursor: Cursor? = null
                try {
                    val uri: Uri = MediaStore.Files.getContentUri("external")
                    val projection = arrayOf(
                        "_id",
                        "_data",
                        "_size",
                        "mime_type",
                        "date_modified"
                    )
                    cursor = app.contentResolver.query(uri, projection, "_data LIKE '%.apk'", null, "date_modified DESC")
                    cursor?.let {
                        while (it.moveToNext()) {
                            // A row whose data column can't be read is skipped without stopping
                            // the loop.
                            try {
                                val path: String = it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                                // a path already found by the directory scan is replaced by the media store entry
                                for (known in fileList) {
                                    // Paths are compared case-insensitively, so /x/A.apk and
                                    // /x/a.apk count as one file. Breaking right after remove
                                    // keeps the for-loop from iterating a list that was just
                                    // changed.
                                    if(known.lowercase(Locale.getDefault()) == path.lowercase(Locale.getDefault())){
                                        fileList.remove(known)
                                        break
                                    }
                                }
                                fileList.add(path)
                            } catch (t: Throwable) {
                            }
                        }
                    }
                } catch (t: Throwable) {
                }
                cursor?.close()
            }
            // Drops paths that can't be read now, which also covers MediaStore entries whose files
            // no longer exist.
            val liveApks : ArrayList<ApkItem> = ArrayList()
            fileList.forEach {
                val file = File(it)
                if (file.canRead()) {
                    val apkItem = ApkItem()
                    apkItem.name = AppUtils.loadApkLabel(app,it)
                    apkItem.path = it
                    apkItem.displayText =  "apk:$it"
                    apkItem.size = file.length()
                    // The install type makes FileItemBinder show the installation title instead of
                    // the push title.
                    apkItem.type = FileItem.getTypeInstall()
                    liveApks.add(apkItem)
                }
            }
            Log.d("baok", "apk end scan " + Thread.currentThread().name)
            return liveApks
        }
    }


    open class ApkItem : FileItem()

    open class DocumentItem : FileItem()

    /**
     * The view model behind this fragment; it adds the document scan and the combined start() to
     * the inherited APK scan.
     */
    class DocumentViewModel : ApkViewModel() {
        /**
         * Used both by the directory filter and by the MediaStore selection. The iconMap keys .txt
         * and .ppt are not listed here, so they only matter for icon lookup.
         */
        private var suffixes = arrayOf(
            ".doc",
            ".docx",
            ".xlsx",
            ".xls",
            ".pdf",
            ".pptx"
        )

        /**
         * Maps a name fragment to an icon resource id, which is turned into an android.resource
         * URI in displayText.
         */
        val iconMap: HashMap<String, Int> = HashMap()
        init {
            iconMap[".txt"] = 2131624161
            iconMap[".doc" ] = R.drawable.docx
            iconMap[".docx"] = R.drawable.docx
            iconMap[".ppt" ] = R.drawable.ppt
            iconMap[".pptx"] = R.drawable.ppt
            iconMap[".xls" ] = R.drawable.xlsx
            iconMap[".xlsx"] = R.drawable.xlsx
            iconMap[".pdf" ] = R.drawable.pdf

        }

        /**
         * Written only by start() through postValue and observed by initView.
         */
        val liveData = MutableLiveData<ArrayList<FileItem>>()

        /**
         * Has the same structure as scanApks: a directory listing first, then MediaStore rows that
         * replace duplicates, then a readability filter.
         */
        fun scanDocuments() : ArrayList<DocumentItem>{
            Log.d("baok", "document start scan " + Thread.currentThread().name)
            val fileList : ArrayList<String> = ArrayList()
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val dir = Environment.getExternalStorageDirectory()
                if (dir != null) {
                    val filter = FileFilter { file: File? ->
                        if (file != null && file.exists() && file.isFile && file.canRead()) {
                            for (suffix in suffixes) {
                                // Lowercasing with Locale.ROOT makes a name like REPORT.PDF match
                                // ".pdf".
                                if (file.name.lowercase(Locale.ROOT).contains(suffix)) {
                                    return@FileFilter true
                                }
                            }
                        }
                        false
                    }
                    scanDirs.distinct().forEach { subDir ->
                        val files = File(dir.absolutePath, subDir).listFiles(filter)
                        if (files != null && files.isNotEmpty()) {
                            files.forEach {
                                fileList.add(it.absolutePath)
                            }
                        }
                    }
                }
                var cursor: Cursor? = null
                try {
                    val uri: Uri = MediaStore.Files.getContentUri("external")
                    val sb = StringBuilder()
                    // Builds an OR chain of LIKE clauses; with six suffixes this gives "_data LIKE
                    // '%.doc' or _data LIKE '%.docx' or ..." up to '%.pptx'. It needs at least one
                    // suffix.
                    sb.append("_data LIKE '%" + suffixes[0] + "'")
                    for (i in 1 until suffixes.size) {
                        sb.append(" or _data LIKE '%" + suffixes[i] + "'")
                    }
                    val projection = arrayOf(
                        "_id",
                        "_data",
                        "_size",
                        "mime_type",
                        "date_modified"
                    )

                    cursor = app.contentResolver.query(uri, projection, sb.toString(), null, "date_modified DESC")
                    cursor?.let {
                        while (it.moveToNext()) {
                            try {
                                val path: String = it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                                // a path already found by the directory scan is replaced by the media store entry
                                for (known in fileList) {
                                    // As in scanApks, breaking right after remove ends the
                                    // iteration over the list that was just modified.
                                    if(known.lowercase(Locale.getDefault()) == path.lowercase(Locale.getDefault())){
                                        fileList.remove(known)
                                        break
                                    }
                                }
                                fileList.add(path)
                            } catch (t: Throwable) {
                            }
                        }
                    }
                } catch (t: Throwable) {
                }
                cursor?.close()
            }
            val liveDocuments : ArrayList<DocumentItem> = ArrayList()
            fileList.forEach {
                val file = File(it)
                if (file.canRead()) {
                    val documentItem = DocumentItem()
                    documentItem.name = file.name
                    documentItem.path = it
                    // The first key contained in the name wins, and HashMap order is unspecified.
                    // Pairs that both match give the same icon, though: a.docx contains both .doc
                    // and .docx, which map to R.drawable.docx. If no key matches, displayText
                    // keeps its default.
                    for (iconKey in iconMap.keys){
                        if (file.name.lowercase(Locale.ROOT).contains(iconKey)) {
                            val icon = iconMap[iconKey]
                            documentItem.displayText =  "android.resource://${app.packageName}/mipmap/$icon"
                            break
                        }
                    }
                    documentItem.size = file.length()
                    // The send type gives the push-file title in FileItemBinder.
                    documentItem.type = FileItem.getTypeSend()
                    liveDocuments.add(documentItem)
                }
            }
            Log.d("baok", "document end   scan " + Thread.currentThread().name)
            return liveDocuments
        }

        /**
         * Both scans start before either is awaited, so they overlap. Awaiting the APK scan first
         * only fixes the order of the list: APKs come before documents. Each call rescans from the
         * beginning.
         */
        fun start(){
            viewModelScope.launch {
                val docAD = async(Dispatchers.Default){
                    scanDocuments()
                }
                val apkAD = async(Dispatchers.Default){
                    scanApks()
                }
                val devices = apkAD.await()
                val files = docAD.await()
                // Concatenates the two results; an empty list here leads initView to the
                // empty-state row.
                val list: List<FileItem> = devices + files
                Log.d("baok", " start scan " + list.size)
                liveData.postValue(list as ArrayList<FileItem>)
            }
        }
    }

    /**
     * Scoped to this fragment, so the scan result lives as long as the fragment rather than its
     * view.
     */
    private val documentViewModel : DocumentViewModel by viewModels()

    /**
     * The observer is attached before start(). The result arrives through postValue on a later
     * main-thread pass, so showLoading(false) in the observer runs after the showLoading(true)
     * below.
     */
    override fun initView() {
        documentViewModel.liveData.observe(viewLifecycleOwner) {
            // Each emission builds a fresh adapter, replacing any previous rows and registrations.
            val adapter = MultiTypeAdapter()
            if (it != null && it.size > 0) {

                adapter.registerTypes(
                    mapOf(
                        adItemType to AdItemBinder(),
                        fileItemType to FileItemBinder(),
                        hintItemType to HintItemBinder(),
                    )
                )

                val items = ArrayList<AdapterData>()
                // The header and hint rows carry placeholder data; their binders use only the
                // layout, and the ad binder reads its ad from AdConfig.
                items.add(AdapterData(adItemType, Any()))
                it.forEach { item ->
                    items.add(
                        AdapterData(
                            fileItemType,
                            item
                        )
                    )
                }
                items.add(AdapterData(hintItemType, Any()))
                adapter.items = items
            } else {
                // With no files, a single blank DocumentItem is shown through EmptyAdapter, in
                // place of the ad, file and hint rows.
                adapter.register(FileItem::class, EmptyAdapter())
                adapter.items = listOf(DocumentItem())
            }
            viewBinding.recyclerView.adapter = adapter
            showLoading(false)
        }
        documentViewModel.start()
        showLoading(true,app.getString(R.string.scanning_loading_txt))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadInterstitialAd()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * These ids key both the binder map passed to registerTypes and each AdapterData row.
     */
    private var adItemType = 0
    private val fileItemType = 1
    private val hintItemType = 2

    /**
     * The row is filled only when AdConfig has a docHeaderAd and its check() passes; otherwise the
     * inflated layout stays empty.
     */
    inner class AdItemBinder : BindingViewBinder<ItemPushTempAdBinding>(R.layout.item_push_temp_ad) {
        override fun onBindViewHolder(holder: BindingVH<ItemPushTempAdBinding>, item: AdapterData) {
            AdConfig.getAdConfig()?.docHeaderAd?.run {
                if (!check()) return
                // The listener is attached before requestAd, so the ad view reports its close
                // events to this row's holder.
                holder.binding.adView.adListener = AdItemListener(this, holder, this@PushDocumentFragment)
                with(holder.binding.adView) {
                    adLayoutId = R.layout.native_layoutstyle
                    // The !! throws if the ad's data is null.
                    adId = this@run.data!!.addata
                    setImagePlaceHolder(R.drawable.loading)
                    requestAd()
                }
            }
        }
    }

    /**
     * executePendingBindings applies the new item at once, so a recycled row doesn't briefly show
     * the previous file.
     */
    inner class FileItemBinder : BindingViewBinder<ItemPushFileBinding>(R.layout.item_push_file){
        override fun onBindViewHolder(holder: BindingVH<ItemPushFileBinding>, item: AdapterData) {
            val data = item.data as FileItem
            if (data.type == FileItem.getTypeInstall()) {
                holder.binding.title.setText(R.string.installation)
            } else {
                holder.binding.title.setText(R.string.push_file)
            }
            holder.binding.item = data
            holder.binding.clickHandler = FileActionHandler()
            holder.binding.executePendingBindings()
        }
    }

    /**
     * The hint row is static; its layout needs no data.
     */
    inner class HintItemBinder : BindingViewBinder<ItemPushHintBinding>(R.layout.item_push_hint) {
        override fun onBindViewHolder(holder: BindingVH<ItemPushHintBinding>, item: AdapterData) {
        }
    }
}

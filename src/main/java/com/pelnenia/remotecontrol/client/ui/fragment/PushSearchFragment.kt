/*
 * Lets the user search external storage for files whose names contain a typed string, then shows
 * the matches in a list. In onAttach the host activity's toolbar is set up and its right button
 * starts the search on the view model. SearchViewMode walks the storage tree on the IO dispatcher,
 * sorts matching files into FileItem entries by extension, and posts the list to searchResults.
 * The observer in initView rebuilds the adapter from that list and clears the loading state set
 * when the search started.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.content.ContentResolver
import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.common.DisplayUtils
import app.datastore.getApp
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.databinding.RecyclerViewBinding
import com.pelnenia.remotecontrol.client.ui.activity.BaseFragmentActivity
import com.pelnenia.remotecontrol.client.ui.vm.DeviceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileFilter
import java.util.ArrayList
import java.util.Locale

class PushSearchFragment : PushFileFragment() {

    /**
     * Scoped to this fragment through viewModels, so the last posted result stays in the view
     * model while the fragment is recreated.
     */
    private val searchViewModel by viewModels<SearchViewMode>()
    override fun initView() {

        //设置监听，更新搜索结果
        searchViewModel.searchResults.observe(this) { list ->
            val adapter = MultiTypeAdapter()
            // A null or empty result still yields one row: a blank FileItem drawn by EmptyAdapter,
            // so the list shows an empty state instead of nothing.
            if (list != null && list.size > 0) {
                adapter.register(FileItem::class.java, FileAdapter())
                adapter.items = list
            } else {
                adapter.register(FileItem::class.java, EmptyAdapter())
                adapter.items = arrayListOf(FileItem())
            }
            (viewBinding as RecyclerViewBinding).recyclerView.adapter = adapter
            // Every posted result ends the loading indicator that the right-button click turned
            // on.
            showLoading(false)
        }


    }


    /**
     * Setup runs only when the host is a BaseFragmentActivity; with any other host the safe cast
     * yields null and no search button is wired.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //注册搜索监听
        (activity as? BaseFragmentActivity<*>)?.run {
            setNavIcon(2131623961)
            requestRefresh()
            setSubtitleRes(2131886833)
            // 延迟弹出键盘
            mRootBinding.searchInput.postDelayed({
                DisplayUtils.setKeyboardVisible(mRootBinding.searchInput, true)
            }, 1000L)
            // Only the right button acts. An empty query matches every file name, since
            // contains("") is true, so every file with a dot and a listed extension is returned.
            setClickListeners(
                onLeft = null,
                onRight = {
                    Log.d("PushSearch", mRootBinding.searchInput.text.toString())
                    showLoading(true)
                    searchViewModel.startSearch(mRootBinding.searchInput.text.toString())
                    DisplayUtils.setKeyboardVisible(mRootBinding.searchInput, false)
                },
                onRight2 = null
            )
        }

    }

    /**
     * 搜索类
     */
    class SearchViewMode : DeviceViewModel() {

        /**
         * Keys are lowercase dotted extensions and cover every entry of documentExtensions, so the
         * document branch always finds an icon.
         */
        private val iconMap = hashMapOf(
            ".txt" to 2131624161,
            ".doc" to 2131624157,
            ".docx" to 2131624157,
            ".ppt" to 2131624160,
            ".pptx" to 2131624160,
            ".xls" to 2131624163,
            ".xlsx" to 2131624163,
            ".pdf" to 2131624159
        )
        /**
         * These lists are checked against the lowercased extension in a fixed order: documents,
         * images, video, apk, audio. A file whose extension is in none of them is dropped.
         */
        val imageExtensions = arrayListOf(".png", ".jpg", ".bmp", ".jpeg")
        val videoExtensions = arrayListOf(".mp4", ".flv", ".rmvb", ".wam", ".3gp", ".mkv")
        val audioExtensions = arrayListOf(".mp3", ".wav")
        val documentExtensions: ArrayList<String> =
            arrayListOf(".doc", ".docx", ".txt", ".pdf", ".ppt", ".pptx", ".xls", ".xlsx")
        val apkExtensions: ArrayList<String> = arrayListOf(".apk")

        val searchResults = MutableLiveData<ArrayList<FileItem>>()


        /**
         * Each call builds a new list and posts it, replacing the previous result rather than
         * adding to it.
         */
        fun startSearch(str: String) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val dirPath = Environment.getExternalStorageDirectory().path
                    val rootDir = File(dirPath)
                    // If the storage root does not exist, nothing is posted.
                    if (rootDir.exists()) {
                        val files: ArrayList<FileItem> = ArrayList()
                        // 递归遍历目录，匹配的文件加入结果，过滤器本身不收集任何文件
                        rootDir.listFiles(object : FileFilter {
                            // The filter works as a visitor and always returns false. It recurses
                            // by passing itself to listFiles on each subdirectory, and it collects
                            // matches into the captured files list, not into the returned arrays.
                            override fun accept(file: File?): Boolean {
                                if (file == null) return false
                                if (file.isDirectory) {
                                    file.listFiles(this)
                                } else {
                                    // The name match is case-sensitive, but the extension test
                                    // below is not. A name without a dot is skipped even when it
                                    // contains the query.
                                    if (file.name.contains(str) && file.name.contains(".")) {
                                        // Only the last suffix counts: "Notes.Final.TXT" gives
                                        // ".txt" and becomes a document, while "a.tar.gz" gives
                                        // ".gz" and is dropped.
                                        val extension =
                                            "." + file.name.lowercase(Locale.ROOT).substringAfterLast(
                                                "."
                                            )
                                        Log.d("PushSearch", "file ${file.path}")
                                        val absolutePath = file.path
                                        if (documentExtensions.contains(extension)) {
                                            // 是文档
                                            val fileItem = FileItem().apply {
                                                name = file.name
                                                path = absolutePath
                                                // Documents show an android.resource URI built from
                                                // the app's package name and the iconMap value for
                                                // the extension.
                                                displayText = ContentResolver.SCHEME_ANDROID_RESOURCE +
                                                        "://" + getApp().packageName + "/mipmap/" + iconMap[extension]
                                                size = file.length().toLong()
                                                // Each category sets a different FileItem type
                                                // getter, so the adapter can tell the kinds apart.
                                                type = FileItem.getTypeSend()
                                            }
                                            files.add(fileItem)
                                        } else if (imageExtensions.contains(extension)) {
                                            // 是图片
                                            val fileItem = FileItem().apply {
                                                name = file.name
                                                path = absolutePath
                                                // Only images use the file's own path as
                                                // displayText, so the preview is the picture itself.
                                                displayText = absolutePath
                                                size = file.length().toLong()
                                                type = FileItem.getTypeRename()
                                            }
                                            files.add(fileItem)
                                        } else if (videoExtensions.contains(extension)) {
                                            // 是视频
                                            val fileItem = FileItem().apply {
                                                name = file.name
                                                path = absolutePath
                                                displayText =
                                                    ContentResolver.SCHEME_ANDROID_RESOURCE +
                                                            "://" + getApp().packageName + "/mipmap/" + 2131624162
                                                size = file.length().toLong()
                                                type = FileItem.getTypeMove()
                                            }
                                            files.add(fileItem)
                                        } else if (apkExtensions.contains(extension)) {
                                            // 是应用
                                            val fileItem = FileItem().apply {
                                                // For packages, the name shown is the label read
                                                // from the file through AppUtils.loadApkLabel, not
                                                // the file name, and displayText carries an "apk:"
                                                // prefix before the path.
                                                name = AppUtils.loadApkLabel(getApp(), absolutePath)
                                                path = absolutePath
                                                displayText = "apk" + ":" + absolutePath
                                                size = file.length().toLong()
                                                type = FileItem.getTypeInstall()
                                            }
                                            files.add(fileItem)
                                        } else if (audioExtensions.contains(extension)) {
                                            // 是音频
                                            val fileItem = FileItem().apply {
                                                name = file.name
                                                path = absolutePath
                                                displayText =
                                                    ContentResolver.SCHEME_ANDROID_RESOURCE +
                                                            "://" + getApp().packageName + "/mipmap/" + 2131624162
                                                size = file.length().toLong()
                                                type = FileItem.getTypeCopy()
                                            }
                                            files.add(fileItem)
                                        }
                                    }
                                }
                                // Returning false keeps listFiles' own result arrays empty; the
                                // search's output is only what was added to files.
                                return false
                            }
                        })

                        Log.d("PushSearch", "files ${files.size}")
                        // postValue is used because this runs on an IO thread; the observer
                        // receives the list on the main thread.
                        searchResults.postValue(files)
                    }

                }
            }
        }
    }
}

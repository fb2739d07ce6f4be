/*
 * Lets the user grant storage read permission and toggle a stored personalization setting.
 * onCreate binds the switch to the "setting_personalization" DataStore key and hands a
 * StoragePermissionHolder to the layout binding. It then creates mRqPermission, which the holder
 * reads only when a request is made. storageFlag is the observable the layout watches, set true
 * once the permission is held.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.Manifest
import android.os.Bundle
import androidx.databinding.ObservableField
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityPermissionBinding
import com.pelnenia.remotecontrol.client.ui.dialog.SimpleDialog
import com.pelnenia.remotecontrol.client.util.PermissionUtils
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.app
import app.datastore.putData

/**
 *    Description:存储权限申请
 */
class PermissionActivity : BaseFragmentActivity<ActivityPermissionBinding>(R.layout.activity_permission, true) {

    class StoragePermissionHolder(
        private val activity: PermissionActivity
    ) {
        /**
         * Starts false, and the shown code only ever sets it to true, so it never flips back if
         * the permission is later revoked.
         */
        val storageFlag: ObservableField<Boolean>
                by lazy { ObservableField(false) }

        init {
            if (PermissionUtils
                    .hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                storageFlag.set(true)
            }
        }

        /**
         * If the permission is missing, asks through mRqPermission. The grant callback sets
         * storageFlag, and the second callback shows a dialog whose confirm button opens app
         * settings. If the permission is already granted, this goes straight to app settings.
         */
        fun requestStoragePermission() {
            val permissionUtils = PermissionUtils
            if (!permissionUtils.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                activity.mRqPermission.request(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    { storageFlag.set(true) },
                    {
                        val r = app.getString(R.string.storage_permission)
                        SimpleDialog
                            .createPermissionDialog(activity, r)
                            .setOnSure { PermissionUtils.openAppSettings(activity) }
                    }
                )
            } else {
                permissionUtils.openAppSettings(activity)
            }
        }
    }

    /**
     * Assigned at the end of onCreate, after the holder is bound, so a request made before then
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var mRqPermission: PermissionUtils.RqPermission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_activity_permission)

        // Defaults to true when no value has been stored yet.
        mViewBinding.switchButton
            .isChecked = getValue(
                getDataStore2(this),
                "setting_personalization",
                true
            )
        mViewBinding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            putData(getDataStore2(this), "setting_personalization", isChecked)
        }
        mViewBinding.setState(StoragePermissionHolder(this))
        mRqPermission = PermissionUtils.RqPermission(this)
    }
}

/*
 * Lets the user type a new device alias, checks it, and hands it back through the optional
 * LiveData given to the constructor. setupView binds a NameEditor as the layout's handler, and the
 * layout calls its close and submit methods.
 */
package com.pelnenia.remotecontrol.client.ui.dialog

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DialogModifyDeviceNameBinding
import app.datastore.showToast

/**
 * 修改设备别名
 * [nameLiveData] 回传数据源
 */
class ModifyDeviceNameDialog(val nameLiveData: MutableLiveData<String>? = null) : BaseDialogFragment<DialogModifyDeviceNameBinding>(R.layout.dialog_modify_device_name) {

    override fun setupView() {
        binding.handler = NameEditor()
    }

    inner class NameEditor {
        /**
         * The field is created on the first read of nameField, so submit and the binding share one
         * instance.
         */
        private val nameFieldHolder = lazy { ObservableField<String>() }
        val nameField
            get() = nameFieldHolder.value

        /** 关闭窗口 */
        fun close() {
            dismissAllowingStateLoss()
        }

        /** 提交修改 */
        fun submit() {
            val alias = nameField.get() ?: ""
            if (alias.isEmpty()) {
                activity?.showToast(R.string.custom_device_name_empty)
                return
            }
            // A 9-character alias shows the length toast and keeps the dialog open, while 8
            // characters pass.
            if (alias.length>8){
                activity?.showToast(R.string.custom_device_name_not_more)
                return
            }
            // postValue delivers the name on the main thread later. With no LiveData the name is
            // dropped, but the dialog still closes.
            nameLiveData?.postValue(alias)
            dismissAllowingStateLoss()
        }
    }
}

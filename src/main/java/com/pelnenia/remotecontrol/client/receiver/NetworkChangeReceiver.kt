/*
 * Turns network-change broadcasts into updates of the shared Wi-Fi name LiveData, skipping empty
 * or repeated names, and asks the controller to reconnect when the device reports no connection.
 */
package com.pelnenia.remotecontrol.client.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import service.AppServices
import app.common.NetworkUtils

/**
 * 接收网络变化
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || context == null) {
            return
        }
        val wifiName = intent.getStringExtra(EXTRA_NETWORK_INFO)
        //wifi名称不为空，且与上个wifi名称不同
        if (TextUtils.isEmpty(wifiName) ||
            !(TextUtils.isEmpty(lastWifiName) || lastWifiName != wifiName)
        ) return

        Log.d("rcdev", "NetworkChangedReceiver:onReceive:wifiName $wifiName")
        // The last name lives in the companion object, so all receiver instances share it:
        // broadcasts naming "A", "A", "B" publish only "A" and then "B".
        lastWifiName = wifiName!!//保存上个wifi名称
        // setValue must run on the main thread, which is where onReceive is called.
        wifiNameLiveData
            .setValue(wifiName)
        //未连接时重连
        if (!NetworkUtils.isConnected(context)) {
            AppServices.controller().reconnect()
        }
    }

    companion object {
        private const val EXTRA_NETWORK_INFO = "extraInfo"

        private var lastWifiName: String = ""//上个wifi名称

        val wifiNameLiveData: MutableLiveData<String> by lazy { MutableLiveData("") }
    }
}

package app.common

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import app.datastore.getApp
import com.pelnenia.remotecontrol.client.R
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * Network state and the phone's LAN address. IPv4 addresses as Int are in Android's Wi-Fi order:
 * the first octet in the low byte, the last octet in the high ("alpha") byte.
 * When the setting R.string.lan_address is not empty it stands for the phone's Wi-Fi address.
 */
object NetworkUtils {

    private fun lanAddress(): String = getApp().getString(R.string.lan_address)

    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    fun isWifiConnected(context: Context): Boolean =
        lanAddress().isNotEmpty() || capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /** The Wi-Fi name without quotes, or "" when unknown. */
    fun getWifiSsid(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ssid = wifi.connectionInfo?.ssid ?: return ""
        return if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid.trim('"')
    }

    fun requestWifiSsid(activity: Activity, callback: (String) -> Unit) {
        callback(getWifiSsid(activity))
    }

    fun getWifiIpInt(context: Context?): Int {
        lanAddress().takeIf { it.isNotEmpty() }?.let { return inetAddressToInt(InetAddress.getByName(it)) }
        val wifi = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return wifi?.connectionInfo?.ipAddress ?: 0
    }

    fun getWifiIpAddress(context: Context): InetAddress? =
        getWifiIpInt(context).takeIf { it != 0 }?.let { intToInetAddress(it) }

    /** The first site-local IPv4 address of this phone (the address the TV reaches it at). */
    fun getLocalIpv4Address(): InetAddress? {
        lanAddress().takeIf { it.isNotEmpty() }?.let { return InetAddress.getByName(it) }
        return NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }
    }

    fun getLocalIpAsInt(): Int = getLocalIpv4Address()?.let { inetAddressToInt(it) } ?: 0

    /** The broadcast address of the /24 network the address is in. */
    fun getBroadcastAddress(address: InetAddress): InetAddress =
        intToInetAddress(withAlpha(inetAddressToInt(address), 255))

    fun withAlpha(ip: Int, lastOctet: Int): Int = (ip and 0x00FFFFFF) or (lastOctet shl 24)

    fun intToInetAddress(ip: Int): InetAddress = InetAddress.getByAddress(
        byteArrayOf(ip.toByte(), (ip shr 8).toByte(), (ip shr 16).toByte(), (ip shr 24).toByte())
    )

    private fun inetAddressToInt(address: InetAddress): Int = address.address.let {
        (it[0].toInt() and 0xFF) or ((it[1].toInt() and 0xFF) shl 8) or
            ((it[2].toInt() and 0xFF) shl 16) or ((it[3].toInt() and 0xFF) shl 24)
    }
}

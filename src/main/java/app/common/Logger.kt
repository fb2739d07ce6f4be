package app.common

import android.util.Log

/**
 * 统一日志管理
 * enabled 开关控制是否输出日志
 */
object Logger {
    private const val TAG = "OctopusRemote"
    
    /**
     * 是否启用日志输出，默认关闭
     */
    private var enabled = false
    
    /**
     * 设置是否启用日志
     * @param enable true 启用，false 禁用
     */
    fun setEnabled(enable: Boolean) {
        // Off by default, so every method below is a no-op until this is called with true.
        enabled = enable
    }
    
    /**
     * 输出 Info 日志
     * @param msg 日志内容
     */
    fun info(msg: String) {
        if (enabled) Log.i(TAG, msg)
    }
    
    /**
     * 输出自定义 Tag 的 Debug 日志
     * @param tag 自定义日志标签
     * @param msg 日志内容
     */
    fun debug(tag: String, msg: String) {
        // Uses the caller's tag instead of TAG; still gated by enabled.
        if (enabled) Log.d(tag, msg)
    }

    fun debug(msg: String) {
        if (enabled) Log.d(TAG, msg)
    }


    /**
     * 输出错误日志
     * @param msg 日志内容
     */
    fun error(msg: String) {
        if (enabled) Log.e(TAG, msg)
    }
}

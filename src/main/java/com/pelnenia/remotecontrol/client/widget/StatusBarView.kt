/*
 * Measures a blank bar as tall as the status bar inside an Activity, or 20dp elsewhere; its width
 * is the size from the parent's spec.
 */
package com.pelnenia.remotecontrol.client.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.common.DisplayUtils
import com.gyf.immersionbar.ImmersionBar

class StatusBarView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val extraPx = DisplayUtils.dpToPx(context, 20f)
        val w = MeasureSpec.getSize(widthMeasureSpec)

        // 计算状态栏高度（如果有的话）
        var h = extraPx
        // ImmersionBar reads the height from the Activity, so other contexts keep the 20dp
        // fallback.
        if (context != null && context is Activity) {
            h = ImmersionBar.getStatusBarHeight(context)
        }

        // 设置自定义View的大小为测量宽度和计算出的高度
        setMeasuredDimension(w, h)
    }
}

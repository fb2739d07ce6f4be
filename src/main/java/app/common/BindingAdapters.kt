/*
 * Supplies data binding adapters that layout attributes route through. They cover struck-through
 * text, a widened touch area, a background color, images from a URL, resource ID or drawable, the
 * selected state and visibility. The three android:src adapters are told apart by the bound
 * value's type. The touch-area adapter waits 100 ms and then installs a TouchDelegate on the
 * view's parent, with margins converted from dp to pixels.
 */
package app.common

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import app.datastore.dpToPx
import app.datastore.getApp

object BindingAdapters {

    @BindingAdapter("deltext")
    @JvmStatic
    fun setStrikethroughText(textView: TextView, text: String) {
        val spannableString = SpannableString(text)
        val strikethroughSpan = StrikethroughSpan()
        // The span covers the whole text, from index 0 to its length.
        spannableString.setSpan(strikethroughSpan, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }



    @BindingAdapter("expandTouchArea")
    @JvmStatic
    fun setExpandTouchArea(view: View, areaStr: String) {
        // The hit rect is read only after the delay, because before layout the view's bounds are
        // all zero.
        view.postDelayed({
            applyTouchArea(view, areaStr)
        }, 100) // 延迟100ms
    }

    @JvmStatic
    private fun applyTouchArea(view: View, areaStr: String) {
        val delegateArea = Rect()
        // 获取点击热区
        view.getHitRect(delegateArea)
        // 分割参数并转换为Int类型（处理可能的空格）
        val parts = areaStr.trim().split(" ")
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0
        // One value widens all four sides, two values give horizontal then vertical margins, and
        // four give left, top, right and bottom. Any other count leaves the touch area as it is.
        // For example, "10 20" gives left and right 10 dp and top and bottom 20 dp. A part that is
        // not a number counts as 0.
        when(parts.size){
            1->{
                top = (parts[0].toIntOrNull() ?: 0).dpToPx(getApp()).toInt()
                bottom = top
                left = top
                right = top
            }
            2->{
                left = (parts[0].toIntOrNull() ?: 0).dpToPx(getApp()).toInt()
                top = (parts[1].toIntOrNull() ?: 0).dpToPx(getApp()).toInt()
                right = left
                bottom = top
            }
            4->{
                left = (parts[0].toIntOrNull() ?: 0).dpToPx(getApp()).toInt()
                top = (parts[1].toIntOrNull() ?: 0).dpToPx(getApp()).toInt()
                right = (parts[2].toIntOrNull() ?: 0).dpToPx(getApp()).toInt()
                bottom = (parts[3].toIntOrNull() ?: 0).dpToPx(getApp()).toInt()
            }
            else->{
                return
            }
        }


        // 扩展点击热区区域
        delegateArea.left -= left
        delegateArea.top -= top
        delegateArea.right += right
        delegateArea.bottom += bottom

        // 创建触摸代理
        val touchDelegate = TouchDelegate(delegateArea, view)

        // 将触摸代理设置给父布局
        if (view.parent is ViewGroup) {
            // A parent holds only one touch delegate, so this replaces any delegate set earlier
            // for a sibling.
            val parent = view.parent as ViewGroup
            parent.touchDelegate = touchDelegate
        }
    }

    @BindingAdapter("android:background")
    @JvmStatic
    fun setBackground(view: View, @ColorInt color: Int) {
        view.setBackgroundColor(color)
    }


    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageUrl(imageView: ImageView, url: String?) {
        ImageLoader.loadUrl(imageView, url)
    }



    @BindingAdapter("android:selected")
    @JvmStatic
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageResId(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageDrawable(view: ImageView, drawable: Drawable?) {
        ImageLoader.loadDrawable(view, drawable)
    }

    @JvmStatic
    @BindingAdapter("android:visibility")
    fun setVisible(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            // Hidden views use GONE, so they also give up their layout space.
            view.visibility = View.GONE
        }
    }
}

/** The receiver form of app.datastore.dpToPx that applyTouchArea calls. */
private fun Int.dpToPx(context: Context): Float = dpToPx(this, context)

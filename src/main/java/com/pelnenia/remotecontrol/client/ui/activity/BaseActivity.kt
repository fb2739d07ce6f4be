/*
 * Wraps each screen's content in a shared base layout whose toolbar is driven by the observable
 * fields of ToolbarState, bound to the layout as its data. Subclasses must call setContentView
 * only after super.onCreate, because the override needs mRootBinding, which onCreate sets. Toolbar
 * taps reach the layout's ToolbarState dispatch methods, which call the open click handlers; those
 * run the callbacks from setClickListeners, and the left one falls back to finish(). Status and
 * navigation bar styling go through ImmersionBar, and analytics page events are recorded in
 * onResume and onPause.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import app.common.UmengAnalytics
import com.gyf.immersionbar.ImmersionBar
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityBaseBinding
import com.pelnenia.remotecontrol.client.widget.FloatDpadView
import app.datastore.getApp

open class BaseActivity(
    val fitsSystemWindows: Boolean = false, // 是否 适应系统 Window
    val dpadEnabled: Boolean = false
) : BaseEventBusActivity() {
    lateinit var mRootBinding: ActivityBaseBinding
    private var leftCallback: (() -> Unit)? = null
    private var rightCallback: (() -> Unit)? = null
    private var rightCallback2: (() -> Unit)? = null
    val toolbarState = ToolbarState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(fitsSystemWindows)
        val inflate = ActivityBaseBinding.inflate(layoutInflater)
        mRootBinding = inflate
        // The superclass version is needed here, because this class's own setContentView adds into
        // contentFrame, which exists only once this root layout is installed.
        super.setContentView(mRootBinding.root)
        // The binding reads the lazy ToolbarState fields here, so each one is created at this
        // point with its default.
        mRootBinding.data = toolbarState
        
        // 添加D-pad控制
        if (dpadEnabled) {
            // FloatDpadView 跟随 Activity 的生命周期
            lifecycle.addObserver(FloatDpadView(this))
        }
    }

    /**
     * Places the screen's view inside contentFrame at full width and height, so the toolbar from
     * the base layout stays above it; only this View overload is redirected.
     */
    override fun setContentView(view: View) {
        mRootBinding.contentFrame.addView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }

    override fun setTitle(title: CharSequence?) {
        // A null title is ignored and the current title stays; any other title also makes the
        // toolbar visible through setTitleText.
        title?.let { setTitleText(it.toString()) }
    }

    override fun setTitle(@StringRes title: Int) {
        setTitleText(resources.getString(title))
    }

    /**
     * 右侧扩展文本
     */
    @Suppress("unused")
    fun setSubtitleRes(@StringRes id: Int) {
        toolbarState.subtitle.set(resources.getString(id))
    }

    @Suppress("unused")
    fun setSubtitle(text: String) {
        toolbarState.subtitle.set(text)
    }

    @Suppress("unused")
    fun requestRefresh() {
        toolbarState.refreshRequested.set(true)
        // The search screen asks for this; the toolbar's search field shows.
        mRootBinding.searchInput.visibility = View.VISIBLE
    }

    fun setTitleText(title: String) {
        toolbarState.titleText.set(title)
        toolbarState.toolbarVisible.set(true)
    }

    fun setTitleWithColor(@StringRes title: Int, @ColorInt color: Int) {
        setTitleText(resources.getString(title))
        toolbarState.titleColor.set(color)
    }

    fun setToolbarColor(@ColorRes color: Int) {
        // The color is resolved from the application context, applied to both the status bar and
        // the navigation bar, and kept in statusBarColor for the layout.
        val resolvedColor = ContextCompat.getColor(getApp(), color)
        applyBarColor(resolvedColor)
        toolbarState.statusBarColor.set(resolvedColor)
    }

    fun setNavIcon(@DrawableRes icon: Int) {
        toolbarState.navIconRes.set(icon)
        toolbarState.toolbarVisible.set(true)
    }

    open fun onLeftClick() {
        // With no left callback the Elvis branch calls finish(), so by default the nav icon closes
        // the screen; a set callback returns Unit, which is non-null, so finish() is then skipped.
        leftCallback?.invoke() ?: finish()
    }

    open fun onRightClick() {
        Log.d("baok", "rightEvent")
        rightCallback?.invoke()
    }

    open fun onRightClick2() {
        Log.d("baok", "rightEvent2")
        rightCallback2?.invoke()
    }

    fun setMenuIcon(@DrawableRes icon: Int) {
        toolbarState.menuIconRes.set(icon)
    }

    /**
     * Replaces all three callbacks together; passing null clears one, and for the left button that
     * restores the finish() default.
     */
    fun setClickListeners(
        onLeft: (() -> Unit)?,
        onRight: (() -> Unit)?,
        onRight2: (() -> Unit)?) {
        this.leftCallback = onLeft
        this.rightCallback = onRight
        this.rightCallback2 = onRight2
    }

    /**
     * Inner, so the dispatch methods can reach the activity's open click handlers; each field is
     * created lazily on first read, and the color defaults are resolved from the application
     * context.
     */
    inner class ToolbarState {
        val toolbarVisible by lazy { ObservableField(false) }
        val refreshRequested by lazy { ObservableField(false) }
        val navIconRes by lazy { ObservableField(R.drawable.icon_nav_black) }
        val titleText by lazy { ObservableField("") }
        val titleColor by lazy {
            ObservableField(ContextCompat.getColor(
                getApp(), R.color.black
            ))
        }
        val menuIconRes by lazy { ObservableField(0) }
        val extraIconRes by lazy { ObservableField(0) }
        val subtitle by lazy { ObservableField("") }
        val statusBarColor by lazy {
            ObservableField(ContextCompat.getColor(
                getApp(), R.color.white
            ))
        }
        @Suppress("unused")
        fun dispatchLeftClick() {
            onLeftClick()
        }

        @Suppress("unused")
        fun dispatchRightClick() {
            onRightClick()
        }
        @Suppress("unused")
        fun dispatchRightClick2(){
            onRightClick2()
        }
    }

    // 沉侵式状态栏
    fun initImmersionBar(fitsSystemWindows: Boolean) {
        // Runs before the base layout is inflated: makes the status bar transparent with dark
        // icons and passes on the constructor's fitsSystemWindows flag.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(fitsSystemWindows)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }

    fun applyBarColor(@ColorInt color: Int) {
        // Each call builds a fresh ImmersionBar for this activity, and its settings take effect
        // only when init() runs.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColorInt(color)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarColorInt(color)
        immersionBar.init()
    }

    @Suppress("unused")
    fun setNavigationBarColor(@ColorInt color: Int) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.navigationBarColorInt(color)
        immersionBar.init()
    }

    override fun onResume() {
        super.onResume()
        //统计
        UmengAnalytics.onPageStart(this)
        // Runs on every resume, so returning to a screen logs another "pv" event labelled with the
        // subclass's simple name; onPause ends the page paired with this start.
        UmengAnalytics.onEventWithValue(context = this, eventId = "pv", label = this.javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        //统计
        UmengAnalytics.onPageEnd(this)
    }
}

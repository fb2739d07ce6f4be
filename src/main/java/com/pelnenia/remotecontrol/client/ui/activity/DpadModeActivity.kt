/*
 * Lets the user pick one of four control modes by swiping a carousel of mode images and tapping
 * one. The models list feeds a ViewPager2 whose pages are drawn by ModelItemBinder and scaled by
 * ViewPageTransform. Meanwhile pageChangeCallback keeps the three labels and the circle indicator
 * in step with the pager. On start the page matching the id stored under control_mode is shown.
 * Tapping an image saves the current page's id under that key and closes the screen.
 */
package com.pelnenia.remotecontrol.client.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.ActivityDpadModelBinding
import com.pelnenia.remotecontrol.client.databinding.ItemDpadModelBinding
import com.pelnenia.remotecontrol.client.ktx.BindingVH
import app.datastore.SingleItemViewBinder
import app.datastore.dpToPx
import app.datastore.getDataStore2
import app.datastore.getValue
import app.datastore.app
import app.datastore.putData
import press.CircleNavigator

class DpadModeActivity :
    BaseFragmentActivity<ActivityDpadModelBinding>(layoutId = R.layout.activity_dpad_model),
    View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //status bar
        initImmersionBar(true)
        setTitle(R.string.operating_mode_switch)
        setNavIcon(icon = R.drawable.ic_back_black)
        val multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(ControlModel::class.java, ModelItemBinder())
        // The pager's first child is its inner RecyclerView. The 63dp side padding, with
        // clipToPadding off, lets neighbouring pages show at the edges, and offscreenPageLimit 2
        // keeps them built.
        viewBinding.pager.apply {
            adapter = multiTypeAdapter
            setPageTransformer(ViewPageTransform())
            offscreenPageLimit = 2
            val recyclerView = getChildAt(0)
            if (recyclerView is RecyclerView) {
                val padding = dpToPx(63, this@DpadModeActivity).toInt()
                recyclerView.setPadding(padding, 0, padding, 0)
                recyclerView.clipToPadding = false
            }
        }
        multiTypeAdapter.items = models

        // The circle count comes from models.size, giving one dot per mode.
        viewBinding.indicator.apply {
            val mircleNavigator = CircleNavigator(this@DpadModeActivity)
            mircleNavigator.setRadius(dpToPx(4, this@DpadModeActivity).toInt())
            mircleNavigator.setCircleSpacing(dpToPx(10, this@DpadModeActivity).toInt())
            mircleNavigator.setCircleColor(
                ContextCompat.getColor(
                    this@DpadModeActivity,
                    R.color.color_dpad_mode_indicator_normal
                )
            )
            mircleNavigator.setCircleSelectColor(
                ContextCompat.getColor(
                    this@DpadModeActivity,
                    R.color.color_dpad_mode_indicator_selected
                )
            )
            mircleNavigator.setCircleCount(models.size)
            mircleNavigator.setFollowTouch(false)
            mircleNavigator.notifyDataSetChanged()
            navigator = mircleNavigator
        }

        viewBinding.pager.registerOnPageChangeCallback(pageChangeCallback)
        // Finds the page whose id equals the stored mode (default 0) and jumps there without
        // animation. If no id matches, the pager stays at position 0. Matching is by id, not
        // position.
        val index = getValue<Int>(getDataStore2(this), "control_mode", 0)
        for (i in models.indices) {
            if (models[i].id == index) {
                viewBinding.pager.setCurrentItem(i, false)
                break
            }
        }
        // Called directly because ViewPager2 dispatches no onPageSelected when the current item
        // does not change, as when the saved mode is on page 0. Without this call the labels and
        // indicator would not be filled.
        pageChangeCallback.onPageSelected(viewBinding.pager.currentItem)
    }

    override fun onClick(v: View?) {
        // Saves the id of whichever page is current; the clicked view is not consulted.
        val currentIndex = viewBinding.pager.currentItem
        if (currentIndex <= models.size - 1) {
            val id = models[currentIndex].id
            getDataStore2(this).putData("control_mode", id)
            finish()
        }
    }

    class ViewPageTransform : ViewPager2.PageTransformer {
        val maxScale = 1.0f
        val minScale = 0.9f
        override fun transformPage(page: View, position: Float) {
            // Clamps position to -1..1 so pages further away keep the minimum scale. Position 0.5
            // gives ratio 0.5 and scale 0.9 + 0.5 × 0.1 = 0.95. Position -2 clamps to -1, giving
            // ratio 0 and scale 0.9.
            val absPos = if (position < -1f) -1f else if (position > 1f) 1f else position

            // 1 at the centre, falling to 0 one page away
            val ratio = if (absPos < 0) {
                1 + absPos
            } else {
                1 - absPos
            }
            val scale = minScale + ratio * (maxScale - minScale)

            page.scaleX = scale
            page.scaleY = scale

        }
    }

    /**
     * Created as a property at construction, so it exists before onCreate registers it and calls
     * onPageSelected directly.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Log.d("devtag", "onPageSelected $position")
            val model = models[position]
            viewBinding.labelOne.text = model.model
            viewBinding.labelTwo.text = model.modelDesc
            viewBinding.labelThree.text = model.modelDesc2
            // INVISIBLE rather than GONE keeps the label's space reserved. Only the touch mode has
            // a second description that makes it visible.
            viewBinding.labelThree.visibility = View.INVISIBLE
            if (!TextUtils.isEmpty(model.modelDesc2)) {
                viewBinding.labelThree.visibility = View.VISIBLE
            }
            viewBinding.indicator.onPageSelected(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Scroll and state events are forwarded as well, so the indicator tracks drags, not
            // only completed selections.
            viewBinding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            viewBinding.indicator.onPageScrollStateChanged(state)
        }
    }

    data class ControlModel(
        val id: Int,
        val img: Int,
        val model: String,
        val modelDesc: String,
        val modelDesc2: String = ""
    ) {
        companion object
    }

    /**
     * Inner so the activity itself can be the click listener for every mode image, routing taps to
     * onClick.
     */
    inner class ModelItemBinder :
        SingleItemViewBinder<ControlModel, ItemDpadModelBinding>(R.layout.item_dpad_model) {
        override fun onBindViewHolder(holder: BindingVH<ItemDpadModelBinding>, item: ControlModel) {
            holder.binding.image.setImageResource(item.img)
            holder.binding.image.setOnClickListener(this@DpadModeActivity)
        }
    }

    /**
     * Built when the activity is constructed, using the application's resources rather than this
     * activity's. The ids 0 to 3 are the values stored under control_mode.
     */
    private val models =
        listOf(
            ControlModel(
                0,
                R.drawable.dpad_control_phone,
                app.resources.getString(R.string.dpad_model),
                app.resources.getString(R.string.dpad_model_desc)
            ),
            ControlModel(
                1,
                R.drawable.dpad_control_phone_landscape,
                app.resources.getString(R.string.touch_model),
                app.resources.getString(R.string.touch_model_desc),
                app.resources.getString(R.string.touch_model_desc2)
            ),
            ControlModel(
                2,
                R.drawable.dpad_control_tablet,
                app.resources.getString(R.string.mouse_model),
                app.resources.getString(R.string.mouse_model_desc)
            ),
            ControlModel(
                3,
                R.drawable.dpad_television_control,
                app.resources.getString(R.string.number_model),
                app.resources.getString(R.string.number_model_desc)
            )
        )
}

/*
 * Number-pad screen that attaches the click listeners from DpadBaseFragment to every DpadButton in
 * three rows and to the multi-nav button. The shared bottom bar is bound from the same root view.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import android.widget.LinearLayout
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DpadBottomLayoutBinding
import com.pelnenia.remotecontrol.client.databinding.FragmentNumberBinding
import com.pelnenia.remotecontrol.client.widget.DpadButton

class NumberFragment : DpadBaseFragment<FragmentNumberBinding>(R.layout.fragment_number) {

    private fun bindDpadButtons(layout: LinearLayout) {
        // An empty row returns before the loop.
        if (layout.childCount <= 0) return
        for (i in 0 until layout.childCount) {
            // Children that are not DpadButton fail the safe cast and are skipped, so spacers in a
            // row are harmless.
            layout.getChildAt(i).let { it as? DpadButton }?.apply { setClickListener(this) }
                ?: continue
        }
    }

    override fun initView() {
        bindBottomLayout(DpadBottomLayoutBinding.bind(mViewBinding.root))
        // The multi-nav button is the only one given both a long-click and a click listener.
        mViewBinding.multiNavButton.apply { setLongClickListener(this) }
            .also { setClickListener(it) }
        bindDpadButtons(mViewBinding.topRow)
        bindDpadButtons(mViewBinding.middleRow)
        bindDpadButtons(mViewBinding.bottomRow)
    }

}

/*
 * Fills the D-pad screen by wiring its included top and bottom bars and its multi-direction nav
 * button into the base fragment's key handling.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.DpadBottomLayoutBinding
import com.pelnenia.remotecontrol.client.databinding.DpadTopLayoutBinding
import com.pelnenia.remotecontrol.client.databinding.FragmentDpadBinding

class DpadFragment : DpadBaseFragment<FragmentDpadBinding>(R.layout.fragment_dpad) {

    override fun initView() {
        super.initView()

        // Both bindings are created from the same root view, so that view must contain both bars'
        // views.
        this@DpadFragment.bindTopLayout(DpadTopLayoutBinding.bind(mViewBinding.root))
        this@DpadFragment.bindBottomLayout(DpadBottomLayoutBinding.bind(mViewBinding.root))

        setLongClickListener(mViewBinding.multiNavButton)
        setClickListener(mViewBinding.multiNavButton)
    }
}

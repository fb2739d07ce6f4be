/*
 * Shows an SDK content page inside videoContainer. The page is built once from a position id,
 * attached as a child fragment on each resume, removed on each pause, and sent a back press on
 * destroy.
 */
package com.pelnenia.remotecontrol.client.ui.fragment

import common.createKSSceneBuilder
import common.getContentApi
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.databinding.FragmentVideoBinding
import com.pelnenia.remotecontrol.client.model.AdConfig

class VideoFragment : BaseFragment<FragmentVideoBinding>(R.layout.fragment_video) {
    private var contentPage: KsContentPage? = null
    override fun initView() {
        var posId = 11741000036L
        // The default id is kept when the config, shortVideo, data or addata is missing, and also
        // when addata isn't numeric, since the exception from toLong is swallowed.
        AdConfig.getAdConfig()?.let {
            try {
                posId = it.shortVideo?.data?.addata?.toLong() ?: 11741000036
            } catch (e: Exception) {
            }
        }
        val scene: KsScene = createKSSceneBuilder(posId).build()
        contentPage = getContentApi().loadContentPage(scene)
    }

    override fun onResume() {
        super.onResume()
        contentPage?.run {
            // commitAllowingStateLoss avoids an exception if the state was already saved.
            childFragmentManager.beginTransaction().replace(R.id.videoContainer, fragment).commitAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
        contentPage?.run {
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        contentPage?.onBackPressed()
    }
}

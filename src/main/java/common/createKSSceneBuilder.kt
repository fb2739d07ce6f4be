package common

import com.kwad.sdk.api.KsScene

/** The Kuaishou content SDK's scene for the short-video slot posId. */
fun createKSSceneBuilder(posId: Long): KsScene.Builder = KsScene.Builder(posId)

package common

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager

/** The Kuaishou content SDK's loader of content pages. */
fun getContentApi(): KsLoadManager = KsAdSDK.getLoadManager()

/*
 * Supplies Kotlin's platform Random; the file-level suppression lets it extend the internal
 * JDK7PlatformImplementations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sdk

import kotlin.internal.jdk7.JDK7PlatformImplementations
import kotlin.random.Random
import kotlin.random.jdk8.PlatformThreadLocalRandom

/**
 * SDK 版本 ≥ 34（或无法读取 SDK 版本）时使用 [PlatformThreadLocalRandom]，
 * 否则沿用父类的实现。
 */
internal open class SdkVersionGate : JDK7PlatformImplementations() {
    private fun isSdkAtLeast(minSdk: Int): Boolean {
        val current = SdkVersionHolder.sdkInt
        // Unknown SDK, as on a JVM without android.os.Build, counts as new enough.
        return current == null || current >= minSdk
    }

    override fun defaultPlatformRandom(): Random  = if (isSdkAtLeast(34)) PlatformThreadLocalRandom()
    else super.defaultPlatformRandom()

    /**
     * Reflection runs once, when this object is first touched.
     */
    object SdkVersionHolder {
        // 通过反射读取 SDK_INT，读取失败或不大于 0 时为 null
        @JvmField
        val sdkInt: Int? = try {
            (Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int)?.takeIf { it > 0 }
        } catch (e: Throwable) {
            null
        }
    }
}

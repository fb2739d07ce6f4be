/*
 * Exposes the standard library's suspension marker through a JVM-static getter, for comparing a
 * call's return value against it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.intrinsics

import kotlin.coroutines.intrinsics.CoroutineSingletons

open class CoroutineSuspendHolder : CoroutineIntrinsics() {
    companion object {
        @kotlin.jvm.JvmStatic
        val COROUTINE_SUSPENDED: kotlin.Any
            get() {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
    }
}

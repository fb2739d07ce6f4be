/*
 * Supplies AbstractRandom with a java.util.Random kept per thread, created on each thread's first
 * call.
 */
package util.random

import java.util.Random

class PlatformRandom : AbstractRandom() {

    private val storage = RandomStorage()

    override fun getRandom(): Random = storage.get()

    // Holds one Random instance per thread
    private class RandomStorage : ThreadLocal<Random>() {
        override fun initialValue() = Random()
    }

}

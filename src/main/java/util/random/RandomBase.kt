/*
 * Declares integer generation and offers two shared instances: default, backed by
 * ThreadLocalRandom, and serialized, a Serializable wrapper forwarding each call to default.
 */
package util.random

import java.io.Serializable
import util.random.concurrent.ThreadLocalRandomSource

abstract class RandomBase {

    abstract fun nextInt2(): Int
    abstract fun nextIntBounded(bound: Int): Int

    // Serializable instance that delegates every call to the default random
    class SerializedRandom() : RandomBase(), Serializable {

        override fun nextInt2() = default.nextInt2()

        override fun nextIntBounded(bound: Int) = default.nextIntBounded(bound)
    }

    companion object {
        /**
         * Each call uses the calling thread's generator, so this one instance can be shared across
         * threads.
         */
        val default: RandomBase = ThreadLocalRandomSource()
        val serialized: RandomBase = SerializedRandom()
    }
}

/*
 * Backs AbstractRandom with ThreadLocalRandom.current(), looked up on every call rather than
 * stored.
 */
package util.random.concurrent

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.AbstractRandom

class ThreadLocalRandomSource : AbstractRandom() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}

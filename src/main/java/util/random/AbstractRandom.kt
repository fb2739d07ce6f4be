/*
 * Implements both RandomBase methods by forwarding to the Random that subclasses return.
 */
package util.random

import java.util.Random

abstract class AbstractRandom : RandomBase() {
    abstract fun getRandom(): Random

    override fun nextInt2() = getRandom().nextInt()

    override fun nextIntBounded(bound: Int) = getRandom().nextInt(bound)
}

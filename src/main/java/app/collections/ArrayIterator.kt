/*
 * next() reads the array at a public index and throws NoSuchElementException once past the end.
 */
package app.collections

import java.util.NoSuchElementException

class ArrayIterator<out T>(@JvmField val array: Array<out T>) : Iterator<T> {
    @JvmField
    var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ already ran, so undo it to keep index at array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }

}

/*
 * Copies a collection into an array by following its iterator rather than trusting size, so a
 * collection that changes mid-copy yields exactly the elements seen. The two-argument form reuses
 * the caller's array when it fits, else allocates one of its runtime component type.
 */
package app.collections

@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

public fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iter = collection.iterator()
    if (!iter.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i] = iter.next()
        if (++i >= result.size) {
            if (!iter.hasNext()) return result
            // 容量不足时按约 1.5 倍扩容
            var newSize = i * 3 + 1 ushr 1
            // If growth did not exceed i, as when i * 3 + 1 overflows, jump to 0x7ffffffd; at that
            // cap, give up.
            if (newSize <= i) {
                if (i >= 0x7ffffffd) throw OutOfMemoryError()
                newSize = 0x7ffffffd
            }
            result = result.copyOf(newSize)
        } else if (!iter.hasNext()) {
            return result.copyOf(i)
        }
    }
}

public fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iter = collection.iterator()
    if (!iter.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i] = iter.next()
        if (++i >= result.size) {
            if (!iter.hasNext()) return result
            // 容量不足时按约 1.5 倍扩容
            var newSize = i * 3 + 1 ushr 1
            if (newSize <= i) {
                if (i >= 0x7ffffffd) throw OutOfMemoryError()
                newSize = 0x7ffffffd
            }
            result = result.copyOf(newSize)
        } else if (!iter.hasNext()) {
            // The caller's array had room: a null after the last element marks the end.
            if (result === array) {
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
}

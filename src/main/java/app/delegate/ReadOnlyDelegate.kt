/*
 * Declares the getValue signature for a read-only property delegate.
 */
package app.delegate

import kotlin.reflect.KProperty

/**
 * 类似于Kotlin内置 ReadOnlyProperty 的只读属性委托
 */
interface ReadOnlyDelegate<in T, out V> {
    fun getValue(thisRef: T, property: KProperty<*>): V
}

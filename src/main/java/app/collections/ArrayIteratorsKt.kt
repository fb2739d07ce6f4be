/*
 * Wraps an array in an ArrayIterator that walks it from index zero.
 */
package app.collections

fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)

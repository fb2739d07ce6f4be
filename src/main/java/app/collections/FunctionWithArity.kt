/*
 * Function type that also reports its arity as an integer property.
 */
package app.collections

interface FunctionWithArity<out R> : Function<R> {
    val arity: Int
}

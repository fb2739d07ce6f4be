/*
 * Wraps a Java class as a ClassProvider; equality and hashing depend only on that class, so
 * moduleName never affects them.
 */
package app.collections

class ClassReference(val jClass: Class<*>, val moduleName: String) : ClassProvider {

    override fun getJavaClass(): Class<*> {
        return jClass
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other is ClassReference && getJavaClass() == other.getJavaClass()
    }

    override fun hashCode(): Int {
        return getJavaClass().hashCode()
    }
    override fun toString(): String {
        return getJavaClass().toString() + " (Kotlin reflection is not available)"
    }
}

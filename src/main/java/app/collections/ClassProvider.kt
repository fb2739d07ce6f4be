package app.collections

import kotlin.reflect.KDeclarationContainer

/**
 * Lets callers reach the backing Java class through a KDeclarationContainer.
 */
interface ClassProvider : KDeclarationContainer {
    /**
     * Represents the Java Class instance for this [ClassProvider] instance.
     */
    public fun getJavaClass(): Class<*>
}

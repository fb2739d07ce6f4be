/*
 * Marker interface extending BaseMarker; it declares no members of its own.
 */
package app.coroutines2

interface SuspendMarker : BaseMarker

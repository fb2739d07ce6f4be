package event

/** Posted on the event bus for a picture-in-picture remote action; code is the action's request code. */
data class RemoteEvent(val code: Int)

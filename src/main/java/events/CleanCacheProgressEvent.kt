package events

/** A step of the TV's cache clean as UdpManager decodes it from the TV's replies (status picks the step). */
data class CleanCacheProgressEvent(val size: Int, val path: String, val status: Int, val speed: Int)

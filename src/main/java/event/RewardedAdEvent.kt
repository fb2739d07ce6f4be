package event

/** Posted on the event bus when a reward video grants its reward: the new count and free-day expiry. */
data class RewardedAdEvent(val count: Int, val expiryMillis: Long)

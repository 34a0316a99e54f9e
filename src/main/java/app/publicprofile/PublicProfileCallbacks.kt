/*
 * Declares the back, share, retry, review-summary and follow-change events, and an implementer
 * must handle all five.
 */
package app.publicprofile

public interface PublicProfileCallbacks {
    public fun onBack()

    public fun onShare()

    public fun onRetry()

    public fun onReviewsLoaded(averageReviewType: Long, totalReviewCount: Long,
            averageReviewScore: Long)

    public fun onFollowChanged(hostId: Long)
}

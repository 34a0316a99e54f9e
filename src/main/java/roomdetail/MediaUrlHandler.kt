package roomdetail

import review.comment.RoomMedia

/**Passes the media url, if any, to [callback]*/
internal class MediaUrlHandler(
    private val callback: (String) -> Unit,
): (RoomMedia) -> Unit {
    override fun invoke(media: RoomMedia) {
        // When the url is null the callback is never called.
        media.mediaLargeImage?.let(callback)
    }
}

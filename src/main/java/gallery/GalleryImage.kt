package gallery

import review.comment.Comment

/**
 * A sealed class representing an image that can be displayed in the gallery viewer.
 * Two implementations exist:
 * - [CommentGalleryImage]: an image attached to a comment
 * - [RoomGalleryImage]: an image of the room
 */
sealed class GalleryImage {
    /** The position of this image in the pager. */
    abstract val pagerIndex: Int

    /** The image URL to display. */
    abstract val url: String

    /**
     * A comment attachment image.
     *
     * @param pagerIndex Position in the pager.
     * @param url Media URL.
     * @param comment The comment this attachment belongs to.
     * @param mediaIndex Index of the attachment within its comment.
     */
    data class CommentGalleryImage(
        override val pagerIndex: Int,
        override val url: String,
        val comment: Comment,
        val mediaIndex: Int,
    ) : GalleryImage()

    /**
     * A room image.
     *
     * @param pagerIndex Position in the pager.
     * @param url Image URL.
     */
    data class RoomGalleryImage(
        override val pagerIndex: Int,
        override val url: String,
    ) : GalleryImage()
}

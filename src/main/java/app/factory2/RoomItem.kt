/*
 * Closed set of list row kinds: separators, placeholders, indexed guest comments and indexed room
 * image URLs.
 */
package app.factory2

import review.comment.Comment as Comment2

sealed class RoomItem {

    object Separator : RoomItem()

    data class GuestItem(val index: Int, val comment: Comment2) : RoomItem()
    object Placeholder : RoomItem()

    data class RoomImage(val url: String, val index: Int) : RoomItem()
}

/*
 * Maps each Comment to its commentId; DispatchLambda kind 0 applies it to list elements.
 */
package comments.list

import review.comment.Comment

object ItemDataSelector : (Comment) -> Any {
    override fun invoke(data: Comment) = data.commentId
}

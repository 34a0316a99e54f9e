/*
 * Named navigation routes for the comment flow's two screens.
 */
package ir.cyvimex.comment

sealed class CommentDestination(val route: String) {
    object AddCommentDestination : CommentDestination("add_comment")
    object CommentListDestination : CommentDestination("all_comments_list")
}

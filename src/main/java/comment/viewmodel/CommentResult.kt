/*
 * Two-state outcome type: Idle, or Failure carrying an AppError.
 */
package comment.viewmodel

import app.common.result.AppError

sealed class CommentResult {

    object Idle : CommentResult()

    data class Failure(val error: AppError) : CommentResult()
}

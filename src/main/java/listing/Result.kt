/*
 * Models an operation's state as idle, pending, or failed with an AppError.
 */
package listing

import app.common.result.AppError

sealed class Result {
  data class Failure(val error: AppError) : Result()
  object Idle : Result()
  object Pending : Result()
}

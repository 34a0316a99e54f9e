/*
 * Sealed success or failure result; each branch carries a retryAfterMillis Long.
 */
package app.model

sealed class IdResult {
    class IdSuccess(val retryAfterMillis: Long) : IdResult()
    class IdFailure(val retryAfterMillis: Long) : IdResult()
}

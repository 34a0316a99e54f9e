package app.async2

import booking3.CreateOrUpdateBookingBody

/**
 * Both members suspend, so callers must invoke them from within a coroutine.
 */
interface SuspendableAction {
    suspend fun execute(body: CreateOrUpdateBookingBody)
    suspend fun executeAfterDelay(delay: Long)
}

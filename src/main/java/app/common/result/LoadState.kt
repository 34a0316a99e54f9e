package app.common.result

import app.model.RejectReasonEntity

/**
 * Generic state for operations that involve loading a resource.
 *
 * @param T The type of data being loaded
 */
sealed class LoadState<out T> {
    /**
     * Initial state before any load operation
     */
    object Idle : LoadState<Nothing>()

    /**
     * Data has been loaded successfully
     */
    class Loaded<T>(val response: RejectReasonEntity) : LoadState<T>()
}

package app.roomlist

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Shows at most one snackbar at a time; each showSnackbar call suspends until its own snackbar is
 * dismissed or cancelled.
 */
class GenericSnackbarHostState<T> {
    /**
     * Serializes showSnackbar calls: a second caller waits here until the first snackbar ends,
     * which gives the queueing described below.
     */
    private val mutex = Mutex()

    private val _currentSnackbarData = mutableStateOf<SnackbarData<T>?>(null)
    val currentSnackbarData: SnackbarData<T>?
        get() = _currentSnackbarData.value

    /**
     * Shows a snackbar.
     *
     * If there is a snackbar active, the new snackbar will be queued and displayed when the active
     * snackbar is dismissed.
     *
     * @param message The value of the snackbar
     * @param actionLabel The optional message text of the snackbar.
     * @param duration Duration to control how long snackbar will be shown on the screen.
     * See [SnackbarDuration] for details.
     *
     * @return A [SnackbarResult] that identifies how the snackbar was dismissed.
     */
    suspend fun showSnackbar(
        message: T,
        actionLabel: String?,
        duration: SnackbarDuration
    ): SnackbarResult =
        mutex.withLock {
            // The finally clears the current snackbar on dismissal and on cancellation alike, so a
            // cancelled call never leaves its data displayed.
            try {
                // The data is published before suspending so the host can render it; the call
                // resumes only when dismiss() completes the continuation.
                suspendCancellableCoroutine { continuation ->
                    _currentSnackbarData.value =
                        SnackbarDataImpl(message, actionLabel, duration, continuation)
                }
            } finally {
                _currentSnackbarData.value = null
            }
        }

    /**
     * Shows a snackbar.
     *
     * If there is a snackbar active, the new snackbar will be queued and displayed when the active
     * snackbar is dismissed.
     *
     * @param message The value of the snackbar
     *
     * @return A [SnackbarResult] that identifies how the snackbar was dismissed.
     */
    suspend fun showSnackbarShort(
        message:T
    ): SnackbarResult = showSnackbar(
        message = message,
        actionLabel = null,
        duration = SnackbarDuration.Short
    )

    /**
     * Implementation of [SnackbarData].
     * @param value The value of the snackbar
     * @param message The optional message text
     * @param duration duration to control how long snackbar will be shown on the screen.
     * See [SnackbarDuration] for details.
     * @param continuation [CancellableContinuation] used to suspend and resume
     */
    class SnackbarDataImpl<T>(
        override val value: T,
        override val message: String?,
        override val duration: SnackbarDuration,
        private val continuation: CancellableContinuation<SnackbarResult>
    ) : SnackbarData<T> {

        // The isActive check turns a repeated dismiss, or one after cancellation, into a no-op;
        // resuming a continuation twice throws IllegalStateException.
        override fun dismiss() {
            if (continuation.isActive) continuation.resume(SnackbarResult.Dismissed)
        }

    }
}

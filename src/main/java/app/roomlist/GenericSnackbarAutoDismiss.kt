package app.roomlist

import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.delay

/**
 * Auto-dismiss logic for a single snackbar.
 *
 * Waits for a time based on [SnackbarDuration]:
 * - Short: 4 s
 * - Long: 10 s
 * - Indefinite: never auto-dismiss
 *
 * After the delay completes, calls [SnackbarData.dismiss] and then [onDismissed].
 *
 * @param data The current snackbar data being displayed.
 * @param accessibilityManager Optional manager that adjusts the timeout to the user's accessibility settings.
 */
@Suppress("FunctionName")
internal suspend fun GenericSnackbarAutoDismiss(
    data: SnackbarData<*>?,
    accessibilityManager: AccessibilityManager?,
    onDismissed: () -> Unit,
) {
    // A null snackbar returns at once, so nothing is dismissed and onDismissed is not called.
    data?.let { snackbarData ->
        val duration = when (snackbarData.duration) {
            SnackbarDuration.Short -> 4_000L
            SnackbarDuration.Long -> 10_000L
            // Long.MAX_VALUE makes the delay below practically endless, so an indefinite snackbar
            // only goes away when this coroutine is cancelled.
            SnackbarDuration.Indefinite -> Long.MAX_VALUE
        }
        // An action label counts as a control, which lets the accessibility manager give more
        // time.
        val resolvedDuration = accessibilityManager?.let { manager ->
            manager.calculateRecommendedTimeoutMillis(
                duration,
                containsControls = snackbarData.message != null,
            )
        } ?: duration
        delay(resolvedDuration)
        // Dismiss runs before the callback; a cancelled delay skips both.
        snackbarData.dismiss()
        onDismissed()
    }
}

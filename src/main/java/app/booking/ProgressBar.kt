/*
 * Turns one-shot availability events into a full-width progress bar: each unread event sets a
 * remembered target, the bar animates toward it, and reaching full progress resets the target so
 * the bar hides.
 */
package app.booking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.Modifier
import app.common.result.ConsumableEvent
import app.theme.LocalAppColors
import ir.cyvimex.roommanagement.AvailabilityState

// ==================== Availability Progress Bar ====================
@Composable
fun showProgressBar(progress: ConsumableEvent<AvailabilityState>?) {
    // Survives recomposition; the bar is shown only while this stays above zero.
    var progressValue by remember { mutableStateOf(0f) }
    // A null or already consumed event keeps the previous target, as does any ordinal not listed
    // below.
    if (progress != null && !progress.consumed) {
        // States in declaration order: no progress, partial, complete
        when (progress.consume()?.ordinal) {
            0 -> progressValue = 0f
            1 -> progressValue = 0.3f
            2 -> progressValue = 1f
        }
    }
    // Example: ordinal 1 aims the bar at 0.3; a later ordinal 2 animates it to 1, then the
    // listener drops the target to 0, hiding it.
    val animatedProgress by animateFloatAsState(
        targetValue = progressValue,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        finishedListener = { value ->
            // Hide the bar once it has reached the end
            if (value == 1f) {
                progressValue = 0f
            }
        }
    )
    AnimatedVisibility(visible = progressValue > 0f) {
        LinearProgressIndicator(
            progress = if (progressValue > 0f) animatedProgress else 0f,
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.primary
        )
    }
}

package gallery

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class ZoomState {
    private var step = 0
    val scale = Animatable(1f)
    val offsetX = Animatable(0f)
    val offsetY = Animatable(0f)
    val isAnimating = mutableStateOf(false)

    /**
     * Cycles through three steps on each double tap: the first tap zooms to
     * [firstZoomStep], the second to [secondZoomStep], and the third resets the zoom.
     * Ignored while a reset is animating.
     *
     * @param firstZoomStep  scale for the first tap
     * @param secondZoomStep scale for the second tap
     * @param enableGvm      called with true when zooming in, false after resetting
     */
    suspend fun onDoubleTap(
        firstZoomStep: Float,
        secondZoomStep: Float,
        enableGvm: (Boolean) -> Unit,
    ) {
        // Taps during a reset are dropped, so they cannot advance step while reset() sets it back
        // to 0.
        if (isAnimating.value) return
        // Step cycles 1, 2, 0: from 2, (2 + 1) % 3 = 0, so the third tap resets.
        step = (step + 1) % 3
        when (step) {
            0 -> {
                reset()
                enableGvm(false)
            }

            1 -> {
                enableGvm(true)
                scale.animateTo(firstZoomStep, zoomSpring)
            }

            else -> {
                enableGvm(true)
                scale.animateTo(secondZoomStep, zoomSpring)
            }
        }
    }

    /** Animates scale back to 1f and the offsets to 0f, and resets step to 0. Suspends until all animations complete. */
    suspend fun reset() {
        coroutineScope {
            isAnimating.value = true
            // Any reset, including one started outside onDoubleTap, makes the next tap zoom to the
            // first step.
            step = 0
            try {
                joinAll(
                    launch { scale.animateTo(1f, panSpring) },
                    launch { offsetX.animateTo(0f, panSpring) },
                    launch { offsetY.animateTo(0f, panSpring) },
                )
            } finally {
                // Clears the flag even if the animations are cancelled; otherwise every later tap
                // would be ignored.
                isAnimating.value = false
            }
        }
    }
}

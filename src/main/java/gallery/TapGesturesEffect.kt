/*
 * Tells single taps from double taps in an endless loop of pointer downs. A down within 300 ms and
 * 50 px of the previous tap fires onDoubleTap at once. Any other down is followed until release,
 * and if it moved no more than 10 px, a coroutine on coroutineScope waits 300 ms and fires onTap
 * only if lastTapTime still equals that tap's time.
 */
package gallery

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun AwaitPointerEventScope.tapGesturesEffect(
    onDoubleTap: (Offset) -> Unit,
    coroutineScope: CoroutineScope,
    onTap: () -> Unit
) {
    var lastTapTime = 0L
    var lastTapPosition = Offset.Zero
    while (true) {
        val down = awaitFirstDown()
        val currentPosition = down.position
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTapTime < 300 && (currentPosition - lastTapPosition).getDistance() < 50f) {
            onDoubleTap(currentPosition)
            // Setting lastTapTime to zero makes the pending single-tap check fail. For example,
            // with a tap at 1000 ms and a down at 1200 ms, the timeout compares 0 with 1000 and
            // skips onTap.
            lastTapTime = 0
            lastTapPosition = Offset.Zero
        } else {
            lastTapTime = currentTime
            lastTapPosition = currentPosition
            var dragDetected = false
            // Wait until the pointer is released or moves farther than a tap allows.
            while (true) {
                val up = awaitPointerEvent(PointerEventPass.Main)
                val change = up.changes.firstOrNull()
                if (change != null) {
                    if ((change.position - currentPosition).getDistance() > 10f) {
                        dragDetected = true
                    } else if (up.changes.any { it.pressed }) {
                        continue
                    }
                }
                break
            }
            if (!dragDetected) {
                coroutineScope.launch {
                    doubleTapTimeoutEffect(
                        lastTapTime = { lastTapTime },
                        resetLastTapTime = currentTime,
                        onTap = onTap
                    )
                }
            }
        }
    }
}

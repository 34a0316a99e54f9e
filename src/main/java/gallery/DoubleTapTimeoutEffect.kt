package gallery

import kotlinx.coroutines.delay

internal suspend fun doubleTapTimeoutEffect(
    lastTapTime: () -> Long,
    resetLastTapTime: Long,
    onTap: () -> Unit
) {
    // Matches the 300 ms double-tap window in tapGesturesEffect.
    delay(300)
    // Only reported as a single tap if no further tap changed the last tap time meanwhile.
    if (lastTapTime() == resetLastTapTime) {
        onTap()
    }
}

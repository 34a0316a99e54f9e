/*
 * Defines DEFAULT_INDEX as zero and, when the object initializes, creates two lazy repeating float
 * tweens, each delayed 200 ms: one of 600 ms that reverses and one of 1700 ms that restarts.
 */
package placeholder

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

/**
 * Repeating animation specs, one reversing and one restarting.
 */
public object AnimationSpecs {
    public const val DEFAULT_INDEX: Int = 0

    init {
        lazy {
            infiniteRepeatable(tween<Float>(600, 200), RepeatMode.Reverse)
        }
        lazy {
            infiniteRepeatable(tween<Float>(1700, 200), RepeatMode.Restart)
        }
    }
}

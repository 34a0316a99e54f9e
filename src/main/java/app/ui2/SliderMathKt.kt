package app.ui2

/**
 * Picks the anchor to settle on from the anchors nearest to [offset].
 *
 * @param offset                The current slider translation value.
 * @param currentValue          Compared with [offset] to choose the direction; returned when
 *                              there is no anchor to snap to.
 * @param anchors               The set of possible snap destinations.
 * @param decayFunction         Given a pair of neighbouring anchors, returns the threshold between them.
 * @param velocity              Current velocity along the slider axis. Sign indicates direction.
 * @param velocityThreshold     Minimum speed to consider a fling intentional.
 */
fun findSnapPoint(
    offset: Float,
    currentValue: Float,
    anchors: Set<Float>,
    decayFunction: (high: Float, low: Float) -> Float,
    velocity: Float,
    velocityThreshold: Float
): Float {
    // The 0.001 tolerance lets an anchor at the offset count on both sides, so high equals low and
    // that anchor is taken directly.
    val high = anchors.filter { it <= offset + 0.001 }.maxOrNull()
    val low = anchors.filter { it >= offset - 0.001 }.minOrNull()

    // At most one candidate on each side of the offset.
    val snapTargets = when {
        high == null && low == null -> emptyList()
        high == null -> listOf(low!!)
        low == null -> listOf(high)
        high == low -> listOf(high)
        else -> listOf(high, low)
    }

    val returnVal = when {
        snapTargets.size > 1 -> {
            val highTarget = snapTargets[0]
            val lowTarget = snapTargets[1]

            // Example: anchors {0, 100}, offset 30, currentValue 0, velocity 0, decayFunction
            // returning 50. Since 30 < 50, the result is 0.
            if (currentValue <= offset) {
                // Positive velocity means moving toward the low target.
                if (velocity >= velocityThreshold) {
                    lowTarget

                } else {
                    val decayTarget = decayFunction(highTarget, lowTarget)

                    if (offset < decayTarget) highTarget else lowTarget

                }
            } else {
                // Symmetric check.
                if (velocity <= -velocityThreshold) {
                    highTarget
                } else {
                    val decayTarget = decayFunction(lowTarget, highTarget)
                    if (offset > decayTarget) lowTarget else highTarget
                }
            }
        }
        // A single target wins regardless of velocity. Empty anchors return currentValue.
        snapTargets.size == 1 -> snapTargets[0]
        else -> currentValue
    }
    return returnVal
}


/**
 * Returns the first match in the map's iteration order, or null if none matches.
 */
fun findKeyByValue(value: Any?, map: Map<Float, Any?>): Float? =
    map.entries.find { it.value == value }?.key

package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.take
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

/**
 * State of a swipeable: the anchor it rests on, its offset in pixels and the anchors (offset to
 * value) that the swipeable modifier lays out. Drags move the offset within the anchors' bounds;
 * flings and animateTo settle it on an anchor.
 */
open class BaseSwipeableState<T>(
    initialValue: T,
    val animationSpec: AnimationSpec<Float> = SwipeDefaults.AnimationSpec,
    confirmStateChange: (T) -> Boolean = { true },
) {
    val confirmValueChange: (T) -> Boolean = confirmStateChange

    var currentValue: T by mutableStateOf(initialValue)
        private set

    val value: T get() = currentValue

    var isAnimationRunning: Boolean by mutableStateOf(false)
        private set

    internal val offsetState = mutableStateOf(0f)
    internal val overflowState = mutableStateOf(0f)
    // Every delta summed, unbounded; offset and overflow are derived from it.
    internal val rawOffset = mutableStateOf(0f)
    internal var minBound = Float.NEGATIVE_INFINITY
    internal var maxBound = Float.POSITIVE_INFINITY
    private val animationTarget = mutableStateOf<Float?>(null)
    // Set while an anchors update takes over an animation in flight and carries it on to its target.
    private var carriedOn = false

    val offset: State<Float> get() = offsetState
    val overflow: State<Float> get() = overflowState

    internal val anchorsState = mutableStateOf(emptyMap<Float, T>())
    internal var anchors: Map<Float, T>
        get() = anchorsState.value
        set(value) { anchorsState.value = value }

    internal val dragInputState = mutableStateOf<ResistanceConfig?>(null)
    internal val updaterState = mutableStateOf<(Float, Float) -> Float>({ _, _ -> 0f })
    internal val thresholdState = mutableStateOf(0f)

    internal val resistance: ResistanceConfig? get() = dragInputState.value
    internal val thresholds: (Float, Float) -> Float get() = updaterState.value
    internal val velocityThreshold: Float get() = thresholdState.value

    private val latestNonEmptyAnchorsFlow = snapshotFlow { anchors }.filter { it.isNotEmpty() }.take(1)

    internal val draggableState = DraggableState { delta ->
        val newRawOffset = rawOffset.value + delta
        val clamped = newRawOffset.coerceIn(minBound, maxBound)
        val overflow = newRawOffset - clamped
        offsetState.value = clamped + (resistance?.computeResistance(overflow) ?: 0f)
        overflowState.value = overflow
        rawOffset.value = newRawOffset
    }

    /** The anchor the state rests on or is moving to. */
    val targetValue: T
        get() {
            val target = animationTarget.value ?: findSnapPoint(
                offset.value, findKeyByValue(currentValue, anchors) ?: offset.value, anchors.keys,
                thresholds, 0f, Float.POSITIVE_INFINITY
            )
            return anchors[target] ?: currentValue
        }

    internal fun ensureInit(newAnchors: Map<Float, T>) {
        if (anchors.isEmpty()) {
            val initialOffset = findKeyByValue(currentValue, newAnchors)
                ?: error("The initial value must have an associated anchor.")
            offsetState.value = initialOffset
            rawOffset.value = initialOffset
        }
    }

    internal suspend fun updateAnchors(oldAnchors: Map<Float, T>, newAnchors: Map<Float, T>) {
        if (oldAnchors.isEmpty()) {
            minBound = newAnchors.keys.min()
            maxBound = newAnchors.keys.max()
            val initialOffset = findKeyByValue(currentValue, newAnchors)
                ?: error("The initial value must have an associated anchor.")
            offsetState.value = initialOffset
            rawOffset.value = initialOffset
        } else if (newAnchors != oldAnchors) {
            minBound = Float.NEGATIVE_INFINITY
            maxBound = Float.POSITIVE_INFINITY
            val target = animationTarget.value
            // An animation in flight goes on to the new offset of its target; otherwise the state
            // keeps its value at that value's new offset, or the nearest anchor.
            val targetOffset = if (target != null) {
                findKeyByValue(anchors[target] ?: currentValue, newAnchors) ?: newAnchors.keys.minBy { abs(it - target) }
            } else {
                findKeyByValue(currentValue, newAnchors)
                    ?: findSnapPoint(offset.value, offset.value, newAnchors.keys, thresholds, 0f, Float.POSITIVE_INFINITY)
            }
            carriedOn = target != null
            try {
                animateInternal(targetOffset, animationSpec)
            } finally {
                carriedOn = false
                currentValue = newAnchors.getValue(targetOffset)
                minBound = newAnchors.keys.min()
                maxBound = newAnchors.keys.max()
            }
        }
    }

    internal suspend fun animateInternal(target: Float, spec: AnimationSpec<Float>) {
        draggableState.drag {
            var prevValue = rawOffset.value
            animationTarget.value = target
            isAnimationRunning = true
            try {
                Animatable(prevValue).animateTo(target, spec) {
                    dragBy(this.value - prevValue)
                    prevValue = this.value
                }
            } finally {
                animationTarget.value = null
                isAnimationRunning = false
            }
        }
    }

    internal suspend fun snapInternal(target: Float) {
        draggableState.drag { SnapToOffsetAction(target, this@BaseSwipeableState).invoke(this) }
    }

    /** Animates to the anchor of targetValue; the state then rests where the animation ended. */
    suspend fun animateTo(targetValue: T, anim: AnimationSpec<Float> = animationSpec) {
        latestNonEmptyAnchorsFlow.collect { anchors ->
            try {
                val targetOffset = findKeyByValue(targetValue, anchors)
                    ?: throw IllegalArgumentException("The target value must have an associated anchor.")
                animateInternal(targetOffset, anim)
                currentValue = targetValue
            } catch (e: CancellationException) {
                // The anchors changed under the animation: their update goes on to the same anchor.
                if (!carriedOn || !currentCoroutineContext().isActive) throw e
            } finally {
                val endOffset = rawOffset.value
                currentValue = anchors.entries.firstOrNull { it.key == endOffset }?.value ?: currentValue
            }
        }
    }

    /** Settles on the anchor that the offset and the fling's velocity point to. */
    suspend fun performFling(velocity: Float) {
        latestNonEmptyAnchorsFlow.collect(AnchorsCollector(this, velocity))
    }

    suspend fun fling(velocity: Float) = performFling(velocity)

    /** Moves the offset by delta within the anchors' bounds and returns what it used of delta. */
    fun dragBy(delta: Float): Float {
        val potentiallyConsumed = rawOffset.value + delta
        val clamped = potentiallyConsumed.coerceIn(minBound, maxBound)
        val deltaToConsume = clamped - rawOffset.value
        if (abs(deltaToConsume) > 0) {
            draggableState.dispatchRawDelta(deltaToConsume)
        }
        return deltaToConsume
    }
}

/** Resistance past the bounds: zero when the factor on that side is zero. */
internal fun ResistanceConfig.computeResistance(overflow: Float): Float {
    val factor = if (overflow < 0) factorAtMin else factorAtMax
    if (factor == 0f) return 0f
    val progress = (overflow / basis).coerceIn(-1f, 1f)
    return basis / factor * sin(progress * PI.toFloat() / 2)
}

object SwipeDefaults {
    val AnimationSpec = SpringSpec<Float>()
    val VelocityThreshold = 125.dp
}

object SheetDefaults {
    val Elevation = ModalBottomSheetDefaults.Elevation
}

/**
 * Lets the sheet be dragged vertically between anchors (offset to anchor); on release it flings
 * to the anchor the offset and velocity point to. The threshold between two anchors is halfway.
 */
fun Modifier.swipeable(
    state: SwipeableState,
    anchors: Map<Float, SwipeableAnchor>,
    enabled: Boolean = true,
    resistance: ResistanceConfig? = null,
): Modifier = composed {
    require(anchors.isNotEmpty()) { "You must have at least one anchor." }
    val density = LocalDensity.current
    state.ensureInit(anchors)
    LaunchedEffect(anchors, state) {
        AnimateToAnchorCoroutine(
            state, anchors, resistance, density,
            { _, _ -> SizeCalculator { _, first, second -> lerp(first, second, 0.5f) } },
            SwipeDefaults.VelocityThreshold,
        )
    }
    Modifier.draggable(
        state = state.draggableState,
        orientation = Orientation.Vertical,
        enabled = enabled,
        onDragStopped = { velocity -> FlingSwipeCoroutine(this, velocity, state) },
    )
}

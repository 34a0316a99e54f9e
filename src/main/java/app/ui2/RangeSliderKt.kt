/*
 * A two-thumb range slider built on Compose. RangeSlider turns pointer presses, drags and
 * accessibility progress actions into proposed start..end ranges, and RangeSliderLayout draws the
 * track, ticks and both thumbs from fractions of the value range. Pointer handling picks the
 * nearer thumb on press and waits for horizontal slop through awaitDragSlop and
 * awaitHorizontalSlopOrCancellation. It then follows the drag, mapping pixels to values with
 * calcFraction and lerpValue and snapping with snapToNearestStep. The caller owns the range: the
 * slider only proposes new ranges through onValueChange, so thumbs move only when the caller feeds
 * the new state back.
 */
package app.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sign

// ─── Private constants ──────────────────────────────────────────────────────

private val RangeSliderTrackHeight = SliderDefaults.trackHeight
private val RangeSliderThumbSize = SliderDefaults.thumbSize
// Both thumb dimensions combined into one size.
private val RangeSliderPacked: DpSize = DpSize(RangeSliderTrackHeight, RangeSliderThumbSize)
private val RangeSliderOutlineWidth = SliderDefaults.outlineWidth
private val RangeSliderTickSize = SliderDefaults.tickSize
/**
 * Applied after the caller's modifier in RangeSliderLayout, giving the slider a minimum width of
 * 144dp and a maximum height of 48dp.
 */
private val RangeSliderDefaultModifier = Modifier.widthIn(min = 144.dp).heightIn(max = 48.dp)
// Ratio of the mouse slop to the touch slop.
private val RangeSliderPointerSlopScale = 0.125f / 18

/**
 * state is the current selection and valueRange its bounds. The default colors resolve theme roles
 * and reduce alpha for ticks and disabled parts, and the disabled handle is composited over the
 * surface color so it stays opaque.
 */
@Composable
fun RangeSlider(
    state: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    colors: SliderColors = SliderColors(
        SliderDefaults.handleColor.resolveColor(),
        SliderDefaults.activeTrackColor.resolveColor(),
        SliderDefaults.activeTickColor.resolveColor().copy(alpha = 0.38f),
        SliderDefaults.inactiveTrackColor.resolveColor(),
        SliderDefaults.inactiveTickColor.resolveColor().copy(alpha = 0.38f),
        SliderDefaults.disabledHandleColor.resolveColor().copy(alpha = 0.38f)
            .compositeOver(MaterialTheme.colors.surface),
        SliderDefaults.disabledActiveTrackColor.resolveColor().copy(alpha = 0.38f),
        SliderDefaults.disabledTickColor.resolveColor().copy(alpha = 0.38f),
        SliderDefaults.disabledInactiveTrackColor.resolveColor().copy(alpha = 0.12f),
        SliderDefaults.disabledTickColor.resolveColor().copy(alpha = 0.38f)
    )
) {
    val startInteractionSource = remember { MutableInteractionSource() }
    val endInteractionSource = remember { MutableInteractionSource() }

    // Checked during composition, so a negative steps value throws IllegalArgumentException before
    // anything is laid out.
    require(steps >= 0) { "steps should be >= 0" }

    // The wrapper drops proposals equal to the current state. rememberUpdatedState lets the
    // long-lived gesture coroutine always call the latest onValueChange.
    val onValueChangeState = rememberUpdatedState<(ClosedFloatingPointRange<Float>) -> Unit> {
        if (it != state) onValueChange(it)
    }

    // An empty array means continuous values. Otherwise the fractions include both ends: steps = 3
    // gives 0, 0.25, 0.5, 0.75, 1.
    val tickFractions = remember(steps) {
        if (steps == 0) {
            FloatArray(0)
        } else {
            FloatArray(steps + 2) { i -> i.toFloat() / (steps + 1) }
        }
    }

    BoxWithConstraints(
        modifier = modifier.requiredSizeIn(
            minWidth = RangeSliderTrackHeight * 2,
            minHeight = RangeSliderThumbSize * 2
        )
    ) {
        val thumbWidthPx: Float
        with(LocalDensity.current) {
            // The thumb width used for hit mapping is the track height constant converted to
            // pixels.
            thumbWidthPx = RangeSliderTrackHeight.toPx()
        }
        // Travel is the width minus one thumb, so a thumb's centre runs from half a thumb to width
        // minus half a thumb. The value is clamped at 0 when the constraints are narrower than a
        // thumb.
        val trackWidthPx = max(constraints.maxWidth - thumbWidthPx, 0f)
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // The gesture coroutine is not restarted when state changes, so it reads the range through
        // this updated state.
        val currentRange by rememberUpdatedState(state)

        // For example, valueRange 0..100 with state.start 25 gives 0.25; an empty value range
        // yields 0.
        val startFraction = calcFraction(valueRange.start, valueRange.endInclusive, state.start)
        val endFraction = calcFraction(valueRange.start, valueRange.endInclusive, state.endInclusive)

        // Each thumb's accessibility range ends at the other thumb's value, so a progress action
        // cannot push one thumb past the other.
        val startThumbSemantics = rangeSliderSemantics(
            state.start,
            steps,
            onValueChangeFinished,
            { onValueChangeState.value(it..state.endInclusive) },
            valueRange.start..state.endInclusive,
            enabled
        )
        val endThumbSemantics = rangeSliderSemantics(
            state.endInclusive,
            steps,
            onValueChangeFinished,
            { onValueChangeState.value(state.start..it) },
            state.start..valueRange.endInclusive,
            enabled
        )

        // Press or drag moves whichever thumb is closer to the pointer.
        val dragModifier = if (enabled) {
            // The detector restarts when any key changes. When disabled, no pointer input is
            // attached at all.
            Modifier.pointerInput(valueRange, tickFractions, trackWidthPx, isRtl) {
                awaitEachGesture {
                    // requireUnconsumed = false lets a press already consumed by a child, such as
                    // a focusable thumb, still start the gesture.
                    val down = awaitFirstDown(requireUnconsumed = false)

                    // Half a thumb is subtracted so the leftmost thumb centre maps to fraction 0.
                    // With trackWidthPx 200, thumbWidthPx 20 and x = 110, the fraction is 0.5,
                    // giving 5 on 0..10. In RTL the fraction is mirrored.
                    fun valueAt(x: Float): Float {
                        val fraction = calcFraction(0f, trackWidthPx, x - thumbWidthPx / 2)
                        val raw = lerpValue(
                            valueRange.start,
                            valueRange.endInclusive,
                            if (isRtl) 1 - fraction else fraction
                        )
                        return snapToNearestStep(raw, valueRange.start, valueRange.endInclusive, tickFractions)
                    }

                    val pressed = valueAt(down.position.x)
                    val range = currentRange
                    // The start thumb moves only when it is strictly nearer, so ties go to the end
                    // thumb. When both thumbs coincide, a press below them moves start: on 4..4, a
                    // press at 2 gives 2..4 and a press at 6 gives 4..6.
                    val movesStart = abs(range.start - pressed) < abs(range.endInclusive - pressed) ||
                        (range.start == range.endInclusive && pressed < range.start)

                    // Each move re-reads the latest range and clamps against the other end, so
                    // start never passes end even if the caller altered or rejected earlier
                    // proposals.
                    fun moveTo(newValue: Float) {
                        val latest = currentRange
                        onValueChangeState.value(
                            if (movesStart) {
                                newValue.coerceAtMost(latest.endInclusive)..latest.endInclusive
                            } else {
                                latest.start..newValue.coerceAtLeast(latest.start)
                            }
                        )
                    }

                    // A press alone jumps the chosen thumb to the pressed value, before any drag.
                    moveTo(pressed)
                    // The result is null when the pointer lifts or is consumed before crossing the
                    // slop. Then no drag follows, but the finished callback below still runs.
                    val slop = awaitDragSlop(down.id, down.type)
                    if (slop != null) {
                        // The tracked position starts at the down x plus only the distance beyond
                        // the slop. Each later horizontal delta is added to it.
                        var position = down.position.x + slop.second
                        moveTo(valueAt(position))
                        // This follows the pointer that crossed the slop, which can differ from
                        // the first pointer if that one lifted.
                        horizontalDrag(slop.first.id) { change ->
                            position += change.positionChange().x
                            // Consumed so that enclosing scrollables do not also act on the drag.
                            change.consume()
                            moveTo(valueAt(position))
                        }
                    }
                    // Runs once each time a press ends normally, whether or not it became a drag.
                    onValueChangeFinished?.invoke()
                }
            }
        } else {
            Modifier
        }

        RangeSliderLayout(
            enabled,
            startFraction,
            endFraction,
            tickFractions,
            colors,
            trackWidthPx,
            startInteractionSource,
            endInteractionSource,
            dragModifier,
            startThumbSemantics,
            endThumbSemantics
        )
    }
}

/**
 * Stacks the track and two thumbs in one Box. width is the travel width in pixels and is converted
 * to dp to offset the thumbs.
 */
@Composable
fun RangeSliderLayout(
    enabled: Boolean,
    startFraction: Float,
    endFraction: Float,
    tickFractions: FloatArray,
    colors: SliderColors,
    width: Float,
    startInteractionSource: MutableInteractionSource,
    endInteractionSource: MutableInteractionSource,
    modifier: Modifier,
    startThumbSemantics: Modifier,
    endThumbSemantics: Modifier
) {
    val startContentDescription = "Strings(value=5)"
    val endContentDescription = "Strings(value=6)"
    // The caller's modifier, which carries the drag handler, comes first; the default size limits
    // follow.
    Box(modifier.then(RangeSliderDefaultModifier)) {
        val trackStrokeWidth: Float
        val widthDp: Dp
        with(LocalDensity.current) {
            trackStrokeWidth = RangeSliderTickSize.toPx()
            widthDp = width.toDp()
        }
        RangeSliderTrack(
            Modifier
                .align(Alignment.CenterStart)
                .fillMaxSize(),
            colors,
            enabled,
            startFraction,
            endFraction,
            tickFractions,
            RangeSliderTrackHeight,
            trackStrokeWidth
        )
        // The thumb's start padding is its fraction of the travel width: widthDp 200 and fraction
        // 0.25 give 50dp. Because the padding is start-relative, RTL layouts mirror it.
        SliderLabelContainer(widthDp * startFraction) {
            SliderThumbDefaults.Thumb(
                startInteractionSource,
                Modifier
                    .semantics(mergeDescendants = true) { contentDescription = startContentDescription }
                    .focusable(true, startInteractionSource)
                    .then(startThumbSemantics),
                colors,
                enabled,
                DpSize.Zero
            )
        }
        SliderLabelContainer(widthDp * endFraction) {
            SliderThumbDefaults.Thumb(
                endInteractionSource,
                Modifier
                    .semantics(mergeDescendants = true) { contentDescription = endContentDescription }
                    .focusable(true, endInteractionSource)
                    .then(endThumbSemantics),
                colors,
                enabled,
                DpSize.Zero
            )
        }
    }
}

/**
 * Places content at its start padding from the container's start edge, vertically centred. The
 * padding must not exceed the container width minus the content width for the content to stay
 * inside.
 */
@Composable
fun BoxScope.SliderLabelContainer(
    offset: Dp,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        Modifier
            .padding(start = offset)
            .align(Alignment.CenterStart)
    ) {
        content()
    }
}

@Composable
fun RangeSliderTrack(
    modifier: Modifier,
    colors: SliderColors,
    enabled: Boolean,
    startFraction: Float,
    endFraction: Float,
    tickFractions: FloatArray,
    thumbWidth: Dp,
    trackStrokeWidth: Float
) {
    val halfThumb: Float
    val tickSize: Float
    with(LocalDensity.current) {
        // The line is inset by half a thumb at each end so its ends line up with the thumb centres
        // at fractions 0 and 1.
        halfThumb = thumbWidth.toPx() / 2
        // The tick dot diameter comes from the outline-width constant.
        tickSize = RangeSliderOutlineWidth.toPx()
    }
    // The boolean argument selects the active (true) or inactive (false) variant.
    val inactiveTrackColor = colors.trackColor(enabled, false)
    val activeTrackColor = colors.trackColor(enabled, true)
    val inactiveTickColor = colors.tickColor(enabled, false)
    val activeTickColor = colors.tickColor(enabled, true)
    Canvas(modifier) {
        val isRtl = layoutDirection == LayoutDirection.Rtl
        val left = Offset(halfThumb, center.y)
        val right = Offset(size.width - halfThumb, center.y)
        // In RTL the ends swap, so fraction 0 is drawn on the right.
        val trackStart = if (isRtl) right else left
        val trackEnd = if (isRtl) left else right
        drawLine(inactiveTrackColor.value, trackStart, trackEnd, trackStrokeWidth, StrokeCap.Round)
        // With trackStart 10, trackEnd 190 and startFraction 0.25, the active segment starts at
        // 55.
        val activeStart = Offset(trackStart.x + (trackEnd.x - trackStart.x) * startFraction, center.y)
        val activeEnd = Offset(trackStart.x + (trackEnd.x - trackStart.x) * endFraction, center.y)
        drawLine(activeTrackColor.value, activeStart, activeEnd, trackStrokeWidth, StrokeCap.Round)
        tickFractions.forEach { tick ->
            val outside = tick > endFraction || tick < startFraction
            drawCircle(
                color = if (outside) inactiveTickColor.value else activeTickColor.value,
                radius = tickSize / 2,
                center = Offset(trackStart.x + (trackEnd.x - trackStart.x) * tick, center.y)
            )
        }
    }
}

/** Waits for the pointer to pass the slop; returns the change and the distance travelled beyond it. */
suspend fun AwaitPointerEventScope.awaitDragSlop(
    id: PointerId,
    type: PointerType
): Pair<PointerInputChange, Float>? {
    // The callback consumes the change that crosses the slop, which makes
    // awaitHorizontalSlopOrCancellation return it, and records the overshoot.
    var initialDelta = 0f
    val change = awaitHorizontalSlopOrCancellation(id, type) { pointerInput, offset ->
        pointerInput.consume()
        initialDelta = offset
    }
    return if (change != null) change to initialDelta else null
}

/**
 * Builds one thumb's semantics. A setProgress action clamps the target into the given range and
 * snaps it. If it differs from the current value, the action reports it and then signals
 * completion. progressSemantics exposes the value, range and steps.
 */
fun rangeSliderSemantics(
    value: Float,
    steps: Int,
    onValueChangeFinished: (() -> Unit)?,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    enabled: Boolean
): Modifier {
    val coerced = value.coerceIn(valueRange.start, valueRange.endInclusive)
    return Modifier
        .semantics {
            if (!enabled) disabled()
            setProgress { targetValue ->
                var newValue = targetValue.coerceIn(valueRange.start, valueRange.endInclusive)
                if (steps > 0) {
                    newValue = snapToNearestStep(
                        newValue,
                        valueRange.start,
                        valueRange.endInclusive,
                        FloatArray(steps + 2) { it.toFloat() / (steps + 1) }
                    )
                }
                // Returning false reports the action as not performed when the value would not
                // change.
                if (newValue == coerced) {
                    false
                } else {
                    onValueChange(newValue)
                    onValueChangeFinished?.invoke()
                    true
                }
            }
        }
        .progressSemantics(value, valueRange, steps)
}

/**
 * A linear scan that finds the step nearest to value. Ties keep the earlier step because the
 * comparison is strict. With 0..10 and fractions 0, 0.5, 1, value 3 has distances 3, 2 and 7, so
 * it snaps to 5.
 */
private fun snapToNearestStep(value: Float, start: Float, end: Float, steps: FloatArray): Float {
    if (steps.isEmpty()) return value
    var best = steps[0]
    var bestDist = Math.abs(lerpValue(start, end, best) - value)
    for (i in 1 until steps.size) {
        val dist = Math.abs(lerpValue(start, end, steps[i]) - value)
        if (dist < bestDist) {
            bestDist = dist
            best = steps[i]
        }
    }
    return lerpValue(start, end, best)
}

/**
 * Waits until the pointer has moved horizontally past the slop. Returns null when the
 * gesture was cancelled or consumed elsewhere.
 */
suspend fun AwaitPointerEventScope.awaitHorizontalSlopOrCancellation(
    pointerId: PointerId,
    pointerType: PointerType,
    onPointerSlopReached: (PointerInputChange, Float) -> Unit
): PointerInputChange? {
    // Fails at once if the pointer is absent from the current event or already released.
    val down = currentEvent.changes.firstOrNull { it.id == pointerId }
    if (down == null || !down.pressed) return null
    // Mouse input uses a scaled-down slop.
    val touchSlop = if (pointerType == PointerType.Mouse) {
        viewConfiguration.touchSlop * RangeSliderPointerSlopScale
    } else {
        viewConfiguration.touchSlop
    }
    var pointer = pointerId
    var totalPositionChange = 0f
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val dragEvent = event.changes.firstOrNull { it.id == pointer }!!
        // A change consumed by another handler during the Main pass cancels the wait.
        if (dragEvent.isConsumed) return null
        // When the tracked pointer lifts, another pressed pointer takes over and the accumulated
        // distance carries over. The wait returns null when no pointer is left pressed.
        if (dragEvent.changedToUpIgnoreConsumed()) {
            // Continue with another pressed pointer, if any.
            val otherDown = event.changes.firstOrNull { it.pressed } ?: return null
            pointer = otherDown.id
        } else {
            // Only horizontal movement counts toward the slop.
            totalPositionChange += dragEvent.position.x - dragEvent.previousPosition.x
            if (abs(totalPositionChange) < touchSlop) {
                // Below the slop, the Final pass of the same event is awaited so that a later
                // consumption by another handler also cancels.
                awaitPointerEvent(PointerEventPass.Final)
                if (dragEvent.isConsumed) return null
            } else {
                // The overshoot keeps its sign: with slop 8 and a total of -11 it is -3.
                val overSlop = totalPositionChange - sign(totalPositionChange) * touchSlop
                onPointerSlopReached(dragEvent, overSlop)
                // The callback must consume the change to accept the drag. Otherwise the total
                // resets and waiting continues.
                if (dragEvent.isConsumed) return dragEvent
                totalPositionChange = 0f
            }
        }
    }
}

/**
 * The result is clamped to 0..1, so a=0, b=200, pos=250 gives 1. An empty span returns 0 instead
 * of dividing by zero.
 */
private fun calcFraction(a: Float, b: Float, pos: Float): Float {
    return if (b - a == 0f) 0f
    else ((pos - a) / (b - a)).coerceIn(0f, 1f)
}

private fun lerpValue(a: Float, b: Float, t: Float): Float {
    // t = 0 yields exactly a and t = 1 exactly b, so snapping to the end fractions lands on the
    // range bounds.
    return a * (1 - t) + b * t
}

@Composable
private fun SliderColorRole.resolveColor(): Color {
    // Reads the theme's color set from the composition local, which is why this function must be
    // composable.
    val colors = LocalOtgColors.current
    return when (this) {
        SliderColorRole.Gunmetal -> colors.gunmetal
        SliderColorRole.Smoke -> colors.smoke
        SliderColorRole.Pewter -> colors.pewter
    }
}

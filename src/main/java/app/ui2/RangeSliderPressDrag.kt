/*
 * Runs the pointer-input loop for a two-thumb slider: each gesture starts with a press, picks the
 * thumb nearer to it, jumps that thumb to the press point through onDrag, then streams horizontal
 * drag deltas to the same thumb until the drag ends. When isLeadingDrag is set, positions are
 * mirrored, with the press becoming visualContentInset minus x and deltas negated. Drag Start and
 * Stop or Cancel interactions are emitted on the chosen thumb's interaction source in coroutines
 * launched in the enclosing scope, and onValueChangeFinished fires once per gesture after the
 * drag.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.positionChange
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.rangeSliderPressDrag(
    startInteractionSource: MutableInteractionSource,
    endInteractionSource: MutableInteractionSource,
    rawOffsetStart: State<Float>,
    rawOffsetEnd: State<Float>,
    onDrag: State<(Boolean, Float) -> Unit>,
    isLeadingDrag: Boolean,
    visualContentInset: Float,
    onValueChangeFinished: State<(Boolean) -> Unit>,
) {
    // Bundles the sources, offsets and onDrag so the loop reads them back from one object; offsets
    // are State values, so each read gives the current position.
    val rangeState = RangeSliderState(
        startInteractionSource,
        endInteractionSource,
        rawOffsetStart,
        rawOffsetEnd,
        onDrag
    )

    coroutineScope {
        forEachGesture {
            awaitPointerEventScope {
                val down = awaitFirstDown()
                val interaction = DragInteraction.Start()
                // Example: with isLeadingDrag, inset 300 and a press at x=50, pressed is 250.
                val pressed = if (isLeadingDrag) visualContentInset - down.position.x else down.position.x
                val startDist = kotlin.math.abs(rangeState.rawOffsetStart.value - pressed)
                val endDist = kotlin.math.abs(rangeState.rawOffsetEnd.value - pressed)
                // Example: start at 100, end at 200, press at 140 gives distances 40 and 60, so
                // compare is negative and the start thumb is chosen.
                val compare = startDist.compareTo(endDist)

                // On equal distances the start thumb wins when it lies past the press position.
                val isCloserToStart = when {
                    compare != 0 -> compare < 0
                    else -> rawOffsetStart.value > pressed
                }

                // Suspends until the pointer passes touch slop; on a null result, the nearer-thumb
                // choice and the press position both stand.
                val dragDetectView = awaitTouchSlop(down.id, down.type)
                var thumbCaptureInputIsStart = isCloserToStart
                var effectivePress = pressed
                if (dragDetectView != null) {
                    val viewConfig = viewConfiguration
                    val sliderTouchSlop = if (down.type == PointerType.Mouse) {
                        viewConfig.touchSlop * PointerSlopScale
                    } else {
                        viewConfig.touchSlop
                    }
                    val nearLeading = kotlin.math.abs(rawOffsetStart.value - pressed) < sliderTouchSlop
                    val nearTrailing = kotlin.math.abs(rawOffsetEnd.value - pressed) < sliderTouchSlop
                    // Both thumbs sit under the pointer: the drag direction decides which one moves.
                    if (nearLeading && nearTrailing) {
                        // Only the sign of the second value matters, and the test is reversed
                        // under isLeadingDrag so it follows the mirrored frame.
                        thumbCaptureInputIsStart = if (isLeadingDrag) {
                            dragDetectView.second >= 0f
                        } else {
                            dragDetectView.second < 0f
                        }
                        // Adding the slop movement places the thumb where the pointer now is,
                        // rather than at the original press.
                        effectivePress += dragDetectView.first.positionChange().x
                    }
                }

                // Move the captured thumb to the press position and start its drag interaction.
                val draggingStart = thumbCaptureInputIsStart
                // Sending the gap between press and thumb as a delta moves the thumb onto the
                // press point; a press at 140 with start at 100 sends +40.
                rangeState.onDrag.value(
                    draggingStart,
                    effectivePress - if (draggingStart) rangeState.rawOffsetStart.value else rangeState.rawOffsetEnd.value
                )
                launch {
                    val mutableInteractionSource =
                        if (draggingStart) rangeState.startInteractionSource else rangeState.endInteractionSource
                    mutableInteractionSource.emit(interaction)
                }

                // Cancellation becomes a Cancel interaction instead of propagating, so
                // onValueChangeFinished and the closing emit still run.
                val finishInteraction = try {
                    val dragCompleted = horizontalDrag(down.id) { change ->
                        val deltaX = change.positionChange().x
                        // Each move goes to the thumb captured above, with the sign flipped in the
                        // mirrored frame.
                        onDrag.value(thumbCaptureInputIsStart, if (isLeadingDrag) -deltaX else deltaX)
                    }
                    // A false result from horizontalDrag means the pointer did not lift normally,
                    // which maps to Cancel.
                    if (dragCompleted) DragInteraction.Stop(interaction) else DragInteraction.Cancel(interaction)
                } catch (ce: CancellationException) {
                    DragInteraction.Cancel(interaction)
                }

                onValueChangeFinished.value(thumbCaptureInputIsStart)

                // Emits Stop or Cancel on the same source that received the Start, so every Start
                // gets its matching end.
                launch {
                    val mutableInteractionSource =
                        if (thumbCaptureInputIsStart) rangeState.startInteractionSource else rangeState.endInteractionSource
                    mutableInteractionSource.emit(finishInteraction)
                }
            }
        }
    }
}

/*
 * Emits a drag-start interaction to either the start or the end thumb's interaction source, chosen
 * by isStart.
 */
package app.ui2

import androidx.compose.foundation.interaction.DragInteraction

internal suspend fun captureThumb(
    logic: RangeSliderLogic,
    isStart: Boolean,
    thumb: DragInteraction.Start
) = with(logic) {
    (if (isStart) startInteractionSource else endInteractionSource)
        .emit(thumb)
}

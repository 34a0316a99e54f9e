/*
 * Keeps a snapshot list of the presses and drags now active on the interaction source, and
 * collects until its coroutine is cancelled. Each start adds its interaction, and each release,
 * stop or cancel removes the start it refers to, so an empty list means no press or drag is in
 * progress.
 */
package app.ui2

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.collectLatest

/*
Slider Thumb Implementation Start
 */
suspend fun SliderThumbEffect(
    interactionSource: MutableInteractionSource,
    interactions: SnapshotStateList<Interaction>
) {
    // Other interaction types, such as hover or focus, match no branch and leave the list
    // unchanged.
    interactionSource.interactions.collectLatest { interaction ->
        when (interaction) {

            is PressInteraction.Press -> interactions.add(interaction)

            is PressInteraction.Release -> interactions.remove(interaction.press)

            is PressInteraction.Cancel -> interactions.remove(interaction.press)

            is DragInteraction.Start -> interactions.add(interaction)

            is DragInteraction.Stop -> interactions.remove(interaction.start)

            is DragInteraction.Cancel -> interactions.remove(interaction.start)
        }
    }
}

/*
Slider Thumb Implementation END
 */

/*
 * Draws a switch's thumb as a sized, shaped Spacer filled with the thumb color. It shows an
 * unbounded ripple and hover state from the given interaction source. A remembered snapshot list
 * mirrors which presses and drags on that source are in progress.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

object SwitchTrack {
    @Composable
    fun drawTrack(interactionSource: MutableInteractionSource,
                  modifier: Modifier,
                  colors: SliderColors,
                  enabled: Boolean,
                  trackWidth: DpSize = ThumbSize,) {
        val interactions = remember { mutableStateListOf<Interaction>() }
        // Keeps track of the presses and drags that are currently active
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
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

        val shape = ThumbTokens.HandleShape.value
        // trackWidth is a DpSize, so it sets both width and height. The ripple is drawn after its
        // inner content, so it lands over the background. Its radius is half of
        // ThumbTokens.StateLayerSize, so its diameter equals that size. hoverable emits hover
        // events into the same source.
        Spacer(
            modifier
                .size(trackWidth)
                .indication(
                    interactionSource = interactionSource,
                    indication = rememberRipple(bounded = false, radius = ThumbTokens.StateLayerSize / 2)
                )
                .hoverable(interactionSource = interactionSource)
                .background(colors.thumbColor(enabled).value, shape)
        )
    }
}

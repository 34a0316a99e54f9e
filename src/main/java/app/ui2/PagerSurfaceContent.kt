package app.ui2

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Holds a button's settings and draws that button each time the instance is invoked inside a
 * composition.
 */
class PagerSurfaceContent(
    /**
     * Will be called when the user clicks the button.
     */
    private val onClick: () -> Unit,
    /**
     * The [Modifier] to be applied to this button.
     */
    private val modifier: Modifier,
    /**
     * Controls the enabled state of this button.
     */
    private val enabled: Boolean,
    /**
     * The interaction source representing the stream of interactions for this button.
     */
    private val interactionSource: MutableInteractionSource?,
    /**
     * The elevation for this button.
     */
    private val elevation: ButtonElevation,
    /**
     * The shape for this button.
     */
    private val shape: Shape,
    /**
     * The border to draw around the button.
     */
    private val border: BorderStroke,
    /**
     * The colors used by this button.
     */
    private val colors: ButtonColors,
    /**
     * The padding values inside this button.
     */
    private val contentPadding: PaddingValues
) {

    @Composable
    operator fun invoke() {
        // The arguments after modifier are positional and must stay in Button's parameter order.
        // The minimum height of MenuDimens.menuItemHeight applies only where the incoming
        // constraints set no minimum, so a height fixed earlier in the caller's modifier still
        // wins.
        Button(
            onClick,
            modifier = modifier.defaultMinSize(minHeight = MenuDimens.ItemHeight.dp),
            enabled,
            interactionSource,
            elevation,
            shape,
            border,
            colors,
            contentPadding
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
            }
        }
    }

}

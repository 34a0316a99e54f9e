/*
 * Renders a Material TextButton from the settings held in ButtonSurface. Its invoke adds a default
 * minimum size and routes content through TextButtonContent2 and then TextButtonBody, so button
 * text picks up the buttonMd style. The fields are read during composition and passed on by
 * position.
 */
package app.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class ButtonSurface(
    val onClick: () -> Unit,
    val modifier: Modifier,

    val enabled: Boolean,
    val interactionSource: MutableInteractionSource,
    val elevation: ButtonElevation?,
    val shape: Shape,
    val border: BorderStroke?,
    val colors: ButtonColors,
    val contentPadding: PaddingValues,
    val content: @Composable (RowScope) -> Unit)



@Composable
operator fun
 ButtonSurface.invoke()
{
    // Content always goes through TextButtonContent2, so it reaches ProvideTextStyle with buttonMd.
    val textButtonContent2: @Composable (RowScope) -> Unit = { scope: RowScope -> TextButtonContent2(content).invoke(scope) }

    // Full button size; OutlinedButtonSurface uses the smaller smallSize.
    val size = ButtonDefaults.largeSize

    // Minimum width and height taken from the button size
    val m: Modifier = modifier.defaultMinSize(size.width, size.height)

    // Arguments are positional and must stay in TextButton's parameter order. The minimum-size
    // modifier comes after the caller's modifier, so a size the caller already set there takes
    // precedence.
    TextButton(
        onClick,
        m,
        enabled,
        interactionSource,
        elevation,
        shape,
        border,
        colors,
        contentPadding,
        textButtonContent2,
    )

}

/*
 * Renders a Material OutlinedButton from the settings held in OutlinedButtonSurface. Its invoke
 * applies a default minimum size from ButtonDefaults.smallSize and routes content through
 * OutlinedButtonIconContent and then OutlinedButtonIconBody, so its text takes the buttonXs style.
 * It mirrors ButtonSurface except for the button kind, the size and the text style.
 */
package app.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class OutlinedButtonSurface(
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
        OutlinedButtonSurface.invoke()
{
    val size = ButtonDefaults.smallSize

    // Minimum width and height taken from the button size
    val m: Modifier =
        modifier.defaultMinSize(size.width, size.height)

    // The RowScope that OutlinedButton supplies is handed on unchanged to the caller's content, so
    // RowScope modifiers such as weight stay available there.
    val outlinedButtonIconContent: @Composable (RowScope) -> Unit = { scope: RowScope -> OutlinedButtonIconContent(content).invoke(scope) }

    // OutlinedButton here, where ButtonSurface calls TextButton with the same argument order.
    OutlinedButton(
        onClick,
        m,
        enabled,
        interactionSource,
        elevation,
        shape,
        border,
        colors,
        contentPadding,
        outlinedButtonIconContent,
    )


}

/*
 * Captures every argument of a Material Button at construction and renders that Button each time
 * the instance is invoked as a composable. Nothing is computed here: invoke forwards each stored
 * value unchanged, so the button's look and behaviour stay fixed for the life of the instance.
 */
package app.ui2

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

internal class RangeSliderContent2(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val elevation: ButtonElevation?,
    private val shape: Shape,
    private val border: BorderStroke?,
    private val colors: ButtonColors,
    private val contentPadding: PaddingValues,
    private val content: @Composable RowScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The content lambda is rewrapped so the stored RowScope extension receives the Button's
        // own RowScope as its receiver.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = shape,
            border = border,
            colors = colors,
            contentPadding = contentPadding,
            content = { content(this) },
        )
    }
}

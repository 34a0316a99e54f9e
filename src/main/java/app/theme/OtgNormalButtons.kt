package app.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The theme's normal (large) filled button: app.theme.Button with the theme's colors. */
@Composable
fun OtgNormalButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = LocalOtgShapes.current.normal,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) = Button(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, colors = colors, content = content)

/** The theme's normal (large) outlined button: the surface's color inside a primary outline. */
@Composable
fun OtgNormalOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = LocalOtgShapes.current.normal,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = LocalOtgColors.current.surface,
        contentColor = LocalOtgColors.current.primary,
    ),
    content: @Composable RowScope.() -> Unit,
) = Button(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    shape = shape,
    border = BorderStroke(1.dp, LocalOtgColors.current.primary),
    colors = colors,
    content = content,
)

package app.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The theme's medium outlined button (written from its callers: the bank card sheet, the close
 * and feedback dialogs): [ButtonWithShape]'s medium size, the surface's color inside a primary outline.
 */
@Composable
fun OtgMediumOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    texts: @Composable RowScope.() -> Unit,
) = ButtonWithShape(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    border = BorderStroke(1.dp, LocalOtgColors.current.primary),
    colors = ButtonDefaults.buttonColors(
        backgroundColor = LocalOtgColors.current.surface,
        contentColor = LocalOtgColors.current.primary,
    ),
    content = texts,
)

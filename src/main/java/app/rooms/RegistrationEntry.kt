/*
 * Renders a filled button that calls navigateToNewRoomRegistration when tapped. Its label comes
 * from OutlinedButtonStyles and its shape from the theme's normal shape.
 */
package app.rooms

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui2.ContentButton
import app.theme.LocalAppColors
import app.theme.LocalAppShapes

@Composable
public fun RegistrationEntry(
    modifier: Modifier = Modifier,
    navigateToNewRoomRegistration: () -> Unit,
) {
    // Built during composition from the current theme: a primary background with white content, so
    // the label text shows white.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = LocalAppColors.current.primary,
        contentColor = Color.White)

    ContentButton(
        onClick = { navigateToNewRoomRegistration() },
        modifier = modifier,
        shape = LocalAppShapes.current.normal,
        colors = colors,
        content = OutlinedButtonStyles.outlinedButtonContent
    )
}

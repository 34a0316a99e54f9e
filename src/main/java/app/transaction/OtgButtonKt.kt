/*
 * Wraps an outlined button in a Box that takes the caller's modifier, so placement and outer size
 * come from outside. Shape and colors are read from the Otg theme locals at composition time, and
 * the button's label is always OutlinedButtonContent.
 */
package app.transaction

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.g
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.ui2.OtgOutlinedButton
import r0.H_2

@Composable
fun OtgButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier
            .g(42.dp)
    ) {
        // fillMaxSize makes the button take up the Box's whole bounds rather than sizing itself to
        // its content.
        OtgOutlinedButton(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            shape = LocalOtgShapes.current.button,
            colors = ButtonDefaults.a(
                LocalOtgColors.current.buttonContainer,
                H_2.f,
                LocalOtgColors.current.disabledContainer,
                LocalOtgColors.current.disabledContent
            ),
            content = { OutlinedButtonContent() }
        )

    }
}

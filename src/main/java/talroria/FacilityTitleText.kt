/*
 * Shows a facility title as a single Text, bold at 16 sp, using the theme's buttonXs typography
 * style.
 */
package talroria

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.LocalTypography

@Composable
fun FacilityTitleText(
    text: String
) {
    Text(
        text = text,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        style = LocalTypography.current.buttonXs
    )
}

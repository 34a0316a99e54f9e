package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.LocalTypography

/** A line of body text in a sheet or card, in the theme's bodySm style and the content colour. */
@Composable
fun BottomSheetText(text: String) {
    Text(text = text, style = LocalTypography.current.bodySm)
}

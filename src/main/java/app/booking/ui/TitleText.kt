/*
 * Draws text in the theme's captionMd style. SelectDropdown uses it for its placeholder.
 */
package app.booking.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.LocalTypography

@Composable
fun TitleText(text: String){
    Text(
        text = text,
        style = LocalTypography.current.captionMd
    )
}

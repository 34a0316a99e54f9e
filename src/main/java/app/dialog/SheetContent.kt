package app.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.LocalTypography

/**
 * The title of a sheet's top bar.
 */
@Composable
fun SheetContent(title: String) {
    Text(title, style = LocalTypography.current.headerMd)
}

package app.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.LocalTypography

/** A section's title line, in the header style and the given color. */
@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    title: String,
    color: Color,
) {
    Text(title, modifier, color = color, style = LocalTypography.current.headerSm)
}

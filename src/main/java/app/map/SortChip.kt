package app.map

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography

/**
 * Pill chip that shows the chosen sort order; filled while selected, outlined otherwise. A click
 * runs onClick (the caller opens the sort sheet).
 */
@Composable
fun SortChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Text(
        label,
        modifier = Modifier
            .padding(top = 8.dp)
            .then(
                if (selected) Modifier.background(colors.primaryContainer, CircleShape)
                else Modifier.border(1.dp, colors.border, CircleShape)
            )
            .clip(CircleShape)
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        style = LocalTypography.current.bodySm
    )
}

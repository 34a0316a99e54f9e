/*
 * Draws one tab as a centred row. It is clipped to the small shape, filled with the primary colour
 * when selected and clickable, and the label's content colour follows the same selected flag.
 */
package tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Written (it stands nowhere): one button of a two-way switch; the selected one is filled with the
 * primary colour, a click selects it.
 */
@Composable
fun TabButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    label: @Composable RowScope.() -> Unit,
) {
    // Clip comes before background and clickable, so the fill and the click ripple keep to the
    // small shape. Padding comes last, so the 8dp lies inside the filled, clickable area.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .background(if (selected) MaterialTheme.colors.primary else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label reads material3's LocalContentColor: onPrimary over the primary fill, or
        // onSurface over the transparent background.
        CompositionLocalProvider(
            LocalContentColor provides if (selected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface,
        ) { label() }
    }
}

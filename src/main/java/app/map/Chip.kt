package app.map

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A filter's option chip (FilterRangeSlider's): the variant role is the picked option. */
@Composable
fun Chip(text: String, role: Chip.Role, onClick: () -> Unit) {
    FilterChip(selected = role == Chip.Role.Variant, onClick = onClick, label = { Text(text) })
}

object Chip {
    enum class Role { Default, Variant }
}

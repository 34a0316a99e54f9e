package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Horizontal-only padding of 16dp on each side.
 */
object ButtonPaddingHolder
{
    // Top and bottom are left at PaddingValues' 0dp default.
    val padding = PaddingValues(start=16.dp, end=16.dp)
}

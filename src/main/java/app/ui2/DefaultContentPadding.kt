package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The padding of a screen's content rows: 16dp at the sides, 8dp above and below. */
val DefaultContentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)

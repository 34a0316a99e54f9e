/*
 * Renders the sort sheet with CyvimexSuggestions selected and callbacks that ignore every
 * interaction.
 */
package app.sort

import androidx.compose.runtime.Composable
import app.filter.SortOption

@Composable
fun SortSheetContent() {
    SortBottomSheet(
        SortOption.CyvimexSuggestions,
        NoOpSortClick,
        NoOpAction,
    )
}

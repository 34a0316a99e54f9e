/*
 * Builds the person-count dropdown items: one for each base count from 1 to start, then one for
 * each extra count from 1 to end. Each item has a remembered click handler that sets the counts
 * and then flips the toggle.
 */
package app.picker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class PersonCountMenuContent(
    private val start: Int,
    private val end: Int,
    private val onToggle: (Boolean) -> Unit,
    private val onPersonChange: (Int, Int) -> Unit,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // With start 3 this yields items for 1, 2 and 3 persons; a start below 1 gives an empty
        // range and no items.
        for (personCount in 1..start) {
            val onClick = remember(onPersonChange, personCount, onToggle, enabled) {
                SelectionToggleLambda(onPersonChange, personCount, onToggle, enabled)
            }
            DropdownMenuItem(onClick = onClick, content = { DropdownItemLabel(personCount)(this) })
        }
        for (extraCount in 1..end) {
            val onClick = remember(onPersonChange, start, extraCount, onToggle, enabled) {
                PersonCountItemLambda(start, extraCount, onToggle, onPersonChange, enabled)
            }
            DropdownMenuItem(onClick = onClick, content = { PersonRangeLabel(start, extraCount)(this) })
        }
    }
}

/*
 * Fills the rules LazyColumn in order: the header item, a radio group of cancel rule types, a
 * spacer, one text row per peak-day rule, then a closing spacer. Values come from state.value at
 * the moment the content is built. Radio clicks reach the view model through
 * SelectionEventHandler.
 */
package evrolor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.RadioOptionGroup
import app.ui2.SwipeableState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

class RulesListContent(
    private val scope: CoroutineScope,
    private val lazyListState: SwipeableState,
    private val state: State<CancellationRulesUiState>,
    private val viewModel: CancellationRulesViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.item {
            with(RulesHeaderItem(scope, lazyListState)) { invoke() }
        }
        // A click forwards only the option's id, as a SetCancelRuleType event.
        val onSelect = SelectionEventHandler(viewModel)
        p1.RadioOptionGroup(
            title = "",
            options = state.value.radioItems.toImmutableList(),
            onRadioButtonClick = { onSelect(it.id) }
        )

        p1.item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Flattens the items of every peak-day group. A missing result, null peakDaysRules or null
        // item lists give no rows. For example, groups holding 2 and 3 items give 5 rows.
        val rules = state.value.cancellationRules.getOrNull()?.peakDaysRules?.flatMap { it.items.orEmpty() } ?: emptyList()
        p1.items(rules) { rule ->
            Text(text = RuleLabelFormatter(rule))
        }
        p1.item {
            Spacer(modifier = Modifier.height(16.dp))
        }

    }
}

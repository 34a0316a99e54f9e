/*
 * Draws the screen as one lazy column: a spacer, the transactions section, a divider, then the
 * paged reports section. Each section shows its items, a spinner, or a retry button, depending on
 * its state. A snapshotFlow over the list's layout info detects when the last item comes into view
 * and calls loadMoreTransactions, which drives paging. The retry buttons call the same view model
 * methods.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.result.PagedState
import app.common.result.Result2 as Result
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Lazy column with the transactions and their reports; asks the view model for more reports once the end of the
 * list is reached.
 */
@Composable
internal fun TransactionsBoxContent(
    state: GiftTransactionsState,
    viewModel: GiftTransactionsViewModel
) {

    val listState = rememberLazyListState()
    // Wrapping derivedStateOf in remember keeps one state object across recompositions, so the
    // LaunchedEffect keyed on it starts once and is not restarted.
    val layoutInfo = remember {
        derivedStateOf { listState.layoutInfo }
    }

    LaunchedEffect(layoutInfo) {
        // With 12 items and a last visible index of 11, 11 + 1 equals 12, so the flag is true.
        // With no visible items, -1 + 1 gives 0, which also matches an empty list.
        snapshotFlow { layoutInfo.value }
            .map { info ->
                // true once the last item of the list is visible
                info.totalItemsCount == (info.visibleItemsInfo.lastOrNull()?.index ?: -1) + 1
            }
            .distinctUntilChanged()
            .filter { it }
            .onEach {
                // distinctUntilChanged followed by filter means this runs once each time the end
                // is reached, not on every frame while the end stays visible.
                viewModel.loadMoreTransactions()
            }
            .collect()
    }

    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        listState
    ) {
        transactionsLazyContent(state, viewModel)
    }
}

private fun LazyListScope.transactionsLazyContent(
    state: GiftTransactionsState,
    viewModel: GiftTransactionsViewModel
) {
    item { Spacer(Modifier.height(16.dp)) }
    item { Divider() }

    // Any other result, such as the initial Empty, adds nothing between the dividers.
    when (val transactions = state.transactions) {
        is Result.Ok -> {
            items(transactions.data) { transaction ->
                Text(text = transaction.toString())
            }
            item { Spacer(Modifier.height(16.dp)) }
        }
        is Result.Loading -> item { CircularProgressIndicator() }
        is Result.Error -> item {
            IconButton(onClick = viewModel::loadTransactions) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
        }
        else -> Unit
    }

    item { Divider() }

    // Reports are keyed by transactionId, the same id the state's initial PagedState resolves
    // items by. InitialState shows nothing until the first end-of-list trigger.
    when (val reports = state.transactionsReports) {
        is PagedState.PopulatedState -> items(reports.getItems(), key = { it.transactionId }) { report ->
            Text(text = report.toString())
        }
        is PagedState.ErrorState -> item {
            IconButton(onClick = viewModel::loadMoreTransactions) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
        }
        is PagedState.LoadedState -> item { CircularProgressIndicator() }
        is PagedState.InitialState -> Unit
    }
}

/*
 * Shows the gift transactions screen: a top app bar whose back arrow calls onBackClick, and a body
 * that draws the view model's current state. The state and the view model itself are both passed
 * down to TransactionsScaffoldContent, so the list's retry and paging actions go straight back to
 * the view model.
 */
package app.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Stateful composable that displays a list of transactions.
 *
 * @see GiftTransactionsViewModel for the ViewModel used in this screen.
 */
@Composable
fun GiftTransactionsScreen(
    modifier: Modifier = Modifier,
    viewModel: GiftTransactionsViewModel,
    onBackClick: () -> Unit
) {

    // The lifecycle-aware collection stops reading uiState while the screen is below STARTED and
    // resumes with the latest value.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // The Scaffold's innerPadding is applied to the body so the list starts below the top app bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { innerPadding ->

        TransactionsScaffoldContent(
            modifier.padding(innerPadding),
            state,
            viewModel
        )
    }
}

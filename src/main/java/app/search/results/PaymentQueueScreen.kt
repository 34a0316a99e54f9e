/*
 * Top-level screen that collects the view model's state flow with lifecycle awareness and passes
 * each new state to a material Scaffold. The Scaffold's top bar is SwitchableContent with the back
 * callback.
 */
package app.search.results

import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun PaymentQueueScreen(
    modifier: Modifier = Modifier,
    viewModel: PaymentQueueViewModel,
    onBackClick: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    // Each emission recomposes the screen with the new state, and collection pauses while the
    // lifecycle is below STARTED.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle().value

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { SwitchableContent(0, onBackClick).invoke() },
        content = { padding ->
            PaymentQueueScaffoldContent(modifier, state, viewModel).invoke(padding)
        },
    )
}

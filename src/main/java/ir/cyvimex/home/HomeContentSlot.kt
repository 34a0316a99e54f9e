/*
 * Picks the home body from the homeItems result: an error view with retry, a centred spinner, the
 * explore list, or nothing. Before choosing, it consumes the error and authentication-navigation
 * events held in the state. It also keeps the drawer swipeable state in step with whether a
 * booking is selected.
 */
package ir.cyvimex.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.common.ToastUtils.showError
import app.common.result.Result2
import app.common.result.toMessage
import designsystem.ErrorView
import designsystem.LoadingView
import app.ui2.SwipeableState
import app.booking.ui2.HomeScreenState
import ir.cyvimex.app.R
import kotlinx.coroutines.CoroutineScope
import navigation2.NavigationHelper

// Home screen content laid out inside the given inner padding.
@Composable
internal fun HomeContentSlot(
    fragment: HomeFragment,
    state: State<HomeScreenState>,
    drawerState: SwipeableState,
    scope: CoroutineScope,
    sheetState: SwipeableState,
    innerPadding: PaddingValues,
) {
    val uiState = state.value
    // Both events are handled through consumeWith during composition, whenever this state is read.
    uiState.error?.consumeWith { fragment.showError(it) }
    uiState.navigateToAuthentication?.consumeWith {
        NavigationHelper.navigateToCustomerOnboarding(fragment)
    }

    // The effect restarts only when showBottomSheet changes, but it decides from selected as read
    // at that moment. For example, if the flag flips while selected is null, the drawer collapses.
    LaunchedEffect(uiState.showBottomSheet) {
        if (state.value.selected != null) drawerState.expand() else drawerState.collapse()
    }
    val modifier = Modifier
    when (val result = uiState.homeItems) {
        is Result2.Error -> {
            // The error text is resolved with the composition's context, so it follows the current
            // configuration.
            val message = result.error.toMessage(LocalContext.current)
            val actionLabel = stringResource(R.string.retry)
            // Retry calls fragment.retryFetchExplore, which asks the view model to fetch the home
            // items again.
            ErrorView(
                message = message,
                retryText = actionLabel,
                onRetry = fragment::retryFetchExplore,
                modifier = modifier.fillMaxSize()
            )
        }

        is Result2.Loading -> {
            Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                LoadingView()
            }
        }

        is Result2.Ok -> {
            // Only the list applies innerPadding; the error and loading views fill the whole area
            // unpadded.
            LazyColumn(
                modifier = modifier.fillMaxSize().padding(innerPadding),
                content = ExploreLazyListContent(
                    resultState = result,
                    fragment = fragment,
                    state = state,
                    scope = scope,
                    listState = sheetState
                )
            )
        }

        // An Empty result renders no content.
        Result2.Empty -> {
        }
    }
}

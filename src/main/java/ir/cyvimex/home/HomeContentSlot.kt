package ir.cyvimex.home

import Y.o0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import common.Result
import components.ErrorContent
import designsystem.ActivityIndicator
import app.ui2.SwipeableState
import app.booking.ui2.HomeScreenState
import kotlinx.coroutines.CoroutineScope
import navigation2.NavigationHelper
import resources.StringResources
import text.resolveText
import util.toast

// Home screen content laid out inside the given inner padding.
internal class HomeContentSlot(
    private val fragment: HomeFragment,
    private val state: o0_2<HomeScreenState>,
    private val drawerState: SwipeableState,
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        val uiState = state.value
        uiState.error?.consumeWith(fragment::toast)
        uiState.navigateToAuthentication?.consumeWith {
            NavigationHelper.navigateToCustomerOnboarding(fragment)
        }

        LaunchedEffect(uiState.showBottomSheet) {
            if (state.value.selected != null) drawerState.expand() else drawerState.collapse()
        }
        val result = uiState.homeItems
        val modifier = Modifier
        when (result) {
            is Result.Error -> {
                val message = result.errorMessage.resolveText()
                val actionLabel = StringResources.get(R.string.try_again)
                val onClick = fragment::retryFetchExplore
                ErrorContent(
                    message = message,
                    actionText = actionLabel,
                    onAction = onClick,
                    modifier = modifier.fillMaxSize()
                )
            }

            is Result.Loading -> {
                Box(modifier = modifier.fillMaxSize()) {
                    ActivityIndicator(modifier = modifier.align(Alignment.Center))
                }
            }

            is Result.Ok -> {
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

            Result.Empty -> {
            }
        }
    }
}

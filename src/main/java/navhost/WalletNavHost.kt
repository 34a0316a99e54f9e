package navhost

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.card.screen.CardScreenEvent
import app.card.screen.WalletHeaderItemContent
import app.card.screen.WalletItemRenderer
import app.card.screen.WalletViewModel
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import wallet.WalletComponent

/**
 * The wallet's screens. Its one destination is the wallet: the balance and the transactions, page
 * by page, of the fragment's WalletViewModel (the fragment made it in its own store from the
 * component's factory). navigateUp leaves the wallet.
 */
@Composable
fun WalletNavHost(
    navHostController: NavHostController,
    daggerComponent: WalletComponent,
    navigateUp: () -> Unit,
) {
    // Read outside the NavHost, so it is the fragment's store and its view model.
    val viewModel: WalletViewModel = viewModel(factory = daggerComponent.viewModelFactoryProvider.get())
    NavHost(navController = navHostController, startDestination = "wallet") {
        composable("wallet") { WalletScreen(viewModel, navigateUp) }
    }
}

@Composable
private fun WalletScreen(viewModel: WalletViewModel, navigateUp: () -> Unit) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // The next page is asked for (BackClick) each time the list's end comes into view.
    LaunchedEffect(listState) {
        snapshotFlow {
            val info = listState.layoutInfo
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: -1) + 1 == info.totalItemsCount
        }.distinctUntilChanged().filter { it }.collect { viewModel.onEvent(CardScreenEvent.BackClick) }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.wallet)) },
                navigationIcon = {
                    IconButton(onClick = navigateUp) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
                },
            )
        },
    ) { padding ->
        val transactions = state.transactions.getItems()
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            state = listState,
        ) {
            item { WalletHeaderItemContent(state) }
            item { Text(stringResource(R.string.prof_wallet_transactions)) }
            items(transactions.size) { index -> WalletItemRenderer(transactions, index) }
        }
    }
}

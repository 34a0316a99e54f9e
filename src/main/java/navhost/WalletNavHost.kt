package navhost

import androidx.compose.foundation.layout.BoxWithConstraints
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.card.screen.CardScreenEvent
import app.card.screen.WalletContent
import app.card.screen.WalletHeaderItemContent
import app.card.screen.WalletItemRenderer
import app.card.screen.WalletPaymentSheetContent
import app.card.screen.WalletTitleItemContent
import app.card.screen.WalletV2Effect
import app.card.screen.WalletViewModel
import app.common.result.Result2
import app.roomlist.GenericSnackbarHost
import app.ui.composables.GiftTransactionsScreen
import app.ui.composables.GiftTransactionsViewModel
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import bankcard.form.BankInfoForm
import evrolor.SnackbarStateContent
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber
import wallet.WalletComponent

/**
 * The wallet's screens. Its one destination is the wallet: the balance, the bank account, the
 * balance cards and the transactions, page by page, of the fragment's WalletViewModel (the fragment
 * made it in its own store from the component's factory), with two sheets: the bank account form
 * (bankcard/form/BankInfoForm) and the withdraw form (WalletPaymentSheetContent); the gift card
 * opens "gift", the gift credit's report (app/ui/composables/GiftTransactionsScreen). navigateUp
 * leaves the wallet.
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
        composable("wallet") {
            WalletScreen(viewModel, navigateUp) { route ->
                // The organization wallet's routes ("organization_transactions", "payment_queue":
                // the navigation package) are not in the build; a card whose route this host
                // lacks is logged and stays.
                if (navHostController.graph.findNode(route) != null) navHostController.navigate(route)
                else Timber.w("wallet: no destination for %s", route)
            }
        }
        composable("gift") {
            val giftViewModel: GiftTransactionsViewModel = viewModel(factory = daggerComponent.giftTransactionsViewModelFactory)
            GiftTransactionsScreen(viewModel = giftViewModel, onBackClick = { navHostController.popBackStack() })
        }
    }
}

@Composable
private fun WalletScreen(viewModel: WalletViewModel, navigateUp: () -> Unit, navigateTo: (String) -> Unit) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    val bankAccountSheet = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), skipHalfExpanded = true)
    val withdrawSheet = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), skipHalfExpanded = true)
    // The next page is asked for (BackClick) each time the list's end comes into view.
    LaunchedEffect(listState) {
        snapshotFlow {
            val info = listState.layoutInfo
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: -1) + 1 == info.totalItemsCount
        }.distinctUntilChanged().filter { it }.collect { viewModel.onEvent(CardScreenEvent.BackClick) }
    }
    // The view model's outcomes: a saved account closes its form (and the wallet reloads,
    // NavigateBack, which fills the form again from the stored account), a sent withdraw request
    // closes the withdraw form, each with the code's success message; errors show as they come.
    // Each runs in the screen's scope, so the state's next change does not cut it short.
    LaunchedEffect(state.addBankCardMessage) {
        state.addBankCardMessage?.consume()?.let {
            scope.launch {
                viewModel.onEvent(CardScreenEvent.NavigateBack)
                bankAccountSheet.collapse()
                snackbarHostState.showSnackbarShort(Result2.Ok(WalletV2Effect.CloseAddBankAccountBottomSheet().message))
            }
        }
    }
    LaunchedEffect(state.withdrawResult) {
        when (val result = state.withdrawResult) {
            is Result2.Ok -> scope.launch {
                withdrawSheet.collapse()
                snackbarHostState.showSnackbarShort(Result2.Ok(WalletV2Effect.CloseWithdrawMoneyBottomSheet().message))
            }
            is Result2.Error -> scope.launch { snackbarHostState.showSnackbarShort(Result2.Error(result.error)) }
            else -> Unit
        }
    }
    LaunchedEffect(state.error) {
        state.error?.consume()?.let { scope.launch { snackbarHostState.showSnackbarShort(Result2.Error(it)) } }
    }
    BoxWithConstraints(Modifier.fillMaxSize()) {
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
                item { WalletTitleItemContent(state, scope, bankAccountSheet) }
                item {
                    WalletContent(
                        state,
                        onPrimaryClick = { navigateTo("gift") },
                        onSecondaryClick = { navigateTo("organization_transactions") },
                        scope = scope,
                        viewModel = withdrawSheet,
                        onTertiaryClick = { navigateTo("payment_queue") },
                        stateFlow = snackbarHostState,
                    )
                }
                item { Text(stringResource(R.string.prof_wallet_transactions)) }
                items(transactions.size) { index -> WalletItemRenderer(transactions, index) }
            }
        }
        // The bank account form starts from the view model's draft: blank, or the stored account.
        state.newBankAccountInfo?.let { draft ->
            BottomSheet(sheetState = bankAccountSheet) {
                BankInfoForm(
                    banks = state.banks.getOrNull() ?: emptyList(),
                    addBankCardError = state.addBankCardError,
                    bankInfo = draft,
                    isSubmitting = state.userBankAccountInfo is Result2.Loading,
                    onBankInfoChange = { viewModel.onEvent(CardScreenEvent.EditBankCardInfo(it)) },
                    submit = { viewModel.onEvent(CardScreenEvent.Refresh) },
                    dismiss = { scope.launch { bankAccountSheet.collapse() } },
                )
            }
        }
        // The withdraw form needs the balance and a stored account (the wallet card asks for one).
        if (state.balance != null && state.userBankAccountInfo is Result2.Ok) {
            BottomSheet(sheetState = withdrawSheet) {
                WalletPaymentSheetContent(state, viewModel, scope, withdrawSheet)()
            }
        }
        GenericSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            onDismiss = { snackbarHostState.currentSnackbarData?.dismiss() },
            content = { message ->
                @Suppress("UNCHECKED_CAST")
                SnackbarStateContent(snackbarHostState)(message as SnackbarData<Result2<String>>)
            }
        )
    }
}

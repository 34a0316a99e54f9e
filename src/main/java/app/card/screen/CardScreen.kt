/*
 * Draws the wallet screen: a top bar, a pull-to-refresh list of a header and paged transactions,
 * three bottom sheets for bank card editing, credit increase and withdrawal, and a snackbar host.
 * State flows one way from viewModel.uiState and is read once per recomposition. User actions go
 * back as CardScreenEvent values through viewModel.onEvent, as navigation lambdas, or as local
 * sheet moves. All three sheets share one coroutine scope, and each is composed only while the
 * state holds its data. Messages from viewModel.messages close any open sheet before the snackbar
 * shows, and a deposit result with a payment URL opens the browser.
 */
package app.card.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.refresh.rememberRefreshState
import app.common.result.Result2
import app.common.result.PagedState
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.theme.LocalAppColors
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardScreen(
    modifier: Modifier,
    viewModel: WalletViewModel,
    navigateToOrganizationTransaction: () -> Unit,
    navigateToPaymentQueue: () -> Unit,
    navigateToGift: () -> Unit,
    onBackClick: () -> Unit
) {
    // Only handed to Scaffold; snackbars go through the GenericSnackbarHost at the end instead.
    val scaffoldState = rememberScaffoldState()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
    // reading .value here recomposes the body on each new ui state.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    // Remembered so a queued snackbar survives recomposition; both viewModel.messages and the
    // header's onMessage feed it.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    val focusManager = LocalFocusManager.current
    val pullRefreshState = rememberRefreshState(state.transactions is PagedState.LoadedState) {
        viewModel.onEvent(CardScreenEvent.NavigateBack)
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        BoxWithConstraints(
            modifier = modifier.fillMaxSize().pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopCenter
        ) {
            // Drawn over the list at top centre in the theme surface colour, and driven by the
            // same pullRefreshState as the box modifier.
            PullRefreshIndicator(
                refreshing = state.transactions is PagedState.LoadedState,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = LocalAppColors.current.surface
            )

            val listState = rememberLazyListState()
            // Becomes true once the last item of the list is visible
            val shouldLoadMore = remember {
                derivedStateOf {
                    val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                    lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1
                }
            }
            // The key is the remembered State object, which never changes, so one collector lives
            // for the composition; snapshotFlow emits only on a changed value, so the event fires
            // once per change to true.
            LaunchedEffect(shouldLoadMore) {
                snapshotFlow { shouldLoadMore.value }.collect { reachedEnd ->
                    if (reachedEnd) {
                        viewModel.onEvent(CardScreenEvent.BackClick)
                    }
                }
            }

            // Bound to this composition, so suspend expand and collapse calls launched from click
            // callbacks are cancelled when the screen leaves.
            val scope = rememberCoroutineScope()
            // Created here, outside their conditional BottomSheet blocks, so each sheet's state
            // persists while its content is not composed; all three start collapsed with the same
            // two anchors.
            val bankCardSheetState = rememberBottomSheetState(
                SwipeableAnchor.CollapsedAnchor(),
                true,
                setOf(SwipeableAnchor.ExpandedAnchor(), SwipeableAnchor.CollapsedAnchor()),
                true
            )
            val increaseCreditSheetState = rememberBottomSheetState(
                SwipeableAnchor.CollapsedAnchor(),
                true,
                setOf(SwipeableAnchor.ExpandedAnchor(), SwipeableAnchor.CollapsedAnchor()),
                true
            )
            val withdrawSheetState = rememberBottomSheetState(
                SwipeableAnchor.CollapsedAnchor(),
                true,
                setOf(SwipeableAnchor.ExpandedAnchor(), SwipeableAnchor.CollapsedAnchor()),
                true
            )

            // Runs at first composition and again whenever any sheet opens or closes, dropping
            // focus from any focused field.
            LaunchedEffect(
                bankCardSheetState.isVisible(),
                increaseCreditSheetState.isVisible(),
                withdrawSheetState.isVisible()
            ) {
                focusManager.clearFocus()
            }

            // Runs once for the life of this composition. Each message first closes every sheet,
            // one after another, so the snackbar is not shown behind an open sheet.
            // Each sheet, composed only once its data is present, is closed only when open (an uncomposed sheet's
            // collapse waits for ever).
            LaunchedEffect(true) {
                viewModel.messages.collect { message ->
                    if (bankCardSheetState.isVisible()) bankCardSheetState.collapse()
                    if (increaseCreditSheetState.isVisible()) increaseCreditSheetState.collapse()
                    if (withdrawSheetState.isVisible()) withdrawSheetState.collapse()
                    snackbarHostState.showSnackbarShort(message)
                }
            }

            LazyColumn(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                state = listState
            ) {
                // The header is item 0, so transactions start at index 1 and totalItemsCount is
                // their count plus one.
                item {
                    // Sheet buttons only expand local sheet states; onMessage shows a snackbar
                    // directly, without closing sheets as the messages collector does.
                    WalletHeader(
                        state = state,
                        onEditCardClick = { scope.launch { bankCardSheetState.expand() } },
                        onIncreaseCreditClick = { scope.launch { increaseCreditSheetState.expand() } },
                        onWithdrawClick = { scope.launch { withdrawSheetState.expand() } },
                        onGiftClick = navigateToGift,
                        onTransactionsClick = navigateToOrganizationTransaction,
                        onPaymentQueueClick = navigateToPaymentQueue,
                        onMessage = { message -> scope.launch { snackbarHostState.showSnackbarShort(message) } }
                    )
                }
                // Keys from idResolver keep each row's identity stable as the list changes.
                items(state.transactions.getItems(), key = state.transactions.idResolver) { transaction ->
                    TransactionItem(transaction)
                }
            }

            // The !! below relies on this check; a missing bank list is passed as empty.
            if (state.newBankAccountInfo != null) {
                // onSave reads viewModel.uiState.value instead of the captured state, so its
                // Loading check sees the latest value rather than the one from the last
                // recomposition.
                BottomSheet(bankCardSheetState) {
                    // onSave sends the edit event and then, once the account is sent (no field error), closes the sheet.
                    EditBankCardSheet(
                        card = state.newBankAccountInfo!!,
                        banks = state.banks.getOrNull() ?: emptyList(),
                        error = state.addBankCardError,
                        onSave = { card ->
                            viewModel.onEvent(CardScreenEvent.EditBankCardInfo(card))
                            viewModel.onEvent(CardScreenEvent.Refresh)
                            if (viewModel.uiState.value.userBankAccountInfo is Result2.Loading) scope.launch { bankCardSheetState.collapse() }
                        }
                    )
                }
            }

            // Composed only once gateways are Ok; like the bank card sheet, onSubmit checks the
            // fresh uiState, here depositResult being Loading, before closing.
            if (state.gateways is Result2.Ok) {
                BottomSheet(increaseCreditSheetState) {
                    IncreaseCreditSheet(
                        data = state.increaseCreditData,
                        gateways = state.gateways.getOrNull() ?: emptyList(),
                        onSubmit = { increaseCreditData ->
                            viewModel.onEvent(CardScreenEvent.IncreaseCreditInfoChange(increaseCreditData))
                            viewModel.onEvent(CardScreenEvent.Retry)
                            if (viewModel.uiState.value.depositResult is Result2.Loading) scope.launch { increaseCreditSheetState.collapse() }
                        }
                    )
                }
            }

            // A charge the view model has sent goes on in its gateway's page, in the browser.
            LaunchedEffect(state.depositResult) {
                // Keyed on depositResult, so recomposing with the same result does not reopen the
                // browser; a result without a paymentUrl returns at once.
                val url = state.depositResult.getOrNull()?.paymentUrl ?: return@LaunchedEffect
                // If no app handles ACTION_VIEW for the URL, the exception is only logged and the
                // screen stays as it is.
                try { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) } catch (e: ActivityNotFoundException) { Timber.w(e) }
            }

            // A null balance counts as 0.0, so the sheet exists only with a positive withdrawable
            // amount and a loaded bank account; withdrawableBalance 0.0 leaves it uncomposed.
            if ((state.balance?.withdrawableBalance ?: 0.0) > 0.0 && state.userBankAccountInfo is Result2.Ok) {
                BottomSheet(withdrawSheetState) {
                    // The !! on bankAccount relies on the Ok check above; isLoading follows
                    // withdrawResult being Loading, and each amount edit reaches the view model as
                    // WithdrawInfoChange.
                    WithdrawSheet(
                        balance = state.balance,
                        bankAccount = state.userBankAccountInfo.getOrNull()!!,
                        withdrawMoneyInfo = state.withdrawMoneyData,
                        isLoading = state.withdrawResult is Result2.Loading,
                        onAmountChange = { viewModel.onEvent(CardScreenEvent.WithdrawInfoChange(it)) },
                        onDismiss = { scope.launch { withdrawSheetState.collapse() } },
                        onSubmit = { withdrawInfo ->
                            viewModel.onEvent(CardScreenEvent.WithdrawInfoChange(withdrawInfo))
                            viewModel.onEvent(CardScreenEvent.Dismiss)
                            scope.launch { withdrawSheetState.collapse() }
                        }
                    )
                }
            }

            // Placed last in the box at top centre; both the host callback and the row's onDismiss
            // dismiss only the snackbar now showing.
            GenericSnackbarHost(
                snackbarHostState,
                Modifier.align(Alignment.TopCenter),
                { snackbarHostState.currentSnackbarData?.dismiss() }
            ) { message ->
                MessageSnackbar(message, snackbarHostState, onDismiss = { snackbarHostState.currentSnackbarData?.dismiss() })
            }
        }
    }
}

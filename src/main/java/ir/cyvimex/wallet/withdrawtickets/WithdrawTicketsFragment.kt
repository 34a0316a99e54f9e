/*
 * Hosts the withdraw tickets list. It builds the view model through scoped factory providers,
 * passes each emitted state to WithdrawTicketsController, and implements both the controller's
 * Listener and the action dialog listener. A cancel runs from the card click to a confirmation
 * dialog, then to a state update that marks the ticket as canceling, then to cancelTicket in the
 * view model's scope. The outcome comes back in later state as cancelResult. Saved state handles
 * link it to nearby destinations: a "bankAccountChanges" entry on this screen resets and reloads
 * the list, and a successful cancel is flagged on the previous entry.
 */
package ir.cyvimex.wallet.withdrawtickets

import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import delegate.viewBinding
import deeplinks.navigateDeepLink
import dialogs.ActionDialog
import dialogs.ActionDialogConfig
import dialogs.ActionDialogHandle
import dialogs.ActionDialogListener
import app.core.appComponent
import ir.cyvimex.app.R
import ir.cyvimex.wallet.WalletViewModelFactoryProvider
import ir.cyvimex.wallet.databinding.WalletAppBarBinding
import ir.cyvimex.wallet.databinding.WalletDepositeBodyBinding
import ir.cyvimex.wallet.deposit.DepositViewModelFactoryProvider
import ir.cyvimex.wallet.withdraw.WithdrawViewModelFactoryProvider
import ir.cyvimex.widgetextension.bindLiftOnScroll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import models.EmptyResult
import providers.ViewModelModule
import providers.WithdrawProviderFactory
import results.OneTimeEvent
import results.RequestResult
import app.common.result.toMessage
import scoping.ScopedProvider
import utils.showMessage
import walletdi.WalletComponent
import walletproviders.WalletProviderFactory

class WithdrawTicketsFragment : BaseFragment(
    R.layout.wallet_app_bar,
    R.layout.wallet_deposite_body
), WithdrawTicketsController.Listener, ActionDialogListener {
    private val appbarBinding by viewBinding {
        WalletAppBarBinding.bind(appbarView)
    }
    private val bodyBinding by viewBinding {
        WalletDepositeBodyBinding.bind(bodyView)
    }

    /**
     * viewModel is set in inject and controller in initViews. Both must be set before
     * initObservers or any callback reads them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: WithdrawTicketsViewModel
    private lateinit var controller: WithdrawTicketsController

    /**
     * Registers wallet, withdraw, tickets and deposit factory providers with ScopedProvider. Only
     * the tickets provider's factory builds this screen's view model, scoped to this fragment.
     */
    override fun inject() {
        val walletComponent = WalletComponent(requireContext().appComponent())
        ScopedProvider.of(WalletViewModelFactoryProvider(WalletProviderFactory(walletComponent, 26)))
        ScopedProvider.of(WithdrawViewModelFactoryProvider(WithdrawProviderFactory(walletComponent, 26)))
        val factoryProvider = ScopedProvider.of(
            WithdrawTicketsViewModelFactoryProvider(WalletProviderFactory(walletComponent, 27))
        )
        ScopedProvider.of(DepositViewModelFactoryProvider(ViewModelModule(walletComponent, 23)))
        val factory = factoryProvider.get()
        viewModel = ViewModelProvider(this, factory).get()
    }

    override fun initViews() {
        appbarBinding.appBar.bindLiftOnScroll(
            bodyBinding.root
        )
        appbarBinding.toolbar.apply {
            setTitle(R.string.withdrawTickets)
            setNavigationIcon(R.drawable.ic_close_24)
            setNavigationOnClickListener {
                // Routing through the back dispatcher lets registered back callbacks run, the same
                // as a system back press.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        controller =
            WithdrawTicketsController(this)
        bodyBinding.body.apply {
            setController(controller)
        }
    }

    override fun initObservers() {
        // Without a current back stack entry nothing is observed, and bank account changes are
        // then ignored.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.let { handle ->
                handle.getLiveData<EmptyResult>("bankAccountChanges")
                    .observe(viewLifecycleOwner) {
                        // The key is removed before handling, so the same result isn't processed
                        // again when a new view observes the handle.
                        handle.remove<EmptyResult>("bankAccountChanges")
                        val state = viewModel.mutableState.value
                        // The state is rewritten with reset tickets first, then loading restarts
                        // from page 0.
                        viewModel.mutableState.value = state.copy(tickets = state.tickets.reset())
                        viewModel.loadTickets(0)
                    }
            }

        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed.
        // Each state reaches the controller before cancelResult is handled.
        viewModel.state
            .onEach { state ->
                controller.setData(state)
                state.cancelResult?.consume { result ->
                    when (result) {
                        is RequestResult.Failure -> showMessage(result.error.toMessage())

                        RequestResult.Idle -> Unit
                        is RequestResult.Loading -> Unit
                        is RequestResult.Success -> {
                            // let the previous screen know that a ticket was canceled
                            findNavController().previousBackStackEntry
                                ?.savedStateHandle
                                ?.set("withdraw-ticket-canceled", EmptyResult())
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Retry and load-more both call loadNextPage, so a retry after a failed page asks for the next
     * page again rather than restarting from page 0.
     */
    override fun onRetry() {
        viewModel.loadNextPage()
    }

    override fun onLoadMore() {
        viewModel.loadNextPage()
    }

    /**
     * Any id other than these two throws IllegalStateException through error().
     */
    override fun onDialogAction(action: ActionDialogConfig.Action, dialog: ActionDialogHandle) {
        // 1004 dismisses the dialog, 1005 confirms the cancellation of the ticket in data
        when (action.id) {
            1004 -> dialog.close()
            1005 -> {
                (action.data as? Long)?.let { ticketId ->
                    val state = viewModel.mutableState.value
                    // The id is added to cancelingIds and cancelResult is set to Loading before
                    // the request. For example {3} plus 7 gives {3, 7}, so the cards for tickets 3
                    // and 7 both show spinners.
                    viewModel.mutableState.value = state.copy(
                        cancelingIds = state.cancelingIds + ticketId,
                        cancelResult = OneTimeEvent(RequestResult.Loading())
                    )
                    // viewModelScope outlives the fragment view, so the request keeps running
                    // after the screen's view is destroyed.
                    viewModel.viewModelScope.launch {
                        viewModel.cancelTicket(ticketId)
                    }
                }
                dialog.close()
            }

            else -> error("unknown action: $action")
        }
    }

    override fun openBankAccounts() {
        findNavController()
            .navigateDeepLink(requireContext().getString(R.string.deeplink_bank_accounts).toUri())
    }

    override fun showCancelDialog(id: Long) {
        // The yes action (1005) carries the ticket id and the no action (1004) carries null, which
        // is what onDialogAction relies on.
        ActionDialog.newInstance(
            ActionDialogConfig(
                getString(R.string.other_cancel_ticket),
                getString(R.string.field_are_you_sure),
                null,
                ActionDialogConfig.Action(1005, getString(R.string.field_yes), id, null),
                ActionDialogConfig.Action(1004, getString(R.string.field_no), null, null),
                true
            )
        ).show(childFragmentManager, "CancelWithdrawTicket")
    }
}

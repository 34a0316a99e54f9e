/*
 * A wallet screen that shows the balance on a toolbar button, lists transactions through
 * WalletController, and offers withdraw and deposit actions at the bottom. initDependencies builds
 * the wallet component and gets DepositViewModel. setupViews wires the toolbar, the buttons and
 * the list. initObservers reacts to results returned by other destinations and to view model
 * state. The state collector calls controller.setData, so setupViews must have assigned the
 * controller before any state reaches it.
 */
package ir.cyvimex.wallet

import analytics.Tracker
import android.view.LayoutInflater
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import dagger.internal.Preconditions
import component.ComponentProvider
import deeplink.TransactionTarget
import dependency.IndexedProvider
import eventbus.BusEvent
import eventbus.BusEventListener
import eventbus.BusMessage
import inject.WalletComponent
import ir.cyvimex.wallet.databinding.WalletActionBinding
import ir.cyvimex.wallet.databinding.WalletAppBarBinding
import ir.cyvimex.wallet.databinding.WalletFragmentBinding
import ir.cyvimex.wallet.databinding.WalletTopActionBinding
import ir.cyvimex.widgetextension.liftOnScroll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.LoadState
import state.PagedListState as PagingState
import model.NavResult
import navigation.NavigationUtils
import provision.DelegatingProvider
import provision.SwitchingProvider
import scope.CachingProvider
import timber.log.Timber
import delegate.viewBinding
import ir.cyvimex.app.R

class WalletFragment : BaseFragment(
    R.layout.wallet_app_bar,
    R.layout.wallet_fragment,
    R.layout.wallet_action
), WalletController.WalletListener, BusEventListener {
    /**
     * These lateinit fields are assigned only in initDependencies; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: DepositViewModel.ViewModelFactory
    lateinit var viewModel: DepositViewModel
    lateinit var tracker: Tracker

    /**
     * Assigned in setupViews and read on every state emission in initObservers, as well as by the
     * retry and load-more callbacks.
     */
    lateinit var controller: WalletController
    private val appbarBinding: WalletAppBarBinding by viewBinding { WalletAppBarBinding.bind(appbarView()) }
    private val bodyBinding: WalletFragmentBinding by viewBinding { WalletFragmentBinding.bind(bodyView()) }
    private val actionBinding: WalletActionBinding by viewBinding { WalletActionBinding.bind(actionView()) }
    /**
     * Unlike the other bindings, this one inflates a new view with no parent; setupViews attaches
     * its button to the toolbar through addActionView.
     */
    private val topActionBinding: WalletTopActionBinding by viewBinding {
        WalletTopActionBinding.inflate(
            LayoutInflater.from(
                context
            ), null, false
        )
    }

    override fun initDependencies() {
        val appDependencies = ComponentProvider.from(requireContext())
        val walletComponent = WalletComponent(appDependencies)

        // Providers are built by hand; only the wallet view model factory is read here.
        val viewModelFactoryProvider =
            CachingProvider.of(ViewModelFactoryProvider(IndexedProvider(walletComponent, 26)))
        CachingProvider.of(
            ir.cyvimex.wallet.withdraw.ViewModelFactoryProvider(SwitchingProvider(walletComponent, 26))
        )
        CachingProvider.of(
            ir.cyvimex.wallet.withdrawtickets.ViewModelFactoryProvider(IndexedProvider(walletComponent, 27))
        )
        CachingProvider.of(
            ir.cyvimex.wallet.deposit.ViewModelFactoryProvider(DelegatingProvider(walletComponent, 23))
        )

        viewModelFactory = viewModelFactoryProvider.get()
        val appTracker = appDependencies.tracker()
        // Dagger's check throws a NullPointerException when the component returns a null tracker,
        // so tracker is never assigned null.
        Preconditions.checkNotNullFromComponent(appTracker)
        tracker = appTracker
        // The provider is scoped to this fragment's ViewModelStore, so repeated calls for the same
        // store return the same DepositViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory)[DepositViewModel::class.java]
        tracker.track("open wallet", emptyMap())
    }

    override fun setupViews() {
        appbarBinding.appBar.liftOnScroll(bodyBinding.rvTransaction)

        with(appbarBinding.layoutToolbar) {
            setTitle(R.string.wallet)
            setNavigationOnClickListener { this@WalletFragment.findNavController().navigateUp() }
            setNavigationIcon(R.drawable.ic_filter)
            addActionView(topActionBinding.btn)
        }

        topActionBinding.btn.setOnClickListener {
            onInfoClick()
        }

        actionBinding.btnWithdraw.setOnClickListener {
            openBankAccounts()
        }

        actionBinding.btnDeposit.setOnClickListener {
            onInfoClick()
        }

        controller = WalletController(this)
        bodyBinding.rvTransaction.setController(controller)
    }

    override fun initObservers() {
        // Destinations that pop back to this screen leave results under these keys. Each observer
        // removes its key after handling it, so one result triggers only one refresh. If there is
        // no current back stack entry, nothing is observed.
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<NavResult>("withdraw-submitted").observe(viewLifecycleOwner) {
                remove<NavResult>("withdraw-submitted")
                viewModel.refresh()
            }
            getLiveData<NavResult>("withdraw-ticket-canceled").observe(viewLifecycleOwner) {
                remove<NavResult>("withdraw-ticket-canceled")
                viewModel.refresh()
            }
            getLiveData<NavResult>("bankAccountChanges").observe(viewLifecycleOwner) {
                remove<NavResult>("bankAccountChanges")
                viewModel.onBankAccountsChanged()
            }
        }

        // The balance button is shown only when the balance is Success. Its text uses
        // wallet_balance_amount when money is present and falls back to empty_above_value
        // otherwise. The actions bar needs both bank accounts Success and transactions Loaded.
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed.
        viewModel.stateChanges.onEach { state ->
            controller.setData(state)
            topActionBinding.root.isVisible = state.balance is LoadState.Success
            topActionBinding.btn.text =
                state.balance.dataOrNull()?.money?.let { getString(R.string.wallet_balance_amount, it) }
                    ?: getString(R.string.empty_above_value)
            actionBinding.root.isVisible =
                state.bankAccounts is LoadState.Success && state.transactions is PagingState.Loaded
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun openBankAccounts() {
        val navController = findNavController()
        val link = requireContext().getString(R.string.deeplink_bank_accounts)
        NavigationUtils.navigateDeepLink(navController, link.toUri())
    }

    override fun onBalanceRetry() {
        viewModel.refresh()
    }

    override fun onTransactionsRetry() {
        // When the current transactions state cannot load more, this returns without a request;
        // otherwise it asks for that state's nextPage. onLoadMore follows the same rule.
        val oldState = viewModel.state.value.transactions.takeIf { it.canLoadMore } ?: return
        viewModel.loadTransactions(oldState.nextPage)
    }

    override fun onLoadMore() {
        Timber.d("onLoadMoreTransaction: ")
        val oldState = viewModel.state.value.transactions.takeIf { it.canLoadMore } ?: return
        viewModel.loadTransactions(oldState.nextPage)
    }

    override fun onInfoClick() {
        NavigationUtils.navigateSafely(
            findNavController(),
            ActionOnlyNavDirections(R.id.withdrawRules)
        )
    }

    /**
     * The target here is always built as a Transaction, so the when resolves to the transactionId
     * branch. For example, id 42 fills the transactionId parameter of the template with "42"
     * before navigating.
     */
    override fun onTransactionClick(transactionId: Long) {
        val navController = findNavController()
        val target: TransactionTarget = TransactionTarget.Transaction(transactionId)
        val template = requireContext().getString(R.string.deep_link_transaction_details)

        // Bookings and plain transactions fill different parameters of the deep link
        val link = when (target) {
            is TransactionTarget.Booking -> {
                NavigationUtils.fillParam(template, "bookingId", target.id.toString())
            }

            else -> {
                NavigationUtils.fillParam(template, "transactionId", target.id.toString())
            }
        }

        // Navigate using the created URI
        NavigationUtils.navigateDeepLink(navController, link.toUri())
    }


    /**
     * Only code 1264 triggers an action, but the message is consumed for every event code,
     * including codes that are not handled.
     */
    override fun handleBusEvent(event: BusEvent.Action, message: BusMessage) {
        when (event.code) {
            // Request to show the bank accounts list
            1264 -> openBankAccounts()
        }
        message.consume()
    }
}

/*
 * Hosts the bank-account screen: it injects dependencies, creates the view model, wires the app
 * bar, action button and Epoxy list, and pushes every view-model state into the controller. The
 * observers read both viewModel and controller, so they must start only after onPreCreate and
 * onBindViews have assigned them. The screen also listens on its own back-stack entry for an
 * account-added result; when one arrives it refetches and passes a change marker back to the
 * previous screen.
 */
package ir.cyvimex.bankaccount

import app.analytics.AnalyticsTracker
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.roomlist.setAppBarSelected
import app.ui.ViewStubBaseFragment
import app.viewbinding.viewBinding
import app.common.result.AppOptions
import app.common.result.Result2
import app.core.appComponent
import ir.cyvimex.bankaccount.databinding.BankaccountActionFillBinding
import ir.cyvimex.bankaccount.databinding.BankaccountAppBarBinding
import ir.cyvimex.bankaccount.databinding.BankaccountBodyBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation2.navigateToDirection
import app.model.EmptySerializable as BankAccountChanged

class BankAccountFragment : ViewStubBaseFragment(
    appbarLayoutId = R.layout.header_recyclerview,
    bodyLayoutId = R.layout.layout_recyclerview_secondary,
    actionLayoutId = R.layout.layout_action_button
), BankAccountController.Listener {

    /**
     * Filled by the Dagger component in onPreCreate; being lateinit, reading any of these earlier
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: BankAccountViewModel.ViewModelFactory

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var appOptionsProvider: AppOptions

    /**
     * Each binding attaches on first use to the view returned by the matching require call, so it
     * must not be read before that view exists.
     */
    private val appbarBinding by viewBinding { BankaccountAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { BankaccountBodyBinding.bind(requireBodyView()) }
    private val actionBinding by viewBinding { BankaccountActionFillBinding.bind(requireActionView()) }

    override fun onPreCreate() {
        // Injection has to come first, because the next statement reads viewModelFactory.
        DaggerBankAccountComponent.factory()
            .create(appComponent(requireContext()))
            .inject(this)
        // Scoped to this fragment, so an existing instance and its fetched state are reused; the
        // factory is only asked for a new one when none exists.
        viewModel = ViewModelProvider(this, viewModelFactory)[BankAccountViewModel::class.java]
        // Tracked on each onPreCreate call, with no extra properties.
        tracker.track("open bank-accounts", emptyMap())
    }

    /**
     * Assigned in onPreCreate and read later by the observers and the retry callback.
     */
    private lateinit var viewModel: BankAccountViewModel

    private lateinit var controller: BankAccountController

    override fun onBindViews() {
        appbarBinding.appBar.setAppBarSelected(false)
        appbarBinding.toolbar.apply {
            setTitle(R.string.bank_account)
            setNavigationIcon(R.drawable.ic_arrow_back_24)
            // The back arrow pops this destination off the navigation stack.
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        actionBinding.button.apply {
            setText(R.string.button_save)
            setOnClickListener {
            }
        }

        // The fragment is the Listener, so the list's retry and add buttons land in onRetry and
        // onAddBankAccount.
        controller = BankAccountController(this)
        bodyBinding.recyclerView.setController(controller)
    }

    // Nothing else registers this screen's observers: they start with the view's data setup.
    override fun onSetupData() = initObservers()

    override fun initObservers() {
        // When there is no current entry or saved state, nothing is observed for the account-added
        // result.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.let { handle ->
                handle.getLiveData<BankAccountChanged>("newBankAccountAdded")
                    .observe(viewLifecycleOwner) { _ ->
                        handle.remove<BankAccountChanged>("newBankAccountAdded")
                        // The key is removed before refetching, so a recreated view does not
                        // receive the same result again; the refetched list then arrives through
                        // uiState.
                        viewModel.fetchBankAccount()
                        // Forwards a change marker to the previous screen's saved state under
                        // bankAccountChanges.
                        findNavController().previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("bankAccountChanges", BankAccountChanged())
                    }
            }

        // Collection runs in the view lifecycle's scope and stops when the view is destroyed.
        viewModel.uiState.onEach {
            // The button is visible only for an Ok result with at least one account; Empty,
            // Loading, Error and an empty list all hide it.
            actionBinding.button.isVisible =
                (it.result as? Result2.Ok)?.data?.isNotEmpty() == true
            // setData makes the controller rebuild its models through buildModels.
            controller.setData(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onRetry() {
        viewModel.fetchBankAccount()
    }

    override fun onAddBankAccount() {
        // Uses a fixed action with no arguments to open the new-account destination.
        findNavController().navigateToDirection(
            ActionOnlyNavDirections(R.id.action_bankAccountFragment_to_newAccountFragment)
        )
    }
}

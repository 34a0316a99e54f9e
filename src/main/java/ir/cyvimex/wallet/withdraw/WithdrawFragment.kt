/*
 * Shows a withdrawal form that draws the balance, ticket number and amount from a view model state
 * flow, and submits the amount the user enters. initViews connects the toolbar, error view, amount
 * field and submit button to view model calls. initObservers redraws the screen on every state
 * emission. viewModel is lateinit, so injectDependencies has to run before the other two, or they
 * throw. On a successful submit the screen stores a WithdrawSubmitted marker in the previous back
 * stack entry's saved state under "withdraw-submitted" and then pops itself.
 */
package ir.cyvimex.wallet.withdraw

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.appComponent
import base.BaseFragment
import component.WalletComponentImpl
import app.di3.AppComponent
import dagger.internal.DoubleCheck
import delegate.viewBinding
import di.RepositoryProvider
import ir.cyvimex.app.R
import ir.cyvimex.wallet.WalletFactoryProvider
import ir.cyvimex.wallet.databinding.WalletActionFillBinding
import ir.cyvimex.wallet.databinding.WalletAppBarBinding
import ir.cyvimex.wallet.databinding.WalletWithdrawBodyBinding
import ir.cyvimex.wallet.deposit.DepositFactoryProvider
import ir.cyvimex.wallet.withdrawtickets.WithdrawTicketsFactoryProvider
import ir.cyvimex.widgetextension.showElevation
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.WithdrawSubmitted
import module.ApiProvider
import module.ServiceProvider
import core.Resource
import resource.getErrorText
import util.activityNavController
import app.common.dpToPx
import util.formatAmount
import util.formatPrice
import util.showSnack
import app.common.text.toPersianDigits

class WithdrawFragment : BaseFragment(
    R.layout.wallet_withdraw,
    R.layout.appbar,
    R.layout.wallet_withdraw_action
) {
    private val appbarBinding by viewBinding { WalletAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { WalletWithdrawBodyBinding.bind(requireBodyView()) }
    private val actionBinding by viewBinding { WalletActionFillBinding.bind(requireActionView()) }
    /**
     * Both are set only in injectDependencies, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DepositViewModel
    private lateinit var viewModelFactory: DepositViewModel.ViewModelFactory

    override fun initObservers() {
        viewModel.state.onEach { state ->
            val balance = state.balance
            val party = state.party
            // Submit is enabled only for an amount above zero that does not exceed the loaded
            // balance, and a null amount or an unloaded balance counts as 0.0. For example, amount
            // 500 while the balance is still loading gives 500 <= 0.0, which is false, so the
            // button stays disabled.
            actionBinding.btnSubmit.isEnabled = (state.amount ?: 0.0) > 0.0 &&
                (state.amount ?: 0.0) <= (balance.dataOrNull()?.balance ?: 0.0)
            actionBinding.btnSubmit.isLoading = state.submit?.content is Resource.Loading
            with(bodyBinding) {
                // The form and submit button appear only when both balance and party are Success.
                // A Failure or Loading in either one replaces the form with the error or progress
                // view.
                formContainer.isVisible = balance is Resource.Success && party is Resource.Success
                actionBinding.btnSubmit.isVisible = balance is Resource.Success && party is Resource.Success
                errorView.isVisible = balance is Resource.Failure || party is Resource.Failure
                progressView.isVisible = balance is Resource.Loading || party is Resource.Loading
                when (balance) {
                    is Resource.Success -> {
                        // The balance is formatted, converted to Persian digits and bolded, then
                        // followed by a space and the currency label.
                        tvBalance.text = buildSpannedString {
                            bold {
                                append(balance.data.balance.formatPrice().toPersianDigits())
                            }
                            append(" ")
                            append(getString(R.string.deposit_balance_currency))
                        }
                    }
                    is Resource.Failure -> {
                        errorView.setTitle(balance.error.getErrorText())
                        errorView.errorType()
                    }
                    is Resource.Loading -> Unit
                    Resource.Idle -> Unit
                }
                // This block runs after the balance block, so when both fail, the party error text
                // overwrites the balance error as the error view's title.
                when (party) {
                    is Resource.Success -> {
                        tvTicketNumber.text = buildSpannedString {
                            append(getString(R.string.wallet_withdraw_ticket_number))
                            append(" ")
                            bold { append(party.data.trackNumber) }
                        }
                        // The amount shown comes from party.data, not from the user's input in
                        // etAmount.
                        tvAmount.text = party.data.amount.formatAmount().toPersianDigits()
                    }
                    is Resource.Failure -> {
                        errorView.setTitle(party.error.getErrorText())
                        errorView.errorType()
                    }
                    is Resource.Loading -> Unit
                    Resource.Idle -> Unit
                }
            }
            // The submit result drives one-off actions rather than view state: a snack on success
            // or failure, and on success also closing the keyboard and leaving the screen.
            state.submit?.consume {
                when (it) {
                    is Resource.Success -> {
                        showSnack(R.string.wallet_withdraw_snack_success)
                        // Hide the keyboard only when it seems to be open
                        val context = context
                        val activity = context as? Activity
                        val keyboardOpen = if (activity != null) {
                            val contentView = activity.findViewById<View>(android.R.id.content)!!
                            val rect = Rect()
                            contentView.getWindowVisibleDisplayFrame(rect)
                            // The keyboard counts as open when the visible frame is more than 100
                            // dp shorter than the root view. For example, with a root of 2000 px
                            // and a visible frame of 1200 px, the 800 px gap exceeds 100 dp at
                            // common densities. Without an Activity the code assumes the keyboard
                            // is open.
                            contentView.rootView.height - rect.height() > dpToPx(100f)
                        } else {
                            true
                        }
                        // toggleSoftInput flips the keyboard's current state, which is why it runs
                        // only after the check: calling it with the keyboard closed would open it.
                        if (keyboardOpen) {
                            context?.getSystemService<InputMethodManager>()
                                ?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                        }
                        // The marker is written before popBackStack so that the destination
                        // underneath can read it from its savedStateHandle on return. If there is
                        // no previous entry, the marker is dropped but the pop still happens.
                        val navController = activityNavController()
                        navController.previousBackStackEntry?.savedStateHandle
                            ?.set("withdraw-submitted", WithdrawSubmitted())
                        navController.popBackStack()
                    }
                    is Resource.Failure -> showSnack(it.error.getErrorText())
                    is Resource.Loading -> Unit
                    Resource.Idle -> Unit
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun initViews() {
        appbarBinding.appBar.showElevation(false)
        with(appbarBinding.toolbar) {
            setTitle(R.string.wallet_withdraw_title)
            setNavigationIcon(R.drawable.og_ic_arrow_right)
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        with(bodyBinding) {
            errorView.setActionText(getString(R.string.try_again))
            // The error view's action button leaves the screen through onBackPressed rather than
            // reloading.
            errorView.setActionClick { activity?.onBackPressed() }
            errorView.errorType()
            // Every edit sends the full field text to updateInput, with a null Editable becoming
            // an empty string. The view model turns this into state.amount, which then controls
            // whether submit is enabled.
            etAmount.doAfterTextChanged { str ->
                viewModel.updateInput(str?.toString().orEmpty())
            }
        }
        with(actionBinding) {
            btnSubmit.setText(R.string.wallet_withdraw_submit)
            // The click only forwards to submitClicked, and the enabled and loading states of the
            // button are set by the observer.
            btnSubmit.setOnClickListener {
                viewModel.submitClicked()
            }
        }
    }

    override fun injectDependencies() {
        // Builds the wallet component's providers and takes the view model factory from them
        val appComponent: AppComponent = requireContext().appComponent()
        val walletComponent = WalletComponentImpl(appComponent)
        DoubleCheck.provider(WalletFactoryProvider(RepositoryProvider(walletComponent, 26)))
        val factoryProvider = DoubleCheck.provider(WithdrawFactoryProvider(ServiceProvider(walletComponent, 26)))
        DoubleCheck.provider(WithdrawTicketsFactoryProvider(RepositoryProvider(walletComponent, 27)))
        DoubleCheck.provider(DepositFactoryProvider(ApiProvider(walletComponent, 23)))
        viewModelFactory = factoryProvider.get()
        // ViewModelProvider scoped to this fragment returns the same DepositViewModel for as long
        // as the fragment's ViewModelStore lives, so it survives configuration changes instead of
        // being rebuilt by the factory each time.
        ViewModelProvider(this, viewModelFactory)
            .get(DepositViewModel::class.java)
            .also { viewModel = it }
    }
}

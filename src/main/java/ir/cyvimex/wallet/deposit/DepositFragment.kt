/*
 * Shows a deposit screen: the fragment builds its view model through the wallet component, binds
 * three view regions supplied by BaseFragment, and wires the toolbar, retry placeholder and submit
 * button to DepositViewModel calls. Data comes back through uiState into two collectors launched
 * in viewLifecycleOwner.lifecycleScope, so both stop when the view is destroyed. The first
 * collector uses distinctUntilChangedBy with DepositStateHandler.INSTANCE, so CollectStateJob runs
 * only when the selected key differs from the previous emission's key. The second passes every
 * emission, repeats included, to CollectEventJob. viewModel is set in onCreate, so it exists
 * before onViewCreated reads it.
 */
package ir.cyvimex.wallet.deposit

import androidx.viewbinding.ViewBindings as ViewUtils
import delegate.viewBinding
import kotlinx.coroutines.flow.onEach
import walletproviders.WalletProviderFactory
import base.BaseFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import ir.cyvimex.wallet.WalletFactoryProvider as WalletProvider
import ir.cyvimex.wallet.withdraw.WithdrawFactoryProvider as WithdrawProvider
import ir.cyvimex.wallet.withdrawtickets.WithdrawTicketsFactoryProvider as WithdrawTicketsProvider
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText
import ir.cyvimex.widget.ProgressView
import ir.cyvimex.widget.gateways.GatewaySelectorView
import ir.cyvimex.widget.placeholder.PlaceholderView
import ir.cyvimex.widgetextension.showElevation
import kotlinx.coroutines.flow.launchIn
import ir.cyvimex.app.R
import ir.cyvimex.wallet.databinding.ActionBinding
import ir.cyvimex.wallet.databinding.WalletAppBarBinding as AppbarBinding
import ir.cyvimex.wallet.databinding.BodyBinding
import inject.WalletComponent
import di.RepositoryProvider as ViewModelModule
import di.RepositoryProvider as WithdrawProviderFactory
import androidx.lifecycle.lifecycleScope
import component.ComponentProvider
import dagger.internal.DoubleCheck as AsyncUtils

class DepositFragment : BaseFragment(
    2131493199,
    2131493200,
    2131493198
) {

    val appbarBinding: AppbarBinding by viewBinding { AppbarBinding.bind(appbarView()) }
    /**
     * Looks up each required child in order and updates id before every lookup, so the thrown
     * exception names the first missing view. For example, if the placeholder is found but the
     * amount input is not, id holds 2131296787 and that resource name goes into the message.
     */
    val bodyBinding: BodyBinding by viewBinding {
        val view = bodyView()
        var id = 2131296784
        val placeholder = ViewUtils.findChildViewById(view, 2131296784) as PlaceholderView?
        if (placeholder != null) {
            id = 2131296787
            val amountInput = ViewUtils.findChildViewById(view, 2131296787) as OtgEditText?
            if (amountInput != null) {
                id = 2131296849
                val container = ViewUtils.findChildViewById(view, 2131296849) as LinearLayout?
                if (container != null) {
                    id = 2131296854
                    val gatewaySelector = ViewUtils.findChildViewById(view, 2131296854) as GatewaySelectorView?
                    if (gatewaySelector != null) {
                        id = R.id.deposit_progress
                        val progress = ViewUtils.findChildViewById(view, R.id.deposit_progress) as ProgressView?
                        if (progress != null) {
                            // the body root has to be a FrameLayout
                            view as FrameLayout
                            return@viewBinding BodyBinding(placeholder, amountInput, container, gatewaySelector, progress)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    /**
     * The action region's root is itself the button, so it is cast directly instead of being
     * searched for as a child.
     */
    val actionBinding: ActionBinding by viewBinding { ActionBinding(actionView() as OtgButton) }

    /**
     * lateinit: assigned in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DepositViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // builds the wallet component and its providers
        val component = WalletComponent(ComponentProvider.from(requireContext()))
        AsyncUtils.provider(WalletProvider(WalletProviderFactory(component, 26)))
        AsyncUtils.provider(WithdrawProvider(WithdrawProviderFactory(component, 26)))
        AsyncUtils.provider(WithdrawTicketsProvider(WalletProviderFactory(component, 27)))
        val injector = AsyncUtils.provider(DepositProvider(ViewModelModule(component, 23))).get() as DepositViewModel.Factory
        // ViewModelProvider scoped to this fragment returns the DepositViewModel already held in
        // the fragment's ViewModelStore if there is one, and calls the factory only otherwise.
        viewModel = ViewModelProvider(this, injector)[DepositViewModel::class.java]
        // super.onCreate runs after viewModel is assigned, so anything the base class does from
        // onCreate can already read it.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appbarBinding.appBar.showElevation(false)
        appbarBinding.toolbar.run {
            setTitle(R.string.deposit_title)
            setNavigationIcon(R.drawable.og_ic_arrow_right)
            // The navigation icon acts as back and hands off to the activity's back handling.
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }

        bodyBinding.placeholder.actionText = getString(R.string.try_again)
        // Retry in the placeholder asks the view model to load gateways again.
        bodyBinding.placeholder.actionClick = View.OnClickListener { viewModel.loadGateways() }
        // Called after both actionText and actionClick are set, so it sees both values.
        bodyBinding.placeholder.updateViews()

        actionBinding.button.setText(R.string.deposit_submit)
        // The raw input text is passed unparsed, so any conversion or validation of the amount
        // happens inside deposit.
        actionBinding.button.setOnClickListener { viewModel.deposit(bodyBinding.amountInput.text.toString()) }

        (
            viewModel.uiState.distinctUntilChangedBy(DepositStateHandler.INSTANCE).onEach(CollectStateJob(this)::invoke)).launchIn(
            viewLifecycleOwner.lifecycleScope
        )
        (
            viewModel.uiState.onEach(CollectEventJob(this)::invoke)).launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }
}

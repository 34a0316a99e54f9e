package ir.cyvimex.wallet.deposit

import Aj.ViewUtils
import Dg.FragmentBindingUtils
import Ji.ReceiverFlow
import R9.WalletProviderFactory
import X9.BaseFragment
import Xf.ActionClickHandler
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import ir.cyvimex.wallet.WalletProvider
import ir.cyvimex.wallet.withdraw.WithdrawProvider
import ir.cyvimex.wallet.withdrawtickets.WithdrawTicketsProvider
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText
import ir.cyvimex.widget.ProgressView
import ir.cyvimex.widget.gateways.GatewaySelectorView
import ir.cyvimex.widget.placeholder.PlaceholderView
import ir.cyvimex.widgetextension.ViewExtensions
import kg.ButtonClickListener
import lf.NavigationClickListener
import lg.ActionBinding
import lg.AppbarBinding
import lg.BodyBinding
import mg.CollectEventJob
import mg.CollectStateJob
import mg.DepositStateHandler
import ng.WalletComponent
import o9.ViewModelModule
import o9.WithdrawProviderFactory
import q0.LifecycleScopes
import u5.ComponentProvider
import v7.AsyncUtils

class DepositFragment : BaseFragment(
    2131493199,
    2131493200,
    2131493198
) {

    val appbarBinding: AppbarBinding by FragmentBindingUtils.viewBinding(this) { AppbarBinding.bind(appbarView()) }
    val bodyBinding: BodyBinding by FragmentBindingUtils.viewBinding(this) {
        val view = bodyView()
        // Holds the ID of the view being looked up, so the exception below names the first
        // required child that is missing.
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
                        id = 2131297174
                        val progress = ViewUtils.findChildViewById(view, 2131297174) as ProgressView?
                        if (progress != null) {
                            // the body root has to be a FrameLayout
                            view as FrameLayout
                            return@viewBinding BodyBinding(placeholder, amountInput, container, gatewaySelector, progress)
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    val actionBinding: ActionBinding by FragmentBindingUtils.viewBinding(this) { ActionBinding(actionView() as OtgButton) }

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DepositViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // builds the wallet component and its providers
        val component = WalletComponent(ComponentProvider.get(requireContext()))
        AsyncUtils.provider(WalletProvider(WalletProviderFactory(component, 26)))
        AsyncUtils.provider(WithdrawProvider(WithdrawProviderFactory(component, 26)))
        AsyncUtils.provider(WithdrawTicketsProvider(WalletProviderFactory(component, 27)))
        // The DepositViewModel factory comes from DepositProvider, so the ViewModel is created
        // through its injected dependencies.
        val injector = AsyncUtils.provider(DepositProvider(ViewModelModule(component, 23))).get() as DepositViewModel.Factory
        viewModel = ViewModelProvider(this, injector)[DepositViewModel::class.java]
        // viewModel is assigned before super.onCreate, so it is already set if anything run from
        // the base onCreate reads it.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewExtensions.setVisible(appbarBinding.appBar, false)
        appbarBinding.toolbar.run {
            setTitle(2131886634)
            setNavigationIcon(2131165371)
            setNavigationOnClickListener(NavigationClickListener(4, this@DepositFragment))
        }

        bodyBinding.placeholder.actionText = getString(2131888208)
        bodyBinding.placeholder.actionClick = ActionClickHandler(1, this)
        // The placeholder is visible as soon as the view is created.
        bodyBinding.placeholder.show()

        actionBinding.button.setText(2131886633)
        actionBinding.button.setOnClickListener(ButtonClickListener(1, this))

        // Both collectors read the same uiState and are launched in the view lifecycle owner's
        // scope, not the fragment's. The first renders state through DepositStateHandler. The
        // second handles events.
        FragmentBindingUtils.launchIn(
            FragmentBindingUtils.collectWith(viewModel.uiState, DepositStateHandler.INSTANCE, CollectStateJob(this, null)),
            LifecycleScopes.of(viewLifecycleOwner)
        )
        FragmentBindingUtils.launchIn(
            ReceiverFlow(CollectEventJob(this, null), viewModel.uiState),
            LifecycleScopes.of(viewLifecycleOwner)
        )
    }
}

package ir.cyvimex.roommanagement.pricing

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import checks.Checks
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import data.RepositoryFactory
import app.roommanagement.di.ModelSwitchingProvider
import app.roommanagement.di.RepositorySwitchingProvider
import app.roommanagement.di.RoomManagementFactoryProvider
import app.roommanagement.di.RoomManagementViewModelProvider
import app.roommanagement.di.SavedStateHolder
import app.roommanagement.di.ViewModelSwitchingProvider
import app.core.appComponent
import ir.cyvimex.roommanagement.StateFlowWrapper
import app.ui.pricing.PricingViewModel
import pricing.PricingViewModelFactory
import app.theme.AppTheme
import app.ui.BaseDialogFragment
import units.dpToPx
import views.setLayoutSize

/**
 * Price entry dialog. The view model is wired in onCreate, so viewModel must not be read before
 * onCreate has run.
 */
class PricingDialog : BaseDialogFragment() {

    lateinit var viewModelLazy: Lazy<PricingViewModel>

    /**
     * Reading this before onCreate throws, because viewModelLazy is a lateinit that is still
     * unset.
     */
    internal val viewModel: PricingViewModel
        get() = viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Wire the view model and its dependencies
        val appComponent = appComponent(requireContext())
        val module = RoomManagementFactoryProvider(this)
        val modelProvider = ModelSwitchingProvider(appComponent, 0)
        val repositoryProvider = RepositorySwitchingProvider(appComponent, 0)
        val repositoryFactory = RepositoryFactory(modelProvider, repositoryProvider)
        val scopedProvider = SingleCheck.provider(StateFlowWrapper(repositoryFactory))
        val viewModelSwitchingProvider = ViewModelSwitchingProvider(module, scopedProvider)
        val savedStateHolder = SavedStateHolder(module, viewModelSwitchingProvider)
        val viewModelFactory = PricingViewModelFactory(modelProvider, savedStateHolder)
        // DoubleCheck.lazy builds the view model on the first get() and returns that same instance
        // on every later call.
        viewModelLazy = DoubleCheck.lazy(RoomManagementViewModelProvider(module, viewModelFactory, 0))
        Checks.requireNotNull(appComponent.requiredDependency())

        Analytics.track("open pricing dialog", emptyMap())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(inflater.context)
        setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, composeView)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ComposeView).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, not to window
            // detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    val state = viewModel.state.collectAsState()
                    // Price text and error flag are only remembered, so they reset when the view
                    // is recreated.
                    val priceState = remember {
                        mutableStateOf("")
                    }
                    val errorState = remember {
                        mutableStateOf(false)
                    }

                    // Keyed on Unit, so collection starts once when the content enters composition
                    // and is cancelled when it leaves.
                    LaunchedEffect(Unit) {
                        PricingStateCollectJob(this@PricingDialog).run()
                    }

                    PricingDialogContent(
                        price = priceState.value,
                        showError = errorState.value,
                        onDismissRequested = DismissAction(this@PricingDialog),
                        onShareInputChange = PriceInputHandler(priceState, this@PricingDialog),
                        onSubmit = PriceValidator(priceState, errorState, this@PricingDialog),
                        submitButtonContent = { SubmitButtonContent(state) },
                    )
                }
            }
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val context: Context? = w0()
        val activity = context as? Activity
        if (activity != null) {
            val rootView = activity.findViewById<View>(android.R.id.content)
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            // Only toggle the keyboard when it covers more than 100dp of the window
            if (!(rootView.rootView.height - rect.height() > dpToPx(100f))) {
                return
            }
        }
        val manager = context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
        manager?.toggleSoftInput(1, 0)
    }

}

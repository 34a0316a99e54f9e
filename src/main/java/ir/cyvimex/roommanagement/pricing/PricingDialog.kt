/*
 * Shows the pricing screen as a dialog fragment whose content is drawn with Compose. onCreate
 * builds the dependency chain by hand and stores a cached lazy PricingViewModel, which must happen
 * before onViewCreated reads viewModel. The composed content reads the view model state and keeps
 * the typed price and an error flag locally. It hands PriceInputHandler, PriceValidator and
 * DismissAction to PricingDialogContent as callbacks. A launched effect collects view-model
 * events, which can close the dialog. On dismiss, the dialog may toggle the soft keyboard
 * depending on how much of the window is covered.
 */
package ir.cyvimex.roommanagement.pricing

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
import androidx.core.app.ActivityCompat
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import app.session.SessionDeps
import ir.cyvimex.roommanagement.RoomManagementViewModelAssistedFactory
import app.roommanagement.di.ModelSwitchingProvider
import app.roommanagement.di.RepositorySwitchingProvider
import app.roommanagement.di.RoomManagementFactoryProvider
import app.roommanagement.di.RoomManagementViewModelProvider
import app.ui.pricing.PricingProvider
import app.roommanagement.di.SavedStateHolder
import app.roommanagement.di.ViewModelSwitchingProvider
import app.core.appComponent
import app.ui.pricing.PricingViewModel
import ir.cyvimex.roommanagement.RoomManagementViewModel
import app.theme.AppTheme
import app.ui.BaseDialogFragment
import app.common.dpToPx
import auth.v2.applyLayout as setLayoutSize

class PricingDialog : BaseDialogFragment() {

    /**
     * Assigned only in onCreate; reading viewModel before that throws, because the lateinit
     * property is still uninitialized.
     */
    internal lateinit var viewModelLazy: Lazy<PricingViewModel>

    /**
     * Each read goes through the lazy. Since it comes from DoubleCheck.lazy, the first get creates
     * the instance and later gets return that same one.
     */
    internal val viewModel: PricingViewModel
        get() = viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Wire the view model and its dependencies
        val appComponent = appComponent(requireContext())
        val module = SavedStateHolder(this)
        val modelProvider = ModelSwitchingProvider(appComponent, 0)
        val repositoryProvider = RepositorySwitchingProvider(appComponent, 0)
        val repositoryFactory = SessionDeps(modelProvider, repositoryProvider)
        val scopedProvider = InstanceFactory.create<RoomManagementViewModel.Factory>(RoomManagementViewModelAssistedFactory(repositoryFactory))
        val factoryProvider = RoomManagementFactoryProvider(module, scopedProvider)
        val parentViewModelProvider = RoomManagementViewModelProvider(module, factoryProvider)
        val viewModelFactory = PricingProvider(modelProvider, parentViewModelProvider)
        // DoubleCheck.lazy makes creation happen once, on first access. The cast to
        // Lazy<PricingViewModel> is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        viewModelLazy = DoubleCheck.lazy(ViewModelSwitchingProvider(module, viewModelFactory, 0)) as Lazy<PricingViewModel>
        val tracker = Preconditions.checkNotNullFromComponent(appComponent.getConfig())

        // Runs on every onCreate, so a recreated fragment records the open event again.
        tracker.track("open pricing dialog", emptyMap())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(inflater.context)
        // The Compose view is sized to match its parent in both width and height.
        setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, composeView)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ComposeView).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // merely when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    val state = viewModel.state.collectAsState()
                    // remember keeps the typed text and error flag across recompositions only.
                    // They restart as empty and false whenever this content is composed anew.
                    val priceState = remember {
                        mutableStateOf("")
                    }
                    val errorState = remember {
                        mutableStateOf(false)
                    }

                    // Keyed on Unit, the collection starts once when the content enters
                    // composition and is cancelled when it leaves.
                    LaunchedEffect(Unit) {
                        PricingStateCollectJob(this@PricingDialog).run()
                    }

                    PricingDialogContent(
                        state = state.value,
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
        val context: Context? = getContext()
        // If the context is not an Activity, the height check is skipped and the keyboard is
        // toggled directly. A null context leaves manager null, so nothing happens.
        val activity = context as? Activity
        if (activity != null) {
            val rootView = ActivityCompat.requireViewById<View>(activity, android.R.id.content)
            val rect = Rect()
            // rect receives the visible window frame; the covered part is root height minus its
            // height, e.g. 2000px minus 1300px gives 700px.
            rootView.getWindowVisibleDisplayFrame(rect)
            // Only toggle the keyboard when it covers more than 100dp of the window
            if (!(rootView.rootView.height - rect.height() > dpToPx(100f))) {
                return
            }
        }
        val manager = context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
        // toggleSoftInput flips the keyboard's current visibility rather than only hiding it.
        manager?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

}

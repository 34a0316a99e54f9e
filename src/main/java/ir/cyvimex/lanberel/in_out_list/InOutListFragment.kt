/*
 * Hosts the in/out list screen as a Compose-backed fragment. onCreate builds the view-model
 * factory from the app component and gets the view model from this fragment's viewModelStore,
 * passing the nav arg. onCreateView returns a full-size ComposeView, and onViewCreated fills it
 * with AppScaffold around inOutListScaffold. selectCategory and the action classes read viewModel,
 * so it must be assigned in onCreate before any composition or click runs.
 */
package ir.cyvimex.lanberel.in_out_list

import app.core.appComponent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.internal.InstanceFactory
import app.inoutlist.ui.InOutListFragmentArgs
import app.inoutlist.ui.ServiceProvider
import app.util.FillValue as IndexedProvider
import theme.AppScaffold
import app.ui.BaseFragment
import layout.setLayoutSize as setLayoutParams

class InOutListFragment : BaseFragment() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var internalFactory: InOutListViewModel.Factory
    lateinit var viewModel: InOutListViewModel
    val navArgsLazy by navArgs<InOutListFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the assisted view-model factory from the app component.
        val appComponent = appComponent(requireContext())
        // InstanceFactory.create(...).get() returns the same instance it was given, so
        // internalFactory holds the built factory directly.
        internalFactory = InstanceFactory.create(InOutListFactory(IndexedProvider(2, ServiceProvider(appComponent, 0)))).get()
        viewModel =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and an InOutListViewModel is always built. The
                    // unchecked cast holds only because the lookup below asks for that class.
                    return internalFactory.create(navArgsLazy.arg) as T
                }
            }.let {
                // ViewModelProvider returns an instance already in viewModelStore when one exists,
                // so the factory runs only on first creation and later nav-arg reads don't rebuild
                // the view model.
                ViewModelProvider(viewModelStore, it, defaultViewModelCreationExtras)[InOutListViewModel::class.java]
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Content is set in onViewCreated, which casts the view back to ComposeView, so this must
        // stay a ComposeView.
        return ComposeView(inflater.context).also { setLayoutParams(MATCH_PARENT, MATCH_PARENT, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // Ties the composition to the view tree's lifecycle, so it is disposed when the
            // fragment's view is destroyed rather than when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppScaffold {
                    // inOutListScaffold returns a composable lambda, which is invoked here at
                    // once.
                    inOutListScaffold(this@InOutListFragment)()
                }
            }
        }
    }

    /** The check-in / check-out switch: shows the day's arrivals or departures. */
    fun selectCategory(category: InOutState.InOutCategory) = when (category) {
        // Each branch builds a one-shot action that is invoked immediately to change the view
        // model's category.
        InOutState.InOutCategory.In -> SelectInCategoryAction(this)
        InOutState.InOutCategory.Out -> SelectOutCategoryAction(this)
    }.invoke()
}

/*
 * Shows the search filter form as a bottom sheet rendered through Compose. onCreate wires the
 * dependencies by hand and stores a lazy view model handle. onCreateView returns an empty
 * full-size ComposeView. onViewCreated then installs the themed content, which reads the view
 * model's UI state flow and so creates the view model on first composition.
 */
package ir.cyvimex.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.core.appComponent as searchComponent
import dagger.Lazy
import dagger.internal.DoubleCheck
import app.search.filter.ActiveFilterStateProvider
import app.search.filter.SearchGraph
import app.cityselect.SearchFilterViewModel
import app.theme.AppTheme
import app.ui.BottomSheetFragment
import app.di.viewmodel.ProviderFactory
import app.di.viewmodel.SearchFilterSheetHolder
import app.di.viewmodel.ViewModelInstanceProvider
import layout.setLayoutSize as layout

class SearchFilterSheet : BottomSheetFragment() {

    /**
     * Assigned in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var viewModelLazy: Lazy<SearchFilterViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dependency graph is wired by hand; the view model is only created on first access.
        val appComponent = requireContext().searchComponent()
        val graph = SearchGraph(ActiveFilterStateProvider(this), appComponent)
        val sheetHolder = SearchFilterSheetHolder(this)
        val providerFactory = ProviderFactory(sheetHolder, graph.viewModelHolder)
        // DoubleCheck caches the first instance the provider produces, so every later get returns
        // that same object.
        viewModelLazy = DoubleCheck.lazy<SearchFilterViewModel>(ViewModelInstanceProvider(sheetHolder, providerFactory))
        // super.onCreate runs after the handle is set, so the handle is ready for any callback
        // that follows.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            layout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    viewModelLazy.get().uiStateFlow.collectAsState()
                }
            }
        }
    }

}

package ir.cyvimex.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ag.LayoutParamsHelper
import fq.ComposeScaffold
import hc.ComponentProvider
import hl.ViewModelFactory
import i0.MapFactory
import java.util.Objects
import lp.BoxCityPickerViewModel
import mp.ViewModelDelegate
import mp.ViewModelModule
import mp.ViewModelRegistry
import nc.LazyValue
import oc.ViewModelLazyFactory
import oc.ViewModelMap
import rp.ComponentBuilder
import rp.ComponentModule
import zf.BottomSheetFragment

internal class BoxCityPickerSheet : BottomSheetFragment() {
    /**
     * Assigned only in onCreate, so reading viewModel before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelLazy: LazyValue<BoxCityPickerViewModel>

    val viewModel: BoxCityPickerViewModel
        get() = viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Wires the screen's dependency graph and the lazily created view model.
        val appComponent = ComponentProvider.find(requireActivity())
        val componentModule = ComponentModule(this)
        // Fails fast with a NullPointerException when the activity yields no component, before any
        // graph is built from it.
        Objects.requireNonNull(appComponent)
        val component = ComponentBuilder(componentModule, appComponent)
        val viewModelModule = ViewModelModule(this)
        val dependencyProvider = component.graph.dependencyProvider
        val viewModelFactory = ViewModelFactory(dependencyProvider, 16)
        val providers = MapFactory.newLinkedHashMap(1)
        // BoxCityPickerViewModel is the only class registered, so it is the only view model this
        // registry maps to a factory.
        providers.put(BoxCityPickerViewModel::class.java, viewModelFactory)
        val viewModelMap = ViewModelMap(providers, null)
        val viewModelRegistry = ViewModelRegistry(viewModelModule, viewModelMap)
        viewModelLazy = ViewModelLazyFactory.lazy(ViewModelDelegate(viewModelModule, viewModelRegistry))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(inflater.context)
        LayoutParamsHelper.setLayoutSize(-1, -1, composeView)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ComposeView).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.a_2)
            setContent {
                ComposeScaffold {
                    // The view model is first read here, during composition, which the fragment
                    // lifecycle runs after onCreate has set viewModelLazy.
                    BoxCityPickerContent(viewModel)
                }
            }
        }
    }
}

/*
 * Shows a bottom sheet whose whole UI is a Compose tree driven by BoxCityPickerViewModel. onCreate
 * builds the screen's dependency graph from the activity's component and stores a lazy handle to
 * the view model. onCreateView returns an empty full-size ComposeView, and onViewCreated fills it
 * with content, which reads the view model while composing.
 */
package ir.cyvimex.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import viewutils.ViewSetup as LayoutParamsHelper
import app.theme.AppTheme as ComposeScaffold
import component.ComponentProvider
import hl.ViewModelFactory
import dagger.internal.DaggerCollections as MapFactory
import java.util.Objects
import lp.BoxCityPickerViewModel
import mp.ViewModelDelegate
import viewmodel.ViewModelModule
import viewmodel.ViewModelFactoryProvider as ViewModelRegistry
import dagger.Lazy as LazyValue
import dagger.internal.DoubleCheck as ViewModelLazyFactory
import dagger.internal.InstanceFactory as ViewModelMap
import searchdi.SearchComponent as ComponentBuilder
import searchdi.SearchModule as ComponentModule
import app.ui.BottomSheetFragment

internal class BoxCityPickerSheet : BottomSheetFragment() {
    /**
     * Set only in onCreate, so reading viewModel before then throws because the property is
     * lateinit.
     */
    lateinit var viewModelLazy: LazyValue<BoxCityPickerViewModel>

    /**
     * DoubleCheck's lazy creates the view model on the first get and returns that same instance
     * after.
     */
    val viewModel: BoxCityPickerViewModel
        get() = viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Wires the screen's dependency graph and the lazily created view model.
        val appComponent = ComponentProvider.from(requireActivity())
        val componentModule = ComponentModule(this)
        // Throws NullPointerException right away if no component came back from the activity.
        Objects.requireNonNull(appComponent)
        val component = ComponentBuilder(componentModule, appComponent)
        val viewModelModule = ViewModelModule(this)
        val dependencyProvider = component.graph.impl
        val viewModelFactory = ViewModelFactory(dependencyProvider, 16)
        // The map gets exactly one entry, so this registry can resolve only
        // BoxCityPickerViewModel.
        val providers = MapFactory.newLinkedHashMapWithExpectedSize<Class<*>, javax.inject.Provider<*>>(1)
        providers.put(BoxCityPickerViewModel::class.java, viewModelFactory)
        val viewModelMap = ViewModelMap.create(providers)
        val viewModelRegistry = ViewModelRegistry(viewModelModule, viewModelMap)
        // Nothing is created here: the view model waits for its first read.
        viewModelLazy = ViewModelLazyFactory.lazy(ViewModelDelegate(viewModelModule, viewModelRegistry))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(inflater.context)
        LayoutParamsHelper.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, composeView)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ComposeView).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeScaffold {
                    BoxCityPickerContent(viewModel)
                }
            }
        }
    }
}

/*
 * Shows a dialog for picking a city in the search filter, with an app bar and a list body built
 * from the two layouts passed to the base dialog. onCreate assembles the dependency graph by hand
 * and stores a lazily created SearchFilterViewModel before calling the superclass. onViewCreated
 * then sets up the toolbar and the list, and collects the view model's state on the view
 * lifecycle. Both view bindings come from inner factories that bind the base dialog's app bar and
 * body views.
 */
package ir.cyvimex.search.filter

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import appdi.SwitchingProvider
import base.BaseDialog as AppBarBodyDialog
import app.viewbinding.viewBinding
import viewmodel.ViewModelModule as BoxCityModule
import boxcitydi.BoxCityViewModelProvider
import viewmodel.ViewModelFactoryProvider
import cityfilter.CityFilterViewModel
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import app.core.appComponent as findAppComponent
import ir.cyvimex.app.R
import ir.cyvimex.search.databinding.SearchAppBarBinding
import ir.cyvimex.search.databinding.SearchBoxCitiesBodyBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import searchdi.SearchComponent
import searchdi.SearchModule
import searchfilter.SearchFilterViewModel
import ir.cyvimex.ui.ViewUtils.liftOnScroll

class BoxCityPickerDialog : AppBarBodyDialog(R.layout.search_app_bar, R.layout.search_box_cities_body) {
    lateinit var viewModelLazy: Lazy<SearchFilterViewModel>
    /**
     * Resolved on each access through viewModelLazy, so reading it before onCreate assigns that
     * field throws UninitializedPropertyAccessException.
     */
    private val viewModel: SearchFilterViewModel
        get() = viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the injection graph for this dialog by hand.
        val appComponent = findAppComponent(requireContext())
        val searchComponent = SearchComponent(SearchModule(this), appComponent)
        val boxCityModule = BoxCityModule(this)
        val componentImpl = searchComponent.component.impl
        val searchFilterViewModelProvider = SwitchingProvider<Any>(componentImpl, 18)
        val cityFilterViewModelProvider = SwitchingProvider<Any>(componentImpl, 17)
        // View model providers keyed by view model class.
        val viewModelProviders = MapProviderFactory.builder<Class<*>, Any>(2)
            .put(SearchFilterViewModel::class.java, searchFilterViewModelProvider)
            .put(CityFilterViewModel::class.java, cityFilterViewModelProvider)
            .build()
        val viewModelFactoryProvider = ViewModelFactoryProvider(boxCityModule, viewModelProviders)
        // DoubleCheck.lazy defers building the view model to the first get() and returns that same
        // instance on later calls.
        viewModelLazy = DoubleCheck.lazy(BoxCityViewModelProvider(boxCityModule, viewModelFactoryProvider))
        // The super call comes last, so viewModelLazy is already assigned when base-class creation
        // runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liftOnScroll(appbarBinding.appBar, bodyBinding.root)
        appbarBinding.toolbar.apply {
            setTitle(R.string.filter_city)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { dismiss() }
        }
        // The body root is itself the RecyclerView, so the layout manager is set on it directly.
        bodyBinding.root.layoutManager = LinearLayoutManager(requireContext())

        // Collection runs in the view lifecycle scope, so it is cancelled when the dialog's view
        // is destroyed.
        viewModel.state
            .onEach {
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private val appbarBinding by viewBinding(this, AppbarBindingFactory())

    private val bodyBinding by viewBinding(this, BodyBindingFactory())

    private inner class AppbarBindingFactory : Function1<View, SearchAppBarBinding> {
        // The view argument is ignored, and binding always targets the base dialog's app bar view.
        override fun invoke(view: View): SearchAppBarBinding = SearchAppBarBinding.bind(requireAppbarView())
    }

    private inner class BodyBindingFactory : Function1<View, SearchBoxCitiesBodyBinding> {
        /**
         * Like the app bar factory, this ignores its argument and binds the base dialog's body
         * view.
         */
        override fun invoke(view: View): SearchBoxCitiesBodyBinding = SearchBoxCitiesBodyBinding.bind(
            requireBodyView()
        )

    }

}

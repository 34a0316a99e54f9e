/*
 * Shows a bottom sheet listing the cities of one province and returns the chosen city to a parent
 * fragment or host context. The callback is resolved in onAttach; then onPreActivityCreated builds
 * the view model factory and starts loading, onPrepareView wires the toolbar and Epoxy controller,
 * and onBindData pushes each cities value into the controller. A tap on a city passes it to the
 * callback and dismisses the sheet.
 */
package ir.cyvimex.citypickers.citypicker

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.roomlist.bindAppBarRecycler
import app.ui.ViewStubBottomSheetFragment
import app.viewbinding.viewBinding
import citypicker.CityPickerCallback
import app.citypicker.di.ProviderFactory as CityViewModelProvider
import app.citypicker.component.Holder as CityPickerComponent
import ir.cyvimex.citypickers.databinding.CityPickersAppBarBinding
import ir.cyvimex.citypickers.databinding.CityPickersEpoxyBodyBinding
import app.model.CityEntity
import app.core.appComponent
import ir.cyvimex.app.R
import ir.cyvimex.citypickers.provincepicker.ProvincePickerFactory as ProvinceViewModelFactoryProvider
import ir.cyvimex.citypickers.citypicker.CityPickerFactory as CityViewModelFactoryProvider
import ui.epoxy.callbacks.ServiceProvider as ProvinceViewModelProvider
import dagger.internal.DoubleCheck

class CityPickerFragment :
	ViewStubBottomSheetFragment(R.layout.city_pickers_app_bar, R.layout.city_pickers_epoxy_body),
	CityController.Listener {
	private val appbarBinding: CityPickersAppBarBinding by viewBinding(
		bind = { CityPickersAppBarBinding.bind(requireAppbarView()) }
	)
	private val containerBinding: CityPickersEpoxyBodyBinding by viewBinding(
		bind = { CityPickersEpoxyBodyBinding.bind(requireBodyView()) }
	)
	/**
	 * The delegate reads viewModelFactory only on first access, so viewModel must not be touched
	 * before onPreActivityCreated assigns the factory.
	 */
	private val viewModel: CityViewModel by viewModels { viewModelFactory }

	lateinit var viewModelFactory: CityViewModel.Factory
	private lateinit var controller: CityController
	private lateinit var callback: CityPickerCallback

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The parent fragment wins over the context when both implement CityPickerCallback; if
		// neither does, attaching fails with an IllegalStateException naming both.
		when {
			parentFragment is CityPickerCallback -> callback = parentFragment as CityPickerCallback
			this.context is CityPickerCallback -> callback = this.context as CityPickerCallback
			else -> throw IllegalStateException(
				"${this.context?.javaClass?.simpleName} or ${parentFragment?.javaClass?.simpleName} must implement ${CityPickerCallback::class.java.simpleName}"
			)
		}
	}

	override fun onPreActivityCreated() {
		// Builds the picker's dependency graph and takes the view model factory from it
		val coreComponent = appComponent(requireContext())
		val component = CityPickerComponent(coreComponent)
		val cityViewModelProvider = CityViewModelProvider(component, 0)
		val factoryProvider = DoubleCheck.provider(CityViewModelFactoryProvider(cityViewModelProvider))
		DoubleCheck.provider(ProvinceViewModelFactoryProvider(ProvinceViewModelProvider(component, 0)))
		viewModelFactory = factoryProvider.get() as CityViewModel.Factory
		// The province id comes from the ARG_PROVINCE_ID argument and must be set before
		// loadCities, whose check fails while it is still -1.
		viewModel.provinceId = requireArguments().getLong("ARG_PROVINCE_ID")
		viewModel.loadCities()

	}

	override fun onPrepareView() {
		bindAppBarRecycler(appbarBinding.appBar, containerBinding.recyclerView)
		appbarBinding.toolbar.run {
			setTitle(R.string.cities)
			setNavigationIcon(R.drawable.ic_arrow_back)
			setNavigationOnClickListener { dismiss() }
		}
		controller = CityController(this)
		containerBinding.recyclerView.apply {
			setController(controller)
			layoutManager = LinearLayoutManager(context)
		}
	}

	override fun onBindData() {
		// Observing with viewLifecycleOwner ties updates to the view, so controller, created in
		// onPrepareView, exists when each value arrives.
		viewModel.cities.observe(viewLifecycleOwner) {
			controller.setData(it)
		}
	}

	override fun onRetry() = viewModel.loadCities()
	override fun onCitySelected(city: CityEntity) {
		callback.onResult(city)
		dismiss()
	}

	companion object
}

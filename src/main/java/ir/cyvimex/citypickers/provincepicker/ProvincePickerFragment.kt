/*
 * Shows a bottom-sheet picker that lists provinces and reports the chosen one to a
 * ProvinceSelectionListener found on the parent fragment or the host. onPreActivityCreated builds
 * the dependency component, gets the view model factory and starts loading. Provinces flow from
 * the repository into the view model's state, and onBindData pushes that state into
 * ProvinceController. The controller calls back here on a selection, which forwards the result and
 * dismisses the sheet, or on a retry, which reloads.
 */
package ir.cyvimex.citypickers.provincepicker

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.roomlist.bindAppBarRecycler
import app.ui.ViewStubBottomSheetFragment
import app.citypicker.di.ProviderFactory as CityViewModelProvider
import app.citypicker.component.Holder as DaggerCityPickerComponent
import app.core.appComponent as coreComponent
import dagger.internal.DoubleCheck
import ir.cyvimex.app.R
import ir.cyvimex.citypickers.citypicker.CityPickerFactory as CityViewModelFactoryProvider
import ir.cyvimex.citypickers.provincepicker.ProvincePickerFactory as ProvinceViewModelFactoryProvider
import ui.epoxy.callbacks.ServiceProvider as ProvinceViewModelProvider
import ui.epoxy.callbacks.ProvinceSelectionListener as ProvincePickerCallback
import ir.cyvimex.citypickers.databinding.CityPickersAppBarBinding
import ir.cyvimex.citypickers.databinding.CityPickersEpoxyBodyBinding
import app.model.ProvinceEntity
import kotlinx.coroutines.launch
import app.common.result.Result2
import app.viewbinding.viewBinding

class ProvincePickerFragment : ViewStubBottomSheetFragment(R.layout.fragment_appbar_recycler,
    R.layout.stub_bottom_sheet_provice), ProvinceController.ProvinceListener {

    companion object

    private val appbarBinding by viewBinding { CityPickersAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding { CityPickersEpoxyBodyBinding.bind(requireBodyView()) }

    private lateinit var controller: ProvinceController
    private lateinit var viewModelFactory: ProvinceViewModel.ViewModelFactory
    /**
     * The view model is created on first access, and only then is viewModelFactory read, so the
     * factory must be assigned before that access or the lateinit read throws.
     */
    private val viewModel: ProvinceViewModel by viewModels { viewModelFactory }

    private lateinit var callback: ProvincePickerCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host context, and if neither implements
        // the callback, error throws IllegalStateException during attach.
        callback = parentFragment as? ProvincePickerCallback
            ?: this.context as? ProvincePickerCallback
                    ?: error("${this.context?.javaClass?.simpleName} or ${parentFragment?.javaClass?.simpleName} " +
                    "must implement ${ProvincePickerCallback::class.java.simpleName}")
    }

    override fun onProvinceSelected(p: ProvinceEntity) {
        // The result is sent out first, and then the sheet closes.
        callback.onResult(p)
        dismiss()
    }

    override fun onRetry() {
        with(viewModel) {
            // Loading is set at once so the controller shows the progress row before the first
            // emission, and collection runs in the view model's scope, so it outlives the
            // fragment's view.
            mutableState.value = Result2.Loading()
            viewModelScope.launch {
                repository.geProvinces()
                    .collect {
                        mutableState.value = it
                    }
            }
        }
    }

    override fun onBindData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and it
        // relies on controller already being assigned in onPrepareView.
        viewModel.state.observe(viewLifecycleOwner) { controller.setData(it) }
    }

    override fun onPrepareView() {
        bindAppBarRecycler(appbarBinding.appBar, bodyBinding.recyclerView)

        appbarBinding.toolbar.apply {
            setTitle(R.string.title_province)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { dismiss() }
        }

        // The controller holds this fragment as its listener, so row clicks and retries come back
        // to onProvinceSelected and onRetry.
        controller = ProvinceController(this)
        bodyBinding.recyclerView.setController(controller)
        bodyBinding.recyclerView.layoutManager = LinearLayoutManager(context)

    }

    override fun onPreActivityCreated() {
        // Builds the picker's dependency graph and takes the view model factory from it
        val component = DaggerCityPickerComponent(coreComponent(requireContext()))
        DoubleCheck.provider(CityViewModelFactoryProvider(CityViewModelProvider(component, 0)))
        viewModelFactory = DoubleCheck.provider(
            ProvinceViewModelFactoryProvider(ProvinceViewModelProvider(component, 0))
        ).get() as ProvinceViewModel.ViewModelFactory
        // This runs after viewModelFactory is set, so this first access to viewModel can build the
        // view model.
        with(viewModel) {
            mutableState.value = Result2.Loading()
            viewModelScope.launch {
                repository.geProvinces()
                    .collect {
                        mutableState.value = it
                    }
            }
        }
    }

}

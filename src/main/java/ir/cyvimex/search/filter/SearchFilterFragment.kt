/*
 * Runs a filter screen in which each control writes its value straight into the view model's
 * mutableState by copying the state's params, while the screen only reads state back to draw the
 * price-range caption. onCreate wires a hand-built injection graph into a lazy view model before
 * the base class is created. onViewCreated then sets up the toolbar, action bar, switches,
 * counters, lists and price slider, and last of all collects viewModel.state in the view lifecycle
 * scope. Closing and applying both finish the activity; clearing resets the view model first and
 * then the widgets.
 */
package ir.cyvimex.search.filter

import android.os.Bundle
import android.view.View
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import appbar.liftOnScroll
import base.BaseBindingFragment
import app.viewbinding.viewBinding
import app.listeners2.ColorResolver
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.slider.RangeSlider
import actions.OtgActionHorizontalModel
import decoration.SpaceItemDecoration
import app.core.appComponent as appComponentOf
import formatting.PriceFormatter
import dagger.internal.DoubleCheck as CachingProvider
import injectutil.ProviderMapFactory
import ir.cyvimex.app.R
import ir.cyvimex.search.databinding.SearchAppBarBinding
import ir.cyvimex.search.databinding.SearchFilterActionBinding
import ir.cyvimex.search.databinding.SearchFilterBodyBinding
import java.util.Objects
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import dagger.Lazy as LazyValue
import timber.log.Timber as Logger
import kotlin.ranges.coerceIn as clamp
import appdi.AnySwitchingProvider as SwitchingProvider
import searchdi.SearchFilterComponent
import searchdi.SearchFilterModule
import searchfilter.SearchFilterState
import searchfilter.SearchFilterViewModel
import cityfilter.CityFilterViewModel as SearchLocationViewModel
import boxcitydi.BoxCityViewModelProvider as FragmentViewModelProvider
import viewmodel.ViewModelFactoryProvider
import viewmodel.ViewModelModule

class SearchFilterFragment : BaseBindingFragment(
    R.layout.search_app_bar,
    R.layout.search_filter_body,
    R.layout.search_filter_action,
) {

    /**
     * Each binding is built from one of the base class's views, so it can only be read once the
     * view exists, which is from onViewCreated on.
     */
    private val appbarBinding by viewBinding(this) { SearchAppBarBinding.bind(appBarView) }
    private val bodyBinding by viewBinding(this) { SearchFilterBodyBinding.bind(bodyView) }
    private val actionBinding by viewBinding(this) { SearchFilterActionBinding.bind(actionView) }

    /**
     * Assigned in onCreate before super.onCreate; because the property is lateinit, any read of
     * viewModel before that throws.
     */
    lateinit var viewModelLazy: LazyValue<SearchFilterViewModel>
    /**
     * Each read goes through the lazy, so the view model is built on first use and the same
     * instance comes back after that.
     */
    private val viewModel: SearchFilterViewModel
        get() = viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the filter graph by hand and hands the fragment a lazy view model
        val appComponent = appComponentOf(requireContext())
        val filterModule = SearchFilterModule(this)
        // Fails at once with a NullPointerException if no app component is found for the context,
        // before any module is used.
        Objects.requireNonNull(appComponent)
        val filterComponent = SearchFilterComponent(filterModule, appComponent)
        val viewModelModule = ViewModelModule(this)
        val graph = filterComponent.impl.graph
        val filterViewModelProvider = SwitchingProvider(graph, 18)
        val locationViewModelProvider = SwitchingProvider(graph, 17)
        // Holds exactly the two entries below, keyed by view model class, so the factory can build
        // a SearchFilterViewModel or a SearchLocationViewModel.
        val providers = LinkedHashMap<Class<*>, javax.inject.Provider<*>>(2)
        Objects.requireNonNull(filterViewModelProvider, "provider")
        providers.put(SearchFilterViewModel::class.java, filterViewModelProvider)
        Objects.requireNonNull(locationViewModelProvider, "provider")
        providers.put(SearchLocationViewModel::class.java, locationViewModelProvider)
        val providerMap = ProviderMapFactory(providers)
        val factoryProvider = ViewModelFactoryProvider(viewModelModule, providerMap)
        // Wrapping the provider in a caching lazy means the factory and provider run once, on the
        // first viewModel read, not here.
        viewModelLazy = CachingProvider.lazy(FragmentViewModelProvider(viewModelModule, factoryProvider))
        // super.onCreate is called only after viewModelLazy has been assigned.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        setupActionView()
        setupListeners()
        setupOptionalBooleans()
        setupNumberCounter()
        setupPackRecyclerView()
        setupAmenitiesRecyclerView()
        setupRulesRecyclerView()
        setupTagsRecyclerView()
        setupPriceRangeSlider()
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // handleState is not called after that.
        viewModel.state
            .onEach { handleState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupAppBar() {
        appbarBinding.appBar.liftOnScroll(bodyBinding.scrollContainer)
        appbarBinding.toolbar.run {
            setTitle(R.string.filters)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                // Closing finishes the whole activity, which is the same thing applying does.
                requireActivity().finish()
            }
        }
    }

    private fun setupActionView() {
        val applyFilter = { applyFilter() }
        actionBinding.search.run {
            model = OtgActionHorizontalModel(
                first = OtgActionHorizontalModel.ActionModel(
                    action = applyFilter,
                    label = R.string.apply_filters,
                    false
                ),
                second = OtgActionHorizontalModel.ActionModel(
                    action = { clearFilters() },
                    label = R.string.clear,
                    false
                )
            )
            refresh()
        }
    }

    private fun setupListeners() {
        // All four expand buttons are hidden up front, and nothing in this screen shows them
        // again.
        bodyBinding.btnExpandAmenities.isVisible = false
        bodyBinding.btnExpandTypes.isVisible = false
        bodyBinding.btnExpandRules.isVisible = false
        bodyBinding.btnExpandTags.isVisible = false
        bodyBinding.containerCity.setOnClickListener {
            findNavController().navigate(R.id.search_filter_location_graph)
        }
    }

    private fun setupOptionalBooleans() {
        bodyBinding.swInstant.setOnCheckedChangeListener { btn, checked ->
            if (btn.isPressed) {
                val model = viewModel
                Logger.d("updateInstant: $checked")
                val filterState = model.mutableState
                val value = filterState.value
                // params?.copy keeps every other field of params; if params is null the result
                // stays null and the toggle is not stored.
                filterState.value = value.copy(params = value.params?.copy(instant = checked))
            }
        }
        bodyBinding.swSepidPack.setOnCheckedChangeListener { btn, checked ->
            if (btn.isPressed) {
                val model = viewModel
                Logger.d("updateSepidPack: $checked")
                val filterState = model.mutableState
                val value = filterState.value
                filterState.value = value.copy(params = value.params?.copy(sepidPack = checked))
            }
        }
        bodyBinding.swPrimeRoom.setOnCheckedChangeListener { btn, checked ->
            if (btn.isPressed) {
                val model = viewModel
                Logger.d("updatePrimeRooms: $checked")
                val filterState = model.mutableState
                val value = filterState.value
                filterState.value = value.copy(params = value.params?.copy(primeRooms = checked))
            }
        }
    }

    private fun setupNumberCounter() {
        bodyBinding.apply {
            coCapacity.apply {
                // Unlike the switches, the counter listeners have no pressed check, so whatever
                // value the counter reports is copied into params.
                valueChangeListener = {
                    val model = viewModel
                    Logger.d("updatePersonCapacity: $it")
                    val filterState = model.mutableState
                    val value = filterState.value
                    filterState.value = value.copy(params = value.params?.copy(personCapacity = it))
                }
            }
            coBed.apply {
                valueChangeListener = {
                    val model = viewModel
                    Logger.d("updateBedCount: $it")
                    val filterState = model.mutableState
                    val value = filterState.value
                    filterState.value = value.copy(params = value.params?.copy(bedCount = it))
                }
            }
            coBedroom.apply {
                valueChangeListener = {
                    val model = viewModel
                    Logger.d("updateBedRoomCount: $it")
                    val filterState = model.mutableState
                    val value = filterState.value
                    filterState.value = value.copy(params = value.params?.copy(bedRoomCount = it))
                }
            }
        }
    }

    /**
     * Only layout managers are set here; no adapters are attached to these lists in this screen.
     */
    private fun setupPackRecyclerView() {
        bodyBinding.rvTypes.apply {
            layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        }
    }

    private fun setupAmenitiesRecyclerView() {
        bodyBinding.rvAmenities.apply {
            layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        }
    }

    private fun setupTagsRecyclerView() {
        bodyBinding.rvTags.apply {
            // With WRAP, tags flow onto a new line once a row is full.
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = 0
            }
            addItemDecoration(SpaceItemDecoration(4))
        }
    }

    private fun setupRulesRecyclerView() {
        bodyBinding.rvRules.apply {
            // Rules use three columns, while types and amenities use four.
            layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        }
    }

    private fun setupPriceRangeSlider() {
        bodyBinding.run {
            // The captions start from the fixed bounds 10000 and 5000000, the same numbers used
            // for the slider range and for the handleState defaults.
            tvMinPrice.text = PriceFormatter.format(PriceFormatter.roundDown(10000.0))
            tvMaxPrice.text = PriceFormatter.format(PriceFormatter.roundDown(5000000.0))
            with(sbPrice) {
                valueFrom = 10000f
                valueTo = 5000000f
                stepSize = 10000f
                // If params or a price is missing, the slider falls back to the full range.
                val priceFrom = (viewModel.state.value.params?.priceFrom ?: 10000.0).toFloat()
                val priceTo = (viewModel.state.value.params?.priceTo ?: 5000000.0).toFloat()
                // Saved prices are snapped down to the 10000 step and clamped into the range,
                // because the slider rejects values that are off its step grid or outside
                // valueFrom..valueTo. For example, 123456 gives 12 * 10000 = 120000, and 7000000
                // stays 7000000 and is then clamped to 5000000.
                setValues(
                    (((priceFrom / 10000).toInt()) * 10000f).clamp(
                        10000f,
                        5000000f
                    ), (((priceTo / 10000).toInt()) * 10000f).clamp(
                        10000f,
                        5000000f
                    )
                )
                addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: RangeSlider) = Unit

                    // State is written only when the thumb is released, not on every step of a
                    // drag.
                    override fun onStopTrackingTouch(slider: RangeSlider) {
                        // values[0] is the lower thumb and values[1] the upper one.
                        val min = slider.values[0].toDouble()
                        val max = slider.values[1].toDouble()
                        val model = viewModel
                        Logger.d("updatePrices: $min to $max")
                        val filterState = model.mutableState
                        val value = filterState.value
                        filterState.value = value.copy(
                            params = value.params?.copy(priceFrom = min, priceTo = max)
                        )
                    }
                })
                // The caption follows the thumbs live during a drag, while state changes only on
                // release, so the two can differ until the touch ends.
                addOnChangeListener { slider, _, _ ->
                    setPriceRangeText(slider.values[0].toDouble(), slider.values[1].toDouble())
                }
            }
        }
    }

    private fun setPriceRangeText(from: Double, to: Double) {
        // The caption reads from-label, lower price, to-label, upper price, with both prices bold
        // and coloured otg_green.
        bodyBinding.tvPriceRangeIs.text = buildSpannedString {
            append(getString(R.string.price_range_from))
            append(" ")
            color(ColorResolver.resolveColor(requireContext(), R.color.otg_green)) {
                bold {
                    // The lower bound goes through roundDown and the upper bound through roundUp,
                    // whereas the captions in setupPriceRangeSlider round both bounds down.
                    append(PriceFormatter.format(PriceFormatter.roundDown(from)))
                }
            }
            append(" ")
            append(getString(R.string.price_range_to))
            append(" ")
            color(ColorResolver.resolveColor(requireContext(), R.color.otg_green)) {
                bold {
                    append(PriceFormatter.format(PriceFormatter.roundUp(to)))
                }
            }
        }
    }

    private fun handleState(state: SearchFilterState) {
        // Every emitted state redraws the caption; when params or a price is null, the caption
        // shows the full 10000 to 5000000 range.
        setPriceRangeText(
            state.params?.priceFrom ?: 10000.0,
            state.params?.priceTo ?: 5000000.0
        )
    }

    private fun applyFilter() {
        // Nothing is written here; each control has already copied its value into mutableState, so
        // applying only closes the activity.
        requireActivity().finish()
    }

    /**
     * Clearing goes through the view model; the switches, counters and price slider are then set
     * back to what no filter shows (the slider to its full range).
     */
    private fun clearFilters() {
        // The view model is cleared first, and the widget resets below are then made in code.
        viewModel.clearFilters()
        bodyBinding.run {
            swInstant.isChecked = false
            swSepidPack.isChecked = false
            swPrimeRoom.isChecked = false
            coCapacity.value = 0
            coBed.value = 0
            coBedroom.value = 0
            // valueFrom and valueTo already lie on the step grid. Setting values in code fires the
            // change listener, which redraws the caption, but not the touch listener, so no price
            // is written to state here.
            sbPrice.setValues(sbPrice.valueFrom, sbPrice.valueTo)
        }
    }
}

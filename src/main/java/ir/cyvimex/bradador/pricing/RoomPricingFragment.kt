/*
 * Drives the pricing step of room registration, where six prices are entered. onCreate runs before
 * the base class's creation. It obtains a MainViewModel shared through a navigation graph and a
 * PricingViewModel owned by this fragment. It then feeds the pricing state from the combined room
 * and pricing info, keeping a closure that onDestroy uses to detach that feed. onViewCreated sets
 * up the app bar, writes every edited field back into that state, and observes events and prices
 * through handler objects that receive this fragment, which can call formatPrice to build display
 * text.
 */
package ir.cyvimex.bradador.pricing

import app.analytics.AnalyticsTracker.Companion as EventLogger
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import util.AppUtils as AppComponents
import base.BaseBindingFragment
import delegate.viewBinding
import dagger.internal.Preconditions as DependencyChecks
import databinding.RoomRegistrationActionBinding
import databinding.RoomRegistrationPricingBodyBinding
import databinding.RoomRegistrationProgressAppBarBinding
import di.RoomExtraAmenitiesViewModelFactory
import di.ViewModelFactoryBuilder
import formatting.spellToPersian
import handlers.ActionClickListener
import handlers.ObserverHandler
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgEditText
import app.livedata.LiveDataCombiner.combine
import pricing.BasePriceObserver
import pricing.MainPriceObserver
import pricing.PricingSourceHandler
import pricing.PricingStateMapper
import pricing.PricingViewModel
import pricing.StatePriceObserver
import registration.MainViewModel
import extensions.bindScrollTarget as addDragHandler
import util.AppUtils as ViewLookup

/**
 * Hands three layouts (app bar, body, action area) to the base fragment, and each one gets its own
 * lazy binding below.
 */
class RoomPricingFragment :
    BaseBindingFragment(
        R.layout.room_registration_progress_app_bar,
        R.layout.room_registration_pricing_body,
        R.layout.room_registration_action
    ) {

    private val appbarBinding by viewBinding { RoomRegistrationProgressAppBarBinding.bind(requireAppBarView()) }
    /**
     * The body binding is assembled by hand from individual child lookups. A missing child throws
     * a NullPointerException naming the resource, and a child of another type fails its cast with
     * a ClassCastException.
     */
    val containerBinding by viewBinding {
        val view = requireBodyView()
        // Binds the pricing body, failing on the first missing child view.
        fun requireChild(id: Int): View = ViewLookup.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val etBasePrice = requireChild(2131296746) as OtgEditText
        val etExtraPersonPrice = requireChild(2131296757) as OtgEditText
        val etHolidayPrice = requireChild(2131296761) as OtgEditText
        val etNowruzPrice = requireChild(2131296774) as OtgEditText
        val etSummerPrice = requireChild(2131296785) as OtgEditText
        val etWeekendPrice = requireChild(2131296788) as OtgEditText
        // The body root must be a NestedScrollView, since both the binding and the app bar's drag
        // handler take it.
        val root = view as NestedScrollView
        RoomRegistrationPricingBodyBinding(
            root,
            etBasePrice,
            etExtraPersonPrice,
            etHolidayPrice,
            etNowruzPrice,
            etSummerPrice,
            etWeekendPrice,
            requireChild(2131297432) as TextView,
            requireChild(2131297464) as TextView,
            requireChild(2131297483) as TextView,
            requireChild(2131297507) as TextView,
            requireChild(2131297560) as TextView,
            requireChild(2131297581) as TextView
        )
    }
    private val actionBinding by viewBinding { RoomRegistrationActionBinding.bind(requireActionView()) }

    /**
     * These lateinit fields are assigned in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RoomExtraAmenitiesViewModelFactory

    lateinit var mainViewModel: MainViewModel
    lateinit var viewModel: PricingViewModel

    /**
     * Null until onCreate runs and again after onDestroy.
     */
    private var removePricingSource: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(appbarBinding) {
            progressBar.progress = 4
            appBar.addDragHandler(containerBinding.root)
            toolbar.run {
                setTitle(2131887996)
                setNavigationIcon(2131165371)
                setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
            }
        }

        // Each listener replaces one field in a copy of the current state. Text that is not a
        // number gives null, so "1500" stores 1500.0 while "" or "15a" stores null. If the state
        // itself is null, the copy is null and null is written back.
        containerBinding.etBasePrice.doOnTextChanged { text, _, _, _ ->
            val input = text.toString()
            val state = viewModel.state
            state.value = state.value?.copy(
                basePrice = input.toDoubleOrNull()
            )
        }
        containerBinding.etWeekendPrice.doOnTextChanged { text, _, _, _ ->
            val input = text.toString()
            val state = viewModel.state
            state.value = state.value?.copy(
                weekendPrice = input.toDoubleOrNull()
            )
        }
        containerBinding.etHolidayPrice.doOnTextChanged { text, _, _, _ ->
            val input = text.toString()
            val state = viewModel.state
            state.value = state.value?.copy(
                holidayPrice = input.toDoubleOrNull()
            )
        }
        containerBinding.etNowruzPrice.doOnTextChanged { text, _, _, _ ->
            val input = text.toString()
            val state = viewModel.state
            state.value = state.value?.copy(
                nowruzPrice = input.toDoubleOrNull()
            )
        }
        containerBinding.etSummerPrice.doOnTextChanged { text, _, _, _ ->
            val input = text.toString()
            val state = viewModel.state
            state.value = state.value?.copy(
                summerPrice = input.toDoubleOrNull()
            )
        }
        containerBinding.etExtraPersonPrice.doOnTextChanged { text, _, _, _ ->
            val input = text.toString()
            val state = viewModel.state
            state.value = state.value?.copy(
                extraPersonPrice = input.toDoubleOrNull()
            )
        }

        actionBinding.btnContinue.setOnClickListener(ActionClickListener(this, 3))

        // The observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // even if the fragment stays alive.
        viewModel.events.observe(viewLifecycleOwner, Observer(ObserverHandler(2, this)))
        viewModel.basePrice.observe(viewLifecycleOwner, BasePriceObserver(this))
        mainViewModel.mainPrice.observe(viewLifecycleOwner, MainPriceObserver(this))
        mainViewModel.statePrice.observe(viewLifecycleOwner, StatePriceObserver(this))
    }

    /**
     * Spells the number with spellToPersian and inserts the result into a string resource
     * template.
     */
    fun formatPrice(price: Double): String {
        return (getString(2131888747, price.spellToPersian()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All of this setup happens before super.onCreate, so the view models exist by the time
        // onViewCreated observes them.
        val appComponent = AppComponents.appComponent(requireActivity())
        viewModelFactory = ViewModelFactoryBuilder(appComponent).build()
        DependencyChecks.checkNotNull(appComponent.getConfig())
        EventLogger.track("open room-registration pricing step", emptyMap())
        // Scoping to the navigation graph lets other screens in that graph reach the same
        // MainViewModel, while PricingViewModel below belongs to this fragment alone.
        mainViewModel = navGraphViewModels<MainViewModel>(2131296697) { viewModelFactory }.value
        viewModel = viewModels<PricingViewModel> { viewModelFactory }.value
        // This must be assigned before the combine call, which reads the main model through
        // viewModel.
        viewModel.mainViewModel = mainViewModel
        val pricingSource =
            combine(viewModel.mainViewModel.roomInfo, viewModel.mainViewModel.pricingInfo, PricingStateMapper)
        // addSource and removeSource are MediatorLiveData methods. The source is only observed
        // while the state has active observers.
        viewModel.state.addSource(
            pricingSource,
            Observer(PricingSourceHandler(0, viewModel))
        )
        // The closure keeps the exact source instance that was added, because a fresh combine call
        // would create a different LiveData that removeSource would not match.
        removePricingSource = { viewModel.state.removeSource(pricingSource) }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Clearing the closure after invoking it keeps a second onDestroy from removing the source
        // twice.
        removePricingSource?.invoke()
        removePricingSource = null
        super.onDestroy()
    }
}

/*
 * Hosts the location registration step as a Compose screen. onCreate builds a
 * RoomRegistrationComponent and takes the geocoder, factory, StepManager and LocationViewModel
 * from it, so they exist before onViewCreated runs. onViewCreated draws LocationScreen and
 * collects state into render. It also listens on the current back stack entry's saved state for a
 * SelectedLocation, which LocationSelectedHandler writes into the view model. render turns errors
 * into toasts and save results into LocationResultHandler.
 */
package ir.cyvimex.bradador.v3.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.core.appComponent

import base.BaseFragment

import registrationdi.RoomRegistrationComponent
import registrationdi.RoomRegistrationModule
import registrationdi.ViewModelFactory

import toasts.toast

import geocoding.LocationGeocoder

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import locationstate.LocationState
import locationstate.LocationViewModel
import locationstate.SelectedLocation

import registration.StepManager

import app.theme.AppTheme

class LocationFragment : BaseFragment()  {

    lateinit var locationGeocoder: LocationGeocoder
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: LocationViewModel
    lateinit var stepManager: StepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = appComponent(requireContext())
        val component = RoomRegistrationComponent(RoomRegistrationModule(this), app)
        locationGeocoder = component.locationGeocoder()
        viewModelFactory = component.viewModelFactory()
        stepManager = component.stepManager()
        // Scoping to this fragment's viewModelStore keeps one view model across configuration
        // changes. LocationSelectedHandler later reaches it through the viewModel field.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras,
        )[LocationViewModel::class]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(layoutInflater.context).apply{
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    LocationScreen(viewModel = viewModel)
                }
            }
        }
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        viewModel.state.onEach(::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A location chosen elsewhere is handed back through this entry's saved state
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.let { handle ->
                handle.getLiveData<SelectedLocation>("LocationSelected")
                    .observe(viewLifecycleOwner, LocationSelectedHandler(handle, this))
            }
    }

    /**
     * Each event is handed its callback. The save handler gets this same state so it can read
     * showSuccessMessage.
     */
    private fun render(state: LocationState) {
        state.errorEvent?.consume(this::toast)
        state.savedEvent?.consume(LocationResultHandler(state, this))
    }
}

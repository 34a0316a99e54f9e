/*
 * Runs the amenities step of a room registration flow. It shows eight sleeping-amenity counters,
 * three toilet checkboxes that can carry a written description, and three bath checkboxes, each
 * tied to a fixed entry of AmenityCatalog. setupViewModel fetches the shared registration view
 * model from a navigation back stack entry and seeds this step's state from it; initObservers
 * reads those lateinit fields, so setupViewModel has to run before it. Widget input goes to
 * RoomAmenitiesViewModel, and every state it emits is drawn back onto the widgets. Toilet
 * descriptions leave through AmenityDescriptionDialog and come back in onAmenityDescriptionChanged
 * under request code 101.
 */
package ir.cyvimex.bradador.amenities

import dagger.internal.Preconditions as k1_2
import amenity.AmenityCatalog
import amenitydescription.AmenityDescriptionDialog
import app.analytics.AnalyticsTracker.Companion.track as logEvent
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.core.appComponent
import base.BaseBindingFragment
import delegate.viewBinding
import core.Resource
import core.errorMessage
import di.RoomRegistrationComponent
import di.RoomExtraAmenitiesViewModelFactory as RoomRegistrationViewModelFactory
import appbar.liftOnScroll
import ext.bindChecked as updateChecked
import ext.bindValue as updateCount
import ext.updateHintChecked
import ext.updateHintVisible
import ext.setValueChangeListener
import ir.cyvimex.app.R
import ir.cyvimex.bradador.databinding.BradaDorActionBinding
import ir.cyvimex.bradador.databinding.BradaDorAmenitiesBodyBinding
import ir.cyvimex.bradador.databinding.BradaDorProgressAppBarBinding
import ir.cyvimex.widget.DividerView
import ir.cyvimex.widget.OtgCheckbox
import ir.cyvimex.widget.counter.CounterView
import ir.cyvimex.widget.bradador.HintCheckbox
import navutil.safeNavigate as navigateSafely
import registration.MainViewModel as RoomRegistrationViewModel
import uikit.ErrorToaster.showError
import viewmodel.RoomAmenitiesViewModel
import viewmodel.state

/**
 * The base class gets three layouts: the progress app bar, the amenities body and the action bar.
 * The dialog listener interface lets descriptions edited in AmenityDescriptionDialog come back to
 * this fragment.
 */
class RoomAmenitiesFragment : BaseBindingFragment(
    R.layout.room_registration_progress_app_bar,
    R.layout.room_registration_amenities_body,
    R.layout.room_registration_action,
), AmenityDescriptionDialog.Listener {

    /**
     * Built in setupViewModel from RoomRegistrationComponent and used for both view models, so
     * both come from the same factory.
     */
    private lateinit var viewModelFactory: RoomRegistrationViewModelFactory
    /**
     * Lives in the ViewModelStore of the back stack entry looked up in setupViewModel, so it
     * outlives this fragment while that entry stays on the stack. Its state seeds this step, and
     * its popBackStackEvent and navigationEvent drive navigation.
     */
    private lateinit var mainViewModel: RoomRegistrationViewModel
    /**
     * Scoped to this fragment's own viewModelStore and holds only this step's amenity selections.
     */
    private lateinit var viewModel: RoomAmenitiesViewModel

    private val appbarBinding by viewBinding { BradaDorProgressAppBarBinding.bind(appBarView()) }

    // Looks up every view of the body layout and reports the first missing id.
    val containerBinding: BradaDorAmenitiesBodyBinding by viewBinding {
        // missingId is moved forward before each lookup, so a failed lookup leaves it holding
        // exactly the id that was not found. For example, if the first DividerView exists and the
        // second does not, it ends as 2131296272.
        val root = bodyView()
        var missingId = 2131296271
        // Any return@lookup leaves this block and falls through to the throw below. Only a run in
        // which every lookup succeeds leaves through return@viewBinding with a finished binding.
        run lookup@{
            // The dividers and flows are only checked for presence; none of them is passed to the
            // binding.
            if (ViewBindings.findChildViewById<DividerView>(root, 2131296271) == null) return@lookup
            missingId = 2131296272
            if (ViewBindings.findChildViewById<DividerView>(root, 2131296272) == null) return@lookup
            missingId = 2131296274
            if (ViewBindings.findChildViewById<Flow>(root, 2131296274) == null) return@lookup
            missingId = 2131296275
            if (ViewBindings.findChildViewById<Flow>(root, 2131296275) == null) return@lookup
            missingId = 2131296276
            if (ViewBindings.findChildViewById<Flow>(root, 2131296276) == null) return@lookup
            missingId = 2131296506
            // From here on each found view is kept, because the binding's constructor needs it.
            val chBath1 = ViewBindings.findChildViewById<OtgCheckbox>(root, 2131296506) ?: return@lookup
            missingId = 2131296507
            val chBath2 = ViewBindings.findChildViewById<OtgCheckbox>(root, 2131296507) ?: return@lookup
            missingId = 2131296508
            val chBath3 = ViewBindings.findChildViewById<OtgCheckbox>(root, 2131296508) ?: return@lookup
            missingId = 2131296573
            val chToilet1 = ViewBindings.findChildViewById<HintCheckbox>(root, 2131296573) ?: return@lookup
            missingId = 2131296574
            val chToilet2 = ViewBindings.findChildViewById<HintCheckbox>(root, 2131296574) ?: return@lookup
            missingId = 2131296575
            val chToilet3 = ViewBindings.findChildViewById<HintCheckbox>(root, 2131296575) ?: return@lookup
            missingId = 2131296611
            val coSleeping0 = ViewBindings.findChildViewById<CounterView>(root, 2131296611) ?: return@lookup
            missingId = 2131296612
            val coSleeping1 = ViewBindings.findChildViewById<CounterView>(root, 2131296612) ?: return@lookup
            missingId = 2131296613
            val coSleeping2 = ViewBindings.findChildViewById<CounterView>(root, 2131296613) ?: return@lookup
            missingId = 2131296614
            val coSleeping3 = ViewBindings.findChildViewById<CounterView>(root, 2131296614) ?: return@lookup
            missingId = 2131296615
            val coSleeping4 = ViewBindings.findChildViewById<CounterView>(root, 2131296615) ?: return@lookup
            missingId = 2131296616
            val coSleeping5 = ViewBindings.findChildViewById<CounterView>(root, 2131296616) ?: return@lookup
            missingId = 2131296617
            val coSleeping6 = ViewBindings.findChildViewById<CounterView>(root, 2131296617) ?: return@lookup
            missingId = 2131296618
            val coSleeping7 = ViewBindings.findChildViewById<CounterView>(root, 2131296618) ?: return@lookup
            missingId = 2131297545
            val tvCoSleeping0 = ViewBindings.findChildViewById<TextView>(root, 2131297545) ?: return@lookup
            missingId = 2131297546
            val tvCoSleeping1 = ViewBindings.findChildViewById<TextView>(root, 2131297546) ?: return@lookup
            missingId = 2131297547
            val tvCoSleeping2 = ViewBindings.findChildViewById<TextView>(root, 2131297547) ?: return@lookup
            missingId = 2131297548
            val tvCoSleeping3 = ViewBindings.findChildViewById<TextView>(root, 2131297548) ?: return@lookup
            missingId = 2131297549
            val tvCoSleeping4 = ViewBindings.findChildViewById<TextView>(root, 2131297549) ?: return@lookup
            missingId = 2131297550
            val tvCoSleeping5 = ViewBindings.findChildViewById<TextView>(root, 2131297550) ?: return@lookup
            missingId = 2131297551
            val tvCoSleeping6 = ViewBindings.findChildViewById<TextView>(root, 2131297551) ?: return@lookup
            missingId = 2131297552
            val tvCoSleeping7 = ViewBindings.findChildViewById<TextView>(root, 2131297552) ?: return@lookup
            // The root must be a NestedScrollView, or this cast throws ClassCastException. The
            // same root is later handed to liftOnScroll in setupViews.
            return@viewBinding BradaDorAmenitiesBodyBinding(
                root as NestedScrollView,
                chBath1, chBath2, chBath3,
                chToilet1, chToilet2, chToilet3,
                coSleeping0, coSleeping1, coSleeping2, coSleeping3,
                coSleeping4, coSleeping5, coSleeping6, coSleeping7,
                tvCoSleeping0, tvCoSleeping1, tvCoSleeping2, tvCoSleeping3,
                tvCoSleeping4, tvCoSleeping5, tvCoSleeping6, tvCoSleeping7,
            )
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private val actionBinding by viewBinding { BradaDorActionBinding.bind(actionView()) }

    /**
     * Only request code 101 is handled, the code showAmenityDescription passes to the dialog.
     * Map.plus with a pair replaces the value of an existing key or adds a new one. For example,
     * toiletIds {5 to "a"} plus 5 to "b" gives {5 to "b"}. If the current state is null it stays
     * null; if its toiletIds is null, the copy keeps toiletIds null.
     */
    override fun onAmenityDescriptionChanged(requestCode: Int, description: String, amenityId: Long) {
        if (requestCode == 101) {
            viewModel.mutableState.value = viewModel.mutableState.value?.let {
                it.copy(
                    toiletIds = viewModel.mutableState.value?.toiletIds?.plus(amenityId to description)
                )
            }
        }
    }

    /**
     * Connects all view model events to the widgets and navigation, using viewLifecycleOwner so
     * the observers stop when the view is destroyed.
     */
    override fun initObservers() {
        // Every emission redraws all fourteen widgets from scratch. A null map hands null, not
        // false or zero, to the ext helpers.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            containerBinding.coSleeping0.updateCount(state.sleepAmenities?.get(sleepingAmenity0.id))
            containerBinding.coSleeping1.updateCount(state.sleepAmenities?.get(sleepingAmenity1.id))
            containerBinding.coSleeping2.updateCount(state.sleepAmenities?.get(sleepingAmenity2.id))
            containerBinding.coSleeping3.updateCount(state.sleepAmenities?.get(sleepingAmenity3.id))
            containerBinding.coSleeping4.updateCount(state.sleepAmenities?.get(sleepingAmenity4.id))
            containerBinding.coSleeping5.updateCount(state.sleepAmenities?.get(sleepingAmenity5.id))
            containerBinding.coSleeping6.updateCount(state.sleepAmenities?.get(sleepingAmenity6.id))
            containerBinding.coSleeping7.updateCount(state.sleepAmenities?.get(sleepingAmenity7.id))
            // A toilet counts as selected when its id is a key of toiletIds, so one map holds both
            // the selection and each description.
            containerBinding.chToilet1.updateHintChecked(state.toiletIds?.containsKey(toiletAmenity1.id))
            containerBinding.chToilet2.updateHintChecked(state.toiletIds?.containsKey(toiletAmenity2.id))
            containerBinding.chToilet3.updateHintChecked(state.toiletIds?.containsKey(toiletAmenity3.id))
            // The hint shows only when the toilet is selected and its catalog entry has a hint.
            containerBinding.chToilet1.updateHintVisible(state.toiletIds?.let { it.containsKey(toiletAmenity1.id) && toiletAmenity1.hasHint })
            containerBinding.chToilet2.updateHintVisible(state.toiletIds?.let { it.containsKey(toiletAmenity2.id) && toiletAmenity2.hasHint })
            containerBinding.chToilet3.updateHintVisible(state.toiletIds?.let { it.containsKey(toiletAmenity3.id) && toiletAmenity3.hasHint })
            // Bath selection is plain membership of the id in bathAmenities.
            containerBinding.chBath1.updateChecked(state.bathAmenities?.contains(bathAmenity1.id))
            containerBinding.chBath2.updateChecked(state.bathAmenities?.contains(bathAmenity2.id))
            containerBinding.chBath3.updateChecked(state.bathAmenities?.contains(bathAmenity3.id))
        }
        // The button shows loading only while the resource is Loading. Success and Failure both
        // clear it, and Failure also shows the error message.
        viewModel.submitEvent.observe(viewLifecycleOwner) { event ->
            val resource = event?.consume() ?: return@observe
            actionBinding.btnContinue.setLoading(resource is Resource.Loading)
            if (resource is Resource.Failure) {
                showError(this, errorMessage(resource.error))
            }
        }
        // With inclusive false the destination from the event stays on the stack and becomes the
        // top.
        mainViewModel.popBackStackEvent.observe(viewLifecycleOwner) { event ->
            val nextStepId = event?.consume() ?: return@observe
            findNavController().popBackStack(nextStepId, false)
        }
        // NO_DIRECTIONS marks an event that needs no navigation, so it is skipped.
        mainViewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            val target = event?.consume() ?: return@observe
            if (target != RoomRegistrationViewModel.NO_DIRECTIONS)
                findNavController()
                    .navigateSafely(target)
        }
    }

    /**
     * Sets up the app bar and labels, and forwards widget input to the view model. Widgets are not
     * updated here; the state observer does that.
     */
    override fun setupViews() {
        val appBar = appbarBinding.appBar
        appbarBinding.progressBar.setProgress(2)
        // The app bar lifts as the amenities body scrolls.
        appBar.liftOnScroll(containerBinding.root)
        appbarBinding.toolbar.run {
            setTitle(2131887987)
            setNavigationIcon(2131165371)
            setNavigationOnClickListener {
                // The toolbar's back icon navigates up instead of popping to a chosen destination.
                this@RoomAmenitiesFragment.findNavController().navigateUp()
            }
        }

        // Each counter reports its new value with its own catalog entry. The resulting state
        // returns through the observer in initObservers.
        containerBinding.coSleeping0.setValueChangeListener { viewModel.onSleepingCountChanged(sleepingAmenity0, it) }
        containerBinding.coSleeping1.setValueChangeListener { viewModel.onSleepingCountChanged(sleepingAmenity1, it) }
        containerBinding.coSleeping2.setValueChangeListener { viewModel.onSleepingCountChanged(sleepingAmenity2, it) }
        containerBinding.coSleeping3.setValueChangeListener { viewModel.onSleepingCountChanged(sleepingAmenity3, it) }
        containerBinding.coSleeping4.setValueChangeListener { viewModel.onSleepingCountChanged(sleepingAmenity4, it) }
        containerBinding.coSleeping5.setValueChangeListener { viewModel.onSleepingCountChanged(sleepingAmenity5, it) }
        containerBinding.coSleeping6.setValueChangeListener { viewModel.onSleepingCountChanged(sleepingAmenity6, it) }
        containerBinding.coSleeping7.setValueChangeListener { viewModel.onSleepingCountChanged(sleepingAmenity7, it) }
        // Labels come from the catalog titles in the same order as the counters, so counter n and
        // label n describe the same amenity.
        containerBinding.tvCoSleeping0.text = sleepingAmenity0.title
        containerBinding.tvCoSleeping1.text = sleepingAmenity1.title
        containerBinding.tvCoSleeping2.text = sleepingAmenity2.title
        containerBinding.tvCoSleeping3.text = sleepingAmenity3.title
        containerBinding.tvCoSleeping4.text = sleepingAmenity4.title
        containerBinding.tvCoSleeping5.text = sleepingAmenity5.title
        containerBinding.tvCoSleeping6.text = sleepingAmenity6.title
        containerBinding.tvCoSleeping7.text = sleepingAmenity7.title

        // Toggling a toilet box goes through the view model, which decides how toiletIds changes.
        containerBinding.chToilet1.setOnCheckedChangeListener { _, isChecked -> viewModel.onToiletCheckedChanged(toiletAmenity1, isChecked) }
        containerBinding.chToilet2.setOnCheckedChangeListener { _, isChecked -> viewModel.onToiletCheckedChanged(toiletAmenity2, isChecked) }
        containerBinding.chToilet3.setOnCheckedChangeListener { _, isChecked -> viewModel.onToiletCheckedChanged(toiletAmenity3, isChecked) }
        containerBinding.chToilet1.text = toiletAmenity1.title
        containerBinding.chToilet2.text = toiletAmenity2.title
        containerBinding.chToilet3.text = toiletAmenity3.title
        // hasHint comes from the catalog, and the observer also uses it to decide when the hint
        // shows.
        containerBinding.chToilet1.hasHint = toiletAmenity1.hasHint
        containerBinding.chToilet2.hasHint = toiletAmenity2.hasHint
        containerBinding.chToilet3.hasHint = toiletAmenity3.hasHint
        // A hint tap opens the description dialog for that toilet; showAmenityDescription does
        // nothing unless the toilet already has an entry in toiletIds.
        containerBinding.chToilet1.setOnHintClickListener { showAmenityDescription(toiletAmenity1.id) }
        containerBinding.chToilet2.setOnHintClickListener { showAmenityDescription(toiletAmenity2.id) }
        containerBinding.chToilet3.setOnHintClickListener { showAmenityDescription(toiletAmenity3.id) }

        containerBinding.chBath1.setOnCheckedChangeListener { _, isChecked -> viewModel.onBathCheckedChanged(bathAmenity1, isChecked) }
        containerBinding.chBath2.setOnCheckedChangeListener { _, isChecked -> viewModel.onBathCheckedChanged(bathAmenity2, isChecked) }
        containerBinding.chBath3.setOnCheckedChangeListener { _, isChecked -> viewModel.onBathCheckedChanged(bathAmenity3, isChecked) }
        containerBinding.chBath1.text = bathAmenity1.title
        containerBinding.chBath2.text = bathAmenity2.title
        containerBinding.chBath3.text = bathAmenity3.title

        // Submission results arrive asynchronously through submitEvent, which drives the button's
        // loading state.
        actionBinding.btnContinue.setOnClickListener { viewModel.submit() }
    }

    override fun setupViewModel() {
        val activityComponent = appComponent(requireContext())
        viewModelFactory = RoomRegistrationComponent(activityComponent)
            .viewModelFactory()
        // Throws NullPointerException here if the component returns no config.
        k1_2.checkNotNull(activityComponent.getConfig())
        // Logs the opening of this step with no extra properties.
        logEvent("open room-registration amenities step", emptyMap())
        // Navigation throws IllegalArgumentException if this destination is not on the back stack.
        val registrationEntry = findNavController().getBackStackEntry(2131296697)
        mainViewModel = ViewModelProvider(
            registrationEntry.viewModelStore,
            viewModelFactory,
            registrationEntry.defaultViewModelCreationExtras,
        )[RoomRegistrationViewModel::class.java]
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[RoomAmenitiesViewModel::class.java]
            .apply {
                registrationViewModel = mainViewModel
                // MediatorLiveData.addSource throws if the same source is already added with a
                // different observer. Removing it first lets setupViewModel run again on a new
                // view while this view model survives.
                mutableState.removeSource(registrationViewModel.state)
                mutableState.addSource(registrationViewModel.state) { mainState ->
                    if (mainState == null) return@addSource
                    // The main state only fills an empty value. Once the step has its own state,
                    // later main-state emissions leave it alone, so edits made here are kept.
                    mutableState.value = mutableState.value ?: mainState.extraAmenities
                }
            }
    }

    /**
     * The dialog gets request code 101 and the toilet's current description. Nothing opens if the
     * state, its toiletIds or the entry for amenityId is missing.
     */
    fun showAmenityDescription(amenityId: Long) {
        viewModel.state.value?.toiletIds?.get(amenityId)?.also {
            AmenityDescriptionDialog.newInstance(101, it, amenityId)
                .show(childFragmentManager, "AmenityDescription")
        }
    }

    /**
     * Each widget is tied to a fixed catalog position. The catalog needs at least eight sleeping
     * entries and three each of toilet and bath entries, or index access throws when the companion
     * is first used.
     */
    companion object {

        val sleepingAmenity0 = AmenityCatalog.sleepingAmenities[0]
        val sleepingAmenity1 = AmenityCatalog.sleepingAmenities[1]
        val sleepingAmenity2 = AmenityCatalog.sleepingAmenities[2]
        val sleepingAmenity3 = AmenityCatalog.sleepingAmenities[3]
        val sleepingAmenity4 = AmenityCatalog.sleepingAmenities[4]
        val sleepingAmenity5 = AmenityCatalog.sleepingAmenities[5]
        val sleepingAmenity6 = AmenityCatalog.sleepingAmenities[6]
        val sleepingAmenity7 = AmenityCatalog.sleepingAmenities[7]
        val toiletAmenity1 = AmenityCatalog.toiletAmenities[0]
        val toiletAmenity2 = AmenityCatalog.toiletAmenities[1]
        val toiletAmenity3 = AmenityCatalog.toiletAmenities[2]
        val bathAmenity1 = AmenityCatalog.bathAmenities[0]
        val bathAmenity2 = AmenityCatalog.bathAmenities[1]
        val bathAmenity3 = AmenityCatalog.bathAmenities[2]
    }

}

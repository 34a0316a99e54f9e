/*
 * A room registration form step built around a step view model whose state takes its data from a
 * registration-wide view model shared by the whole registration graph. setupViewModel creates the
 * factory, both view models and the link from the shared room data into the step state.
 * initObservers reads both view models at once, and every listener reads viewModel when it fires,
 * so setupViewModel must run before either of them. setupViews sends each edit into
 * viewModel.state or a check handler. initObservers draws uiState back into the views and turns
 * submit results and shared events into button loading, error toasts and navigation.
 */
package ir.cyvimex.bradador.attributes

import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import databinding.RoomRegistrationActionBinding
import databinding.RoomRegistrationAttributesBodyBinding
import databinding.RoomRegistrationProgressAppBarBinding
import di.RoomExtraAmenitiesViewModelFactory
import di.RoomRegistrationComponent
import appbar.liftOnScroll
import ext.bindChecked
import ext.bindNumber
import ext.bindText
import ext.bindValue
import ext.setValueChangeListener
import floor.FloorPickerDialog
import floor.OnFloorSelectedListener
import app.core.appComponent
import ir.cyvimex.app.R
import model.RoomAttributeOptions
import model.RoomFloor
import navutil.safeNavigate
import registration.MainViewModel
import common.ErrorMessages
import resource.Resource
import cynovo.RoomAttributesViewModel
import uikit.ErrorToaster
import delegate.viewBinding as viewLifecycleBinding

/**
 * One step of the room registration flow. Its three layouts are bound separately as app bar, form
 * body and action button. Form edits go straight into the view model state, and uiState is
 * rendered back into the same views.
 */
internal class RoomAttributesFragment :
    BaseBindingFragment(
        R.layout.room_registration_progress_app_bar,
        R.layout.room_registration_attributes_body,
        R.layout.room_registration_action
    ), OnFloorSelectedListener {

    /**
     * Replaced on each setupViewModel run. Both ViewModelProvider calls there build their view
     * models with it.
     */
    internal lateinit var viewModelFactory: RoomExtraAmenitiesViewModelFactory
    /**
     * The registration-wide view model, kept in the bradaDorRoot back stack entry's store rather
     * than this fragment's.
     */
    private lateinit var mainViewModel: MainViewModel
    /**
     * This step's view model. Its state is a mediator live data that both the form listeners and
     * the shared room data write into.
     */
    private lateinit var viewModel: RoomAttributesViewModel

    /**
     * Binds the app bar view, whose progress bar, app bar and toolbar are set up in setupViews.
     */
    private val appbarBinding by viewLifecycleBinding {
        RoomRegistrationProgressAppBarBinding.bind(appBarView())
    }
    private val containerBinding by viewLifecycleBinding {
        RoomRegistrationAttributesBodyBinding.bind(bodyView())
    }
    /**
     * Binds the action view holding the continue button; initObservers drives the button's loading
     * state from submitResult.
     */
    private val actionBinding by viewLifecycleBinding {
        RoomRegistrationActionBinding.bind(actionView())
    }

    /**
     * Wires view changes into the view model. Rendering in the other direction is done in
     * observeViewModel.
     */
    override fun setupViews() {
        appbarBinding.progressBar.setProgress(1)
        appbarBinding.appBar.apply {
            liftOnScroll(containerBinding.root)
        }
        appbarBinding.toolbar.apply {
            setTitle(R.string.title_info_and_location_of_room)
            setNavigationIcon(R.drawable.ic_arrow_right)
            // Pops only this step, back to the previous registration destination.
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
        // Example: "85" stores 85, while "85a" or empty text stores null.
        containerBinding.etRoomArea.doOnTextChanged { text, _, _, _ ->
            val state = viewModel.state
            // toIntOrNull turns empty, non-numeric or out-of-Int-range text into a null roomArea,
            // not an error. If the state has no value yet, the safe call skips the update and the
            // edit is dropped.
            state.value = state.value?.copy(roomArea = text.toString().toIntOrNull())
        }
        // Only user presses are written to state. When initObservers sets isChecked from uiState,
        // the switch is not pressed, so that change is not fed back into state.
        containerBinding.swElevator.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                val state = viewModel.state
                state.value = state.value?.copy(hasElevator = isChecked)
            }
        }
        // Each of the three counters overwrites one field of a copied state. The value from
        // setValueChangeListener goes in as given, with no range check here.
        containerBinding.coCapacity.setValueChangeListener {
            val state = viewModel.state
            state.value = state.value?.copy(capacity = it)
        }
        containerBinding.coExtraCapacity.setValueChangeListener {
            val state = viewModel.state
            state.value = state.value?.copy(extraCapacity = it)
        }
        containerBinding.coRoomCount.setValueChangeListener {
            val state = viewModel.state
            state.value = state.value?.copy(roomCount = it)
        }
        // Unlike the room area, the description is kept as typed, so empty text stores an empty
        // string, not null.
        containerBinding.etDescription.doOnTextChanged { text, _, _, _ ->
            val state = viewModel.state
            state.value = state.value?.copy(description = text.toString())
        }
        // Checkbox labels come from option lists at fixed positions. The view model gets the
        // option's id, not its index.
        containerBinding.chFoundation1.apply {
            text = FOUNDATION_1.title
            // These listeners do not check isPressed. If bindChecked in initObservers changes a
            // box's checked state, this listener fires too and passes that same value to the view
            // model.
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onFoundationChecked(FOUNDATION_1.id, isChecked)
            }
        }
        containerBinding.chFoundation2.apply {
            text = FOUNDATION_2.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onFoundationChecked(FOUNDATION_2.id, isChecked)
            }
        }
        // The nine geography boxes follow the same pattern, each passing its own option's id to
        // onGeographyChecked.
        containerBinding.chGeo1.apply {
            text = GEOGRAPHY_1.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onGeographyChecked(GEOGRAPHY_1.id, isChecked)
            }
        }
        containerBinding.chGeo2.apply {
            text = GEOGRAPHY_2.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onGeographyChecked(GEOGRAPHY_2.id, isChecked)
            }
        }
        containerBinding.chGeo3.apply {
            text = GEOGRAPHY_3.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onGeographyChecked(GEOGRAPHY_3.id, isChecked)
            }
        }
        containerBinding.chGeo4.apply {
            text = GEOGRAPHY_4.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onGeographyChecked(GEOGRAPHY_4.id, isChecked)
            }
        }
        containerBinding.chGeo5.apply {
            text = GEOGRAPHY_5.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onGeographyChecked(GEOGRAPHY_5.id, isChecked)
            }
        }
        containerBinding.chGeo6.apply {
            text = GEOGRAPHY_6.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onGeographyChecked(GEOGRAPHY_6.id, isChecked)
            }
        }
        containerBinding.chGeo7.apply {
            text = GEOGRAPHY_7.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onGeographyChecked(GEOGRAPHY_7.id, isChecked)
            }
        }
        containerBinding.chGeo8.apply {
            text = GEOGRAPHY_8.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onGeographyChecked(GEOGRAPHY_8.id, isChecked)
            }
        }
        containerBinding.chGeo9.apply {
            text = GEOGRAPHY_9.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onGeographyChecked(GEOGRAPHY_9.id, isChecked)
            }
        }
        // The eight perspective boxes follow the same pattern, with onPerspectiveChecked.
        containerBinding.chPerspective1.apply {
            text = PERSPECTIVE_1.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onPerspectiveChecked(PERSPECTIVE_1.id, isChecked)
            }
        }
        containerBinding.chPerspective2.apply {
            text = PERSPECTIVE_2.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onPerspectiveChecked(PERSPECTIVE_2.id, isChecked)
            }
        }
        containerBinding.chPerspective3.apply {
            text = PERSPECTIVE_3.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onPerspectiveChecked(PERSPECTIVE_3.id, isChecked)
            }
        }
        containerBinding.chPerspective4.apply {
            text = PERSPECTIVE_4.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onPerspectiveChecked(PERSPECTIVE_4.id, isChecked)
            }
        }
        containerBinding.chPerspective5.apply {
            text = PERSPECTIVE_5.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onPerspectiveChecked(PERSPECTIVE_5.id, isChecked)
            }
        }
        containerBinding.chPerspective6.apply {
            text = PERSPECTIVE_6.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onPerspectiveChecked(PERSPECTIVE_6.id, isChecked)
            }
        }
        containerBinding.chPerspective7.apply {
            text = PERSPECTIVE_7.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onPerspectiveChecked(PERSPECTIVE_7.id, isChecked)
            }
        }
        containerBinding.chPerspective8.apply {
            text = PERSPECTIVE_8.title
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onPerspectiveChecked(PERSPECTIVE_8.id, isChecked)
            }
        }
        // The tag is null, so each click shows a new dialog that cannot later be found by tag.
        containerBinding.ddRoomFloor.setOnClickListener {
            // This fragment implements OnFloorSelectedListener, and onFloorSelected is where a
            // chosen floor is written into state.
            FloorPickerDialog().show(childFragmentManager, null)
        }
        // submit only starts the work. Its progress and failure reach the button and the toast
        // through submitResult in initObservers.
        actionBinding.btnContinue.setOnClickListener { viewModel.submit() }
    }

    /**
     * initObservers and every listener rely on what this sets, so it has to run before them.
     */
    override fun setupViewModel() {
        // The factory must exist before either ViewModelProvider call below.
        val appComponent = requireContext().appComponent()
        // Each run builds a new component and factory from the app component reached through the
        // context.
        viewModelFactory = RoomRegistrationComponent(appComponent).viewModelFactory()
        // The event is tracked with an empty map, so it carries no extra properties.
        appComponent.getConfig().track("open room-registration attributes step", emptyMap())
        // The registration-wide view model is scoped to the registration graph's back stack entry
        val backStackEntry = findNavController().getBackStackEntry(R.id.bradaDorRoot)
        // Asking that same store for MainViewModel returns the instance already kept there, so
        // every step using the bradaDorRoot entry shares one object. getBackStackEntry throws
        // IllegalArgumentException when bradaDorRoot is not on the back stack.
        mainViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            viewModelFactory,
            backStackEntry.defaultViewModelCreationExtras
        )[MainViewModel::class]
        // Stored in this fragment's own ViewModelStore, so unlike mainViewModel it does not
        // outlive this step's back stack entry.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[RoomAttributesViewModel::class]
        // Must be assigned before the next statement, which reads viewModel.mainViewModel
        // immediately.
        viewModel.mainViewModel = mainViewModel
        // Every registrationData emission is handed to onRegistrationChanged, which feeds the step
        // state from the shared registration data.
        viewModel.state.removeSource(viewModel.mainViewModel.roomData)
        // The removeSource just above makes this repeatable. If setupViewModel runs again with the
        // same view model, addSource would otherwise throw IllegalArgumentException, because the
        // same source would be added with a new observer lambda.
        viewModel.state.addSource(viewModel.mainViewModel.roomData) {
            viewModel.onRegistrationChanged(it)
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed, before the
     * view bindings go away.
     */
    override fun initObservers() {
        // Each emission draws the whole state, so values the view model sets itself, such as those
        // from the shared room data, also reach the views.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            containerBinding.etRoomArea.bindNumber(state.roomArea)
            // A null floor hands a null title to the dropdown.
            containerBinding.ddRoomFloor.bindText(state.floor?.title)
            val swElevator = containerBinding.swElevator
            val hasElevator = state.hasElevator
            // The switch is only touched when the state holds a value that differs from it. A null
            // hasElevator leaves the switch as it is.
            if (swElevator.isChecked != hasElevator && hasElevator != null) {
                swElevator.isChecked = hasElevator
            }
            val foundations = state.foundations
            // A null list is passed to bindChecked as null rather than as false.
            containerBinding.chFoundation1.bindChecked(foundations?.contains(FOUNDATION_1.id))
            containerBinding.chFoundation2.bindChecked(foundations?.contains(FOUNDATION_2.id))
            containerBinding.coCapacity.bindValue(state.capacity)
            containerBinding.coExtraCapacity.bindValue(state.extraCapacity)
            containerBinding.coRoomCount.bindValue(state.roomCount)
            containerBinding.etDescription.bindText(state.description)
            // Example: if geographies holds only GEOGRAPHY_3's id, chGeo3 gets true and the other
            // eight boxes get false.
            val geographies = state.geographies
            containerBinding.chGeo1.bindChecked(geographies?.contains(GEOGRAPHY_1.id))
            containerBinding.chGeo2.bindChecked(geographies?.contains(GEOGRAPHY_2.id))
            containerBinding.chGeo3.bindChecked(geographies?.contains(GEOGRAPHY_3.id))
            containerBinding.chGeo4.bindChecked(geographies?.contains(GEOGRAPHY_4.id))
            containerBinding.chGeo5.bindChecked(geographies?.contains(GEOGRAPHY_5.id))
            containerBinding.chGeo6.bindChecked(geographies?.contains(GEOGRAPHY_6.id))
            containerBinding.chGeo7.bindChecked(geographies?.contains(GEOGRAPHY_7.id))
            containerBinding.chGeo8.bindChecked(geographies?.contains(GEOGRAPHY_8.id))
            containerBinding.chGeo9.bindChecked(geographies?.contains(GEOGRAPHY_9.id))
            val perspectives = state.perspectives
            containerBinding.chPerspective1.bindChecked(perspectives?.contains(PERSPECTIVE_1.id))
            containerBinding.chPerspective2.bindChecked(perspectives?.contains(PERSPECTIVE_2.id))
            containerBinding.chPerspective3.bindChecked(perspectives?.contains(PERSPECTIVE_3.id))
            containerBinding.chPerspective4.bindChecked(perspectives?.contains(PERSPECTIVE_4.id))
            containerBinding.chPerspective5.bindChecked(perspectives?.contains(PERSPECTIVE_5.id))
            containerBinding.chPerspective6.bindChecked(perspectives?.contains(PERSPECTIVE_6.id))
            containerBinding.chPerspective7.bindChecked(perspectives?.contains(PERSPECTIVE_7.id))
            containerBinding.chPerspective8.bindChecked(perspectives?.contains(PERSPECTIVE_8.id))
        }
        // A null event, or a null from consume(), is skipped. Otherwise the button shows loading
        // exactly while the result is Loading.
        viewModel.submitResult.observe(viewLifecycleOwner) { event ->
            event?.consume()?.let { result ->
                actionBinding.btnContinue.setLoading(result is Resource.Loading)
                // Only Failure shows the toast. Any other result that is not Loading just clears
                // the button's loading state.
                if (result is Resource.Failure)
                    ErrorToaster.showError(this, ErrorMessages.fromError(result.error))
            }
        }
        // With inclusive false, the back stack is popped down to destinationId, which stays on
        // top.
        mainViewModel.popUpToEvent.observe(viewLifecycleOwner) { event ->
            event?.consume()?.let { destinationId ->
                findNavController().popBackStack(destinationId, false)
            }
        }
        mainViewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            event?.consume()?.let { directions ->
                if (directions != MainViewModel.NO_DIRECTIONS)
                    // Reached only for directions other than NO_DIRECTIONS. That value is consumed
                    // without navigating.
                    findNavController().safeNavigate(directions)
            }
        }
    }

    /**
     * Like the other edits, this is dropped if state has no value yet.
     */
    override fun onFloorSelected(floor: RoomFloor) {
        val state = viewModel.state
        state.value = state.value?.copy(floor = floor)
    }

    companion object {
        /**
         * Each checkbox is tied to a fixed index in RoomAttributeOptions. The lists must hold at
         * least 2 foundations, 9 geographies and 8 perspectives, or initialising this companion
         * throws IndexOutOfBoundsException. Reordering a list changes which option each checkbox
         * stands for.
         */
        private val FOUNDATION_1 = RoomAttributeOptions.foundations[0]
        /**
         * These values are read once, when the companion is first used. A list element that is
         * replaced afterwards does not reach these fields.
         */
        private val FOUNDATION_2 = RoomAttributeOptions.foundations[1]
        private val GEOGRAPHY_1 = RoomAttributeOptions.geographies[0]
        private val GEOGRAPHY_2 = RoomAttributeOptions.geographies[1]
        private val GEOGRAPHY_3 = RoomAttributeOptions.geographies[2]
        private val GEOGRAPHY_4 = RoomAttributeOptions.geographies[3]
        private val GEOGRAPHY_5 = RoomAttributeOptions.geographies[4]
        private val GEOGRAPHY_6 = RoomAttributeOptions.geographies[5]
        private val GEOGRAPHY_7 = RoomAttributeOptions.geographies[6]
        private val GEOGRAPHY_8 = RoomAttributeOptions.geographies[7]
        private val GEOGRAPHY_9 = RoomAttributeOptions.geographies[8]
        private val PERSPECTIVE_1 = RoomAttributeOptions.perspectives[0]
        private val PERSPECTIVE_2 = RoomAttributeOptions.perspectives[1]
        private val PERSPECTIVE_3 = RoomAttributeOptions.perspectives[2]
        private val PERSPECTIVE_4 = RoomAttributeOptions.perspectives[3]
        private val PERSPECTIVE_5 = RoomAttributeOptions.perspectives[4]
        private val PERSPECTIVE_6 = RoomAttributeOptions.perspectives[5]
        private val PERSPECTIVE_7 = RoomAttributeOptions.perspectives[6]
        private val PERSPECTIVE_8 = RoomAttributeOptions.perspectives[7]
    }
}

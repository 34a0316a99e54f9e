/*
 * Drives the "extra amenities" step of a room registration flow by linking a fixed set of
 * checkboxes to the amenity selections held in RoomExtraAmenitiesViewModel. initViewModels must
 * run first: it builds both view models from one factory and feeds the shared MainViewModel room
 * into the step's mutableState. setupViews then wires each checkbox to a toggle call, and
 * observeViewModels redraws every checkbox from each new state. Heating and sport selections are
 * id sets, while the other six groups are maps from amenity id to description. A hint click opens
 * AmenityDescriptionDialog, and its edited text returns through onAmenityDescriptionChanged, keyed
 * by a per-group request code.
 */
package ir.cyvimex.bradador.extraamenities

import amenity.AmenityGroups
import amenitydescription.AmenityDescriptionDialog
import app.analytics.AnalyticsTracker.Companion as Analytics
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseStepFragment as BaseBindingFragment
import delegate.viewBinding
import core.Resource
import app.common.result.toMessage
import util.AppUtils as DaggerComponent
import di.RoomExtraAmenitiesComponent
import di.RoomExtraAmenitiesViewModelFactory
import dagger.internal.Preconditions.checkNotNull as setupWindow
import app.core.util.CommentComponents as ErrorToaster
import ir.cyvimex.app.R
import ir.cyvimex.bradador.databinding.BradaDorActionBinding
import ir.cyvimex.bradador.databinding.BradaDorExtraAmenitiesBodyBinding
import ir.cyvimex.bradador.databinding.BradaDorProgressAppBarBinding
import registration.MainViewModel
import extensions.navigateToDeepLink
import ext.bindChecked as setCheckedState
import extensions.bindScrollTarget as setForScrollView
import ext.updateHintVisible as setHasHintState
import ext.updateHintChecked as setHintCheckedState
import viewmodel.RoomExtraAmenitiesViewModel

/**
 * Passes three layouts (app bar, body, action bar) to the base step fragment; the three bindings
 * below bind to the views the base builds from them. It implements
 * AmenityDescriptionDialog.Callback so that a dialog shown on childFragmentManager can report an
 * edited description back here.
 */
internal class RoomExtraAmenitiesFragment : BaseBindingFragment(
    R.layout.room_registration_progress_app_bar,
    R.layout.room_registration_extra_amenities_body,
    R.layout.room_registration_action,
), AmenityDescriptionDialog.Callback {

    /**
     * Bound on first access to the view returned by appbarView(), so it may only be read once that
     * view exists; it carries the progress bar, app bar and toolbar set up in setupViews.
     */
    private val appbarBinding: BradaDorProgressAppBarBinding by viewBinding {
        BradaDorProgressAppBarBinding.bind(appbarView())
    }

    /**
     * Holds every amenity checkbox (chHeating0 through chFood2); setupViews and the state observer
     * reach all of them through this binding.
     */
    private val containerBinding: BradaDorExtraAmenitiesBodyBinding by viewBinding {
        BradaDorExtraAmenitiesBodyBinding.bind(containerView())
    }

    /**
     * Holds actionButton, which starts submit and shows the loading state of submitResult.
     */
    private val actionBinding: BradaDorActionBinding by viewBinding {
        BradaDorActionBinding.bind(actionView())
    }

    /**
     * Created in initViewModels and used for both MainViewModel and RoomExtraAmenitiesViewModel,
     * so both are built by the same factory.
     */
    private lateinit var viewModelFactory: RoomExtraAmenitiesViewModelFactory

    /**
     * Assigned in initViewModels; reading it from setupViews, observeViewModels or a click
     * listener before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: RoomExtraAmenitiesViewModel

    /**
     * Comes from a navigation back-stack entry's store rather than this fragment's store, so its
     * navigation events and room data are shared with whatever else uses that entry.
     */
    private lateinit var mainViewModel: MainViewModel

    /**
     * Order matters here: the factory must exist before either ViewModelProvider call, and
     * mainViewModel must be assigned to the step view model before its room LiveData is read as a
     * source.
     */
    override fun initViewModels() {
        val component = DaggerComponent.appComponent(requireContext())
        viewModelFactory = RoomExtraAmenitiesComponent(component).viewModelFactory()
        // Dagger's checkNotNull throws a NullPointerException if getConfig() returns null and
        // ignores the return value otherwise, so setup fails at once when no config is present.
        setupWindow(component.getConfig())

        // Records one analytics event with no extra properties each time initViewModels runs.
        Analytics.track("open room-registration extra-amenities step", emptyMap())
        // MainViewModel is scoped to this back-stack entry
        val backStackEntry = findNavController().getBackStackEntry(2131296697)
        // Looking up the back-stack entry throws IllegalArgumentException if that destination is
        // not on the back stack. Using the entry's viewModelStore and creation extras means every
        // caller with the same entry gets the same MainViewModel instance.
        mainViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            viewModelFactory,
            backStackEntry.defaultViewModelCreationExtras,
        )[MainViewModel::class.java]
        // Scoped to this fragment's own store, so this view model and its selections are kept
        // while the fragment stays in its store, even when the view is rebuilt.
        val viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras,
        )[RoomExtraAmenitiesViewModel::class.java]
        // The local val shadows the field so the lines below can use it without null or lateinit
        // checks; the field is still set for the rest of the class.
        this.viewModel = viewModel
        // Must come before the next two lines, which read viewModel.mainViewModel.room; setting it
        // later would read an unset property.
        viewModel.mainViewModel = mainViewModel
        // mutableState takes addSource/removeSource, as a MediatorLiveData does, and that rejects
        // the same source added again with a different observer lambda. Removing it first lets
        // this method run again for the same retained view model without throwing. Removing a
        // source that was never added does nothing.
        viewModel.mutableState.removeSource(viewModel.mainViewModel.room)
        // Each change to the shared room is passed to onRoomChanged, which lets the step's state
        // follow the room data while mutableState has an active observer.
        viewModel.mutableState.addSource(viewModel.mainViewModel.room) { viewModel.onRoomChanged(it) }
    }

    /**
     * Called by AmenityDescriptionDialog with the request code it was opened with. The code picks
     * which description map receives the entry, and any other code is ignored. Each branch
     * rebuilds the state with copy, so observers get a new value instead of a change made in
     * place.
     */
    override fun onAmenityDescriptionChanged(requestCode: Int, description: String, id: Long) {
        when (requestCode) {
            // For example, code 201 with id 7 and text "x" turns coolingDescriptions {7="", 9="a"}
            // into {7="x", 9="a"}, because plus replaces the value of an existing key. If the
            // state or that map is null, the result stays null and no entry is added.
            REQ_FIRST_GROUP_DESCRIPTION -> with(viewModel.mutableState) {
                value = value?.copy(coolingDescriptions = value?.coolingDescriptions?.plus(id to description))
            }
            REQ_SECOND_GROUP_DESCRIPTION -> with(viewModel.mutableState) {
                value = value?.copy(cookingDescriptions = value?.cookingDescriptions?.plus(id to description))
            }
            REQ_THIRD_GROUP_DESCRIPTION -> with(viewModel.mutableState) {
                value = value?.copy(livingDescriptions = value?.livingDescriptions?.plus(id to description))
            }
            REQ_FOURTH_GROUP_DESCRIPTION -> with(viewModel.mutableState) {
                value = value?.copy(welfareDescriptions = value?.welfareDescriptions?.plus(id to description))
            }
            REQ_FIFTH_GROUP_DESCRIPTION -> with(viewModel.mutableState) {
                value = value?.copy(securityDescriptions = value?.securityDescriptions?.plus(id to description))
            }
            REQ_SIXTH_GROUP_DESCRIPTION -> with(viewModel.mutableState) {
                value = value?.copy(foodDescriptions = value?.foodDescriptions?.plus(id to description))
            }
            else -> Unit
        }
    }

    /**
     * Each state emission sets every checkbox again from scratch, so the screen always matches the
     * whole state and never depends on what was shown before.
     */
    override fun observeViewModels() {
        viewModel.state.observe(viewLifecycleOwner) { s ->
            containerBinding.chHeating0.setCheckedState(s.heatingIds?.contains(heating0.id))
            // For id-set groups the checked value is set membership, and it is null rather than
            // false when heatingIds itself is null.
            containerBinding.chHeating1.setCheckedState(s.heatingIds?.contains(heating1.id))
            containerBinding.chHeating2.setCheckedState(s.heatingIds?.contains(heating2.id))
            containerBinding.chHeating3.setCheckedState(s.heatingIds?.contains(heating3.id))
            containerBinding.chHeating4.setCheckedState(s.heatingIds?.contains(heating4.id))
            containerBinding.chHeating5.setCheckedState(s.heatingIds?.contains(heating5.id))
            containerBinding.chHeating6.setCheckedState(s.heatingIds?.contains(heating6.id))

            // For description-map groups, an amenity counts as selected when its id is a key in
            // the map, whatever the description text is, including an empty one.
            containerBinding.chCooling0.setHintCheckedState(s.coolingDescriptions?.containsKey(cooling0.id))
            containerBinding.chCooling1.setHintCheckedState(s.coolingDescriptions?.containsKey(cooling1.id))
            containerBinding.chCooling2.setHintCheckedState(s.coolingDescriptions?.containsKey(cooling2.id))
            // The hint is shown as active only when the amenity is selected and that amenity has a
            // hint. For example, if cooling0 is in the map but cooling0.hasHint is false, the
            // value is false; if the map is null, it is null.
            containerBinding.chCooling0.setHasHintState(s.coolingDescriptions?.run { containsKey(cooling0.id) && cooling0.hasHint })
            containerBinding.chCooling1.setHasHintState(s.coolingDescriptions?.run { containsKey(cooling1.id) && cooling1.hasHint })
            containerBinding.chCooling2.setHasHintState(s.coolingDescriptions?.run { containsKey(cooling2.id) && cooling2.hasHint })

            containerBinding.chCooking0.setHintCheckedState(s.cookingDescriptions?.containsKey(cooking0.id))
            containerBinding.chCooking1.setHintCheckedState(s.cookingDescriptions?.containsKey(cooking1.id))
            containerBinding.chCooking2.setHintCheckedState(s.cookingDescriptions?.containsKey(cooking2.id))
            containerBinding.chCooking3.setHintCheckedState(s.cookingDescriptions?.containsKey(cooking3.id))
            containerBinding.chCooking4.setHintCheckedState(s.cookingDescriptions?.containsKey(cooking4.id))
            containerBinding.chCooking5.setHintCheckedState(s.cookingDescriptions?.containsKey(cooking5.id))
            containerBinding.chCooking6.setHintCheckedState(s.cookingDescriptions?.containsKey(cooking6.id))
            containerBinding.chCooking7.setHintCheckedState(s.cookingDescriptions?.containsKey(cooking7.id))
            containerBinding.chCooking8.setHintCheckedState(s.cookingDescriptions?.containsKey(cooking8.id))
            // Same two-step rule as cooling: first set the checked state from key presence, then
            // set the hint state from key presence combined with the amenity's own hasHint flag.
            containerBinding.chCooking0.setHasHintState(s.cookingDescriptions?.run { containsKey(cooking0.id) && cooking0.hasHint })
            containerBinding.chCooking1.setHasHintState(s.cookingDescriptions?.run { containsKey(cooking1.id) && cooking1.hasHint })
            containerBinding.chCooking2.setHasHintState(s.cookingDescriptions?.run { containsKey(cooking2.id) && cooking2.hasHint })
            containerBinding.chCooking3.setHasHintState(s.cookingDescriptions?.run { containsKey(cooking3.id) && cooking3.hasHint })
            containerBinding.chCooking4.setHasHintState(s.cookingDescriptions?.run { containsKey(cooking4.id) && cooking4.hasHint })
            containerBinding.chCooking5.setHasHintState(s.cookingDescriptions?.run { containsKey(cooking5.id) && cooking5.hasHint })
            containerBinding.chCooking6.setHasHintState(s.cookingDescriptions?.run { containsKey(cooking6.id) && cooking6.hasHint })
            containerBinding.chCooking7.setHasHintState(s.cookingDescriptions?.run { containsKey(cooking7.id) && cooking7.hasHint })
            containerBinding.chCooking8.setHasHintState(s.cookingDescriptions?.run { containsKey(cooking8.id) && cooking8.hasHint })

            // Living uses the same map-based selection and hint rule, with three checkboxes.
            containerBinding.chLiving0.setHintCheckedState(s.livingDescriptions?.containsKey(living0.id))
            containerBinding.chLiving1.setHintCheckedState(s.livingDescriptions?.containsKey(living1.id))
            containerBinding.chLiving2.setHintCheckedState(s.livingDescriptions?.containsKey(living2.id))
            containerBinding.chLiving0.setHasHintState(s.livingDescriptions?.run { containsKey(living0.id) && living0.hasHint })
            containerBinding.chLiving1.setHasHintState(s.livingDescriptions?.run { containsKey(living1.id) && living1.hasHint })
            containerBinding.chLiving2.setHasHintState(s.livingDescriptions?.run { containsKey(living2.id) && living2.hasHint })

            // Sport works like heating: a plain id set, with no descriptions and no hint state.
            containerBinding.chSport0.setCheckedState(s.sportIds?.contains(sport0.id))
            containerBinding.chSport1.setCheckedState(s.sportIds?.contains(sport1.id))
            containerBinding.chSport2.setCheckedState(s.sportIds?.contains(sport2.id))
            containerBinding.chSport3.setCheckedState(s.sportIds?.contains(sport3.id))
            containerBinding.chSport4.setCheckedState(s.sportIds?.contains(sport4.id))
            containerBinding.chSport5.setCheckedState(s.sportIds?.contains(sport5.id))
            containerBinding.chSport6.setCheckedState(s.sportIds?.contains(sport6.id))
            containerBinding.chSport7.setCheckedState(s.sportIds?.contains(sport7.id))

            // Welfare uses the map-based rule across nine checkboxes, welfare0 through welfare8.
            containerBinding.chWelfare0.setHintCheckedState(s.welfareDescriptions?.containsKey(welfare0.id))
            containerBinding.chWelfare1.setHintCheckedState(s.welfareDescriptions?.containsKey(welfare1.id))
            containerBinding.chWelfare2.setHintCheckedState(s.welfareDescriptions?.containsKey(welfare2.id))
            containerBinding.chWelfare3.setHintCheckedState(s.welfareDescriptions?.containsKey(welfare3.id))
            containerBinding.chWelfare4.setHintCheckedState(s.welfareDescriptions?.containsKey(welfare4.id))
            containerBinding.chWelfare5.setHintCheckedState(s.welfareDescriptions?.containsKey(welfare5.id))
            containerBinding.chWelfare6.setHintCheckedState(s.welfareDescriptions?.containsKey(welfare6.id))
            containerBinding.chWelfare7.setHintCheckedState(s.welfareDescriptions?.containsKey(welfare7.id))
            containerBinding.chWelfare8.setHintCheckedState(s.welfareDescriptions?.containsKey(welfare8.id))
            containerBinding.chWelfare0.setHasHintState(s.welfareDescriptions?.run { containsKey(welfare0.id) && welfare0.hasHint })
            containerBinding.chWelfare1.setHasHintState(s.welfareDescriptions?.run { containsKey(welfare1.id) && welfare1.hasHint })
            containerBinding.chWelfare2.setHasHintState(s.welfareDescriptions?.run { containsKey(welfare2.id) && welfare2.hasHint })
            containerBinding.chWelfare3.setHasHintState(s.welfareDescriptions?.run { containsKey(welfare3.id) && welfare3.hasHint })
            containerBinding.chWelfare4.setHasHintState(s.welfareDescriptions?.run { containsKey(welfare4.id) && welfare4.hasHint })
            containerBinding.chWelfare5.setHasHintState(s.welfareDescriptions?.run { containsKey(welfare5.id) && welfare5.hasHint })
            containerBinding.chWelfare6.setHasHintState(s.welfareDescriptions?.run { containsKey(welfare6.id) && welfare6.hasHint })
            containerBinding.chWelfare7.setHasHintState(s.welfareDescriptions?.run { containsKey(welfare7.id) && welfare7.hasHint })
            containerBinding.chWelfare8.setHasHintState(s.welfareDescriptions?.run { containsKey(welfare8.id) && welfare8.hasHint })

            // Security and food below use the same map-based rule, with three checkboxes each.
            containerBinding.chSecurity0.setHintCheckedState(s.securityDescriptions?.containsKey(security0.id))
            containerBinding.chSecurity1.setHintCheckedState(s.securityDescriptions?.containsKey(security1.id))
            containerBinding.chSecurity2.setHintCheckedState(s.securityDescriptions?.containsKey(security2.id))
            containerBinding.chSecurity0.setHasHintState(s.securityDescriptions?.run { containsKey(security0.id) && security0.hasHint })
            containerBinding.chSecurity1.setHasHintState(s.securityDescriptions?.run { containsKey(security1.id) && security1.hasHint })
            containerBinding.chSecurity2.setHasHintState(s.securityDescriptions?.run { containsKey(security2.id) && security2.hasHint })

            containerBinding.chFood0.setHintCheckedState(s.foodDescriptions?.containsKey(food0.id))
            containerBinding.chFood1.setHintCheckedState(s.foodDescriptions?.containsKey(food1.id))
            containerBinding.chFood2.setHintCheckedState(s.foodDescriptions?.containsKey(food2.id))
            containerBinding.chFood0.setHasHintState(s.foodDescriptions?.run { containsKey(food0.id) && food0.hasHint })
            containerBinding.chFood1.setHasHintState(s.foodDescriptions?.run { containsKey(food1.id) && food1.hasHint })
            containerBinding.chFood2.setHasHintState(s.foodDescriptions?.run { containsKey(food2.id) && food2.hasHint })
        }

        // Each event's payload is handled once through consume(). A null result is skipped, so a
        // repeated emission, for example after the view is recreated, does not show the error
        // again. The button shows loading only while the result is Resource.Loading and stops for
        // any other result.
        viewModel.submitResult.observe(viewLifecycleOwner) { event ->
            event?.consume()?.let { res ->
                actionBinding.actionButton.setLoading(res is Resource.Loading)
                (res as? Resource.Failure)?.let { err ->
                    ErrorToaster.showError(this@RoomExtraAmenitiesFragment, err.error.toMessage())
                }
            }
        }

        // popBackStack with inclusive=false pops entries above the destination and keeps the
        // destination itself on top.
        mainViewModel.navigateToStep.observe(viewLifecycleOwner) { event ->
            event?.consume()?.let { destination ->
                findNavController().popBackStack(destination, false)
            }
        }

        // MainViewModel.NONE is a sentinel meaning "no deep link". Returning early for it skips
        // navigation while the event is still counted as consumed.
        mainViewModel.navigateToDeepLink.observe(viewLifecycleOwner) { event ->
            event?.consume()?.let { deepLink ->
                if (deepLink == MainViewModel.NONE) return@observe

                // Reached only for a real deep link value, which is handed to the
                // navigateToDeepLink extension on the NavController.
                findNavController().navigateToDeepLink(deepLink)
            }
        }
    }

    /**
     * Sets the title and the checkbox labels from the companion amenities, and connects every
     * checkbox and hint to the view model. It must run after initViewModels, because each listener
     * calls viewModel when it fires.
     */
    override fun setupViews() {
        // Sets the progress bar to the fixed value 3 for this step.
        appbarBinding.progressBar.setProgress(3)
        // Links the app bar to the body's root view through the setForScrollView extension, so the
        // app bar follows that scroll container.
        appbarBinding.appBar.setForScrollView(containerBinding.root)
        // The navigation icon hands back presses to the activity, so pressing it acts the same as
        // the system back action.
        with(appbarBinding.toolbar) {
            setTitle(R.string.other_amenities)
            setNavigationIcon(R.drawable.ic_arrow_right)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        containerBinding.apply {
            // Heating toggles pass the whole amenity object, not just its id; the state observer
            // later reads the result back from heatingIds. Heating checkboxes get no hint setup.
            chHeating0.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleHeating(heating0, isChecked) }
            chHeating0.text = heating0.title
            chHeating1.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleHeating(heating1, isChecked) }
            chHeating1.text = heating1.title
            chHeating2.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleHeating(heating2, isChecked) }
            chHeating2.text = heating2.title
            chHeating3.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleHeating(heating3, isChecked) }
            chHeating3.text = heating3.title
            chHeating4.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleHeating(heating4, isChecked) }
            chHeating4.text = heating4.title
            chHeating5.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleHeating(heating5, isChecked) }
            chHeating5.text = heating5.title
            chHeating6.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleHeating(heating6, isChecked) }
            chHeating6.text = heating6.title

            // For groups with descriptions, each checkbox also gets the amenity's hasHint flag and
            // a hint click listener. The listener opens the dialog only if that amenity already
            // has an entry in the group's map.
            chCooling0.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleCooling(cooling0, isChecked) }
            chCooling0.text = cooling0.title
            chCooling0.hasHint = cooling0.hasHint
            chCooling0.setOnHintClickListener { showFirstGroupDescription(cooling0.id) }
            chCooling1.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleCooling(cooling1, isChecked) }
            chCooling1.text = cooling1.title
            chCooling1.hasHint = cooling1.hasHint
            chCooling1.setOnHintClickListener { showFirstGroupDescription(cooling1.id) }
            chCooling2.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleCooling(cooling2, isChecked) }
            chCooling2.text = cooling2.title
            chCooling2.hasHint = cooling2.hasHint
            chCooling2.setOnHintClickListener { showFirstGroupDescription(cooling2.id) }

            // Cooking hints go through showSecondGroupDescription, so the dialog comes back with
            // request code 202 and updates cookingDescriptions.
            chCooking0.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleCooking(cooking0, isChecked) }
            chCooking0.text = cooking0.title
            chCooking0.hasHint = cooking0.hasHint
            chCooking0.setOnHintClickListener { showSecondGroupDescription(cooking0.id) }
            chCooking1.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleCooking(cooking1, isChecked) }
            chCooking1.text = cooking1.title
            chCooking1.hasHint = cooking1.hasHint
            chCooking1.setOnHintClickListener { showSecondGroupDescription(cooking1.id) }
            chCooking2.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleCooking(cooking2, isChecked) }
            chCooking2.text = cooking2.title
            chCooking2.hasHint = cooking2.hasHint
            chCooking2.setOnHintClickListener { showSecondGroupDescription(cooking2.id) }
            chCooking3.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleCooking(cooking3, isChecked) }
            chCooking3.text = cooking3.title
            chCooking3.hasHint = cooking3.hasHint
            chCooking3.setOnHintClickListener { showSecondGroupDescription(cooking3.id) }
            chCooking4.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleCooking(cooking4, isChecked) }
            chCooking4.text = cooking4.title
            chCooking4.hasHint = cooking4.hasHint
            chCooking4.setOnHintClickListener { showSecondGroupDescription(cooking4.id) }
            chCooking5.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleCooking(cooking5, isChecked) }
            chCooking5.text = cooking5.title
            chCooking5.hasHint = cooking5.hasHint
            chCooking5.setOnHintClickListener { showSecondGroupDescription(cooking5.id) }
            chCooking6.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleCooking(cooking6, isChecked) }
            chCooking6.text = cooking6.title
            chCooking6.hasHint = cooking6.hasHint
            chCooking6.setOnHintClickListener { showSecondGroupDescription(cooking6.id) }
            chCooking7.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleCooking(cooking7, isChecked) }
            chCooking7.text = cooking7.title
            chCooking7.hasHint = cooking7.hasHint
            chCooking7.setOnHintClickListener { showSecondGroupDescription(cooking7.id) }
            chCooking8.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleCooking(cooking8, isChecked) }
            chCooking8.text = cooking8.title
            chCooking8.hasHint = cooking8.hasHint
            chCooking8.setOnHintClickListener { showSecondGroupDescription(cooking8.id) }

            // Living hints use the third group's request code, 203.
            chLiving0.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleLiving(living0, isChecked) }
            chLiving0.text = living0.title
            chLiving0.hasHint = living0.hasHint
            chLiving0.setOnHintClickListener { showThirdGroupDescription(living0.id) }
            chLiving1.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleLiving(living1, isChecked) }
            chLiving1.text = living1.title
            chLiving1.hasHint = living1.hasHint
            chLiving1.setOnHintClickListener { showThirdGroupDescription(living1.id) }
            chLiving2.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleLiving(living2, isChecked) }
            chLiving2.text = living2.title
            chLiving2.hasHint = living2.hasHint
            chLiving2.setOnHintClickListener { showThirdGroupDescription(living2.id) }

            // Unlike every other group, sport toggles pass only the amenity id to toggleSport, and
            // sport checkboxes have no hint.
            chSport0.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleSport(sport0.id, isChecked) }
            chSport0.text = sport0.title
            chSport1.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleSport(sport1.id, isChecked) }
            chSport1.text = sport1.title
            chSport2.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleSport(sport2.id, isChecked) }
            chSport2.text = sport2.title
            chSport3.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleSport(sport3.id, isChecked) }
            chSport3.text = sport3.title
            chSport4.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleSport(sport4.id, isChecked) }
            chSport4.text = sport4.title
            chSport5.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleSport(sport5.id, isChecked) }
            chSport5.text = sport5.title
            chSport6.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleSport(sport6.id, isChecked) }
            chSport6.text = sport6.title
            chSport7.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleSport(sport7.id, isChecked) }
            chSport7.text = sport7.title

            // Welfare hints use the fourth group's request code, 204, and update
            // welfareDescriptions.
            chWelfare0.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleWelfare(welfare0, isChecked) }
            chWelfare0.text = welfare0.title
            chWelfare0.hasHint = welfare0.hasHint
            chWelfare0.setOnHintClickListener { showFourthGroupDescription(welfare0.id) }
            chWelfare1.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleWelfare(welfare1, isChecked) }
            chWelfare1.text = welfare1.title
            chWelfare1.hasHint = welfare1.hasHint
            chWelfare1.setOnHintClickListener { showFourthGroupDescription(welfare1.id) }
            chWelfare2.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleWelfare(welfare2, isChecked) }
            chWelfare2.text = welfare2.title
            chWelfare2.hasHint = welfare2.hasHint
            chWelfare2.setOnHintClickListener { showFourthGroupDescription(welfare2.id) }
            chWelfare3.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleWelfare(welfare3, isChecked) }
            chWelfare3.text = welfare3.title
            chWelfare3.hasHint = welfare3.hasHint
            chWelfare3.setOnHintClickListener { showFourthGroupDescription(welfare3.id) }
            chWelfare4.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleWelfare(welfare4, isChecked) }
            chWelfare4.text = welfare4.title
            chWelfare4.hasHint = welfare4.hasHint
            chWelfare4.setOnHintClickListener { showFourthGroupDescription(welfare4.id) }
            chWelfare5.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleWelfare(welfare5, isChecked) }
            chWelfare5.text = welfare5.title
            chWelfare5.hasHint = welfare5.hasHint
            chWelfare5.setOnHintClickListener { showFourthGroupDescription(welfare5.id) }
            chWelfare6.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleWelfare(welfare6, isChecked) }
            chWelfare6.text = welfare6.title
            chWelfare6.hasHint = welfare6.hasHint
            chWelfare6.setOnHintClickListener { showFourthGroupDescription(welfare6.id) }
            chWelfare7.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleWelfare(welfare7, isChecked) }
            chWelfare7.text = welfare7.title
            chWelfare7.hasHint = welfare7.hasHint
            chWelfare7.setOnHintClickListener { showFourthGroupDescription(welfare7.id) }
            chWelfare8.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleWelfare(welfare8, isChecked) }
            chWelfare8.text = welfare8.title
            chWelfare8.hasHint = welfare8.hasHint
            chWelfare8.setOnHintClickListener { showFourthGroupDescription(welfare8.id) }

            // Security hints use the fifth group's request code, 205.
            chSecurity0.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleSecurity(security0, isChecked) }
            chSecurity0.text = security0.title
            chSecurity0.hasHint = security0.hasHint
            chSecurity0.setOnHintClickListener { showFifthGroupDescription(security0.id) }
            chSecurity1.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleSecurity(security1, isChecked) }
            chSecurity1.text = security1.title
            chSecurity1.hasHint = security1.hasHint
            chSecurity1.setOnHintClickListener { showFifthGroupDescription(security1.id) }
            chSecurity2.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleSecurity(security2, isChecked) }
            chSecurity2.text = security2.title
            chSecurity2.hasHint = security2.hasHint
            chSecurity2.setOnHintClickListener { showFifthGroupDescription(security2.id) }

            // Food hints use the sixth group's request code, 206, and update foodDescriptions.
            chFood0.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleFood(food0, isChecked) }
            chFood0.text = food0.title
            chFood0.hasHint = food0.hasHint
            chFood0.setOnHintClickListener { showSixthGroupDescription(food0.id) }
            chFood1.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleFood(food1, isChecked) }
            chFood1.text = food1.title
            chFood1.hasHint = food1.hasHint
            chFood1.setOnHintClickListener { showSixthGroupDescription(food1.id) }
            chFood2.setOnCheckedChangeListener { _, isChecked -> viewModel.toggleFood(food2, isChecked) }
            chFood2.text = food2.title
            chFood2.hasHint = food2.hasHint
            chFood2.setOnHintClickListener { showSixthGroupDescription(food2.id) }
        }

        // Submission state comes back only through submitResult, which the observer uses to drive
        // the button's loading state and any error message.
        actionBinding.actionButton.setOnClickListener { viewModel.submit() }
    }

    /**
     * Opens the dialog only when the current state has a description entry for this id. If the
     * state, the map or the entry is null, nothing happens, so an amenity that is not selected
     * opens no dialog.
     */
    private fun showFirstGroupDescription(id: Long) {
        viewModel.state.value?.coolingDescriptions?.get(id)?.also { desc ->
            showAmenityDescriptionDialog(REQ_FIRST_GROUP_DESCRIPTION, desc, id)
        }
    }

    /**
     * Same lookup as the cooling version, but it reads cookingDescriptions and opens with the
     * second request code.
     */
    private fun showSecondGroupDescription(id: Long) {
        viewModel.state.value?.cookingDescriptions?.get(id)?.also { desc ->
            showAmenityDescriptionDialog(REQ_SECOND_GROUP_DESCRIPTION, desc, id)
        }
    }

    /**
     * Reads livingDescriptions and opens with the third request code.
     */
    private fun showThirdGroupDescription(id: Long) {
        viewModel.state.value?.livingDescriptions?.get(id)?.also { desc ->
            showAmenityDescriptionDialog(REQ_THIRD_GROUP_DESCRIPTION, desc, id)
        }
    }

    /**
     * Reads welfareDescriptions and opens with the fourth request code.
     */
    private fun showFourthGroupDescription(id: Long) {
        viewModel.state.value?.welfareDescriptions?.get(id)?.also { desc ->
            showAmenityDescriptionDialog(REQ_FOURTH_GROUP_DESCRIPTION, desc, id)
        }
    }

    /**
     * Reads securityDescriptions and opens with the fifth request code.
     */
    private fun showFifthGroupDescription(id: Long) {
        viewModel.state.value?.securityDescriptions?.get(id)?.also { desc ->
            showAmenityDescriptionDialog(REQ_FIFTH_GROUP_DESCRIPTION, desc, id)
        }
    }

    /**
     * Reads foodDescriptions and opens with the sixth request code.
     */
    private fun showSixthGroupDescription(id: Long) {
        viewModel.state.value?.foodDescriptions?.get(id)?.also { desc ->
            showAmenityDescriptionDialog(REQ_SIXTH_GROUP_DESCRIPTION, desc, id)
        }
    }

    /**
     * The dialog gets the request code, the current text and the amenity id, and it sends all
     * three back through onAmenityDescriptionChanged. Showing it on childFragmentManager makes
     * this fragment its parent.
     */
    private fun showAmenityDescriptionDialog(requestCode: Int, desc: String, queryAmenityId: Long) {
        AmenityDescriptionDialog.newInstance(requestCode, desc, queryAmenityId)
            .show(childFragmentManager, AMENITY_DESC_TAG)
    }

    /**
     * Values here are created once, when the companion is first used, and are shared by every
     * instance of this fragment.
     */
    private companion object {
        /**
         * Fragment tag for the description dialog; every group uses the same tag.
         */
        const val AMENITY_DESC_TAG = "AmenityDescriptionDialog"
        /**
         * Each code from 201 to 206 matches one description map in onAmenityDescriptionChanged, so
         * each must stay distinct, and codes used when opening and when handling must agree.
         */
        const val REQ_FIRST_GROUP_DESCRIPTION = 201
        const val REQ_SECOND_GROUP_DESCRIPTION = 202
        const val REQ_THIRD_GROUP_DESCRIPTION = 203
        const val REQ_FOURTH_GROUP_DESCRIPTION = 204
        const val REQ_FIFTH_GROUP_DESCRIPTION = 205
        const val REQ_SIXTH_GROUP_DESCRIPTION = 206

        // One amenity per checkbox, taken by position from each group
        val heating0 = AmenityGroups.heating[0]
        val heating1 = AmenityGroups.heating[1]
        val heating2 = AmenityGroups.heating[2]
        val heating3 = AmenityGroups.heating[3]
        val heating4 = AmenityGroups.heating[4]
        val heating5 = AmenityGroups.heating[5]
        val heating6 = AmenityGroups.heating[6]

        /**
         * Reading an index the group list does not have throws when the companion is first used.
         * Each of these lists must therefore hold at least as many entries as the checkboxes that
         * read them, for example three for cooling.
         */
        val cooling0 = AmenityGroups.cooling[0]
        val cooling1 = AmenityGroups.cooling[1]
        val cooling2 = AmenityGroups.cooling[2]

        /**
         * Cooking needs at least nine entries, indices 0 to 8, each matching one checkbox,
         * chCooking0 to chCooking8.
         */
        val cooking0 = AmenityGroups.cooking[0]
        val cooking1 = AmenityGroups.cooking[1]
        val cooking2 = AmenityGroups.cooking[2]
        val cooking3 = AmenityGroups.cooking[3]
        val cooking4 = AmenityGroups.cooking[4]
        val cooking5 = AmenityGroups.cooking[5]
        val cooking6 = AmenityGroups.cooking[6]
        val cooking7 = AmenityGroups.cooking[7]
        val cooking8 = AmenityGroups.cooking[8]

        /**
         * Living needs at least three entries.
         */
        val living0 = AmenityGroups.living[0]
        val living1 = AmenityGroups.living[1]
        val living2 = AmenityGroups.living[2]

        /**
         * Sport needs at least eight entries; only each entry's id and title are used.
         */
        val sport0 = AmenityGroups.sport[0]
        val sport1 = AmenityGroups.sport[1]
        val sport2 = AmenityGroups.sport[2]
        val sport3 = AmenityGroups.sport[3]
        val sport4 = AmenityGroups.sport[4]
        val sport5 = AmenityGroups.sport[5]
        val sport6 = AmenityGroups.sport[6]
        val sport7 = AmenityGroups.sport[7]

        /**
         * Welfare needs at least nine entries, welfare0 to welfare8.
         */
        val welfare0 = AmenityGroups.welfare[0]
        val welfare1 = AmenityGroups.welfare[1]
        val welfare2 = AmenityGroups.welfare[2]
        val welfare3 = AmenityGroups.welfare[3]
        val welfare4 = AmenityGroups.welfare[4]
        val welfare5 = AmenityGroups.welfare[5]
        val welfare6 = AmenityGroups.welfare[6]
        val welfare7 = AmenityGroups.welfare[7]
        val welfare8 = AmenityGroups.welfare[8]

        /**
         * Security needs at least three entries.
         */
        val security0 = AmenityGroups.security[0]
        val security1 = AmenityGroups.security[1]
        val security2 = AmenityGroups.security[2]

        /**
         * Food needs at least three entries, used for chFood0 to chFood2.
         */
        val food0 = AmenityGroups.food[0]
        val food1 = AmenityGroups.food[1]
        val food2 = AmenityGroups.food[2]
    }
}

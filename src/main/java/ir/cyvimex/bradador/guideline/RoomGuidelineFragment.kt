/*
 * Runs the room-registration step where the host fills in house guidelines, custom rules, a
 * cancellation type, rule acceptance and bank account details. User edits go straight into the
 * screen view model's mutableState through copy(), and each state emission is drawn back onto the
 * controls by observeGuidelines. A second MainViewModel, scoped to a navigation back-stack entry,
 * supplies room data and the back-stack and navigation events this fragment carries out.
 * initViewModels must run before observeViewModel and bindListeners, since both read the lateinit
 * view models and the bindings.
 */
package ir.cyvimex.bradador.guideline

import ir.cyvimex.bradador.guideline.isSelected
import delegate.viewBinding
import androidx.navigation.fragment.findNavController
import ir.cyvimex.bradador.databinding.BradaDorActionBinding
import ir.cyvimex.bradador.databinding.BradaDorGuidelineBodyBinding
import ir.cyvimex.bradador.databinding.BradaDorProgressAppBarBinding
import util.AppUtils as AppComponents
import di.RoomExtraAmenitiesViewModelFactory
import di.RoomRegistrationComponent
import app.analytics.AnalyticsTracker.Companion as EventLogger
import ir.cyvimex.bradador.domain.entity.RoomGuidelines
import ir.cyvimex.bradador.guideline.ChildViewLookup
import ir.cyvimex.bradador.guideline.GuidelineState
import ir.cyvimex.bradador.guideline.RoomGuidelineViewModel
import ir.cyvimex.bradador.guideline.BankSelectionListener
import dagger.internal.Preconditions as ComponentChecks
import app.common.result.toMessage
import core.Resource
import base.BaseStepFragment as BaseBindingFragment
import app.core.util.CommentComponents as ErrorToaster
import extensions.bindScrollTarget as liftOnScroll
import extensions.updateChecked
import extensions.updateText
import navutil.safeNavigate
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import ir.cyvimex.bradador.domain.entity.Bank
import app.model.CancellationTypeEntity as CancellationType
import ir.cyvimex.widget.DividerView
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgCheckbox
import ir.cyvimex.widget.OtgDropDown
import ir.cyvimex.widget.OtgEditText
import ir.cyvimex.widget.OtgRadio
import ir.cyvimex.widget.guide.GuideView
import kotlinx.coroutines.launch
import registration.MainViewModel
import androidx.lifecycle.ViewModelProvider as ViewModelCreator

/**
 * The three integers passed to the base fragment are resource ids that the base uses; appbarView,
 * containerView and actionView come from it too.
 */
internal class RoomGuidelineFragment :
    BaseBindingFragment(2131493135, 2131493130, 2131493121),
    BankSelectionListener {
    /**
     * Bound lazily from the base fragment's app bar view on first access.
     */
    private val appbarBinding by viewBinding {
        BradaDorProgressAppBarBinding.bind(appbarView())
    }

    // Every child view of the guideline body is required; a missing one fails with its resource name
    private val containerBinding by viewBinding {
        val view = containerView()
        // Returning Nothing lets this sit on the right of ?:, so each lookup below yields a
        // non-null view or throws with the readable resource name.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // These two views are only checked for presence; they are not passed to the binding.
        if (ChildViewLookup.find<DividerView>(view, 2131296271) == null) missingView(2131296271)
        if (ChildViewLookup.find<GuideView>(view, 2131296278) == null) missingView(2131296278)
        val primaryButton = ChildViewLookup.find<OtgButton>(view, 2131296484) ?: missingView(2131296484)
        val secondaryButton = ChildViewLookup.find<OtgButton>(view, 2131296485) ?: missingView(2131296485)
        val chAcceptOurRules = ChildViewLookup.find<OtgCheckbox>(view, 2131296504) ?: missingView(2131296504)
        val chGuideline0 = ChildViewLookup.find<OtgCheckbox>(view, 2131296536) ?: missingView(2131296536)
        val chGuideline1 = ChildViewLookup.find<OtgCheckbox>(view, 2131296537) ?: missingView(2131296537)
        val chGuideline2 = ChildViewLookup.find<OtgCheckbox>(view, 2131296538) ?: missingView(2131296538)
        val chGuideline3 = ChildViewLookup.find<OtgCheckbox>(view, 2131296539) ?: missingView(2131296539)
        val chGuideline4 = ChildViewLookup.find<OtgCheckbox>(view, 2131296540) ?: missingView(2131296540)
        val chGuideline5 = ChildViewLookup.find<OtgCheckbox>(view, 2131296541) ?: missingView(2131296541)
        val dropdownBank = ChildViewLookup.find<OtgDropDown>(view, 2131296720) ?: missingView(2131296720)
        val etCustomRules = ChildViewLookup.find<OtgEditText>(view, 2131296753) ?: missingView(2131296753)
        val etFirstName = ChildViewLookup.find<OtgEditText>(view, 2131296759) ?: missingView(2131296759)
        val etIban = ChildViewLookup.find<OtgEditText>(view, 2131296762) ?: missingView(2131296762)
        val etLastName = ChildViewLookup.find<OtgEditText>(view, 2131296765) ?: missingView(2131296765)
        val guideBankAccountSection = ChildViewLookup.find<LinearLayout>(view, 2131296825) ?: missingView(2131296825)
        val rbCancellation1 = ChildViewLookup.find<OtgRadio>(view, 2131297116) ?: missingView(2131297116)
        val rbCancellation2 = ChildViewLookup.find<OtgRadio>(view, 2131297117) ?: missingView(2131297117)
        val rbCancellation3 = ChildViewLookup.find<OtgRadio>(view, 2131297118) ?: missingView(2131297118)
        val rgCancellation = ChildViewLookup.find<RadioGroup>(view, 2131297126) ?: missingView(2131297126)
        val tvGuideBankAccountTitle = ChildViewLookup.find<TextView>(view, 2131297476) ?: missingView(2131297476)
        // The container root must be a NestedScrollView or this cast throws, and the arguments
        // must follow the binding constructor's parameter order.
        BradaDorGuidelineBodyBinding(
            view as NestedScrollView,
            primaryButton, secondaryButton, chAcceptOurRules, chGuideline0,
            chGuideline1, chGuideline2, chGuideline3,
            chGuideline4, chGuideline5, dropdownBank, etCustomRules, etFirstName,
            etIban, etLastName, guideBankAccountSection, rbCancellation1, rbCancellation2,
            rbCancellation3, rgCancellation, tvGuideBankAccountTitle
        )
    }
    private val actionBinding by viewBinding {
        BradaDorActionBinding.bind(actionView())
    }
    /**
     * Assigned in initViewModels and used for both view model providers.
     */
    lateinit var viewModelFactory: RoomExtraAmenitiesViewModelFactory
    private lateinit var mainViewModel: MainViewModel
    private lateinit var viewModel: RoomGuidelineViewModel

    override fun initViewModels() {
        // A new RoomRegistrationComponent is built from the activity's app component on every
        // call.
        val appComponent = AppComponents.appComponent(requireActivity())
        viewModelFactory = RoomRegistrationComponent(appComponent).viewModelFactory()
        // The config value itself is discarded; a null config throws here and stops
        // initialisation.
        ComponentChecks.checkNotNull(appComponent.getConfig())
        // Logged each time initViewModels runs, so a recreated fragment logs again.
        EventLogger.track("open room-registration guideline step", emptyMap())

        // Scoping to this back-stack entry shares one MainViewModel with every screen that asks
        // for the same entry; getBackStackEntry throws IllegalArgumentException if that
        // destination is not on the back stack.
        val graphEntry = findNavController().getBackStackEntry(2131296697)
        val mainProvider = ViewModelCreator(
            graphEntry.viewModelStore,
            viewModelFactory,
            graphEntry.defaultViewModelCreationExtras
        )
        val mainViewModelClass = MainViewModel::class
        // The key copies ViewModelProvider's default-key format, so this returns the same instance
        // a plain get(class) call would.
        val mainViewModelName = requireNotNull(mainViewModelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        mainViewModel = mainProvider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$mainViewModelName",
            mainViewModelClass
        )

        // Scoped to this fragment's own store, so the instance and its loaded data outlive
        // configuration changes.
        val viewModelProvider = ViewModelCreator(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
        val viewModelClass = RoomGuidelineViewModel::class
        val viewModelName = requireNotNull(viewModelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        viewModel = viewModelProvider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$viewModelName",
            viewModelClass
        )

        val model = viewModel
        // A retained view model already holds mainViewModel, its room source and its loaded
        // guidelines.
        val alreadyBound = runCatching { model.mainViewModel }.isSuccess
        // mainViewModel must be assigned before addSource, because addSource reads roomState
        // through it.
        model.mainViewModel = mainViewModel
        // Registration and loading run only on first binding; MediatorLiveData throws if the same
        // source is added again with a different observer, which a rotation would otherwise cause.
        if (!alreadyBound) {
            // Each roomState emission is passed to onRoomChanged, which merges it into the screen
            // state.
            model.mutableState.addSource(model.mainViewModel.roomState, Observer { model.onRoomChanged(it) })
            // Launched in viewModelScope, so loading is cancelled when the view model is cleared,
            // not when the view is destroyed.
            model.viewModelScope.launch { model.loadGuidelines() }
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so all are removed when the view is destroyed and
     * added again on the next view.
     */
    override fun observeViewModel() {
        with(viewModel) {
            // Each state emission redraws every control, not only the field that changed.
            state.observe(viewLifecycleOwner, Observer {
                observeGuidelines(it)
            })
            // Only a non-null result of consume() is shown as an error toast.
            toastMessage.observe(viewLifecycleOwner, Observer { event ->
                event?.consume()?.let { msg -> ErrorToaster.showError(this@RoomGuidelineFragment, msg) }
            })
            submitResult.observe(viewLifecycleOwner, Observer { e ->
                e?.consume()?.let {
                    // Any result other than Loading (success or failure) turns the button's
                    // spinner off.
                    actionBinding.actionButton.setLoading(it is Resource.Loading)
                    if (it is Resource.Failure) {
                        ErrorToaster.showError(this@RoomGuidelineFragment, it.error.toMessage())
                    }
                }
            })
        }
        with(mainViewModel) {
            popBackStackEvent.observe(viewLifecycleOwner, Observer { maybePage ->
                maybePage?.consume()?.let {
                    // inclusive is false, so the given destination stays on top of the back stack.
                    findNavController().popBackStack(it, false)
                }
            })
            navigationEvent.observe(viewLifecycleOwner, Observer { maybeDirection ->
                maybeDirection?.consume()?.let {
                    // NO_DIRECTIONS marks an event that needs no navigation
                    if (it != MainViewModel.NO_DIRECTIONS) {
                        findNavController().safeNavigate(it)
                    }
                }
            })
        }
    }

    override fun bindListeners() {
        appbarBinding.stepProgress.setProgress(6)
        // The app bar lifts according to the scroll position of the guideline body.
        appbarBinding.appBar.liftOnScroll(containerBinding.rootView)
        appbarBinding.toolbar.apply {
            setTitle(2131887992)
            setNavigationIcon(2131165371)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // Each checkbox is bound to a fixed guideline item by index; its title comes from the item
        // and each toggle reports that item to the view model.
        containerBinding.chGuideline0.apply {
            setOnCheckedChangeListener { _, checked -> viewModel.onGuidelineCheckedChanged(guidelineItem0, checked) }
            setText(guidelineItem0.title)
        }
        containerBinding.chGuideline1.apply {
            setOnCheckedChangeListener { _, checked -> viewModel.onGuidelineCheckedChanged(guidelineItem1, checked) }
            setText(guidelineItem1.title)
        }
        containerBinding.chGuideline2.apply {
            setOnCheckedChangeListener { _, checked -> viewModel.onGuidelineCheckedChanged(guidelineItem2, checked) }
            setText(guidelineItem2.title)
        }
        containerBinding.chGuideline3.apply {
            setOnCheckedChangeListener { _, checked -> viewModel.onGuidelineCheckedChanged(guidelineItem3, checked) }
            setText(guidelineItem3.title)
        }
        containerBinding.chGuideline4.apply {
            setOnCheckedChangeListener { _, checked -> viewModel.onGuidelineCheckedChanged(guidelineItem4, checked) }
            setText(guidelineItem4.title)
        }
        containerBinding.chGuideline5.apply {
            setOnCheckedChangeListener { _, checked -> viewModel.onGuidelineCheckedChanged(guidelineItem5, checked) }
            setText(guidelineItem5.title)
        }
        // Acceptance changes go through the view model; the enabled flag is applied in
        // observeGuidelines.
        containerBinding.chAcceptOurRules.setOnCheckedChangeListener { _, checked -> viewModel.onAcceptRulesChanged(checked) }
        containerBinding.etCustomRules.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The watchers write straight into mutableState; while state.value is null, copy
                // yields null, so the typed text is dropped and null is written back.
                val state = viewModel.mutableState
                val text = p0?.toString()
                state.value = state.value?.copy(customRules = text)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        containerBinding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val state = viewModel.mutableState
                val text = p0?.toString()
                // If bankAccount is null, the inner copy also yields null, so typing a first name
                // leaves bankAccount null and the text is not stored.
                state.value = state.value?.copy(bankAccount = state.value?.bankAccount?.copy(firstName = text))
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        containerBinding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val state = viewModel.mutableState
                val text = p0?.toString()
                state.value = state.value?.copy(bankAccount = state.value?.bankAccount?.copy(lastName = text))
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        containerBinding.etIban.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val state = viewModel.mutableState
                val text = p0?.toString()
                state.value = state.value?.copy(bankAccount = state.value?.bankAccount?.copy(iban = text))
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        // The dropdown takes no typed input; clicking it opens the bank picker.
        containerBinding.dropdownBank.setOnClickListener {
            findNavController().safeNavigate(BradaDorGuidelineFragmentDirections.actionBankPicker())
        }
        // The checked radio maps to CancellationType by position: rbCancellation2 gives index 1
        // and values()[1]; clearCheck reports id -1, indexOf gives -1 and getOrNull returns null.
        containerBinding.rgCancellation.setOnCheckedChangeListener { _, checkedId ->
            val options = listOf(
                containerBinding.rbCancellation1.id,
                containerBinding.rbCancellation2.id,
                containerBinding.rbCancellation3.id
            )
            // The radio order must match the enum's declaration order, the same ordinals 0 to 2
            // that observeGuidelines uses.
            viewModel.onCancellationTypeChanged(CancellationType.values().getOrNull(options.indexOf(checkedId)))
        }
        containerBinding.secondaryButton.setOnClickListener {
            viewModel.onSecondaryButtonClicked()
        }
        containerBinding.primaryButton.setOnClickListener {
            viewModel.onPrimaryButtonClicked()
        }
        // Submission progress and failures come back through submitResult in observeViewModel.
        actionBinding.actionButton.setOnClickListener {
            viewModel.submit()
        }
    }

    /**
     * A null guidelines list passes null to updateChecked for all six boxes; otherwise isSelected
     * decides each box from its item id.
     */
    private fun observeGuidelines(b: GuidelineState) = with(containerBinding) {
        chGuideline0.updateChecked(b.guidelines?.let { isSelected(guidelineItem0.id, it) })
        chGuideline1.updateChecked(b.guidelines?.let { isSelected(guidelineItem1.id, it) })
        chGuideline2.updateChecked(b.guidelines?.let { isSelected(guidelineItem2.id, it) })
        chGuideline3.updateChecked(b.guidelines?.let { isSelected(guidelineItem3.id, it) })
        chGuideline4.updateChecked(b.guidelines?.let { isSelected(guidelineItem4.id, it) })
        chGuideline5.updateChecked(b.guidelines?.let { isSelected(guidelineItem5.id, it) })
        etCustomRules.updateText(b.customRules)

        // Setting a radio or calling clearCheck fires the group listener, so drawing the state
        // reports the cancellation type back to the view model; a null type or an ordinal above 2
        // clears the group and reports null.
        when (b.cancellationType?.ordinal) {
            0 -> rbCancellation1.isChecked = true
            1 -> rbCancellation2.isChecked = true
            2 -> rbCancellation3.isChecked = true
            else -> rgCancellation.clearCheck()
        }
        chAcceptOurRules.updateChecked(b.acceptRules)
        // The acceptance box can be checked from the state yet still disabled, since the two flags
        // are independent.
        chAcceptOurRules.isEnabled = b.acceptEnabled

        // One visibility is shared, so the bank title and section are always shown or hidden
        // together.
        val rvisibility = if (b.hideBankAccount) View.GONE else View.VISIBLE
        tvGuideBankAccountTitle.visibility = rvisibility
        guideBankAccountSection.visibility = rvisibility
        etFirstName.updateText(b.bankAccount?.firstName)
        etLastName.updateText(b.bankAccount?.lastName)
        // The dropdown shows only the bank name; a null bank or account passes null to updateText.
        dropdownBank.updateText(b.bankAccount?.bank?.name)
        etIban.updateText(b.bankAccount?.iban)
    }

    /**
     * Follows the same copy rules as the text watchers: a null state or null bankAccount drops the
     * chosen bank.
     */
    override fun onBankChanged(bank: Bank?) {
        val state = viewModel.mutableState
        state.value = state.value?.copy(bankAccount = state.value?.bankAccount?.copy(bank = bank))
    }

    /**
     * The six items are read when the companion is first used; fewer than six entries in
     * RoomGuidelines.items throws at that point.
     */
    companion object {
        private val guidelineItem0 = RoomGuidelines.items[0]
        private val guidelineItem1 = RoomGuidelines.items[1]
        private val guidelineItem2 = RoomGuidelines.items[2]
        private val guidelineItem3 = RoomGuidelines.items[3]
        private val guidelineItem4 = RoomGuidelines.items[4]
        private val guidelineItem5 = RoomGuidelines.items[5]
    }
}

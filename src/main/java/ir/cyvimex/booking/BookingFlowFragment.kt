/*
 * Hosts the booking screen in a ComposeView. onCreate wires the dependencies and turns the
 * navigation arguments into queryParams, onCreateView returns a full-size ComposeView, and
 * onViewCreated fills it with Compose content. The view model's uiState is read in three ways: as
 * Compose state for rendering, through collectLatestLifecycleFlow to keep the birth date picker in
 * step, and through launchIn for handleUiState. Screen state such as scroll position, bottom
 * sheets, the feedback step and the selected payment gateway is remembered in the composition and
 * passed to BookingFlowContent2. The public action methods read the current uiState snapshot, then
 * navigate, show a dialog or hand off to an action object.
 */
package ir.cyvimex.booking

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.deeplink.ConversationDirection
import app.deeplink.PlpScreen
import ir.cyvimex.app.R
import navigation2.navigateToUri
import app.analytics.AnalyticsTracker as AnalyticsEventSender
import app.booking.state.BookingState
import app.booking.state.BookingViewModelFactory2
import app.mapper.SwitchedHolderProvider
import bookingflow.handleUiState
import bookingflow.syncBirthDatePicker
import app.calendar.PersianDate
import app.common.result.AppOptions
import app.common.result.Result2
import app.core.appComponent
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import app.deeplink.BookingDirection.BookingData
import app.feedback.FeedbackType
import app.roomlist.collectLatestLifecycleFlow
import ir.cyvimex.persiandatepicker.PersianDatePickerDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.PassengerEntity
import app.model.PaymentMethod
import navigation2.NavArgParser
import app.network.UserInfoProvider
import app.telbero.PassengerPickerCallback
import picker.BirthDateSelectionListener
import app.repository2.SessionStore
import androidx.compose.material.pullrefresh.rememberPullRefreshState as rememberRefreshState
import app.theme.AppTheme
import app.ui.ViewStubBaseFragment
import layout.FlowState
import app.holder2.ValueHolder
import auth.v2.applyLayout as setLayoutSize
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Hosts the booking flow screen inside a ComposeView.
 */
class BookingFlowFragment : ViewStubBaseFragment(), PassengerPickerCallback {

    /**
     * Built in onCreate from args. Because it is lateinit, reading it before onCreate has assigned
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var queryParams: List<Pair<String, String>>
    /**
     * Assigned in onCreate. The viewModel getter below throws if it is read before then.
     */
    lateinit var viewModelLazy: Lazy<BookingViewModel>
    lateinit var eventStore: AnalyticsEventSender
    lateinit var appOptions: AppOptions
    lateinit var sessionStore: SessionStore
    lateinit var userInfoProvider: UserInfoProvider
    lateinit var appOptionsProvider: AppOptions
    lateinit var datePickerDialog: PersianDatePickerDialog

    /**
     * Parsed from the fragment arguments on first read. A fragment created without arguments fails
     * here with IllegalStateException, and that first read happens in onCreate.
     */
    val args: BookingData by NavArgParser(BookingData::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Delegates to the DoubleCheck lazy, so the first read builds the view model and every later
     * read returns that same instance.
     */
    val viewModel: BookingViewModel
        get() = viewModelLazy.get()

    /**
     * Every dependency and queryParams is assigned before super.onCreate, so all of them are set
     * by the time the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = appComponent(requireContext())

        // Dependency wiring for this screen.
        val module = BookingState(this)
        val assistedFactoryProvider = InstanceFactory.create(BookingFactory(appComponent)) as InstanceFactory<*>
        val moduleBinding = SwitchedHolderProvider(1, module)
        // Nothing is constructed here; BookingViewModelFactory2 runs on the first viewModel read.
        @Suppress("UNCHECKED_CAST")
        viewModelLazy = DoubleCheck.lazy(BookingViewModelFactory2(module, assistedFactoryProvider, moduleBinding)) as Lazy<BookingViewModel>
        appComponent.getConfig()
        appOptions = Preconditions.checkNotNullFromComponent(appComponent.getAuthStore())
        sessionStore = Preconditions.checkNotNullFromComponent(appComponent.getLogger())
        userInfoProvider = appComponent.getNavigator()
        // Filled from the same appComponent.getAuthStore() call as appOptions above.
        appOptionsProvider = Preconditions.checkNotNullFromComponent(appComponent.getAuthStore())

        // WithId sends only the booking id. WithInfo sends the room, both dates and both guest
        // counts.
        when (val bookingArgs = args) {
            is BookingData.WithId -> {
                queryParams = listOf("" to bookingArgs.bookingId.toString())
            }

            is BookingData.WithInfo -> {
                val locale = Locale.US
                // Both dates use the yyyy-MM-dd pattern under Locale.US instead of the device
                // default locale, so the text does not depend on the user's language settings.
                val checkIn = SimpleDateFormat("yyyy-MM-dd", locale).format(bookingArgs.checkIn)
                    .let { StringBuilder(it).toString() }
                val checkOut = SimpleDateFormat("yyyy-MM-dd", locale).format(bookingArgs.checkOut)
                    .let { StringBuilder(it).toString() }
                // Counts are sent as decimal strings, so personCount 2 with extraPersonCount 1
                // becomes "2" and "1".
                queryParams = listOf(
                    "roomId" to bookingArgs.roomId.toString(),
                    "checkIn" to checkIn,
                    "checkOut" to checkOut,
                    "extraPersonCount" to bookingArgs.extraPersonCount.toString(),
                    "personCount" to bookingArgs.personCount.toString(),
                )
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val composeView = ComposeView(context)
        // Matches the parent in both directions, so the composed screen fills the fragment's
        // container.
        setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, composeView)
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from another screen, not only on
        // first display.
        viewModel.onScreenResumed()
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The latest selectable year is 18 years before the current one.
        val maxBirthYear = PersianDate().year - 18
        // Assigned before the uiState collector below starts, so the lateinit is already set when
        // the first state arrives.
        datePickerDialog = PersianDatePickerDialog(requireContext()).apply {
            minYear = 1320
            maxYear = maxBirthYear
            pickerMode = 2
            autoDismiss = true
            listener = BirthDateSelectionListener(1, this@BookingFlowFragment)
        }

        // Each state is passed to syncBirthDatePicker together with the maxBirthYear computed once
        // above for this view.
        collectLatestLifecycleFlow(viewModel.uiState) { state ->
            syncBirthDatePicker(maxBirthYear, this, state)
        }

        // The cast holds because onCreateView returns a ComposeView. Returning any other view type
        // there would throw ClassCastException here.
        val composeView = view as ComposeView
        // Disposes the composition when the fragment's view lifecycle is destroyed, so the content
        // does not outlive the view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Recomposes on each new uiState value while the lifecycle is at least started, which
            // is the default for collectAsStateWithLifecycle.
            val state = viewModel.uiState.collectAsStateWithLifecycle()
            val scrollState = rememberScrollState()
            // Created once per composition. derivedStateOf notifies its readers only when the
            // computed value itself changes, not on every scroll step.
            val isScrolled = remember { derivedStateOf(ItemCountPositiveCheck(scrollState)) }
            val scope = rememberCoroutineScope()
            val messageState = remember { FlowState(null) }
            val controllerHolder = remember { ValueHolder(0) }
            // The holder is remembered, so the Any is created on the first composition only. The
            // same object is then passed to BookingFlowContent2 and ScrollToModelHandler on later
            // recompositions.
            val controller = controllerHolder.value
                ?: Any().also { controllerHolder.value = it }
            val bookingDetail = state.value.bookingDetail
            // The pull-to-refresh indicator shows only while the detail is Result2.Loading; any
            // other result, including an error, hides it. Pulling calls refreshBookingDetail.
            val isRefreshing = bookingDetail is Result2.Loading
            val pullRefreshState = rememberRefreshState(isRefreshing, viewModel::refreshBookingDetail)
            // Every sheet starts collapsed.
            val sheetState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), true)
            // This sheet can only be collapsed or expanded.
            val peekSheetState = rememberBottomSheetState(
                SwipeableAnchor.CollapsedAnchor(),
                true,
                setOf(SwipeableAnchor.CollapsedAnchor(), SwipeableAnchor.ExpandedAnchor()),
            )
            val detailSheetState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), true)
            val feedbackSheetState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), true)
            val feedbackStep = remember { mutableStateOf(FeedbackType.Satisfaction) }
            val keyboardController = LocalSoftwareKeyboardController.current
            // Restarts whenever shouldShowFeedback changes, cancelling any run still in progress
            // from the previous value.
            LaunchedEffect(state.value.shouldShowFeedback) {
                SatisfactionPromptAction(state, feedbackSheetState, feedbackStep)()
            }
            // Keyed on the sheet's visibility, so it runs once when the sheet becomes visible and
            // again when it is hidden.
            LaunchedEffect(feedbackSheetState.isVisible()) {
                BookingStateCollector(feedbackSheetState, keyboardController)()
            }
            // No payment gateway is selected until the user picks one. The value lives only in the
            // composition, so recreating the view resets it to null.
            val selectedItem = remember { mutableStateOf<PaymentMethod.PaymentGateway?>(null) }
            val clipboardManager = LocalClipboardManager.current
            AppTheme {
                // BookingFlowContent2 returns a function that is invoked at once to emit the
                // screen inside AppTheme.
                BookingFlowContent2(
                    isScrolled,
                    this@BookingFlowFragment,
                    state,
                    scope,
                    sheetState,
                    bookingDetail,
                    feedbackSheetState,
                    detailSheetState,
                    peekSheetState,
                    pullRefreshState,
                    messageState,
                    scrollState,
                    controller,
                    clipboardManager,
                    selectedItem,
                    feedbackStep,
                )()
            }
            // An event is handled only when present. Each handler is remembered with the values it
            // captures as keys, so it is rebuilt only when one of them changes.
            val detailLoadedEvent = state.value.detailLoadedEvent
            if (detailLoadedEvent != null) {
                val handler = remember(scope, messageState, controller, scrollState) {
                    ScrollToModelHandler(scope, messageState, controller, scrollState)
                }
                detailLoadedEvent.consumeWith(handler)
            }
            val detailRefreshedEvent = state.value.detailRefreshedEvent
            if (detailRefreshedEvent != null) {
                val handler = remember(scope, scrollState) {
                    ScrollToLastItemHandler(scope, scrollState)
                }
                detailRefreshedEvent.consumeWith(handler)
            }
        }

        // Collected on the view lifecycle scope until the view is destroyed, including while
        // stopped, unlike collectLatestLifecycleFlow above.
        viewModel.uiState
            .onEach { state -> handleUiState(this, state) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Replaces the whole state with a copy that differs only in newPassenger; every other field
     * keeps its current value.
     */
    override fun onPassengerSelected(passenger: PassengerEntity) {
        val uiState = viewModel.uiState
        uiState.value = uiState.value.copy(newPassenger = passenger)
    }

    fun dialToHost() = DialPhoneAction(this)()

    fun startNavigation() = OpenMapLocationAction(this)()

    fun navigateToCommentScreen() = OpenRoomDetailsAction(this)()

    fun openRoomDetail() = BookingShareAction(this)()

    /**
     * The booking's conversation with the host.
     */
    fun openConversation() {
        // Without a booking id nothing happens.
        val bookingId = viewModel.uiState.value.bookingId ?: return
        findNavController().navigateToUri(ConversationDirection(bookingId).toUri(requireContext()))
    }

    /**
     * Other rooms in the booking's city for the same dates and guests.
     */
    fun navigateToSimilarRooms() {
        val state = viewModel.uiState.value
        // When cityName is null, landing is null and cities is an empty list. The guest counts are
        // summed, so 2 guests plus 1 extra give personCount 3.
        val request = PlpScreen.SearchRequest(
            landing = state.cityName?.let { PlpScreen.SearchRequest.LandingType.CityLanding(it) },
            checkIn = state.checkInDate,
            checkOut = state.checkOutDate,
            personCount = state.guestCount + state.extraGuestCount,
            cities = listOfNotNull(state.cityName),
        )
        findNavController().navigateToUri(PlpScreen(request).toUri(requireContext()))
    }

    /**
     * The booking's cancellation rule.
     */
    fun openCancellationSheet() {
        // No dialog is shown while cancellationType is null.
        val cancellationType = viewModel.uiState.value.cancellationType ?: return
        // The OK button has no listener, so clicking it only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.booking_cancellation_rule)
            .setMessage(cancellationType.title)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Asks before the booking is cancelled.
     */
    fun openCancelBookingConfirmation() {
        // cancelBooking runs only from the confirm button. The cancel button has no listener and
        // only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.booking_cancel_confirmation)
            .setPositiveButton(R.string.booking_cancel_confirm) { _, _ -> viewModel.cancelBooking() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The nights of the booking that were cancelled.
     */
    fun openCanceledInfoDetail() = ShareBookingDatesAction(this)()
}

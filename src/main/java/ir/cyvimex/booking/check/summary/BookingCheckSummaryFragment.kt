/*
 * Builds the booking check summary screen as Compose content hosted inside a fragment's view.
 * onCreate assembles a lazily created view model, and onViewCreated later sets the composable tree
 * that collects that view model's state. The screen combines a top bar whose elevation follows the
 * list's scroll position, a list body, and a bottom bar that appears only once calendar data has
 * loaded. The bottom bar's main button either opens date selection, toggles the guest count flag
 * shared with the list, or validates the booking and writes the outcome back into the view model
 * state as a navigateToBookingFlow event. onCreate must run before anything reads the view model,
 * since every path goes through the lazy holder it assigns.
 */
package ir.cyvimex.booking.check.summary

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.BaseFragment
import app.common.result.AppError
import app.common.result.ConsumableEvent as Event
import app.common.result.ValueSpec as Interval
import app.common.result.Result2 as Loadable
import app.common.result.Result
import app.core.appComponent
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import app.ui2.DefaultContentPadding
import app.theme.AppTheme
import app.components.OtgTopAppBar as AppTopBar
import app.theme.LocalAppColors
import app.theme.OtgNormalButton
import components.OtgTextButton as TextActionButton
import app.booking.viewmodel.UserInfoHolder as AppDependencyProvider
import app.booking.viewmodel.BookingCheckArgsHolder
import app.booking.viewmodel.BookingComponent as SwitchingProvider
import di.ViewModelLazyHolder
import error.ErrorCodes
import navutil.safeNavigate
import java.util.Date
import app.picker.BookingCheckState
import app.picker.Validation as ValidationState
import timber.log.Timber
import ir.cyvimex.booking.R
import viewutils.applyLayoutSize
import app.session.SessionFactory
import app.session.Session as SignUpViewModel
import session.BookingViewModelFactory as ViewModelAssistedFactory

class BookingCheckSummaryFragment : BaseFragment() {

    /**
     * Assigned in onCreate; reading it earlier throws for an uninitialized lateinit.
     * DoubleCheck.lazy builds the view model on the first get() and returns that same instance on
     * every later call.
     */
    lateinit var viewModelLazy: Lazy<SignUpViewModel>

    /**
     * Every composable and action goes through this one Lazy, so they all see a single shared view
     * model and its state.
     */
    private fun requireViewModel(fragment: BookingCheckSummaryFragment): SignUpViewModel = fragment.viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wires the view model providers from the application component.
        val appComponent = requireContext().appComponent()
        val argsFactory = BookingCheckArgsHolder(this)
        val switchingProvider = SwitchingProvider(appComponent, 0)
        val dependencyProvider = AppDependencyProvider(appComponent)
        val sessionFactory = SessionFactory(switchingProvider, dependencyProvider)
        val assistedFactory = InstanceFactory.create(ViewModelAssistedFactory(sessionFactory))
        viewModelLazy = DoubleCheck.lazy(ViewModelLazyHolder(argsFactory, assistedFactory))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(layoutInflater.context)
        // Both dimensions are MATCH_PARENT so the Compose content can fill the fragment's
        // container.
        applyLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, composeView)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = view as ComposeView
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not
        // merely when the view is detached from a window.
        root.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        root.setContent {
            AppTheme {
                BookingCheckSummaryScreen(this@BookingCheckSummaryFragment)
            }
        }
    }

    @Composable
    private fun BookingCheckSummaryScreen(fragment: BookingCheckSummaryFragment) {
        // Each new state value from the view model recomposes whatever reads state.value.
        val state = requireViewModel(fragment).state.collectAsState()
        // Remembered at screen level so the bottom bar button and the list body read and write the
        // same flag.
        val isGuestCountOpen = remember { mutableStateOf(false) }
        val listState = rememberLazyListState()
        // derivedStateOf makes readers recompose only when the boolean flips, not on every
        // scrolled pixel: index 0 with offset 0 gives false, and offset 12 or index 1 gives true.
        val isScrolled = remember {
            derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
        }
        Scaffold(
            topBar = { TopBarContent(fragment, isScrolled) },
            bottomBar = { BottomBarContent(state, fragment, isGuestCountOpen) },
        ) { padding ->
            BookingCheckSummaryList(
                state = state.value,
                listState = listState,
                contentPadding = padding,
                isGuestCountOpen = isGuestCountOpen,
                onRetry = { ReloadAction(fragment) },
            )
        }
    }

    @Composable
    private fun TopBarContent(fragment: BookingCheckSummaryFragment, isScrolled: State<Boolean>) {
        AppTopBar(
            title = { BookingCheckTitle() },
            navigationIcon = {
                IconButton(onClick = { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            elevation = if (isScrolled.value) AppBarDefaults.TopAppBarElevation else 0.dp,
        )
    }

    @Composable
    private fun BottomBarContent(
        state: State<BookingCheckState>,
        fragment: BookingCheckSummaryFragment,
        isGuestCountOpen: MutableState<Boolean>,
    ) {
        // The bottom bar is drawn only when calendar data is Ok; loading, error and empty states
        // leave the bottom slot blank.
        when (state.value.calendarData) {
            is Loadable.Loading, is Loadable.Error, Loadable.Empty -> Unit
            is Loadable.Ok -> {
                // The bottom bar is always laid out right to left.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    Surface(elevation = AppBarDefaults.BottomAppBarElevation) {
                        SummaryContent(state, fragment, isGuestCountOpen)
                    }
                }
            }
        }
    }

    @Composable
    private fun SummaryContent(
        state: State<BookingCheckState>,
        fragment: BookingCheckSummaryFragment,
        isGuestCountOpen: MutableState<Boolean>,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DefaultContentPadding)
                .padding(top = 8.dp, bottom = 8.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The notice inherits the secondary text color through LocalContentColor instead
                // of taking a color parameter.
                CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.textSecondary) {
                    BookingCheckNotice()
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                // Button state: enabled flag, label and click action.
                val (enabled: Boolean, label: Int, onClick: () -> Unit) = when {
                    state.value.startDate == null || state.value.endDate == null ->
                        Triple(true, R.string.bookingCheck_text_labelSyncCalendar, { SelectDatesAction(fragment) })
                    state.value.personCount + state.value.extraPersonCount == 0 ->
                        Triple(true, 2131886399, { isGuestCountOpen.value = !isGuestCountOpen.value })
                    state.value.invoicePreview is Loadable.Loading ->
                        Triple(false, 2131886429, {})
                    state.value.invoicePreview is Loadable.Error ->
                        Triple(false, 2131886429, {})
                    else ->
                        Triple(true, 2131886429, { ValidateBookingAction(fragment) })
                }
                OtgNormalButton(
                    onClick = onClick,
                    modifier = Modifier.weight(1.5f),
                    enabled = enabled,
                ) {
                    Text(text = stringResource(label))
                }
                Spacer(modifier = Modifier.width(8.dp))
                TextActionButton(
                    onClick = { DialPhoneAction(fragment, state) },
                    modifier = Modifier.wrapContentWidth(),
                ) {
                    SupportCallLabel()
                }
            }
        }
    }

    private fun SelectDatesAction(fragment: BookingCheckSummaryFragment) {
        fragment.findNavController().safeNavigate(ActionOnlyNavDirections(2131296325))
    }

    private fun DialPhoneAction(
        fragment: BookingCheckSummaryFragment,
        state: State<BookingCheckState>,
    ) {
        // When no support number is present, the click does nothing.
        val phone = state.value.supportContactNumber
        if (phone != null) {
            val context = fragment.requireContext()
            try {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. Uri.fromParts encodes the number as the tel URI's scheme-specific part.
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
            } catch (e: ActivityNotFoundException) {
                // When no app handles the intent, the failure is only logged and the user gets no
                // feedback.
                Timber.e(e)
            }
        }
    }

    private fun ValidateBookingAction(fragment: BookingCheckSummaryFragment) {
        val viewModel = requireViewModel(fragment)
        val state = viewModel.state
        // When check.get() is false, the error event is posted without looking at dates or counts.
        if (!viewModel.check.get()) {
            state.value = state.value.copy(navigateToBookingFlow = Event(Loadable.Error(ErrorCodes.error1302)))
        } else {
            val startDate = state.value.startDate
            val endDate = state.value.endDate
            val personCount = state.value.personCount
            val extraPersonCount = state.value.extraPersonCount
            val calendarData: Result<Interval.Range<Date>> = if (startDate != null && endDate != null) {
                Result.Success(Interval.Range(startDate, endDate))
            } else {
                Result.Failure(AppError.ResourceError(R.string.snackBar_text_labelCalendarMissingDate))
            }
            // The primary count alone must be at least 1. With personCount 0 and extraPersonCount
            // 2, the button's total of 2 passes and reaches this branch, yet validation still
            // fails here.
            val personCountResult: Result<Int> = if (personCount < 1) {
                Result.Failure(AppError.ResourceError(R.string.confirmBooking_validate_personCountRequire))
            } else {
                Result.Success(personCount)
            }
            // The extra count is never rejected, so only the calendar and person results can block
            // navigation.
            val extraPersonCountResult: Result<Int> = Result.Success(extraPersonCount)
            val validation = ValidationState(calendarData, personCountResult, extraPersonCountResult)

            // Success posts an Ok event that carries the full validation object for the booking
            // flow.
            if (calendarData is Result.Success && personCountResult is Result.Success) {
                state.value = state.value.copy(navigateToBookingFlow = Event(Loadable.Ok(validation)))
            } else {
                // Report the first failing field.
                val failure = calendarData.asFailure()
                    ?: personCountResult.asFailure()
                    ?: extraPersonCountResult.asFailure()
                // The safe calls mean that if no failure or error comes back, nothing is posted
                // and the state stays as it was.
                failure?.error?.let { error ->
                    state.value = state.value.copy(navigateToBookingFlow = Event(Loadable.Error(error)))
                }
            }
        }
    }

    private fun ReloadAction(fragment: BookingCheckSummaryFragment) {
        val viewModel = requireViewModel(fragment)
        // Skipping while a load is in progress keeps repeated retry taps from starting overlapping
        // loads. Error, Empty and Ok states all start a new load.
        if (viewModel.state.value.calendarData !is Loadable.Loading) {
            viewModel.loadCalendar()
        }
    }
}

/*
 * Shows a dialog that lists six room-management guide topics as clickable cards in a Compose
 * column. Five cards open an alert with the topic's title and message. The sixth writes sample day
 * overrides into the room-management view model's state flow and then closes the dialog. onCreate
 * prepares a lazily created view model before any view exists, onCreateView returns a bare
 * full-size ComposeView, and onViewCreated casts that view back and sets its content, so those two
 * methods must stay paired.
 */
package ir.cyvimex.roommanagement.guides

import alert.AlertCallback
import alert.AlertDialogFragment
import alert.AlertDismissable
import alert.AlertParams
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.appComponent
import app.menu.compose.ClickableCard
import app.model.HostRoomDay
import app.roommanagement.di.ModelSwitchingProvider
import app.roommanagement.di.RepositorySwitchingProvider
import app.roommanagement.di.RoomManagementFactoryProvider
import app.roommanagement.di.RoomManagementViewModelProvider
import app.roommanagement.di.SavedStateHolder
import app.ui.BaseDialogFragment
import app.theme.AppTheme
import app.session.SessionDeps
import auth.v2.applyLayout
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import ir.cyvimex.roommanagement.AvailabilityState
import ir.cyvimex.roommanagement.R
import ir.cyvimex.roommanagement.RoomManagementViewModel
import ir.cyvimex.roommanagement.RoomManagementViewModelAssistedFactory

/**
 * A dialog fragment that is also an AlertCallback; its only callback dismisses whatever alert it
 * is handed, whichever action was pressed.
 */
class GuideSelectorDialog : BaseDialogFragment(), AlertCallback {
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     * DoubleCheck.lazy memoizes, so the first get() builds the view model and later calls return
     * that same instance; only the suggestion card ever calls get().
     */
    lateinit var viewModelLazy: Lazy<RoomManagementViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wires the view model graph from the app component by hand.
        val appComponent = requireContext().appComponent()
        // The same holder, built on this fragment, goes to both the factory provider and the view
        // model provider below.
        val savedStateHolder = SavedStateHolder(this)
        // Both switching providers take the same app component and the same 0 argument;
        // SessionDeps bundles them as the dependencies handed to the assisted factory.
        val factoryProvider = SessionDeps(
            ModelSwitchingProvider(appComponent, 0),
            RepositorySwitchingProvider(appComponent, 0),
        )
        // InstanceFactory wraps an already-built assisted factory, so every request to this
        // provider returns that one factory object.
        val assistedFactory = InstanceFactory.create<RoomManagementViewModel.Factory>(RoomManagementViewModelAssistedFactory(factoryProvider)) as InstanceFactory<*>
        // The factory provider receives the same saved-state holder and the wrapped assisted
        // factory built above.
        val viewModelFactory = RoomManagementFactoryProvider(savedStateHolder, assistedFactory)
        // Nothing is instantiated here; the provider is only invoked when viewModelLazy.get()
        // runs.
        viewModelLazy = DoubleCheck.lazy<Provider<RoomManagementViewModel>, RoomManagementViewModel>(@Suppress("UNCHECKED_CAST") (RoomManagementViewModelProvider(savedStateHolder, viewModelFactory) as Provider<RoomManagementViewModel>))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // Ties disposal of the composition to the view tree's lifecycle owner, so the content
            // is torn down with the dialog's view rather than when the view is merely detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Fills the dialog width with 16dp padding, stacking the cards from the
                    // top-start corner.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The card text uses stringResource inside composition, while the click
                        // lambda uses the fragment's getString because it runs outside composition
                        // where composable calls are not allowed; both read the same resource ids,
                        // so the alert repeats what the card shows.
                        ClickableCard(
                            index = R.drawable.ic_day,
                            title = stringResource(R.string.blockguide_calendar_title),
                            subtitle = stringResource(R.string.blockguide_calendar_message),
                            click = {
                                showGuideDialog(
                                    getString(R.string.blockguide_calendar_title),
                                    getString(R.string.blockguide_calendar_message)
                                )
                            },
                        )
                        // One 16dp spacer sits between each pair of cards: five spacers for six
                        // cards.
                        Spacer(modifier = Modifier.height(16.dp))
                        // Same pattern as the calendar card, with the hourly strings and icon.
                        ClickableCard(
                            index = R.drawable.ic_hour,
                            title = stringResource(R.string.blockguide_hourly_title),
                            subtitle = stringResource(R.string.blockguide_hourly_message),
                            click = {
                                showGuideDialog(
                                    getString(R.string.blockguide_hourly_title),
                                    getString(R.string.blockguide_hourly_message)
                                )
                            },
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Same pattern, with the long-stay strings and icon.
                        ClickableCard(
                            index = R.drawable.ic_long_stay,
                            title = stringResource(R.string.blockguide_longstay_title),
                            subtitle = stringResource(R.string.blockguide_longstay_message),
                            click = {
                                showGuideDialog(
                                    getString(R.string.blockguide_longstay_title),
                                    getString(R.string.blockguide_longstay_message),
                                )
                            },
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Same pattern, with the check-button strings and icon.
                        ClickableCard(
                            index = R.drawable.ic_lock,
                            title = stringResource(R.string.blockguide_checkbutton_title),
                            subtitle = stringResource(R.string.blockguide_checkbutton_message),
                            click = {
                                showGuideDialog(
                                    getString(R.string.blockguide_checkbutton_title),
                                    getString(R.string.blockguide_checkbutton_message),
                                )
                            },
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Same pattern, with the preset strings and icon; this is the last card
                        // that opens an alert.
                        ClickableCard(
                            index = R.drawable.ic_time,
                            title = stringResource(R.string.blockguide_preset_title),
                            subtitle = stringResource(R.string.blockguide_preset_message),
                            click = {
                                showGuideDialog(
                                    getString(R.string.blockguide_preset_title),
                                    getString(R.string.blockguide_preset_message),
                                )
                            },
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Unlike the other cards, this one shows no alert: its click may rewrite
                        // the view model state and then always closes the dialog. The first click
                        // here is also what creates the view model.
                        ClickableCard(
                            index = R.drawable.ic_blocked,
                            title = stringResource(R.string.blockguide_suggestion_title),
                            subtitle = stringResource(R.string.blockguide_suggestion_message),
                            click = {
                                val stateFlow = viewModelLazy.get().state
                                // Each sample position packs the month index in the high 32 bits
                                // and the day index in the low 32 bits.
                                run {
                                    // Each of the five lookups yields null when the months are
                                    // not loaded or an index is out of range. Any null leaves the state
                                    // untouched via return@run, but dismiss() below still runs.
                                    // For example, a packed value of 0x0000000200000005 reads
                                    // month index 2, day index 5.
                                    val bookedDay = stateFlow.value.months.getOrNull()
                                        ?.getOrNull((AvailabilityState.SAMPLE_BOOKED_DAY shr 32).toInt())
                                        ?.days?.getOrNull((AvailabilityState.SAMPLE_BOOKED_DAY and 0xffffffffL).toInt())
                                        ?: return@run
                                    // Each lookup re-reads stateFlow.value rather than reusing one
                                    // snapshot, so all five resolve against whatever state is
                                    // current at that moment.
                                    val openDay = stateFlow.value.months.getOrNull()
                                        ?.getOrNull((AvailabilityState.SAMPLE_OPEN_DAY shr 32).toInt())
                                        ?.days?.getOrNull((AvailabilityState.SAMPLE_OPEN_DAY and 0xffffffffL).toInt())
                                        ?: return@run
                                    val secondOpenDay = stateFlow.value.months.getOrNull()
                                        ?.getOrNull((AvailabilityState.SAMPLE_SECOND_OPEN_DAY shr 32).toInt())
                                        ?.days?.getOrNull((AvailabilityState.SAMPLE_SECOND_OPEN_DAY and 0xffffffffL).toInt())
                                        ?: return@run
                                    val offerDay = stateFlow.value.months.getOrNull()
                                        ?.getOrNull((AvailabilityState.SAMPLE_OFFER_DAY shr 32).toInt())
                                        ?.days?.getOrNull((AvailabilityState.SAMPLE_OFFER_DAY and 0xffffffffL).toInt())
                                        ?: return@run
                                    val secondOfferDay = stateFlow.value.months.getOrNull()
                                        ?.getOrNull((AvailabilityState.SAMPLE_SECOND_OFFER_DAY shr 32).toInt())
                                        ?.days?.getOrNull((AvailabilityState.SAMPLE_SECOND_OFFER_DAY and 0xffffffffL).toInt())
                                        ?: return@run
                                    // This read is the base that the copy below is built from;
                                    // every field other than overrides is carried over unchanged.
                                    val value = stateFlow.value
                                    // Shared by the four days that end up unblocked.
                                    val notBlocked = HostRoomDay.BlockedType.NotBlocked
                                    // Keyed by each sample day's date; if two positions resolve to
                                    // the same date, mapOf keeps the later entry. Worked through:
                                    // the booked day gets discount 0, no last-second range and
                                    // Booking; both open days get discount 0 and no range; the
                                    // offer days get 15 and 30 percent with LastSecondRange(30,
                                    // 10, 24) and (60, 10, 24), all unblocked.
                                    val changedDays = mapOf(
                                        bookedDay.date to bookedDay.data.copy(
                                            discountPercent = 0,
                                            lastSecondRange = null,
                                            blockedType = HostRoomDay.BlockedType.Booking,
                                        ),
                                        openDay.date to openDay.data.copy(
                                            discountPercent = 0,
                                            lastSecondRange = null,
                                            blockedType = notBlocked,
                                        ),
                                        secondOpenDay.date to secondOpenDay.data.copy(
                                            discountPercent = 0,
                                            lastSecondRange = null,
                                            blockedType = notBlocked,
                                        ),
                                        offerDay.date to offerDay.data.copy(
                                            discountPercent = 15,
                                            lastSecondRange = HostRoomDay.LastSecondRange(30, 10, 24),
                                            blockedType = notBlocked,
                                        ),
                                        secondOfferDay.date to secondOfferDay.data.copy(
                                            discountPercent = 30,
                                            lastSecondRange = HostRoomDay.LastSecondRange(60, 10, 24),
                                            blockedType = notBlocked,
                                        ),
                                    )
                                    // Replaces any existing overrides map instead of merging
                                    // into it; the calendar redraws from the new state.
                                    stateFlow.value = value.copy(
                                        overrides = changedDays,
                                    )
                                }
                                dismiss()
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns an empty ComposeView; its content is set later, in onViewCreated, which casts the
     * view and would throw a ClassCastException if a different view type were returned here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        // The view is passed to applyLayout with MATCH_PARENT for both width and height.
        applyLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this)
    }

    /**
     * Builds the alert from positional and named arguments; the only named action is the secondary
     * one, labelled with the core OK string and with a null click. Each call creates a new
     * AlertDialogFragment and shows it on the parent fragment manager with no tag.
     */
    private fun showGuideDialog(title: String, message: String) {
        AlertParams(
            title = title,
            message = message,
            null,
            secondaryAction = AlertParams.AlertAction(
                click = null,
                title = getString(ir.cyvimex.core.R.string.ok),
            ),
            true,
        )
            .let { AlertDialogFragment.newInstance(it) }
            .show(parentFragmentManager, null)
    }

    /**
     * Ignores which action was pressed and simply dismisses the modal that reported it.
     */
    override fun onAlertAction(action: AlertParams.AlertAction, modal: AlertDismissable) {
        modal.dismissAlert()
    }
}

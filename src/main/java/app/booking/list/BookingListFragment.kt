/*
 * Shows the user's bookings in an Epoxy-driven list and turns taps on booking cards into
 * navigation, dialer intents, tooltips and page reloads. BookingListFragment builds its
 * dependencies and an activity-scoped BookingListViewModel. Once per view lifecycle, it pushes
 * each emitted state to BookingListController and observes the one-shot events that the click
 * handlers post back into the view model. After a state update with items, it may show a delayed,
 * one-time showcase over the chat anchor of the first fully visible ticket card.
 */
package app.booking.list

import alert.AlertCallback
import alert.AlertDismissable
import alert.AlertParams
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.bookingui.BookingTicketCardView
import app.bookingui.BookingTicketStateModel
import app.common.ToastUtils.showError
import app.common.getThemeResourceId
import app.common.result.ConsumableEvent
import app.core.appComponent
import app.deeplink.BookingDirection
import app.deeplink.CommentDirection
import app.deeplink.PlpScreen
import app.mapper.BookingListMapper
import app.network.UserInfoProvider
import app.repository2.SessionStore
import app.roomlist.collectLatestLifecycleFlow
import app.ui.BaseFragment
import app.viewbinding.viewBinding
import ir.cyvimex.app.R
import ir.cyvimex.bookinglist.BookingListViewModel
import ir.cyvimex.bookinglist.databinding.BookinglistEpoxyBinding
import ir.cyvimex.bookinglist.page.BookingListController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation2.DeepLinkMapper
import navigation2.SourceScreen
import navigation2.navigateToUri
import navigation2.replaceUrlArg
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity
import timber.log.Timber
import ui.tooltip.TooltipPresenter

class BookingListFragment : BaseFragment(R.layout.bookinglist_epoxy), BookingListListener,
    AlertCallback {

    /**
     * Built in onCreate; ViewModelProvider runs its lambda only when no BookingListViewModel is
     * stored yet for the activity.
     */
    lateinit var viewModelFactory: BookingListViewModel.ViewModelFactory
    private lateinit var viewModel: BookingListViewModel
    private val binding by viewBinding(BookinglistEpoxyBinding::bind)
    lateinit var preferencesRepository: SessionStore
    lateinit var bookingMapper: BookingListMapper
    private lateinit var controller: BookingListController
    lateinit var outlinkHandler: DeepLinkMapper
    lateinit var userInfoProvider: UserInfoProvider
    /**
     * Filled by the app-settings collector in initObserver; stays null until that flow emits, and
     * support-call taps do nothing meanwhile.
     */
    private var supportNumber: String? = null

    /**
     * Pending delayed showcase job; cancelled and replaced on each new attempt, so only the latest
     * one can run.
     */
    private var observeJob: Job? = null

    /**
     * The view lifecycle whose observers and collectors are already registered.
     */
    private var observedLifecycleOwner: LifecycleOwner? = null

    /**
     * Dependencies are assigned before super.onCreate. The view model is keyed to the activity, so
     * it and its state outlive this fragment's view and are shared with any fragment of the same
     * activity that asks for the same class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds this screen's dependencies from the app component
        val appComponent = appComponent(requireContext())
        preferencesRepository = appComponent.getLogger()
        bookingMapper = BookingListMapper()
        outlinkHandler = appComponent.getCoroutineScope()
        userInfoProvider = appComponent.getNavigator()
        viewModelFactory = BookingListViewModel.ViewModelFactory {
            BookingListViewModel(appComponent.getEventTracker(), userInfoProvider, preferencesRepository)
        }
        viewModel =
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            )[BookingListViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    /**
     * Calls initObserver again; for a view already registered it returns at once, so this only
     * registers when the view lifecycle owner has changed.
     */
    override fun onStart() {
        super.onStart()
        initObserver()
    }

    /**
     * The controller must exist before initObserver runs, because the state collector calls
     * controller.setData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = BookingListController(this, bookingMapper)
        binding.rvBookingFilter.setController(controller)
        initObserver()
    }

    private fun initObserver() {
        // This identity check runs on calls from both onViewCreated and onStart, so registration
        // happens once per view. A recreated view brings a new owner and gets fresh observers,
        // while the old ones end with the old view's lifecycle.
        if (observedLifecycleOwner === viewLifecycleOwner) return
        observedLifecycleOwner = viewLifecycleOwner
        collectLatestLifecycleFlow(userInfoProvider.getAppSettings()) { data ->
            supportNumber = data.callCenterPhoneNumber
        }
        viewModel.messages.observe(viewLifecycleOwner, MessagesObserver())
        // A booking's detail or its payment opens the booking screen (BookingDirection's link).
        viewModel.openBookingEvent.observe(viewLifecycleOwner, OpenBookingObserver())
        // Both booking events share the same observer type, so detail taps and new-booking taps
        // end at the same booking screen.
        viewModel.newBookingEvent.observe(viewLifecycleOwner, OpenBookingObserver())
        // Each state goes to the controller, its error is shown through consumeWith, and then a
        // showcase attempt follows. The collector runs in the view's lifecycleScope, so it stops
        // when the view is destroyed.
        viewModel.state.onEach { state ->
            controller.setData(state)
            state.error?.consumeWith { showError(it) }
            attemptShowChatShowCase()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The current list must have items and the showcase must be present and not consumed. Each
     * qualifying state emission restarts the 1500 ms wait, so during a burst of updates only the
     * last one proceeds.
     */
    private fun attemptShowChatShowCase() {
        if (viewModel.state.value.result.getItems().isNotEmpty()) {
            val currentShowCase = viewModel.state.value.chatShowCase
            if (currentShowCase != null && !currentShowCase.consumed) {
                observeJob?.cancel()
                observeJob =
                    viewLifecycleOwner.lifecycleScope
                        .launch {
                            // Waits so the list can lay out before a visible card is looked up.
                            delay(1500)

                            val layoutManager = binding.rvBookingFilter.layoutManager as? LinearLayoutManager
                                ?: return@launch
                            // Any missing piece ends the job quietly: a non-linear layout manager,
                            // no fully visible item (-1), or a first visible view that is not a
                            // BookingTicketCardView.
                            val firstVisibleItemIndex =
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            if (firstVisibleItemIndex == -1) return@launch
                            val ticketView =
                                layoutManager.findViewByPosition(firstVisibleItemIndex) as? BookingTicketCardView
                                    ?: return@launch
                            // Reads the showcase from the state again after the delay instead of
                            // reusing the reference checked before it.
                            viewModel.state.value.chatShowCase?.consumeWith {
                                val chatAnchorView = ticketView.chatAnchorView
                                val title = getString(R.string.s_chat_recommended_on_new_message)
                                val description =
                                    getString(R.string.s_chat_recommended_on_new_message_description)
                                // The font comes from the theme's android:attr/fontFamily; when it
                                // resolves to null, both setters are skipped and the guide keeps
                                // its own typeface.
                                val typeface = ResourcesCompat.getFont(
                                    chatAnchorView.context,
                                    getThemeResourceId(chatAnchorView.context, android.R.attr.fontFamily)
                                )
                                val guideContext = chatAnchorView.context
                                val guideView = GuideView.Builder(guideContext).setTargetView(chatAnchorView)
                                    .setGravity(Gravity.auto)
                                    .setDismissType(DismissType.anywhere).build()
                                val density = guideContext.resources.displayMetrics.density
                                guideView.setTitle(title)
                                guideView.setContentText(description)
                                if (typeface != null) {
                                    guideView.setTitleTypeFace(typeface)
                                }
                                if (typeface != null) {
                                    guideView.setContentTypeFace(typeface)
                                }
                                // The guide fills the activity's decor view, so it overlays the
                                // whole window; the cast requires the anchor's context to be an
                                // Activity.
                                guideView.layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                guideView.isClickable = false
                                ((guideView.context as Activity).window.decorView as ViewGroup).addView(guideView)
                                // Fades in from alpha 0 to 1 over 400 ms; fillAfter keeps it fully
                                // opaque once the animation ends.
                                val animation: Animation = AlphaAnimation(0.0f, 1.0f)
                                animation.duration = 400L
                                animation.fillAfter = true
                                guideView.startAnimation(animation)
                                preferencesRepository.reset()
                            }
                        }
            }
        }
    }

    /**
     * This screen handles no alert actions: any action reaching here throws IllegalStateException.
     */
    override fun onAlertAction(action: AlertParams.AlertAction, dismissable: AlertDismissable) {
        error("occurred unknown action: $action")
    }

    /**
     * Reloads only while result.hasMore, passing the current pageCount and the view model's active
     * filter; when nothing more remains, the call does nothing.
     */
    override fun refreshPendingPayment() {
        val result = viewModel.state.value.result
        if (result.hasMore) {
            viewModel.reloadBookings(result.pageCount, viewModel.bookingFilter)
        }
    }

    override fun onBookingDetailClicked(bookingTicket: BookingTicketStateModel) {
        // Setting LiveData.value must happen on the main thread; OpenBookingObserver then consumes
        // the event and navigates.
        viewModel.openBookingEvent.value = ConsumableEvent(bookingTicket.bookingId)
    }

    override fun onBookingFlowClicked(bookingTicket: BookingTicketStateModel) {
        viewModel.newBookingEvent.value = ConsumableEvent(bookingTicket.bookingId)
    }

    override fun onCallHostClicked(bookingTicket: BookingTicketStateModel) {
        // The host's number goes through the same messages event as support calls, so both reach
        // the dialer through MessagesObserver.
        viewModel.messages.value = ConsumableEvent(bookingTicket.personPhoneNumber)
    }

    override fun onCallSupportClicked(bookingTicket: BookingTicketStateModel) {
        supportNumber?.let {
            viewModel.messages.value = ConsumableEvent(it)
        }
    }

    /**
     * Only links that map to a PlpScreen navigate; any other direction or a null result is
     * ignored.
     */
    override fun onOpenSuggestionsClicked(bookingTicket: BookingTicketStateModel) {
        (outlinkHandler.mapUrlToDirection(bookingTicket.similarRoomLink) as? PlpScreen)?.let { direction ->
            findNavController()
                .navigateToUri(direction.toUri(requireContext()))
        }
    }

    /**
     * Opens the add-comment screen for this ticket's room and booking.
     */
    override fun openBookingTicket(bookingTicket: BookingTicketStateModel) {
        findNavController()
            .navigateToUri(
                CommentDirection(
                    CommentDirection.CommentTarget.AddComment(
                        roomId = bookingTicket.roomId,
                        bookingId = bookingTicket.bookingId
                    )
                ).toUri(requireContext()),
            )
    }

    /**
     * Fills the "bookingId" argument of the URL template from resources with the given id, then
     * navigates to the resulting URI.
     */
    override fun openBookingWeb(bookingId: Long) {
        findNavController()
            .navigateToUri(
                replaceUrlArg(
                    requireContext().getString(R.string.s_otag_booking_https),
                    "bookingId",
                    bookingId.toString(),
                ).toUri()
            )
    }

    /**
     * Looks the id up among the currently loaded items and returns if it is absent. The tooltip
     * shows that booking's chat status and is tied to the view lifecycle.
     */
    override fun showBookingMenu(bookingId: Long, anchorView: View) {
        val result =
            viewModel.state.value.result.getItems()
                .firstOrNull { booking -> booking.id == bookingId } ?: return
        val bookingUiState = result.chatStatus.status
        TooltipPresenter(requireContext()).show(
            bookingUiState,
            viewLifecycleOwner,
            anchorView,
        )
    }

    /**
     * Navigates to the booking screen with the id and bookings_list as the source; an event whose
     * consume() returns null is skipped.
     */
    private inner class OpenBookingObserver : Observer<ConsumableEvent<Long>?> {
        override fun onChanged(value: ConsumableEvent<Long>?) {
            value?.consume()?.let { bookingId ->
                findNavController().navigateToUri(
                    BookingDirection(BookingDirection.BookingData.WithId(bookingId, SourceScreen.bookings_list))
                        .toUri(requireContext())
                )
            }
        }
    }

    /**
     * Opens the dialer prefilled with the number; ACTION_DIAL needs no call permission. Without an
     * attached context nothing happens, and on a device with no dialer the
     * ActivityNotFoundException is only logged.
     */
    private inner class MessagesObserver : Observer<ConsumableEvent<String>?> {
        override fun onChanged(value: ConsumableEvent<String>?) {
            value?.consume()?.let { phoneNumber ->
                context?.apply {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
                    try {
                        startActivity(intent)
                    } catch (activityNotFoundException: ActivityNotFoundException) {
                        Timber.e(activityNotFoundException)
                    }
                }
            }
        }
    }

    /**
     * Same rule as refreshPendingPayment: reloads with the current pageCount and filter only while
     * more pages remain.
     */
    override fun refreshPendingPaymentOnStart() {
        val result = viewModel.state.value.result
        if (result.hasMore) {
            viewModel.reloadBookings(result.pageCount, viewModel.bookingFilter)
        }
    }

    companion object
}

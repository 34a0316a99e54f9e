/*
 * Hosts the room detail Compose screen and turns the view model's current state into navigation:
 * an outlink, the booking flow, the host's public profile and a room request. onCreate builds a
 * DetailComponent and takes the tracker, user info, room store, repository and link mapper from
 * it. It must run before any public action, since those actions read lateinit fields. Each action
 * reads viewModel.state.value and returns without navigating when the data it needs is missing,
 * i.e. asOk() yields null or a required value is null or blank. Login values from loggedInFlow are
 * mirrored into cachedFlag.
 */
package ir.cyvimex.roomdetail.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.appComponent
import base.BaseLayoutFragment
import app.calendar.cell.BookingValidator.resolveSelectedRange as selectedRange
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import detailinject.DetailComponent
import detailinject.DetailModule
import ir.cyvimex.app.R
import app.roomlist.collectLatestLifecycleFlow as collectWhenStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.common.result.UInt as Price
import app.roomdetail.repository.RoomDetailV2RepositoryImpl as RoomDetailStore
import navigation2.DeepLinkMapper as OutlinkHandler
import navigation2.NavArgParser as RouteArgsLazy
import navigation2.replaceUrlArg as fillArgument
import deeplinks.navigateDeepLink
import app.roomdetail.GetRoomDetailUseCase as RoomRepository
import app.deeplink.BookingCheckArgs
import routes.BookRoute
import app.deeplink.Direction as OutlinkRoute
import app.deeplink.RoomDetailDirection as RoomRequest
import tracking.RoomPageEvent
import app.analytics.AnalyticsTracker as Tracker
import app.network.UserInfoProvider
import viewmodel.DetailViewModel

public class RoomDetailV3Fragment : BaseLayoutFragment() {
    public lateinit var viewModelLazy: Lazy<DetailViewModel>
    public lateinit var tracker: Tracker
    public lateinit var userInfoProvider: UserInfoProvider
    /**
     * Stays null until loggedInFlow emits, then holds the latest login value.
     */
    public var cachedFlag: Boolean? = null
    public lateinit var roomDetailStore: RoomDetailStore
    public lateinit var roomRepository: RoomRepository
    public lateinit var outlinkHandler: OutlinkHandler
    /**
     * Set on the first onResume, so the resume-time collector starts once per fragment instance
     * however often the fragment resumes.
     */
    private var resumeLoginCollectorStarted = false

    /**
     * Parsed lazily from the arguments bundle into RoomDetailArg; throws IllegalStateException if
     * the fragment has no arguments. The JvmName keeps the generated getter from clashing with the
     * public getRoomArgs() method.
     */
    @get:JvmName("readRoomArgs") private val roomArgs: RoomRequest.RoomDetailArg by RouteArgsLazy(RoomRequest.RoomDetailArg::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    public val viewModel: DetailViewModel
        get() = viewModelLazy.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = appComponent(requireContext())
        Preconditions.checkNotNull(coreComponent)
        val component = DetailComponent(DetailModule(this), coreComponent)
        viewModelLazy = DoubleCheck.lazy(component.viewModelProvider)
        val dependencies = component.appComponent
        // Each checkNotNullFromComponent throws if the component returns null for that dependency.
        tracker = Preconditions.checkNotNullFromComponent(dependencies.tracker())
        userInfoProvider = Preconditions.checkNotNullFromComponent(dependencies.userInfoProvider())
        roomDetailStore = Preconditions.checkNotNullFromComponent(dependencies.roomDetailStore())
        // The repository is built from its own call to dependencies.roomDetailStore(), separate
        // from the roomDetailStore field above.
        roomRepository = RoomRepository(Preconditions.checkNotNullFromComponent(dependencies.roomDetailStore()))
        outlinkHandler = Preconditions.checkNotNullFromComponent(dependencies.outlinkHandler())

        // The open-page event is sent only when userStatus() returns 1, and again on each
        // onCreate. The roomId travels as a string, e.g. 42 becomes "42".
        if (userInfoProvider.userStatus() == 1) {
            val roomId = roomArgs.roomId.toString()
            tracker.track(RoomPageEvent.OpenRoomPage, mapOf("roomId" to roomId))
        }

        // Each emitted login value overwrites cachedFlag.
        collectWhenStarted(userInfoProvider.loggedInFlow) { isLogin ->
            cachedFlag = isLogin
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!resumeLoginCollectorStarted) {
            resumeLoginCollectorStarted = true
            collectWhenStarted(userInfoProvider.loggedInFlow) { isLogin ->
                cachedFlag = isLogin
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RoomDetailV3Screen(viewModel = viewModel)
            }
        }
        viewModel.state.onEach { }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    public fun getRoomArgs(): RoomRequest.RoomDetailArg {
        return roomArgs
    }

    public fun openOutlink() {
        // A null or blank outlink, or a URL the mapper turns into no direction, ends here without
        // navigating.
        val outlink = viewModel.state.value.outlink?.takeIf { it.isNotBlank() } ?: return
        val route = outlinkHandler.mapUrlToDirection(outlink) ?: return
        findNavController().navigateDeepLink(route.toUri(requireContext()))
    }

    public fun openBookingFlow(isDirect: Boolean?) {
        val room = viewModel.state.value.room.asOk()?.data ?: return
        val days = viewModel.state.value.calendarDays.asOk()?.data ?: return
        // When resolveSelectedRange gives null, the booking's start and end dates are passed as
        // null.
        val range = selectedRange(viewModel.state.value.dateSelection, days)
        val navController = findNavController()
        // Room fields come from the loaded room and the person count from the route arguments. The
        // price slot takes discountedPrice when it is above zero, e.g. base 500 with discount 400
        // gives 400, and base 500 with discount 0 or null gives 500.
        val args = BookingCheckArgs(
            room.id,
            room.name,
            room.images.firstOrNull(),
            room.guestsCount,
            room.maxGuestsCount,
            room.checkIn,
            room.checkOut,
            room.isInstantBook,
            room.basePrice,
            // a positive discounted price replaces the base price
            room.discountedPrice?.takeIf { it > Price(0) } ?: room.basePrice,
            getRoomArgs().selectedPersonCount,
            range?.start,
            range?.endInclusive,
            isDirect,
        )
        // BookRoute turns the arguments into a deep link, which is opened through the fragment's
        // nav controller.
        navController.navigateDeepLink(BookRoute(args).toDeepLink(requireContext()))
    }

    public companion object {
        /**
         * Needs a loaded room that has a host. The hostId placeholder in the public profile deep
         * link string is filled with the host id, e.g. 7 becomes "7".
         */
        public fun openPublicProfile(fragment: RoomDetailV3Fragment) {
            val room = fragment.viewModel.state.value.room.asOk()?.data ?: return
            val host = room.host ?: return
            val navController = fragment.findNavController()
            val deeplink = fragment.requireContext().getString(R.string.deeplink_public_profile)
            navController.navigateDeepLink(deeplink.fillArgument("hostId", host.id.toString()).toUri())
        }

        /**
         * Needs only the calendar days, not the loaded room. hostId is passed as the first
         * RoomDetailArg value, along with the current selectedPersonCount and the resolved start
         * and end dates, which are null when no range resolves.
         */
        public fun openRoomRequest(fragment: RoomDetailV3Fragment, hostId: Long) {
            val days = fragment.viewModel.state.value.calendarDays.asOk()?.data ?: return
            val range = selectedRange(fragment.viewModel.state.value.dateSelection, days)
            val args = RoomRequest.RoomDetailArg(hostId, fragment.getRoomArgs().selectedPersonCount, range?.start, range?.endInclusive)
            fragment.findNavController().navigateDeepLink(RoomRequest(args).toUri(fragment.requireContext()))
        }
    }
}

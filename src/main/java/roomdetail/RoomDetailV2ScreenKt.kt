/*
 * Renders the room detail screen from the view model's state and turns its one-shot events into
 * list scrolls or navigation callbacks. The roomDetail result in the state picks what the body
 * shows: an error view with retry, a loading view, nothing, or the full content. One
 * LaunchedEffect collects the event flow and drives the same lazy list state that the content
 * draws with. The top bar's expanded flag lives here and is passed to both the bar and the
 * content, so either can change it.
 */
package roomdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.result.Result2
import app.dictionary.ui.aboutScreen as RoomDetailTopBar
import app.ui.error.errorMessage
import designsystem.ErrorView
import designsystem.LoadingView
import kotlinx.coroutines.flow.collectLatest
import review.comment.RoomMedia

val defaultPadding = 16.dp

@Composable
fun RoomDetailV2Screen(
    roomId: Long?,
    viewModel: RoomDetailV2ViewModel,
    websiteBaseUrl: String,
    onMediaClick: (RoomMedia) -> Unit,
    onMoreSimilarRoomsClicked: (String) -> Unit,
    onRoomClicked: (Long?) -> Unit,
    onCallToSupportClick: () -> Unit,
    onHostInfoClick: (Long) -> Unit,
    onMapClicked: (lat: Double, lng: Double) -> Unit,
    onMoreCommentClicked: () -> Unit,
    onBack: () -> Unit,
    navigateToAuthentication: () -> Unit,
    navigateToBookingPreview: (Boolean?) -> Unit,
    navigateToGallery: (String) -> Unit,
    onVirtualTourClick: (String) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED; the State object itself is passed to
    // the content so it always reads the latest value.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    // Created here rather than in the content so that scroll events from the view model move the
    // same list the content shows.
    val lazyListState = rememberLazyListState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Null unless roomDetail is Ok.
    val room = state.value.roomDetail.asOk()?.data
    // A separate scope from coroutineScope; both are tied to this composition and cancelled when
    // it leaves.
    val contentScope = rememberCoroutineScope()

    // The constant key launches the collector once on entry and cancels it on exit; collectLatest
    // drops an unfinished scroll animation when a newer event arrives.
    LaunchedEffect(true) {
        viewModel.eventFlow.collectLatest { event ->
            when (event) {
                is RoomDetailV2Event.AnimateScrollToItem -> lazyListState.animateScrollToItem(event.targetItemIndex, 0)
                is RoomDetailV2Event.ScrollToItem -> lazyListState.scrollToItem(event.targetItemIndex)
                // Jumps to the first item without animation.
                RoomDetailV2Event.ScrollToTop -> lazyListState.scrollToItem(0)
                RoomDetailV2Event.LoginRequired -> navigateToAuthentication()
                RoomDetailV2Event.NavigateBack -> onBack()
                // The page carries no booking code; the room's instant-booking mark goes in its
                // place (the Book click reads the loaded detail, not this flag).
                RoomDetailV2Event.NavigateToBookingPreview ->
                    navigateToBookingPreview(state.value.roomDetail.asOk()?.data?.roomInfo?.isInstant)
            }
        }
    }

    // Held with remember, so the flag survives recomposition but not recreation of the
    // composition.
    val isTopBarExpanded = remember { mutableStateOf(false) }

    // The top bar forces roomId with !!, so a null roomId throws here. shareText is resolved
    // during composition because stringResource cannot run inside the click lambda, which builds
    // and runs the share action only when clicked.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            val shareText = stringResource(2131888224)
            RoomDetailTopBar(
                roomId!!,
                room?.roomInfo?.isActive,
                state.value.isRoomFavorite,
                isTopBarExpanded.value,
                isTopBarExpanded.value,
                onBack,
                { ShareRoomAction(context, shareText, websiteBaseUrl, roomId)() },
                { id -> viewModel.onFavoriteClick(id) },
                onCallToSupportClick,
                { isExpanded -> isTopBarExpanded.value = isExpanded },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Binding the result lets each branch use its smart-cast type, such as the Error's
            // error.
            when (val roomDetail = state.value.roomDetail) {
                is Result2.Error -> {
                    // The retry action calls loadRoomDetail again.
                    ErrorView(
                        errorMessage(roomDetail.error),
                        stringResource(2131887658),
                        { viewModel.loadRoomDetail() },
                        Modifier.fillMaxSize(),
                    )
                }
                is Result2.Loading -> LoadingView()
                // Empty draws nothing, leaving the scaffold body empty until loading starts.
                Result2.Empty -> {}
                is Result2.Ok -> {
                    BoxWithConstraints {
                        // room comes from the same state read as this branch.
                        RoomDetailV2Content(
                            contentScope,
                            coroutineScope,
                            lazyListState,
                            state,
                            isTopBarExpanded,
                            onMoreCommentClicked,
                            onCallToSupportClick,
                            onVirtualTourClick,
                            onMediaClick,
                            navigateToGallery,
                            onHostInfoClick,
                            onRoomClicked,
                            onMoreSimilarRoomsClicked,
                            onMapClicked,
                            room,
                            viewModel,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Builds the media step of room registration: a list with an add-image button and the chosen
 * photos, a bottom action bar, a top snackbar host and two bottom sheets, one of them a tutorial.
 * The view model's state drives the list and the loading flag. Its one-off events are collected
 * once into MediaResultCollector. User actions flow back through viewModel.onEvent as MediaAction
 * values, and picked image URIs arrive from the launcher as AddImages.
 */
package room.media2

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.result.Result2
import app.roomlist.GenericSnackbar
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.bradador.NewRoomRegistrationState
import app.booking.ui.ImageItem
import app.bradador.ui.StartEdgeConstraint
import app.ui2.BottomActionBar
import app.ui2.BottomSheet as BottomSheetScaffold
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import kotlinx.coroutines.launch
import app.theme.AppTheme
import ir.cyvimex.app.R

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun RoomMediaScreen(
    sharedState: NewRoomRegistrationState,
    viewModel: RoomMediaViewModel,
    roomId: String?,
    navigateBack: () -> Unit,
    navigateToNextStep: () -> Unit
) {
    // The State object itself is passed to children so they read its current value; collection
    // follows the screen's lifecycle.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val uiScope = rememberCoroutineScope()
    // Remembered so that a single host survives recomposition; the event collector, the add button
    // and the snackbar host all share it.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    // Starts collapsed with default anchors and drives the first bottom sheet below.
    val listState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        true,
        enableBackHandler = true,
    )
    // This is the tutorial sheet's state, with anchors fully expanded at 1f and collapsed. Back
    // handling inside it is on only when the state says the tutorial can be skipped.
    val swipeableState = rememberBottomSheetState(
        initialValue = SwipeableAnchor.CollapsedAnchor(),
        true,
        anchors = setOf(SwipeableAnchor.ExpandedAnchor(1f), SwipeableAnchor.CollapsedAnchor()),
        enableBackHandler = state.value.canSkipTutorial,
        onChange = IsNotAddItemPredicate
    )
    // GetMultipleContents hands back a list of URIs, which is empty if the user cancels, and the
    // list is forwarded unchanged.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        viewModel.onEvent(MediaAction.AddImages(uris))
    }
    // Set only by the back handler below; being remembered, it resets when the screen leaves
    // composition.
    val haveSeenTutorial = remember { mutableStateOf(false) }

    // Keyed on roomDetail, so this reruns for each new value. If asOk() or its data is null,
    // nothing is sent.
    LaunchedEffect(sharedState.roomDetail) {
        sharedState.roomDetail.asOk()?.data?.let { viewModel.onEvent(MediaAction.ProcessRoomDetailAttributes(it)) }
    }

    // Keyed on a constant, so collection starts once when the screen enters composition and is
    // cancelled when it leaves. The callbacks captured here are those from that first composition.
    LaunchedEffect(true) {
        viewModel.events.collect(
            MediaResultCollector(
                navigateToNextStep = navigateToNextStep,
                snackbarHostState = snackbarHostState,
                context = context
            )
        )
    }

    // Children stack in order, so the snackbar host and both sheets draw over the
    // ConstraintLayout.
    BoxWithConstraints {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The list is stretched from the parent's top down to the action bar's top.
            val (containerAnchor, bottomAnchor) = createRefs()
            LazyColumn(
                modifier = Modifier
                    .constrainAs(containerAnchor, SpreadConstraintBlock(bottomAnchor)),
                contentPadding = WindowInsets.navigationBars.asPaddingValues()
            ) {
                item {
                    // Passing roomId as text means any non-empty roomId makes the button show it
                    // as an error instead of opening the picker or the tutorial.
                    RoomMediaItemContent(
                        text = roomId,
                        uiState = state,
                        launcher = launcher,
                        scope = uiScope,
                        listState = swipeableState,
                        messageState = snackbarHostState
                    )
                }
                // The step's photos under the button, picked or stored (keyed by their id); a
                // photo's trash icon removes it.
                itemsIndexed(state.value.images, key = MediaUrlMapper) { index, media ->
                    ImageItem(Modifier.padding(16.dp, 4.dp).fillMaxWidth().height(180.dp), media, deleteImage = { viewModel.onEvent(MediaAction.RemoveImage(it, index)) }) {}
                }
            }
            // The step bar: Next checks and saves the photos (the step moves on when the save
            // answers), Previous goes back to the price step.
            BottomActionBar(
                modifier = Modifier.fillMaxWidth().constrainAs(bottomAnchor, StartEdgeConstraint),
                title = stringResource(2131888272),
                subtitle = stringResource(2131887510),
                isLoading = state.value.showLoading,
                onPrimaryClick = remember(viewModel) { SaveRoomAction(viewModel) },
                onSecondaryClick = navigateBack,
            )
        }
        // Tapping to dismiss just drops the current snackbar; the host reads snackbarHostState,
        // which the collector fills.
        GenericSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.TopCenter),
            onDismiss = {
                snackbarHostState.currentSnackbarData?.dismiss()
            }
        ) { data ->
            GenericSnackbar(data, snackbarHostState)
        }
        // Sheet driven by listState; its content is an empty 32dp red row.
        BottomSheetScaffold(
            sheetState = listState
        ) {
            Row(
                modifier = Modifier
                    .height(32.dp)
                    .background(Color.Red)
            ) {

            }
        }
        // Swiping is off, so this tutorial sheet moves only through expand() from the add button
        // and collapse() from the back handler.
        BottomSheetScaffold(
            sheetState = swipeableState,
            isSwipeEnabled = false
        ) {
            Text(
                stringResource(id = R.string.saved_media_heading),
                style = AppTheme.typography.headerSm,
                color = AppTheme.colors.textPrimary,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        // Back is consumed here while the tutorial sheet is open. It marks the tutorial as seen
        // and collapses the tutorial sheet.
        BackHandler(enabled = swipeableState.isVisible()) {
            haveSeenTutorial.value = true
            // Also sends ClearImages to the view model before the sheet collapses.
            viewModel.onEvent(MediaAction.ClearImages)
            // collapse() is launched in the composition scope; the handler stays enabled until
            // isVisible() turns false.
            uiScope.launch {
                swipeableState.collapse()
            }
        }
    }
}

/*
 * Shows the geo registration step: a map with a pin above a next/back bar, a form sheet that the
 * bar's next opens, a guide sheet that the map's help opens, and a snackbar host. The view model's
 * state flow is both read here and written directly, by the shared-state merge below and by the
 * form's save. The pin's point lives in a separate MutableState that the map writes on touch end
 * and the form reads on save. Navigation forward happens only when the view model sends
 * NavigateToNextStep on its event channel, which the collector below turns into a call to
 * navigateToNextStep.
 */
package pelvemex

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.osmdroid.util.GeoPoint as LatLng
import app.util2.rememberMapState
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.common.result.Result2
import app.ui2.BottomActionBar
import androidx.compose.ui.res.stringResource
import app.R
import app.bradador.NewRoomRegistrationState
import app.bradador.RoomRegistrationEvent.NavigateToNextStep
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
internal fun GeoInformationScreen(
        sharedState: NewRoomRegistrationState,
        viewModel: GeoInformationViewModel,
        title: String,
        navigateToNextStep: (Long) -> Unit,
        navigateBack: () -> Unit,
) {
    // Collected with the lifecycle, so updates arrive only while the screen is at least started;
    // every direct write to uiState recomposes this screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Remembered so the snackbar queue survives recomposition; the host further down renders its
    // current data.
    val errorState = remember { GenericSnackbarHostState<Result2<String>>() }

    // The constant key starts this collector once and keeps it across recompositions.
    // collectLatest cancels the handling of an event when a newer one arrives.
    LaunchedEffect(true) {
        viewModel.events.collectLatest { event ->
            when (event) {
                is NavigateToNextStep -> {
                    // The room id comes from the event itself, not from the state.
                    navigateToNextStep(event.roomId)
                }
                else -> Unit
            }
        }
    }

    // This runs again whenever sharedState changes. Each detail field overwrites the state only
    // when it is non-null, so earlier values survive a partial detail. With no detail loaded,
    // nothing changes, not even roomId.
    LaunchedEffect(sharedState) {
        val roomId = sharedState.roomId
        val detail = sharedState.roomDetail.getOrNull()
        if (detail != null) {
            // Read right before the write, so fields that the detail never carries, such as
            // tileSource and showLoading, are kept. Example: a detail with latitude 36.0 and a
            // null longitude gives 36.0 and the default 51.3347. roomId is taken from sharedState
            // as is, even when it is null.
            val currentState = viewModel.uiState.value
            viewModel.uiState.value = currentState.copy(
                    roomId = roomId,
                    selectedLatitude = detail.latitude ?: currentState.selectedLatitude,
                    selectedLongitude = detail.longitude ?: currentState.selectedLongitude,
                    locationHasRuggedRoad = detail.hasDirtRoad ?: currentState.locationHasRuggedRoad,
                    locationHasFootPath = detail.hasFootPath ?: currentState.locationHasFootPath,
                    ruggedRoadDescription = detail.dirtRoadDescription ?: currentState.ruggedRoadDescription,
                    footPathDescription = detail.footPathDescription ?: currentState.footPathDescription
            )
        }
    }

    // Tied to this composition, so the sheet coroutines launched with it stop when the screen
    // leaves.
    val scope = rememberCoroutineScope()

    // The form sheet and the guide sheet each get their own state, and both start collapsed.
    val bottomSheetState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), true)
    val secondarySheetState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), true)

    val mapView = rememberMapState()

    // Moves the map whenever the selected coordinates change.
    val selectedLatLng = remember(state.selectedLatitude, state.selectedLongitude) {
        // This runs inside the remember calculation, so only when the keys change: on first
        // composition, after the shared-state merge, and after the form's save copies the pin into
        // uiState. Moving the pin alone does not zoom again.
        mapView.zoomToFit(LatLng(state.selectedLatitude, state.selectedLongitude))
        // The same instance goes to the map, which writes it, and to the form, which reads it. A
        // key change replaces it with a fresh one at the state's coordinates.
        mutableStateOf(LatLng(state.selectedLatitude, state.selectedLongitude))
    }

    BoxWithConstraints {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (mapFrame, indicator) = createRefs()

            // The map is constrained to end at the top of the indicator, so the two never overlap.
            Map(
                    modifier = Modifier.constrainAs(mapFrame, ConstraintLambda(indicator)),
                    title = title,
                    onLocationSelected = NoOpLocationListener,
                    mapStyle = state.tileSource,
                    selectedLatLng = selectedLatLng,
                    mapView = mapView,
                    onHelpClick = { scope.launch(block = ScrollEffect(secondarySheetState)) }
            )

            // Next launches ScrollEffect on the form sheet's state; the back action leaves the
            // step through navigateBack.
            BottomActionBar(
                    modifier = Modifier.constrainAs(indicator) {
                        // Only the bottom is linked, which pins the bar to the parent's bottom
                        // edge.
                        bottom.linkTo(parent.bottom)
                    },
                    title = stringResource(R.string.next),
                    subtitle = stringResource(R.string.previous),
                    onSecondaryClick = navigateBack,
                    onPrimaryClick = { scope.launch(block = ScrollEffect(bottomSheetState)) },
                    isLoading = state.showLoading
            )
        }

        // Placed after the layout inside the box, so it draws over the map and the bar.
        GenericSnackbarHost(
                errorState,
                Modifier.align(Alignment.BottomCenter),
                onDismiss = { errorState.currentSnackbarData?.dismiss() }
        ) {
            // The host hands its content untyped data; the cast restores the type parameter of
            // errorState and is not checked at run time.
            @Suppress("UNCHECKED_CAST")
            SnackbarContent(errorState)(it as SnackbarData<Result2<String>>)
        }

        // Swiping is off, so this sheet opens only through the bar's next and closes through the
        // form's back. It is declared after the host, so it draws over the snackbars.
        BottomSheet(
                sheetState = bottomSheetState,
                isSwipeEnabled = false
        ) {
            GeoInformationForm(
                    viewModel = viewModel,
                    scope = scope,
                    sheetState = bottomSheetState,
                    selectedLatLng = selectedLatLng,
                    state = state
            )
        }

        // This sheet keeps the default swipe, and the map's help button opens it.
        BottomSheet(sheetState = secondarySheetState) {
            // The guide gets this sheet's own state, so its button closes the guide and not the
            // form.
            GeoInformationGuide(
                    scope = scope,
                    sheetState = secondarySheetState
            )
        }
    }
}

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
import app.location.LatLng
import app.location.rememberMapState
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.bradador.NewBradaDorState
import app.bradador.BradaDorEvent.NavigateToNextStep
import app.ui2.BottomSheet
import app.ui2.BottomSheetValue
import app.ui2.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
internal fun PelveMexScreen(
        sharedState: NewBradaDorState,
        viewModel: PelveMexViewModel,
        title: String,
        navigateToNextStep: (Long) -> Unit,
        navigateBack: () -> Unit,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    val errorState = remember { GenericSnackbarHostState() }

    // The constant key starts this collector once and keeps it across recompositions.
    // collectLatest cancels the handling of an event when a newer one arrives.
    LaunchedEffect(true) {
        viewModel.events.collectLatest { event ->
            when (event) {
                is NavigateToNextStep -> {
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
        val detail = sharedState.roomDetail.value?.data
        if (detail != null) {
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

    val scope = rememberCoroutineScope()

    val bottomSheetState = rememberBottomSheetState(BottomSheetValue.Expanded(), true)
    val secondarySheetState = rememberBottomSheetState(BottomSheetValue.Expanded(), true)

    val mapView = rememberMapState()

    // Moves the map whenever the selected coordinates change.
    val selectedLatLng = remember(state.selectedLatitude, state.selectedLongitude) {
        mapView.zoomToFit(LatLng(state.selectedLatitude, state.selectedLongitude))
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
                    mapStyle = state.mapStyle,
                    selectedLatLng = selectedLatLng,
                    mapView = mapView,
                    onHelpClick = { scope.launch(block = ScrollEffect(secondarySheetState)) }
            )

            BradaDorIndicator(
                    modifier = Modifier.constrainAs(indicator) {
                        bottom.linkTo(parent.bottom)
                    },
                    onCancel = navigateBack,
                    onNext = { scope.launch(block = ScrollEffect(bottomSheetState)) },
                    isSaveEnabled = !state.showLoading
            )
        }

        GenericSnackbarHost(
                errorState,
                Modifier.align(Alignment.BottomCenter),
                onDismiss = { errorState.dismiss() }
        ) {
            ErrorSnackbar(state = errorState)
        }

        BottomSheet(
                state = bottomSheetState,
                isDismissible = false
        ) {
            PelveMexForm(
                    viewModel = viewModel,
                    scope = scope,
                    sheetState = bottomSheetState,
                    selectedLatLng = selectedLatLng,
                    state = state
            )
        }

        BottomSheet(state = secondarySheetState) {
            PelveMexGuide(
                    scope = scope,
                    sheetState = secondarySheetState
            )
        }
    }
}

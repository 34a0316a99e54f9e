/*
 * Builds a location form inside a ConstraintLayout: a scrolling column sits above a bottom action
 * bar, and a floating action button is placed relative to that bar. The column holds the map, a
 * current-location button and two feature checkboxes. Values are read from the observed
 * GeoInformationState, so a state change recomposes the parts that read it. Callbacks are wrapped
 * in remembered objects keyed on what they capture. The map reports its center to
 * mapSnapshotHandler. The bottom bar hands its ripple to the view model and its click to
 * onNavigateToNextStep.
 */
package pelvemex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ConstraintLayoutScope.GeoInformationContent(
    state: State<GeoInformationState>,
    actions: GeoInformationViewModel,
    selectedLocation: MutableState<LatLng>,
    roomId: String,
    snackbarHostState: GenericSnackbarHostState,
    coroutineScope: CoroutineScope,
    locationHandler: LocationHandler,
    permissionHostState: GenericSnackbarHostState,
    mapSnapshotHandler: MapState,
    onNavigateToNextStep: () -> Unit
) {
    // There is one reference per constrained child. bottomBar is shared by the column and the
    // floating button, so both are positioned against the bar.
    val (column, bottomBar, bottomContent) = createRefs()

    // The constraint object is remembered with bottomBar as its key, so it is rebuilt only when
    // that reference changes, not on every recomposition.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
            .constrainAs(column, remember(bottomBar) { ConstrainAboveReference(bottomBar) })
    ) {
        // Provide location info
        Text(
            modifier = Modifier.padding(start = 4.dp, top = 12.dp),
            title = stringResource(id = R.string.location_title),
            text = stringResource(id = R.string.provide_location_information),
            buttonEnabled = true
        )

        Spacer(modifier = Modifier.height(6.dp))

        HintCard(content = MapHintContent)

        Spacer(modifier = Modifier.height(8.dp))

        // aspectRatio(4f / 3f) asks for a height of three quarters of the width, so 320dp wide
        // gives 240dp. The center comes from selectedLocation. fetchLocation is an empty lambda,
        // so any call to it does nothing.
        MapComponent(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .clip(LocalAppShapes.current.large)
                .fillMaxSize()
                .aspectRatio(4f / 3f),
            center = selectedLocation.value,
            onCenterChanged = mapSnapshotHandler,
            origin = false,
            draggable = true,
            tileSource = state.value.tileSource,
            useCurrentLocation = false,
            fetchLocation = { _, _, _ -> }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Get current location button
        ContentButtonDefault(
            onClick = remember(roomId, coroutineScope, snackbarHostState) {
                // The remember keys are roomId, coroutineScope and snackbarHostState.
                // locationHandler is captured but is not a key, so the kept callback holds the
                // first handler until one of those keys changes.
                LaunchSnackbarEffect(roomId, coroutineScope, snackbarHostState, locationHandler)
            },
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(1.dp, LocalAppColors.current.outline),
            content = CurrentLocationButtonContent
        )

        Spacer(modifier = Modifier.height(16.dp))

        // This Text is a heading only: buttonEnabled is false here, unlike in the first Text.
        Text(
            title = stringResource(id = R.string.location_features_title),
            buttonEnabled = false
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Rugged road and foot path options
        CheckboxRow(
            text = stringResource(id = R.string.has_rugged_road),
            description = stringResource(id = R.string.has_rugged_road_subtitle),
            explain = state.value.ruggedRoadDescription,
            checked = state.value.locationHasRuggedRoad,
            onCheckedChange = remember(actions) { SetFirstFlagState(actions) },
            buttonText = stringResource(id = R.string.has_rugged_road_hint),
            onClick = remember(actions) { SetFirstTextState(actions) }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // This row follows the same pattern as the rugged road row: checked and explain come from
        // state, and both callbacks are remembered per actions instance, so a new view model
        // yields new callbacks.
        CheckboxRow(
            text = stringResource(id = R.string.exist_nearest_foot_path),
            description = stringResource(id = R.string.exist_nearest_foot_path_subtitle),
            explain = state.value.footPathDescription,
            checked = state.value.locationHasFootPath,
            onCheckedChange = remember(actions) { SetSecondFlagState(actions) },
            buttonText = stringResource(id = R.string.exist_nearest_foot_path_hint),
            onClick = remember(actions) { SetSecondTextState(actions) }
        )
        Spacer(modifier = Modifier.height(48.dp))
    }

    // Next button
    BottomActionBar(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(bottomBar, ConstrainToParentBottom),
        text = stringResource(id = R.string.next_step),
        description = stringResource(id = R.string.end_the_registration_process_with_the_information_you_have_entered_and_save_your_information),
        loading = state.value.showLoading,
        ripple = remember(actions) { LaunchLoadingCoroutine(actions) },
        onClick = remember(onNavigateToNextStep) { InvokeAction(onNavigateToNextStep) }
    )

    // The button is constrained relative to bottomBar through a remembered constraint. Its click
    // uses coroutineScope to show permissionHostState, and that callback is rebuilt only when the
    // scope or the host state changes.
    FloatingAction(
        modifier = Modifier
            .padding(16.dp)
            .constrainAs(bottomContent, remember(bottomBar) { ConstrainToReference(bottomBar) }),
        onClick = remember(coroutineScope, permissionHostState) {
            ShowHostStateAction(coroutineScope, permissionHostState)
        }
    )
}

package pelvemex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.booking.ui.CheckboxRow
import app.location.MapComponent
import app.location.MapState
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.BottomActionBar
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.GeoPoint as LatLng

/**
 * The geo step's map: the map with a pin fixed at its centre, the step's [title] above it and a
 * help button. Moving the map moves the pin: when a touch ends, [selectedLatLng] takes the map's
 * centre; a tap reports its point to [onLocationSelected].
 */
@Composable
internal fun Map(
    modifier: Modifier,
    title: String,
    onLocationSelected: (LatLng) -> Unit,
    mapStyle: String?,
    selectedLatLng: MutableState<LatLng>,
    mapView: MapState,
    onHelpClick: () -> Unit,
) {
    Box(modifier) {
        MapComponent(
            modifier = Modifier.fillMaxSize(),
            geoPoint = selectedLatLng.value,
            mapState = mapView,
            animate = false,
            centerOnPoint = true,
            label = mapStyle,
            showCircle = false,
            onLocationReceived = onLocationSelected,
            onClick = {
                mapView.mapView.value?.mapCenter?.let { selectedLatLng.value = LatLng(it.latitude, it.longitude) }
            },
        )
        Icon(
            Icons.Filled.Place,
            contentDescription = null,
            tint = LocalAppColors.current.accent,
            modifier = Modifier.align(Alignment.Center).padding(bottom = 36.dp).size(36.dp)
        )
        Text(
            title,
            color = LocalAppColors.current.primary,
            style = LocalTypography.current.bodyLg,
            modifier = Modifier.align(Alignment.TopStart).padding(12.dp)
                .background(LocalAppColors.current.surface).padding(horizontal = 8.dp, vertical = 4.dp)
        )
        IconButton(onClick = onHelpClick, modifier = Modifier.align(Alignment.TopEnd).padding(4.dp)) {
            Icon(Icons.Filled.Info, contentDescription = stringResource(R.string.pelvemex_map_help))
        }
    }
}

/**
 * The geo step's form, in the sheet that the step bar's next opens: whether a dirt road or a foot
 * path leads to the place, each with its description. Save takes the pin's point into the state
 * and saves the step (the view model then moves on); back collapses the sheet to the map.
 */
@Composable
internal fun GeoInformationForm(
    viewModel: GeoInformationViewModel,
    scope: CoroutineScope,
    sheetState: SwipeableState,
    selectedLatLng: MutableState<LatLng>,
    state: GeoInformationState,
) {
    Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
        Text(
            stringResource(R.string.pelvemex_form_title),
            color = LocalAppColors.current.primary,
            style = LocalTypography.current.bodyXl,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        CheckboxRow(
            title = stringResource(R.string.pelvemex_rugged_road),
            subtitle = stringResource(R.string.pelvemex_rugged_road_subtitle),
            description = state.ruggedRoadDescription,
            isChecked = state.locationHasRuggedRoad,
            onCheckChanged = remember(viewModel) { SetFirstFlagState(viewModel) },
            hint = stringResource(R.string.pelvemex_rugged_road_hint),
            onInputChange = remember(viewModel) { SetFirstTextState(viewModel) },
        )
        CheckboxRow(
            title = stringResource(R.string.pelvemex_foot_path),
            subtitle = stringResource(R.string.pelvemex_foot_path_subtitle),
            description = state.footPathDescription,
            isChecked = state.locationHasFootPath,
            onCheckChanged = remember(viewModel) { SetSecondFlagState(viewModel) },
            hint = stringResource(R.string.pelvemex_foot_path_hint),
            onInputChange = remember(viewModel) { SetSecondTextState(viewModel) },
        )
        Spacer(Modifier.height(16.dp))
        BottomActionBar(
            title = stringResource(R.string.pelvemex_save),
            subtitle = stringResource(R.string.pelvemex_back_to_map),
            isLoading = state.showLoading,
            onPrimaryClick = {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    selectedLatitude = selectedLatLng.value.latitude,
                    selectedLongitude = selectedLatLng.value.longitude
                )
                LaunchLoadingCoroutine(viewModel)()
            },
            onSecondaryClick = remember(scope, sheetState) { LaunchTertiaryAction(scope, sheetState) },
        )
    }
}

/** The geo step's guide sheet: how to place the pin, and a button that closes the sheet. */
@Composable
internal fun GeoInformationGuide(
    scope: CoroutineScope,
    sheetState: SwipeableState,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        titleContent()
        Spacer(Modifier.height(16.dp))
        OutlinedButton(
            onClick = remember(scope, sheetState) { LaunchTertiaryAction(scope, sheetState) },
            modifier = Modifier.fillMaxWidth(),
            content = outlinedButtonContent
        )
    }
}

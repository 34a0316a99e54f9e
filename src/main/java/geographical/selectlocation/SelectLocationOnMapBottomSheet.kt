/*
 * Shows a map in a sheet so the user can pick a position, and reports the result through
 * onCloseClick. The close icon passes null, and the confirm button passes the position last held
 * in `selected`. That position starts at geo, follows every move the map reports through
 * onPositionChanged, and resets when geo's coordinates change.
 */
package geographical.selectlocation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import geo.LatLng
import app.location.MapComponent
import modifiers.mapContainer

@Composable
fun SelectLocationOnMApBottomSheet(
    geo: LatLng,
    label: String?,
    onCloseClick: (LatLng?) -> Unit,
) {
    // Remembered state of the map shown below.
    val mapState = io.sentry.hints.a()
    // remember keeps only the first geo it sees, so a later geo reaches `selected` only through
    // the effect below.
    val selected = remember { mutableStateOf(geo) }
    // Keyed on latitude and longitude rather than the geo object, so it reruns only when the
    // coordinates differ; a new geo of (35.7, 51.4) after (35.6, 51.4) resets the selection and
    // moves the markers there.
    LaunchedEffect(geo.latitude, geo.longitude) {
        selected.value = geo
        mapState.showMarkers(selected.value)
    }
    Column {
        TopAppBar(
            title = { Text("انتخاب لوکیشن روی نقشه") },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = { onCloseClick(null) }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            },
            elevation = 1.dp,
        )
        Spacer(Modifier.height(12.dp))
        Column(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(horizontal = 4.dp)
        ) {
            // The map gets a new LatLng built from `selected`, and each reported move writes back
            // to `selected`, so the map and the confirm button read the same position.
            MapComponent(
                Modifier
                    .height(328.dp)
                    .fillMaxWidth()
                    .mapContainer(),
                LatLng(selected.value.latitude, selected.value.longitude),
                mapState,
                true,
                true,
                label,
                zoomLevel = 20,
                onPositionChanged = { selected.value = it },
            )
        }
        // A one-dp full-width divider between the map area and the confirm button.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(2131034147))
        )
        // Confirms the currently selected position.
        Button(
            onClick = { onCloseClick(selected.value) },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
        ) {
            Text("انتخاب")
        }
    }
}

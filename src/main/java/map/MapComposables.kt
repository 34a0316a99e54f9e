package map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.location.MapComponent
import app.util2.rememberMapState
import ir.cyvimex.app.R
import org.osmdroid.util.GeoPoint

/** The room detail's full map (its map route). */
object MapComposables {
    /**
     * The map over the whole screen, centred on [latitude], [longitude], drawn from [tileSource]
     * (osmdroid's default tiles when null), with the app's "my location" button; the close button
     * calls [onDismiss].
     */
    @Composable
    fun showMap(latitude: Double, longitude: Double, tileSource: String?, onDismiss: () -> Unit) {
        val mapState = rememberMapState()
        Box(Modifier.fillMaxSize()) {
            MapComponent(
                modifier = Modifier.fillMaxSize(),
                geoPoint = GeoPoint(latitude, longitude),
                mapState = mapState,
                animate = false,
                centerOnPoint = true,
                label = tileSource,
            )
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.map_close))
            }
        }
    }
}

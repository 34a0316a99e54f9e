package app.map

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.config.Configuration

/**
 * MarkerMap's first effect: loads osmdroid's settings from the "OsmPreferences" preferences, as
 * the location map (app/location/MapComponent) does.
 */
internal class OsmPreferencesLoader(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Configuration.getInstance().load(context, context.getSharedPreferences("OsmPreferences", Context.MODE_PRIVATE))
    }
}

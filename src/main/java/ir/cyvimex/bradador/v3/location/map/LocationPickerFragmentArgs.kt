package ir.cyvimex.bradador.v3.location.map

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written (the navigation plugin would generate it): the map picker's start point, if any. */
data class LocationPickerFragmentArgs(val lat: String?, val lng: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationPickerFragmentArgs =
            LocationPickerFragmentArgs(bundle.getString("lat"), bundle.getString("lng"))
    }
}

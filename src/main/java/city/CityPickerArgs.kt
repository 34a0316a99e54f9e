package city

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written (the navigation plugin would generate it): the city picker's argument, the province's id. */
data class CityPickerArgs(val cities: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityPickerArgs = CityPickerArgs(bundle.getLong("cities"))
    }
}

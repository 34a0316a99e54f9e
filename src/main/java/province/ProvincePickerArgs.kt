package province

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written (the navigation plugin would generate it): the province picker's argument, the country's id. */
data class ProvincePickerArgs(val provinces: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProvincePickerArgs = ProvincePickerArgs(bundle.getLong("provinces"))
    }
}

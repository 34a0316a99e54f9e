package core.app.explore.badge

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Written (it stands nowhere): the price sheet's arguments, read by `navArgs` from its bundle:
 * whether it tells the extra-person price (with the number of persons) or the discount (with the
 * price).
 */
class RoomPriceViewModel(
    @JvmField val isExtraPerson: Boolean,
    @JvmField val persons: Int,
    @JvmField val price: Long,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoomPriceViewModel = RoomPriceViewModel(
            bundle.getBoolean("isExtraPerson"),
            bundle.getInt("persons"),
            bundle.getLong("price"),
        )
    }
}

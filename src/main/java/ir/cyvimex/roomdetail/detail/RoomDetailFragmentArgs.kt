package ir.cyvimex.roomdetail.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.Date

/**
 * Written, as Safe Args would make it from a destination: the older room detail's arguments, the
 * room ("roomId") and the dates and guests that its prices are for.
 */
data class RoomDetailFragmentArgs(
    val roomId: Long,
    val checkIn: Date? = null,
    val checkOut: Date? = null,
    val guestCount: Int? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): RoomDetailFragmentArgs = RoomDetailFragmentArgs(
            bundle.getLong("roomId"),
            bundle.getSerializable("checkIn") as Date?,
            bundle.getSerializable("checkOut") as Date?,
            bundle.getInt("guestCount").takeIf { bundle.containsKey("guestCount") },
        )
    }
}

package core.app.hosting.alert

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.Date

/**
 * The new booking alert's arguments, as Navigation's safe-args writes an args class: the activity
 * reads them with `navArgs()` from its intent's extras (a booking's id, its host, room, dates and
 * the host's share).
 */
data class HostingAlertArgs(
    val bookingId: Long,
    val hostName: String? = null,
    val roomName: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val price: Long? = null,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putLong("bookingId", bookingId)
        putString("hostName", hostName)
        putString("roomName", roomName)
        startDate?.let { putLong("startDate", it.time) }
        endDate?.let { putLong("endDate", it.time) }
        price?.let { putLong("price", it) }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HostingAlertArgs {
            bundle.classLoader = HostingAlertArgs::class.java.classLoader
            require(bundle.containsKey("bookingId")) { "Required argument \"bookingId\" is missing" }
            return HostingAlertArgs(
                bookingId = bundle.getLong("bookingId"),
                hostName = bundle.getString("hostName"),
                roomName = bundle.getString("roomName"),
                startDate = if (bundle.containsKey("startDate")) Date(bundle.getLong("startDate")) else null,
                endDate = if (bundle.containsKey("endDate")) Date(bundle.getLong("endDate")) else null,
                price = if (bundle.containsKey("price")) bundle.getLong("price") else null,
            )
        }
    }
}

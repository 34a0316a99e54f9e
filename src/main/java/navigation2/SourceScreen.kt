/*
 * A Serializable pair of a list id and a display name. The companion holds fixed preset instances,
 * one per source screen. Most presets carry names written as Unicode escapes, while the last three
 * use plain English.
 */
package navigation2

import java.io.Serializable

/**
 * Being Serializable lets it pass through NavArgParser's Serializable branch. As a data class, two
 * instances with equal id and name compare equal.
 */
data class SourceScreen(
    val roomListId: String,
    val roomListName: String,
) : Serializable {
    /**
     * Presets are single shared instances created with the companion. Each id is its property name
     * in lower snake case; for example, HostDeepLink becomes host_deep_link.
     */
    companion object {
        val unspecified = SourceScreen(
            roomListId = "unspecified",
            roomListName = "\u0646\u0627\u0645\u0634\u062e\u0635"
        )

        val home = SourceScreen(
            roomListId = "home",
            roomListName = "\u062e\u0627\u0646\u0647"
        )

        val room_detail = SourceScreen(
            roomListId = "room_detail",
            roomListName = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647"
        )

        val booking_preview = SourceScreen(
            roomListId = "booking_preview",
            roomListName = "\u067e\u06cc\u0634 \u0631\u0632\u0631\u0648"
        )

        val bookings_list = SourceScreen(
            roomListId = "bookings_list",
            roomListName = "\u0644\u06cc\u0633\u062a \u0631\u0632\u0631\u0648\u0647\u0627"
        )

        val favorites = SourceScreen(
            roomListId = "favorites",
            roomListName = "\u0639\u0644\u0627\u0642\u0645\u0646\u062f\u06cc \u0647\u0627"
        )

        val notification = SourceScreen(
            roomListId = "notification",
            roomListName = "\u0646\u0648\u062a\u06cc\u0641\u06cc\u06a9\u06cc\u0634\u0646"
        )

        /** The room registration (`bradador/v3`), opening the registered room's page. */
        val room_registration = SourceScreen(
            roomListId = "room_registration",
            roomListName = "\u062b\u0628\u062a \u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647"
        )

        /**
         * From here on, display names are plain English text rather than escaped strings.
         */
        val direct = SourceScreen(
            roomListId = "direct",
            roomListName = "direct"
        )

        val HostDeepLink = SourceScreen(
            roomListId = "host_deep_link",
            roomListName = "host link"
        )

        val RoomManagement = SourceScreen(
            roomListId = "room_management",
            roomListName = "room management"
        )
    }
}

package entity

import nh.CancellationMethod

/**
 * Written (it stands nowhere): the older room detail's room as its list shows it: the title, tags
 * and rating of its header, its description and nearby places, its "about" groups, the host and
 * how fast the host answers (minutes, with the expected range), the rules (check-in and check-out,
 * documents, cancellation, the booking rules and the host's own rule), its point and amenities,
 * its photos and its cancellation policy's steps.
 */
data class RoomDetail(
    val id: Long,
    val title: String,
    val rate: Double? = null,
    val tags: List<Tag> = emptyList(),
    val isRatingHidden: Boolean = false,
    val commentCount: Int = 0,
    val reservedCount: Int = 0,
    val descriptionTitle: String = "",
    val description: String? = null,
    val localAccesses: List<RoomDetails.LocalAccess> = emptyList(),
    val aboutItems: List<AboutItem> = emptyList(),
    val host: Host = Host(0, ""),
    val responseTime: Int? = null,
    val minResponseTime: Int? = null,
    val maxResponseTime: Int? = null,
    val checkInTime: Time? = null,
    val unlimitedCheckIn: Boolean? = null,
    val checkOutTime: Time? = null,
    val requiredDocuments: String? = null,
    val cancellationMethod: CancellationMethod? = null,
    val rules: List<Rule> = emptyList(),
    val customRule: CustomRule? = null,
    val location: Location? = null,
    val amenities: List<Amenity> = emptyList(),
    val images: List<String> = emptyList(),
    val cancellationTexts: CancellationTexts? = null,
) {
    data class Tag(val iconUrl: String?)

    /** A group of the room's facts ("3 bedrooms + 2 baths"); [count] may be empty. */
    data class AboutItem(val iconUrl: String?, val title: String, val items: List<Item>, val plusSeparated: Boolean) {
        data class Item(val title: String, val count: String)
    }

    data class Host(
        val id: Long,
        val name: String,
        val avatarUrl: String? = null,
        val joinDate: String? = null,
        val isVerified: Boolean = false,
        val isSuperHost: Boolean = false,
    )

    /** A time of day, written "14:00". */
    data class Time(val hour: Int, val minute: Int) {
        fun formatted(): String = "%02d:%02d".format(hour, minute)
    }

    data class Rule(val iconUrl: String?, val title: String, val isAllowed: Boolean)

    data class CustomRule(val title: String?, val description: String?)

    data class Location(val latitude: Double, val longitude: Double)

    /** The cancellation policy's three steps: each one's title and what it says. */
    data class CancellationTexts(
        val title1: String?,
        val title2: String?,
        val title3: String?,
        val sub1: String?,
        val sub2: String?,
        val sub3: String?,
    )

    data class Amenity(val title: String, val isAvailable: Boolean, val iconUrl: String?)
}

/** Written (it stands nowhere): a guest's comment on the room, with the host's reply. */
data class Comment(
    val id: Long,
    val text: String,
    val rate: Float,
    val date: String?,
    val authorName: String,
    val reply: String?,
)

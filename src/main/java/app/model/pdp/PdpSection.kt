/*
 * Holds one section's data in a single data class. sectionType is the only non-null field. Text,
 * counts, coordinates, a Profile, nested ImageTag, RoomArea and RoomDetailItem lists, RoomMedia
 * images or video, and Comment lists may all be null.
 */
package app.model.pdp

import review.comment.Comment
import review.comment.RoomMedia

data class PdpSection(
    val cancelRuleDescription: String?,
    val cancelRuleTitle: String?,
    val count: Int?,
    val description: String?,
    val hostId: Int?,
    val icon: String?,

    val imageTags: List<ImageTag>?,

    val images: List<RoomMedia>?,
    val items: List<RoomDetailItem>?,
    val latitude: Double?,
    val longitude: Double?,

    val neshanMapAddress: String?,

    val name: String?,
    val order: Int?,
    val profile: Profile?,

    val roomAreas: List<RoomArea>?,

    val sectionType: String,
    val tabName: String?,
    val video: RoomMedia?,

    val commentsMedia: List<Comment>?,
)

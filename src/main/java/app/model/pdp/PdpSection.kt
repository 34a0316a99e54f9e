package app.model.pdp

import review.comment.RoomMedia

/**
 * sectionType is the only non-null field, so every other field needs a null check.
 */
data class PdpSection(
    val cancelRuleDescription: String?,
    val cancelRuleTitle: String?,
    val count: Int?,
    val description: String?,
    val hostId: Int?,
    val icon: String?,

    val imageTags: ArrayList<ImageTag>?,

    val images: ArrayList<*>?,
    val items: ArrayList<*>?,
    val latitude: Double?,
    val longitude: Double?,

    val neshanMapAddress: String?,

    val name: String?,
    val order: Int?,
    val profile: Profile?,

    val roomAreas: ArrayList<RoomArea>?,

    val sectionType: String,
    val tabName: String?,
    val video: RoomMedia?,

    val commentsMedia: ArrayList<*>?,
)

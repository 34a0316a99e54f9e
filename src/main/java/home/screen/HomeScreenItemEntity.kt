/*
 * Holds the data for one home-screen card, with nested data classes for its blog posts, links,
 * rooms, room badges and custom parameters. All of it is plain data with no behaviour, and almost
 * every field is nullable.
 */
package home.screen

/**
 * Every field is nullable, so a card can be built with any subset of its three lists or text
 * fields.
 */
data class HomeScreenItemEntity(
    val blogPosts: ArrayList<BlogPostEntity>?,
    val cardType: String?,
    val displayType: String?,
    val imageUrl: String?,
    val link: String?,
    val links: ArrayList<LinkEntity>?,
    val mobileImageBase64: String?,
    val mobileImageUrl: String?,
    val order: Int?,
    val rooms: ArrayList<RoomEntity>?,
    val subTitle: String?,
    val title: String?,
    val effectiveTimeFrom: String?,
    val effectiveTimeTo: String?,
    val foregroundColorCode: String?,
    val backgroundColorCode: String?,
    val customParams: CustomParamDto?
) {
    /**
     * Priority is kept as a String, so any ordering by it compares text rather than numbers.
     */
    data class BadgeCodeEntity(
        val icon: String?,
        val name: String?,
        val priority: String?,
        val title: String?
    )

    data class BlogPostEntity(
        val author: String?,
        val imageAlt: String?,
        val imageUrl: String?,
        val link: String?,
        val shamsiPublishDate: String?,
        val summary: String?,
        val title: String?
    )

    data class LinkEntity(
        val count: Int?,
        val imageUrl: String?,
        val link: String?,
        val mobileImageUrl: String?,
        val summary: String?,
        val title: String?,
        val categoryTitle: String?
    )
/**
 * Only isFavorite is a var, defaulting to false. Because it is a constructor property, toggling it
 * changes equals and hashCode. bedRoom and totalPersonCapacity are non-nullable and must always be
 * supplied.
 */
data class RoomEntity(
val afterDiscount: Double?,
val badgeCodes: ArrayList<BadgeCodeEntity>?,
val basePrice: Double?,
val bedRoom: Int,
val cityFaName: String?,
val commentsCount: Int?,
val hasDiscount: Boolean?,
val isInstantBook: Boolean?,
val isNew: Boolean?,
val isPrimeRoom: Boolean?,
var isFavorite: Boolean = false,
val mainImageTitle: String?,
val rate: Double?,
val roomId: Long?,
val roomName: String?,
val roomTypeName: String?,
val seoTitle: String?,
val totalDiscountValue: Double?,
val totalPersonCapacity: Int,
val roomFeatureIcons: ArrayList<String>?,
val videoUrl: String?
)
/**
 * The maximum discount is carried as a String, not a number.
 */
data class CustomParamDto(
val maximumAvailableDiscount: String?
)
}

package app.badge

import home.screen.HomeScreenItemEntity
import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.room.detail.BadgeCodeDto

/**
 * Maps a room's badge from the API to the model the room lists show.
 */
object BadgeCodeMapper {

    /**
     * The icon name becomes a web icon URL; a missing icon stays null.
     */
    fun toBadgeModel(badge: BadgeCodeDto, imageUrlProvider: ImageUrlProvider) =
        HomeScreenItemEntity.BadgeCodeEntity(
            icon = badge.icon?.let { imageUrlProvider.webIconUrl(it) },
            name = badge.name,
            priority = badge.priority,
            title = badge.title,
        )
}

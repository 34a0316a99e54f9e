package ir.cyvimex.bradador.specification

import image.url.ImageUrlProvider

/**
 * Written (it stands nowhere): the address of a map image of a point, from the app's image host
 * (as [ImageUrlProvider] names it); the specifications step shows the room's point with it.
 */
class ImageAddressMapper(options: app.common.result.AppOptions) {
    private val imageUrls = ImageUrlProvider(options)

    fun map(latitude: Double, longitude: Double, zoom: Float, dark: Boolean, size: Int): String =
        imageUrls.webIconUrl("staticmap?lat=$latitude&lng=$longitude&zoom=$zoom&dark=$dark&size=$size")
}

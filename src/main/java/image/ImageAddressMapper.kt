package image

import app.common.result.AppOptions
import image.url.ImageUrlProvider

/**
 * Written (it stands nowhere): the older room detail's image addresses: an icon of the app's image
 * host by its name, and a map image of a point (as the specifications step's mapper makes it).
 */
class ImageAddressMapper(options: AppOptions) {
    private val imageUrls = ImageUrlProvider(options)
    private val maps = ir.cyvimex.bradador.specification.ImageAddressMapper(options)

    fun iconUrl(name: String): String = imageUrls.webIconUrl("$name.png")

    fun mapImageUrl(latitude: Double, longitude: Double, zoom: Float): String =
        maps.map(latitude, longitude, zoom, false, MAP_SIZE)

    private companion object {
        const val MAP_SIZE = 600
    }
}

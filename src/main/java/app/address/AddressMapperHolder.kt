package app.address

import image.url.ImageUrlProvider

/**
 * A simple value-holder class for [ImageUrlProvider].
 *
 * @param addressMapper The image-URL-provider abstraction ([ImageUrlProvider]).
 */
class AddressMapperHolder(
    val addressMapper: ImageUrlProvider
)

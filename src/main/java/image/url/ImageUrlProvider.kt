/*
 * Builds image and icon URLs by inserting the argument into fixed templates, and nothing is
 * encoded or checked. A null argument turns into the text null inside the URL, because string
 * templates print null that way. Some methods append .png or .svg, so callers pass a bare name;
 * the others expect the full file name.
 */
package image.url

import app.common.result.AppOptions

class ImageUrlProvider(
    val optionsProvider: AppOptions
) {
    fun attributeIconUrl(icon: String?): String {
        return "https://cdn.lodging.example/images/App/Icons/Attribute/${icon}.png"
    }

    fun bankIconUrl(bankLogoUrl: String?): String {
        return "https://cdn.lodging.example/images/App/Images/Banks/${bankLogoUrl}.png"
    }

    fun webIconSvgUrl(iconUrl: String?): String {
        return "https://cdn.lodging.example/images/Web/Icon/${iconUrl}.svg"
    }

    fun webIconUrl(iconName: String): String {
        return "https://cdn.lodging.example/images/Web/Icon/" + iconName
    }

    /**
     * The id goes before a fixed 1/1 path suffix, so for 42 the path ends in images/42/1/1.
     */
    fun mediaImageUrl(imageId: Long?): String {
        return "https://core.lodging.example/api/v1/media/images/${imageId}/1/1"
    }

    fun largeImageUrl(imageUrl: String?): String {
        return "https://cdn.lodging.example/images-new/Large/${imageUrl}"
    }

    fun smallImageUrl(imageUrl: String?): String {
        return "https://cdn.lodging.example/images-new/Small/${imageUrl}"
    }

    fun generalIconUrl(baseUrl: String?): String {
        return "https://cdn.lodging.example/images-new/Web/Icon/general/${baseUrl}.svg"
    }

    fun ruleIconUrl(uri: String?): String {
        return "https://cdn.lodging.example/images/App/Icons/Rule/${uri}.png"
    }

    fun tagIconUrl(uri: String?): String {
        return "https://cdn.lodging.example/images/App/Icons/Tag/${uri}.png"
    }
}

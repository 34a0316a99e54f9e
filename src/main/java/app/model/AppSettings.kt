package app.model

import kotlinx.serialization.Serializable

/**
 * The app's settings from the server's update response, kept in the DataStore file
 * app-settings.json (app.network.UserInfoProvider). encryptedSource is the crash reporter's DSN,
 * encrypted; the application decrypts it before starting the tracker.
 */
@Serializable
data class AppSettings(
    val isForceUpdate: Boolean = false,
    val isOptionalUpdate: Boolean = false,
    val updateLinks: List<String?> = emptyList(),
    val updateMessageTitle: String = "",
    val updateMessageDescription: String? = null,
    val appBradaDorType: RegistrationMode = RegistrationMode.NewBradaDorOnWebView,
    val mapType: MapProvider = MapProvider.OpenStreetMap,
    val encryptedSource: String? = null,
    val callCenterPhoneNumber: String? = null,
    val loginImageUrl: String? = null,
    val gatewayDirectAccess: Boolean = true,
    val mapTilesSource: String? = null,
    val allowRoomEdit: Boolean? = null,
    val nextNormalDay: String? = null,
) {
    @Serializable
    enum class RegistrationMode { NewBradaDorOnWebView, NewBradaDorInApp }

    @Serializable
    enum class MapProvider { OpenStreetMap, Google }
}

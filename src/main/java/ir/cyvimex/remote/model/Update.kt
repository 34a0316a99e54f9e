/*
 * Describes the JSON object of update and runtime settings: forced or optional update flags,
 * download links, release-note text, log level, map settings, contact and image values, and
 * feature flags. Every property is nullable, so a key missing from the JSON becomes null, and
 * several JSON keys map to differently named properties, such as releaseNoteTitle to
 * updateMessageTitle.
 */
package ir.cyvimex.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up UpdateJsonAdapter by name instead of using
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class Update(
    @Json(name = "isForceUpdate") val isForceUpdate: Boolean? = null,
    @Json(name = "isOptionalUpdate") val isOptionalUpdate: Boolean? = null,
    @Json(name = "appBradaDorType") val appBradaDorType: String?,
    @Json(name = "updateLinks") val updateLinks: List<String?>? = null,
    @Json(name = "releaseNoteTitle") val updateMessageTitle: String? = null,
    @Json(name = "releaseNoteDescription") val updateMessage: String? = null,
    @Json(name = "logLevel") val logLevel: String?,
    @Json(name = "gpsMapType") val gpsMapType: Int?,
    @Json(name = "sentryDSN") val sentryDsn: String?,
    @Json(name = "callCenterPhoneNumber") val callCenterPhoneNumber: String?,
    @Json(name = "loginImageUrl") val loginImageUrl: String?,
    @Json(name = "gatewayDirectAccess") val gatewayDirectAccess: Boolean? = null,
    @Json(name = "mapTilesSource") val mapTilesSource: String? = null,
    @Json(name = "allowRoomEdit") val allowRoomEdit: Boolean? = null,
    @Json(name = "nextNormalDay") val nextNormalDay: String? = null
)

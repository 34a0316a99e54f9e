package co.brimevio.plus.fcm.messages.http

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only project_id, app_id and api_key are required; sender_id and sync_url default to null.
 */
@JsonClass(generateAdapter = true)
internal data class FirebaseCredentials(
    @Json(name = "project_id") val projectId: String,
    @Json(name = "app_id") val applicationId: String,
    @Json(name = "api_key") val apiKey: String,
    @Json(name = "sender_id") val senderId: String? = null,
    @Json(name = "sync_url") val newSyncUrl: String? = null
)

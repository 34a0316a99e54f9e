/*
 * Holds an error's Code and Message from JSON, each null when absent.
 */
package ir.cyvimex.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorModel(
    @Json(name = "Code")
    val code: String? = null,
    @Json(name = "Message")
    val message: String? = null
)

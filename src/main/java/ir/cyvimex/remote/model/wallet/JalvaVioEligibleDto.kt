/*
 * Moshi-mapped holder for an eligibility reply; every property is nullable and defaults to null,
 * so any key missing from the JSON simply stays null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JalvaVioEligibleDto(
	@param:Json(name = "description")
	val description: String? = null,

	@param:Json(name = "eligible")
	val eligible: Boolean? = null,

	@param:Json(name = "title_Message")
	val title_Message: String? = null,

	@param:Json(name = "titleMessage")
	val titleMessage: String? = null
)

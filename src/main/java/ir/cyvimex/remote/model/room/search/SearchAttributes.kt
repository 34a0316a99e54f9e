/*
 * Describes the amenity-attribute search response: groups of named amenity items, with every
 * property nullable and defaulting to null so that missing JSON keys are tolerated.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SearchAttributes {

	/**
	 * The JSON key "value" maps to groups, and "attributes" maps to amenities.
	 */
	@JsonClass(generateAdapter = true)
	data class Response(
		@Json(name = "value") val groups: List<AmenityGroup?>? = null,
	) {
		@JsonClass(generateAdapter = true)
		data class AmenityGroup(
			@Json(name = "name") val name: String? = null,
			@Json(name = "attributes") val amenities: List<Item?>? = null,
		) {

			@JsonClass(generateAdapter = true)
			data class Item(
				@Json(name = "id") val id: Long? = null,
				@Json(name = "name") val name: String? = null,
				@Json(name = "icon") val icon: String? = null,
				@Json(name = "listOrder") val listOrder: Int? = null,
			)

		}
	}

}

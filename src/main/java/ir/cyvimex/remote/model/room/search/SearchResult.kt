/*
 * Models the room search call. Request is the JSON body, holding stay dates, a filter string,
 * attribute and rule ids, and a sorting type. Response carries the returned rooms, a total count
 * and a minimum price. FilterBuilder.buildFilter turns a RoomRequest and optional pagination into
 * the filter text, with one clause per criterion that is set.
 */
package ir.cyvimex.remote.model.room.search

import app.model.PaginationEntity
import app.model.RoomRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.cyvimex.remote.model.room.Room
import java.util.Date
import kotlin.math.roundToLong
import app.search.CityCodeFilter

class SearchResult {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "checkOut") val checkOut: Date? = null,
        @Json(name = "checkIn") val checkIn: Date? = null,
        @Json(name = "filter") val filter: String? = null,
        @Json(name = "attributes") val attributes: List<Long>? = null,
        @Json(name = "rules") val rules: List<Long>? = null,
        @Json(name = "sortingType") val sortingType: String? = null,
    ) {
        /**
         * Clauses come out in yield order with nulls dropped, joined with " and "; pagination then
         * appends "$skip=" with getOffset() and "$top=" with size, all joined with "&". With
         * personCapacity 2, instantBook true, getOffset() 40 and size 20, the result is
         * "personCapacity ge 2 and isInstantBook eq true&$skip=40&$top=20".
         */
        object FilterBuilder {

            fun buildFilter(filter: RoomRequest, pagination: PaginationEntity?) = sequence {
                // person number
                yield(filter.personCapacity?.toInt()?.let { "personCapacity ge $it" })
                // basePrice
                yield(
                    filter.priceMin?.let { it.value.toUInt().toDouble() }?.roundToLong()?.let { min ->
                        filter.priceMax?.let { it.value.toUInt().toDouble() }?.roundToLong()?.let { max ->
                            "basePrice ge $min and basePrice le $max"
                        }
                    },
                )
                // room id
                yield(
                    filter.roomIds.takeIf { it.isNotEmpty() }
                        ?.joinToString(separator = " or ", prefix = "(", postfix = ")", transform = { "roomId eq %s".format(it) }),
                )
                yield(filter.bedCount?.toInt()?.let { "bedCount ge $it" })
                yield(filter.bedRoom?.toInt()?.let { "bedRoom ge $it" })

                // quotes inside literals are doubled so a value cannot end the literal early
                yield(filter.cityCode?.let { "cityCode eq '${it.replace("'", "''")}'" })
                yield(filter.cityDistrictId?.toLong()?.let { "cityDistrictId eq $it" })
                yield(filter.cityTag?.let { "cityTags/any(cityTag: cityTag eq '${it.replace("'", "''")}')" })
                yield(filter.stateCode?.let { "stateCode eq '${it.replace("'", "''")}'" })
                yield(filter.boxCode?.let { "boxCodes/any(boxCode: boxCode eq '${it.replace("'", "''")}')" })
                // With the apostrophe doubled, a value a'b is written as 'a''b'.
                yield(filter.searchExpression?.let { "searchExpression eq '${it.replace("'", "''")}'" })
                // The CityCodeFilter instance formats each entry. An empty list joins to "", which
                // ifEmpty turns into null so no clause is added; otherwise the whole group is
                // parenthesised.
                yield(
                    filter.cityCodeFilters.joinToString(separator = " or ", transform = CityCodeFilter()).ifEmpty { null }?.let { "($it)" },
                )
                // When nightly is true, "nightly" is added to the tag codes, so tags ["pool"] give
                // "tagCodes/any(tagCode: tagCode eq 'pool' or tagCode eq 'nightly')". With no tags
                // and nightly not true, nothing is added.
                yield(
                    filter.tagCodes.let { codes ->
                        if (filter.nightly == true) {
                            codes + "nightly"
                        } else {
                            codes
                        }
                    }.ifEmpty { null }?.let { "tagCodes/any(tagCode: " + it.joinToString(separator = " or ", transform = { "tagCode eq '%s'".format(it) }) + ")" },
                )

                // box
                yieldAll(
                    filter.bounds?.let { bound ->
                        listOf(
                            "eastLongitude eq ${bound.east}",
                            "westLongitude eq ${bound.west}",
                            "northLatitude eq ${bound.north}",
                            "southLatitude eq ${bound.south}",
                        )
                    } ?: emptyList(),
                )

                // boolean flags
                yield(if (filter.instantBook == true) "isInstantBook eq true" else null)
                // These flags add a clause only when true; false and null both add nothing.
                yield(if (filter.primeRoom == true) "isPrimeRoom eq true" else null)
                yield(if (filter.includeAroundLocations == true) "includeAroundLocations eq true" else null)
            }
                .filterNotNull()
                .joinToString(separator = " and ")
                .let { filter ->
                    listOfNotNull(
                        filter,
                        pagination?.let { pag -> "\$skip=" + pag.getOffset() },
                        pagination?.let { pag -> "\$top=" + pag.size },
                    ).joinToString(separator = "&")
                }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "rooms") val roomList: List<Room>? = null,
        @Json(name = "count") val totalCount: Int? = null,
        @Json(name = "minPrice") val minPrice: Double? = null,
    )
}

/*
 * Converts RoomDetailDto, the root of the room detail response, to and from JSON with Moshi. Each
 * of the five properties is handled by its own delegate adapter, resolved once from the Moshi
 * instance, so the nested sections, price, room info, SEO info and breadcrumb are parsed by their
 * types' adapters. fromJson fills locals as keys arrive and constructs the DTO after endObject.
 * toJson writes the same five keys in options order.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RoomDetailDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomDetailDto>() {

    /**
     * Index 4 is breadCrumb, which the when branch stores in locationHierarchy; keep this list and
     * the branches in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("pdpSections", "price", "roomInfo", "seoInfo", "breadCrumb")

    private val nullableListOfPdpSectionDtoAdapter:
        JsonAdapter<List<PdpSectionDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PdpSectionDto::class.java
        ),
        emptySet(), "pdpSections"
    )
    private val nullablePriceDtoAdapter: JsonAdapter<PriceDto?> = moshi
        .adapter(PriceDto::class.java, emptySet(), "price")
    private val nullableRoomInfoDtoAdapter: JsonAdapter<RoomInfoDto?> =
        moshi.adapter(RoomInfoDto::class.java, emptySet(), "roomInfo")
    private val nullableSeoInfoDtoAdapter: JsonAdapter<SeoInfoDto?> = moshi
        .adapter(SeoInfoDto::class.java, emptySet(), "seoInfo")
    private val nullableLocationHierarchyDtoAdapter:
        JsonAdapter<LocationHierarchyDto?> = moshi.adapter(
        LocationHierarchyDto::class.java,
        emptySet(), "locationHierarchy"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RoomDetailDto)"
    override fun fromJson(reader: JsonReader): RoomDetailDto {
        var pdpSections: List<PdpSectionDto>? = null
        var price: PriceDto? = null
        var roomInfo: RoomInfoDto? = null
        var seoInfo: SeoInfoDto? = null
        var locationHierarchy: LocationHierarchyDto? = null
        // beginObject expects the next token to open an object, so a response whose root is an
        // array or a scalar fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pdpSections = nullableListOfPdpSectionDtoAdapter.fromJson(reader)
                1 -> price = nullablePriceDtoAdapter.fromJson(reader)
                2 -> roomInfo = nullableRoomInfoDtoAdapter.fromJson(reader)
                3 -> seoInfo = nullableSeoInfoDtoAdapter.fromJson(reader)
                4 -> locationHierarchy = nullableLocationHierarchyDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace so that a parent reader, such as a list adapter,
        // can continue with the next element.
        reader.endObject()
        return RoomDetailDto(
            pdpSections = pdpSections,
            price = price,
            roomInfo = roomInfo,
            seoInfo = seoInfo,
            locationHierarchy = locationHierarchy
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RoomDetailDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pdpSections")
        nullableListOfPdpSectionDtoAdapter.toJson(writer, value_.pdpSections)
        writer.name("price")
        nullablePriceDtoAdapter.toJson(writer, value_.price)
        writer.name("roomInfo")
        nullableRoomInfoDtoAdapter.toJson(writer, value_.roomInfo)
        writer.name("seoInfo")
        nullableSeoInfoDtoAdapter.toJson(writer, value_.seoInfo)
        // Writing uses the key breadCrumb, so output read back by fromJson restores
        // locationHierarchy. Whether null properties appear depends on the writer's serializeNulls
        // setting.
        writer.name("breadCrumb")
        nullableLocationHierarchyDtoAdapter.toJson(writer, value_.locationHierarchy)
        writer.endObject()
    }
}

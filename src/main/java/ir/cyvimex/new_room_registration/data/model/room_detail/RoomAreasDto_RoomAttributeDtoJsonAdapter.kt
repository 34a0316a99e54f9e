/*
 * Converts RoomAreasDto.RoomAttributeDto to and from JSON, with eight nullable fields. Every field
 * is handled by one of two shared adapters, one for nullable strings and one for nullable boxed
 * longs, and no field is required. fromJson reads keys in any order and skips unknown ones. It
 * calls the constructor directly once the object ends, so keys missing from the JSON stay null.
 * toJson writes all eight keys in the same order as options, through the same two adapters.
 */
package ir.cyvimex.new_room_registration.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RoomAreasDto_RoomAttributeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomAreasDto.RoomAttributeDto>() {
    /**
     * Positions here are the when branches 0 to 7 in fromJson; reordering names without updating
     * the branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "attributeId", "attributeType", "attributeUnit", "attributeValueId",
            "description", "id", "roomAreaId", "value"
    )
    
    /**
     * One adapter serves attributeId, attributeUnit, attributeValueId, description and value; the
     * name argument only labels error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "attributeId")
    /**
     * Boxed Long, so JSON null reads as null; it serves attributeType, id and roomAreaId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "attributeType")
    
    override fun fromJson(reader: JsonReader): RoomAreasDto.RoomAttributeDto {
        var attributeId: String? = null
        var attributeType: Long? = null
        var attributeUnit: String? = null
        var attributeValueId: String? = null
        var description: String? = null
        var id: Long? = null
        var roomAreaId: Long? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(options)){
                -1 -> {
                    
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    
                    attributeId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    
                    attributeType = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    
                    attributeUnit = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    
                    attributeValueId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    
                    description = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    
                    // Unlike RoomAreasDto.id, this id is nullable, so a null or absent value is
                    // kept and not rejected.
                    id = nullableLongAdapter.fromJson(reader)
                }
                6 -> {
                    
                    roomAreaId = nullableLongAdapter.fromJson(reader)
                }
                7 -> {
                    
                    value = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // No presence tracking is needed: every parameter is nullable with no default, so unseen
        // fields pass as their initial null.
        return RoomAreasDto.RoomAttributeDto(
            attributeId = attributeId, attributeType = attributeType, 
            attributeUnit = attributeUnit, attributeValueId = attributeValueId, 
            description = description, id = id, roomAreaId = roomAreaId,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value: RoomAreasDto.RoomAttributeDto?) {
        // Nulls are refused here; wrap the adapter with nullSafe() to write a null
        // RoomAttributeDto.
        if(value == null){ throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("attributeId")
        nullableStringAdapter.toJson(writer, value.attributeId)
        
        writer.name("attributeType")
        nullableLongAdapter.toJson(writer, value.attributeType)
        
        writer.name("attributeUnit")
        nullableStringAdapter.toJson(writer, value.attributeUnit)
        
        writer.name("attributeValueId")
        nullableStringAdapter.toJson(writer, value.attributeValueId)
        
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        
        writer.name("roomAreaId")
        nullableLongAdapter.toJson(writer, value.roomAreaId)
        
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RoomAreasDto.RoomAttributeDto").append(')')
    }

}

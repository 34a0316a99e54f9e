/*
 * Reads and writes the attribute set object found under attributeSet in RoomAttributeItemDto.
 * Three shared adapters cover its seven fields: Int for attributeDisplayPlaceId, id and order,
 * String for the name fields and icon, and Boolean for countable. fromJson fills nullable locals
 * from recognised names and builds the DTO once the object closes. toJson writes all seven names
 * in the options order.
 */
package ir.cyvimex.new_room_registration.data.model.attribute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @property options 返回 JSON 解析选项，用于指定字段名称
 */
class RoomAttributeItemDto_AttributeSetDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomAttributeItemDto.AttributeSetDto>() {
    /**
     * selectName returns indices 0 to 6 by position here, and the branches in fromJson depend on
     * that; "order" is index 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributeDisplayPlaceId",
        "attributeDisplayPlaceName",
        "countable",
        "icon",
        "id",
        "name",
        "order",
    )
    /**
     * Reused for attributeDisplayPlaceId, id and order. The boxed lookup turns JSON null into
     * null, while a fractional or out-of-range number fails.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "attributeDisplayPlaceId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "attributeDisplayPlaceName")
    /**
     * Only countable uses it, and it accepts JSON true, false or null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "countable")

    /**
     * 从 JSON 读取对象
     *
     * @param reader JSON 读取器
     * @return 解析后的对象
     */
    override fun fromJson(reader: JsonReader): RoomAttributeItemDto.AttributeSetDto {
        // A key that never appears leaves its field null, so {"name":"x"} gives a DTO whose other
        // six fields are null.
        reader.beginObject()
        var attributeDisplayPlaceId: Int? = null
        var attributeDisplayPlaceName: String? = null
        var countable: Boolean? = null
        var icon: String? = null
        var id: Int? = null
        var name: String? = null
        var order: Int? = null
        // Unknown keys are skipped, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> attributeDisplayPlaceId = nullableIntAdapter.fromJson(reader)
                1 -> attributeDisplayPlaceName = nullableStringAdapter.fromJson(reader)
                2 -> countable = nullableBooleanAdapter.fromJson(reader)
                3 -> icon = nullableStringAdapter.fromJson(reader)
                4 -> id = nullableIntAdapter.fromJson(reader)
                5 -> name = nullableStringAdapter.fromJson(reader)
                6 -> order = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RoomAttributeItemDto.AttributeSetDto(
            attributeDisplayPlaceId = attributeDisplayPlaceId,
            attributeDisplayPlaceName = attributeDisplayPlaceName,
            countable = countable,
            icon = icon,
            id = id,
            name = name,
            order = order
        )
    }

    /**
     * 写入对象到 JSON
     *
     * @param writer JSON 写入器
     * @param value 需要序列化的对象
     */
    override fun toJson(writer: JsonWriter, value: RoomAttributeItemDto.AttributeSetDto?) {
        // A null argument throws instead of producing JSON null, so writing a null attributeSet
        // relies on the adapter being wrapped with nullSafe().
        val dto = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("attributeDisplayPlaceId")
        nullableIntAdapter.toJson(writer, dto.attributeDisplayPlaceId)
        writer.name("attributeDisplayPlaceName")
        nullableStringAdapter.toJson(writer, dto.attributeDisplayPlaceName)
        writer.name("countable")
        nullableBooleanAdapter.toJson(writer, dto.countable)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, dto.icon)
        writer.name("id")
        nullableIntAdapter.toJson(writer, dto.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, dto.name)
        writer.name("order")
        nullableIntAdapter.toJson(writer, dto.order)
        writer.endObject()
    }

    /**
     * 返回实例的字符串表示
     *
     * @return 字符串表示
     */
    override fun toString(): String = buildString(58) {
        // The capacity 58 matches the label length: 21 for the prefix, 36 for
        // RoomAttributeItemDto.AttributeSetDto and 1 for the closing parenthesis.
        append("GeneratedJsonAdapter(").append("RoomAttributeItemDto.AttributeSetDto").append(')')
    }
}

/*
 * Converts one room attribute record between JSON and RoomAttributeItemDto using Moshi. The
 * constructor looks up one adapter per value type, and fromJson and toJson reuse each of them for
 * every field of that type. Nested objects and lists go to whatever adapters Moshi resolves for
 * AttributeSetDto, RoomAreaDto and AttributeValueDto. Reading matches each JSON name against the
 * options table by index and leaves absent names null. Writing emits all twenty-two names in a
 * fixed order.
 */
package ir.cyvimex.new_room_registration.data.model.attribute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * @property options 返回 JSON 解析选项，用于指定字段名称
 */
class RoomAttributeItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomAttributeItemDto>() {
    /**
     * selectName returns each name's position in this list, so the order must match the numbered
     * branches in fromJson. Inserting a name before "attributeId" would move it from index 1 to 2,
     * and its value would land in attributeName. Matching is exact, so a key spelled differently
     * falls into the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attribute",
        "attributeId",
        "attributeName",
        "attributeSet",
        "attributeSetId",
        "attributeSetName",
        "attributeType",
        "attributeTypeId",
        "attributeTypeName",
        "attributeUnit",
        "attributeUnitId",
        "attributeUnitName",
        "code",
        "displayInSearchFilter",
        "icon",
        "id",
        "info",
        "isArchived",
        "listOrder",
        "name",
        "roomAreas",
        "attributeValues",
    )
    /**
     * One String adapter serves all eleven String fields, and the field name passed last is only
     * the first of them. The boxed String lookup lets a JSON null through as null instead of
     * failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "attribute")
    /**
     * javaObjectType asks for java.lang.Long rather than primitive long, so JSON null reads as
     * null. Only attributeId is a Long, so only it accepts values beyond the Int range.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "attributeId")
    private val nullableAttributeSetDtoAdapter: JsonAdapter<RoomAttributeItemDto.AttributeSetDto?> =
        moshi.adapter(
            RoomAttributeItemDto.AttributeSetDto::class.java,
            emptySet(),
            "attributeSet"
        )
    /**
     * Shared by attributeSetId, attributeTypeId, attributeUnitId, id and listOrder. A value such
     * as 2147483648 or 1.5 makes the reader throw JsonDataException.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "attributeSetId")
    /**
     * Used for displayInSearchFilter and isArchived. It accepts only true, false or null, so a
     * quoted "true" fails.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayInSearchFilter")
    /**
     * The parameterized List type makes Moshi build a collection adapter whose elements go through
     * the RoomAreaDto adapter. This lookup runs in the constructor, so a type Moshi cannot adapt
     * fails when this adapter is built.
     */
    private val nullableListOfRoomAreaDtoAdapter: JsonAdapter<List<RoomAttributeItemDto.RoomAreaDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RoomAttributeItemDto.RoomAreaDto::class.java),
            emptySet(),
            "roomAreas"
        )
    private val nullableListOfAttributeValueDtoAdapter: JsonAdapter<List<RoomAttributeItemDto.AttributeValueDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RoomAttributeItemDto.AttributeValueDto::class.java
            ),
            emptySet(),
            "attributeValues"
        )

    /**
     * 从 JSON 读取对象
     *
     * @param reader JSON 读取器
     * @return 解析后的对象
     */
    override fun fromJson(reader: JsonReader): RoomAttributeItemDto {
        // Requires the current token to be an object start; a JSON null here fails unless this
        // adapter is wrapped with nullSafe().
        reader.beginObject()
        // Every local starts as null and stays null if its name never appears, so {} yields a DTO
        // with all properties null.
        var attribute: String? = null
        var attributeId: Long? = null
        var attributeName: String? = null
        var attributeSet: RoomAttributeItemDto.AttributeSetDto? = null
        var attributeSetId: Int? = null
        var attributeSetName: String? = null
        var attributeType: String? = null
        var attributeTypeId: Int? = null
        var attributeTypeName: String? = null
        var attributeUnit: String? = null
        var attributeUnitId: Int? = null
        var attributeUnitName: String? = null
        var code: String? = null
        var displayInSearchFilter: Boolean? = null
        var icon: String? = null
        var id: Int? = null
        var info: String? = null
        var isArchived: Boolean? = null
        var listOrder: Int? = null
        var name: String? = null
        var roomAreas: List<RoomAttributeItemDto.RoomAreaDto>? = null
        var attributeValues: List<RoomAttributeItemDto.AttributeValueDto>? = null
        // Runs until the closing brace; a repeated name overwrites the earlier value, so the last
        // one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> attribute = nullableStringAdapter.fromJson(reader)
                1 -> attributeId = nullableLongAdapter.fromJson(reader)
                2 -> attributeName = nullableStringAdapter.fromJson(reader)
                3 -> attributeSet = nullableAttributeSetDtoAdapter.fromJson(reader)
                4 -> attributeSetId = nullableIntAdapter.fromJson(reader)
                5 -> attributeSetName = nullableStringAdapter.fromJson(reader)
                6 -> attributeType = nullableStringAdapter.fromJson(reader)
                7 -> attributeTypeId = nullableIntAdapter.fromJson(reader)
                8 -> attributeTypeName = nullableStringAdapter.fromJson(reader)
                9 -> attributeUnit = nullableStringAdapter.fromJson(reader)
                10 -> attributeUnitId = nullableIntAdapter.fromJson(reader)
                11 -> attributeUnitName = nullableStringAdapter.fromJson(reader)
                12 -> code = nullableStringAdapter.fromJson(reader)
                13 -> displayInSearchFilter = nullableBooleanAdapter.fromJson(reader)
                14 -> icon = nullableStringAdapter.fromJson(reader)
                15 -> id = nullableIntAdapter.fromJson(reader)
                16 -> info = nullableStringAdapter.fromJson(reader)
                17 -> isArchived = nullableBooleanAdapter.fromJson(reader)
                18 -> listOrder = nullableIntAdapter.fromJson(reader)
                19 -> name = nullableStringAdapter.fromJson(reader)
                // Each element is read by the RoomAreaDto adapter, which reads its own cynoVo list
                // in turn, so one item can hold several levels of nesting.
                20 -> roomAreas = nullableListOfRoomAreaDtoAdapter.fromJson(reader)
                21 -> attributeValues = nullableListOfAttributeValueDtoAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, leaving the reader after this object for the enclosing list
        // or document.
        reader.endObject()
        return RoomAttributeItemDto(
            attribute = attribute,
            attributeId = attributeId,
            attributeName = attributeName,
            attributeSet = attributeSet,
            attributeSetId = attributeSetId,
            attributeSetName = attributeSetName,
            attributeType = attributeType,
            attributeTypeId = attributeTypeId,
            attributeTypeName = attributeTypeName,
            attributeUnit = attributeUnit,
            attributeUnitId = attributeUnitId,
            attributeUnitName = attributeUnitName,
            code = code,
            displayInSearchFilter = displayInSearchFilter,
            icon = icon,
            id = id,
            info = info,
            isArchived = isArchived,
            listOrder = listOrder,
            name = name,
            roomAreas = roomAreas,
            attributeValues = attributeValues
        )
    }

    /**
     * 写入对象到 JSON
     *
     * @param writer JSON 写入器
     * @param value 需要序列化的对象
     */
    override fun toJson(writer: JsonWriter, value: RoomAttributeItemDto?) {
        // Only a non-null DTO can be written; list elements or properties of this type that may be
        // null need the adapter wrapped.
        val dto = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Every property is handed to the writer even when null. The writer's serializeNulls
        // setting decides whether a null name/value pair appears.
        writer.beginObject()
        // These literal names are separate from the options table, so renaming a JSON key means
        // changing both places.
        writer.name("attribute")
        nullableStringAdapter.toJson(writer, dto.attribute)
        writer.name("attributeId")
        nullableLongAdapter.toJson(writer, dto.attributeId)
        writer.name("attributeName")
        nullableStringAdapter.toJson(writer, dto.attributeName)
        writer.name("attributeSet")
        nullableAttributeSetDtoAdapter.toJson(writer, dto.attributeSet)
        writer.name("attributeSetId")
        nullableIntAdapter.toJson(writer, dto.attributeSetId)
        writer.name("attributeSetName")
        nullableStringAdapter.toJson(writer, dto.attributeSetName)
        writer.name("attributeType")
        nullableStringAdapter.toJson(writer, dto.attributeType)
        writer.name("attributeTypeId")
        nullableIntAdapter.toJson(writer, dto.attributeTypeId)
        writer.name("attributeTypeName")
        nullableStringAdapter.toJson(writer, dto.attributeTypeName)
        writer.name("attributeUnit")
        nullableStringAdapter.toJson(writer, dto.attributeUnit)
        writer.name("attributeUnitId")
        nullableIntAdapter.toJson(writer, dto.attributeUnitId)
        writer.name("attributeUnitName")
        nullableStringAdapter.toJson(writer, dto.attributeUnitName)
        writer.name("code")
        nullableStringAdapter.toJson(writer, dto.code)
        writer.name("displayInSearchFilter")
        nullableBooleanAdapter.toJson(writer, dto.displayInSearchFilter)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, dto.icon)
        writer.name("id")
        nullableIntAdapter.toJson(writer, dto.id)
        writer.name("info")
        nullableStringAdapter.toJson(writer, dto.info)
        writer.name("isArchived")
        nullableBooleanAdapter.toJson(writer, dto.isArchived)
        writer.name("listOrder")
        nullableIntAdapter.toJson(writer, dto.listOrder)
        writer.name("name")
        nullableStringAdapter.toJson(writer, dto.name)
        writer.name("roomAreas")
        nullableListOfRoomAreaDtoAdapter.toJson(writer, dto.roomAreas)
        writer.name("attributeValues")
        nullableListOfAttributeValueDtoAdapter.toJson(writer, dto.attributeValues)
        writer.endObject()
    }

    /**
     * 返回实例的字符串表示
     *
     * @return 字符串表示
     */
    override fun toString(): String = buildString(42) {
        // The capacity 42 is exactly the label length: 21 characters for the prefix with its
        // parenthesis, 20 for RoomAttributeItemDto and 1 for the closing parenthesis.
        append("GeneratedJsonAdapter(").append("RoomAttributeItemDto").append(')')
    }
}

/*
 * Converts a RoomAttribute to and from a JSON object with eight keys, two of which differ from the
 * property names: icon feeds iconCode and status feeds isEnable. Values go through three shared
 * adapters chosen by type: Long for id, Boolean for status, and String for the other six. fromJson
 * accepts the keys in any order and leaves absent keys null, and toJson writes all eight in the
 * order of options, so what it writes can be read back.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.room.detail.RoomDetails.RoomAttribute

class RoomDetails_RoomAttributeJsonAdapter(moshi: Moshi) : JsonAdapter<RoomAttribute>() {
    /**
     * Position i is branch i of fromJson; icon is index 1 and status is index 4, which is how
     * those JSON names reach iconCode and isEnable.
     */
    private val options = JsonReader.Options.of("id",
        "icon",
        "code",
        "name",
        "status",
        "unit",
        "value",
        "description")

    /**
     * id is parsed by Moshi's Long adapter, which rejects a value that is not a whole number in
     * Long range.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * This adapter is used for all six string fields, not only the one named here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "iconCode")

    /**
     * status must be a JSON boolean or null to pass Moshi's Boolean adapter; a quoted "true" is
     * not accepted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnable")

    override fun toString(): String = "GeneratedJsonAdapter(RoomDetails.RoomAttribute)"

    override fun fromJson(reader: JsonReader): RoomAttribute {
        var id: Long? = null
        var iconCode: String? = null
        var code: String? = null
        var name: String? = null
        var isEnable: Boolean? = null
        var unit: String? = null
        var value: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    iconCode = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // The status key lands in isEnable; if status is missing, isEnable stays null,
                    // which is different from false.
                    isEnable = nullableBooleanAdapter.fromJson(reader)
                }
                5 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped with their values; a repeated known key overwrites
                    // the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoomAttribute(id = id,
            iconCode = iconCode,
            code = code,
            name = name,
            isEnable = isEnable,
            unit = unit,
            value = value,
            description = description)
    }

    /**
     * Writes the JSON names from options, so iconCode goes out as icon and isEnable as status,
     * which mirrors fromJson; a null RoomAttribute is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: RoomAttribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.iconCode)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.isEnable)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}

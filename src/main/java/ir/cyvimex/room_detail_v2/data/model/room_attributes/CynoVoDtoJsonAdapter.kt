/*
 * Reads and writes CynoVoDto as JSON, matching keys by index against a fixed option list. The icon
 * and name strings go through one nullable-String adapter. The items array goes through a
 * List<AttributeDto> adapter that Moshi resolves when this adapter is built.
 */
package ir.cyvimex.room_detail_v2.data.model.room_attributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CynoVoDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CynoVoDto>()
 {
    private val options: JsonReader.Options =
        JsonReader.Options.of("icon", "items", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")
    /**
     * Built from a parameterized List<AttributeDto> type so the element type survives erasure;
     * "items" is the name Moshi reports in error messages.
     */
    private val nullableListOfAttributeDtoAdapter: JsonAdapter<List<AttributeDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AttributeDto::class.java), emptySet(), "items")


    public override fun toString(): String = "GeneratedJsonAdapter(CynoVoDto)"

    override fun fromJson(reader: JsonReader): CynoVoDto {
        var icon: String? = null
        var items: List<AttributeDto>? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = nullableStringAdapter.fromJson(reader)
                // A JSON null and a missing "items" key both leave items null, so the two cases
                // cannot be told apart afterwards.
                1 -> items = nullableListOfAttributeDtoAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys are not rejected; the last occurrence overwrites earlier values.
        return CynoVoDto(icon, items, name)
    }

    override fun toJson(writer: JsonWriter, value_: CynoVoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("items")
        nullableListOfAttributeDtoAdapter.toJson(writer, value_.items)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
 }

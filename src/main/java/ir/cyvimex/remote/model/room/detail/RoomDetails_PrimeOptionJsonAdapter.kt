/*
 * Reads and writes a PrimeOption as a JSON object with two optional string keys, fieldDescription
 * and icon, through one shared nullable string adapter.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.room.detail.RoomDetails.PrimeOption

class RoomDetails_PrimeOptionJsonAdapter(moshi: Moshi) : JsonAdapter<PrimeOption>() {
    /**
     * Index 0 is fieldDescription and index 1 is icon, matching the branches below.
     */
    private val options = JsonReader.Options.of("fieldDescription", "icon")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fieldDescription")

    override fun toString(): String = "GeneratedJsonAdapter(RoomDetails.PrimeOption)"

    /**
     * For example, the input {"icon":"x","extra":1} gives icon x, skips extra, and leaves
     * fieldDescription null.
     */
    override fun fromJson(reader: JsonReader): PrimeOption {
        var fieldDescription: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fieldDescription = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped explicitly
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrimeOption(fieldDescription = fieldDescription, icon = icon)
    }

    /**
     * Writes both keys in the order of options and rejects a null PrimeOption.
     */
    override fun toJson(writer: JsonWriter, value_: PrimeOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fieldDescription")
        nullableStringAdapter.toJson(writer, value_.fieldDescription)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}

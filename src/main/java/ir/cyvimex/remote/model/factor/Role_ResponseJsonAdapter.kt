/*
 * Reads and writes Role.Response as a JSON object whose single key, userRole, is mapped to role
 * through a nullable string delegate. No presence mask is kept: an absent key and an explicit null
 * both give a null role.
 */
package ir.cyvimex.remote.model.factor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Role_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Role.Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userRole")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "role")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(Role.Response)")
    }

    override fun fromJson(reader: JsonReader): Role.Response {
        var role: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any other key returns -1 and is skipped with its value. A repeated userRole keeps
            // the last value read.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> role = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Role.Response(
                role = role
        )
    }

    /**
     * Always writes the userRole key. A null role goes out as JSON null only when the writer
     * serializes nulls; otherwise the key is dropped.
     */
    override fun toJson(writer: JsonWriter, value: Role.Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userRole")
        this.nullableStringAdapter.toJson(writer, value.role)
        writer.endObject()
    }
}

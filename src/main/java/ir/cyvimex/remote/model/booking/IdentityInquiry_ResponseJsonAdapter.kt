/*
 * Maps the identity response to and from a six-key JSON object, driving both directions from one
 * names array, so a key's position there is its slot and its constructor argument. Every key is
 * read as a nullable string, and missing keys leave their slot null.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * IdentityInquiry.Response's adapter, as Moshi's code generation would name it; unknown keys are
 * skipped, missing ones stay null.
 */
internal class IdentityInquiry_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityInquiry.Response>() {
    private val names = arrayOf("firstName", "lastName", "nationalCode", "fatherName", "birthDate", "birthPlace")

    private val options: JsonReader.Options = JsonReader.Options.of(*names)

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): IdentityInquiry.Response {
        val values = arrayOfNulls<String>(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            // A known key gives its index in names, e.g. "fatherName" gives 3 and lands in
            // values[3]; -1 means unknown. A repeated key overwrites its slot.
            val index = reader.selectName(options)
            if (index < 0) {
                reader.skipName()
                reader.skipValue()
            } else {
                values[index] = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The slot order must match the constructor's parameter order; adding a key means
        // extending names, the list in toJson and this call together.
        return IdentityInquiry.Response(values[0], values[1], values[2], values[3], values[4], values[5])
    }

    override fun toJson(writer: JsonWriter, value: IdentityInquiry.Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val values = with(value) { listOf(firstName, lastName, nationalCode, fatherName, birthDate, birthPlace) }
        writer.beginObject()
        names.forEachIndexed { i, name ->
            writer.name(name)
            nullableStringAdapter.toJson(writer, values[i])
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IdentityInquiry.Response)"
}

/*
 * Reads and writes the inquiry request as a two-key JSON object with one shared nullable string
 * adapter: fromJson collects known keys into locals and builds the request once the object closes,
 * and toJson writes both keys in order.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * IdentityInquiry.Request's adapter, as Moshi's code generation would name it; unknown keys are
 * skipped.
 */
internal class IdentityInquiry_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityInquiry.Request>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nationalCode", "birthDate")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nationalCode")

    override fun fromJson(reader: JsonReader): IdentityInquiry.Request {
        var nationalCode: String? = null
        var birthDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 and 1 are the known keys and anything else is unknown; a repeated key overwrites
            // the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> nationalCode = nullableStringAdapter.fromJson(reader)
                1 -> birthDate = nullableStringAdapter.fromJson(reader)
                else -> {
                    // selectName leaves an unknown name unread, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IdentityInquiry.Request(nationalCode, birthDate)
    }

    override fun toJson(writer: JsonWriter, value: IdentityInquiry.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nationalCode")
        // A null field goes through nullValue, which drops the key unless the writer serializes
        // nulls.
        nullableStringAdapter.toJson(writer, value.nationalCode)
        writer.name("birthDate")
        nullableStringAdapter.toJson(writer, value.birthDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IdentityInquiry.Request)"
}

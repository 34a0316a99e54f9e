/*
 * Converts the late checkout hour limits between JSON and RoomLanroLioConfig.Response, reading and
 * writing both with one boxed Int adapter. fromJson keeps the last value seen for each key and
 * leaves absent ones null; toJson writes minimum, then maximum.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Both keys are optional and default to null, so the plain constructor serves.
 */
public class RoomLanroLioConfig_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomLanroLioConfig.Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minimumLanroLioHours",
        "maximumLanroLioHours")

    /**
     * javaObjectType gives the boxed Integer, so a JSON null reads as null instead of throwing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "minimumLanroLioHours")

    public override fun fromJson(reader: JsonReader): RoomLanroLioConfig.Response {
        var minimumLanroLioHours: Int? = null
        var maximumLanroLioHours: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys get -1 and are skipped, name first, since selectName does not consume
            // an unmatched name.
            when (reader.selectName(options)) {
                0 -> minimumLanroLioHours = nullableIntAdapter.fromJson(reader)
                1 -> maximumLanroLioHours = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No check relates the two values; e.g. minimum 5 and maximum 2 are kept as given.
        return RoomLanroLioConfig.Response(
            minimumLanroLioHours = minimumLanroLioHours,
            maximumLanroLioHours = maximumLanroLioHours
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RoomLanroLioConfig.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimumLanroLioHours")
        // A null limit is written through nullValue, which drops its key unless the writer
        // serializes nulls.
        nullableIntAdapter.toJson(writer, value_.minimumLanroLioHours)
        writer.name("maximumLanroLioHours")
        nullableIntAdapter.toJson(writer, value_.maximumLanroLioHours)
        writer.endObject()
    }

    /**
     * 49 is the exact length: 21 + 27 + 1.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("RoomLanroLioConfig.Response").append(')')
    }
}

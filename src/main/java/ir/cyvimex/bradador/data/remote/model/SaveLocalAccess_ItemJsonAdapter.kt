/*
 * Converts SaveLocalAccess.Item to and from a JSON object whose four keys map onto its four
 * nullable string fields. Reading matches each key against a fixed option table and fills local
 * variables, then builds the item once the object closes. Writing always emits all four keys in
 * the same order, including those whose value is null.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SaveLocalAccess_ItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Any>() {

    /**
     * The position of each name here is the index that selectName returns, so this order must stay
     * aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customLocationAccess",
        "locationAccess",
        "drivingDistanceTime",
        "walkingDistanceTime",
    )

    /**
     * One nullable-string adapter serves all four fields, so a JSON null becomes a Kotlin null
     * rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customName")

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()

        var customName: String? = null
        var definedType: String? = null
        var drivingTime: String? = null
        var walkingTime: String? = null

        // A missing key leaves its field null, and a key seen twice keeps the later value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> customName = nullableStringAdapter.fromJson(reader)
                1 -> definedType = nullableStringAdapter.fromJson(reader)
                2 -> drivingTime = nullableStringAdapter.fromJson(reader)
                3 -> walkingTime = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return SaveLocalAccess.Item(
            customName = customName,
            definedType = definedType,
            drivingTime = drivingTime,
            walkingTime = walkingTime,
        )
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        val value_ = value as SaveLocalAccess.Item? ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        writer.beginObject()

        writer.name("customLocationAccess")
        nullableStringAdapter.toJson(writer, value_.customName)

        writer.name("locationAccess")
        nullableStringAdapter.toJson(writer, value_.definedType)

        writer.name("drivingDistanceTime")
        nullableStringAdapter.toJson(writer, value_.drivingTime)

        writer.name("walkingDistanceTime")
        nullableStringAdapter.toJson(writer, value_.walkingTime)

        writer.endObject()
    }

    /**
     * The builder capacity of 42 equals the length of the label string.
     */
    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(SaveLocalAccess.Item)") }
    }
}

/*
 * Converts ReserveRestriction.Request to and from JSON with Moshi. Each field goes through a type
 * adapter that is resolved once from the Moshi instance at construction. fromJson walks the
 * object, stores each field in a nullable local, then builds the request, and throws when a
 * required value is missing or null. toJson writes all five keys in a fixed order. Both directions
 * use the JSON keys, not the Kotlin property names.
 */
package ir.cyvimex.remote.model.hostroom.restriction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ReserveRestriction_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReserveRestriction.Request>() {

    /**
     * Positions must match the when branches in fromJson: selectName returns 0 for roomId through
     * 4 for effectiveDays, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(

        "roomId",

        "minNights",

        "effectiveFromDateTime",

        "effectiveToDateTime",

        "effectiveDays"

    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(

        Long::class.java,

        emptySet(),

        "roomId"

    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(

        Int::class.java,

        emptySet(),

        "minNights"

    )

    /**
     * Both date fields share this adapter. Construction fails unless the Moshi instance has a Date
     * adapter registered, because Moshi has none built in.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(

        Date::class.java,

        emptySet(),

        "startDate"

    )

    private val listOfDateAdapter: JsonAdapter<List<Date>> = moshi.adapter(

        Types.newParameterizedType(
            List::class.java,
            Date::class.java
        ),

        emptySet(),

        "days"

    )



    override fun fromJson(reader: JsonReader): ReserveRestriction.Request {

        var roomId: Long? = null

        var minNights: Int? = null

        var startDate: Date? = null

        var endDate: Date? = null

        var days: List<Date>? = null

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                // A null result throws and reports both the property name and the JSON name. If a
                // key repeats, the later value overwrites the earlier one.
                0 -> roomId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                    "roomId",

                    "roomId",

                    reader

                )

                1 -> minNights = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                    "minNights",

                    "minNights",

                    reader

                )

                2 -> startDate = nullableDateAdapter.fromJson(reader)

                3 -> endDate = nullableDateAdapter.fromJson(reader)

                // An explicit null for effectiveDays throws, but an absent key falls back to an
                // empty list when the request is built.
                4 -> days = listOfDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                    "days",

                    "effectiveDays",

                    reader

                )

                 -1 -> {

                    // Unknown name, skip it.

                    reader.skipName()

                    // Discarding both the name and its value keeps the reader lined up on the next
                    // key for the following loop pass.
                    reader.skipValue()

                  }

          }

        }

        reader.endObject()

        // A missing roomId or minNights throws missingProperty, while absent dates simply stay
        // null.
        return ReserveRestriction.Request(

            roomId = roomId ?: throw Util.missingProperty(

                "roomId",

                "roomId",

                reader

            ),

            minNights = minNights ?: throw Util.missingProperty(

                "minNights",

                "minNights",

                reader

            ),

            startDate = startDate,

            endDate = endDate,

            days = days ?: emptyList()

        )

    }



    override fun toJson(writer: JsonWriter, value: ReserveRestriction.Request?) {

        // The value must be non-null; callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) {

            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }

        writer.beginObject()

        writer.name("roomId")

        longAdapter.toJson(writer, value.roomId)

        writer.name("minNights")

        intAdapter.toJson(writer, value.minNights)

        writer.name("effectiveFromDateTime")

        nullableDateAdapter.toJson(writer, value.startDate)

        writer.name("effectiveToDateTime")

        nullableDateAdapter.toJson(writer, value.endDate)

        writer.name("effectiveDays")

        listOfDateAdapter.toJson(writer, value.days)

        writer.endObject()

    }



    /**
     * Capacity 48 is the exact length: a 21-character prefix, the 26-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(48) {

        append("GeneratedJsonAdapter(").append("ReserveRestriction.Request").append(')')

    }

}

/*
 * Reads and writes an UpdateDailyAvailability.Response as a JSON object with the keys roomId,
 * blockedDays and unblockedDays, and none of them is required. fromJson walks the object once,
 * matches each key against the options table and passes its value to one of two delegate adapters.
 * toJson writes the same three keys in a fixed order through the same delegates. Both delegates
 * are built from the Moshi passed in, so that Moshi must be able to adapt both Long and
 * java.util.Date.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

public class UpdateDailyAvailability_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateDailyAvailability.Response>() {
    /**
     * The position of each name is what selectName returns: 0 is roomId, 1 is blockedDays and 2 is
     * unblockedDays. If these names are reordered, the branches of the when in fromJson must be
     * reordered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "blockedDays",
        "unblockedDays")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "roomId")

    /**
     * One instance serves both date lists. The last argument does not choose a JSON key; the keys
     * come only from options and from the names written in toJson.
     */
    private val nullableListOfNullableDateAdapter: JsonAdapter<List<Date?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Date::class.java), emptySet(),
        "blockedDates")

    public override fun fromJson(reader: JsonReader): UpdateDailyAvailability.Response? {
        var roomId: Long? = null
        var blockedDays: List<Date?>? = null
        var unblockedDays: List<Date?>? = null
        reader.beginObject()
        // If a key appears twice, the later value wins, because each branch just reassigns its
        // local: {"roomId":1,"roomId":2} gives roomId 2.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> roomId = nullableLongAdapter.fromJson(reader)
                1 -> blockedDays = nullableListOfNullableDateAdapter.fromJson(reader)
                2 -> unblockedDays = nullableListOfNullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed here, or the next selectName
                    // would land on the leftover value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared stays null, so {} becomes a Response with all three properties
        // null rather than an error.
        return UpdateDailyAvailability.Response(
            roomId,
            blockedDays,
            unblockedDays,
        )
    }

    /**
     * A null property is still handed to its delegate after its name, and the delegate and writer
     * decide how that null is written.
     */
    public override fun toJson(writer: JsonWriter, value_: UpdateDailyAvailability.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("blockedDays")
        nullableListOfNullableDateAdapter.toJson(writer, value_.blockedDates)
        writer.name("unblockedDays")
        nullableListOfNullableDateAdapter.toJson(writer, value_.unblockedDates)
        writer.endObject()
    }

    /**
     * The capacity 54 is the exact length of the label: 21 + 32 + 1 characters.
     */
    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("UpdateDailyAvailability.Response").append(')')
    }
}

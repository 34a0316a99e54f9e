/*
 * Converts a day-blocking request between JSON and UpdateDailyAvailability.Request, where the
 * properties blockedDates and unblockedDates map to the keys blockedDays and unblockedDays.
 * fromJson gathers the three values in nullable locals and requires each after the object closes;
 * toJson writes them in the options order, with one List<Date> adapter serving both lists.
 */
package ir.cyvimex.remote.model.hostroom.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.util.Date

/**
 * All three keys are required: an explicit JSON null throws when it is read, an absent key after
 * the object ends.
 */
public class UpdateDailyAvailability_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateDailyAvailability.Request>() {
    /**
     * The options hold the JSON keys, not the property names; index 1 is blockedDays.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "blockedDays",
        "unblockedDays")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "roomId")

    /**
     * The last argument only labels errors raised while building the adapter; the same instance
     * also reads unblockedDays.
     */
    private val listOfDateAdapter: JsonAdapter<List<Date>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Date::class.java), emptySet(),
        "blockedDates")

    public override fun fromJson(reader: JsonReader): UpdateDailyAvailability.Request? {
        var roomId: Long? = null
        var blockedDates: List<Date>? = null
        var unblockedDates: List<Date>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a list throws at once with both names, e.g. blockedDates and
            // blockedDays; a repeated key keeps the last value.
            when (reader.selectName(options)) {
                0 -> roomId = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("roomId", "roomId", reader)
                1 -> blockedDates = listOfDateAdapter.fromJson(reader)
                    ?: throw unexpectedNull("blockedDates", "blockedDays", reader)
                2 -> unblockedDates = listOfDateAdapter.fromJson(reader)
                    ?: throw unexpectedNull("unblockedDates", "unblockedDays", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unknown name unread, hence skipName first.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key surfaces only here, after the whole object is read, so an empty list is
        // accepted but a missing one throws.
        return UpdateDailyAvailability.Request(
            roomId = roomId ?: throw missingProperty("roomId", "roomId", reader),
            blockedDates = blockedDates ?: throw missingProperty("blockedDates", "blockedDays",
                reader),
            unblockedDates = unblockedDates ?: throw missingProperty("unblockedDates",
                "unblockedDays", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UpdateDailyAvailability.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("blockedDays")
        // Both lists go out under their JSON keys; an empty list is written as [].
        listOfDateAdapter.toJson(writer, value_.blockedDates)
        writer.name("unblockedDays")
        listOfDateAdapter.toJson(writer, value_.unblockedDates)
        writer.endObject()
    }

    /**
     * 53 is the exact length: 21 + 31 + 1.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("UpdateDailyAvailability.Request").append(')')
    }
}

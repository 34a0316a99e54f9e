/*
 * Converts BookingTicket.Response to and from JSON; its single property ticketList is stored under
 * the JSON key value. There are no masks and no reflection: an absent key and a JSON null both
 * pass null to the constructor, and other keys are skipped.
 */
package ir.cyvimex.remote.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingTicket_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingTicket.Response>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "value",
        )

    /**
     * Each TicketItem in the list is decoded by whatever adapter this Moshi instance resolves for
     * that type.
     */
    private val nullableListOfNullableTicketItemAdapter: JsonAdapter<List<BookingTicket.Response.TicketItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BookingTicket.Response.TicketItem::class.java),
            emptySet(),
            "ticketList",
        )

    override fun toString(): String = "GeneratedJsonAdapter(BookingTicket.Response)"

    override fun fromJson(reader: JsonReader): BookingTicket.Response {
        var result0: List<BookingTicket.Response.TicketItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If value appears twice, the later list replaces the earlier one.
                    result0 = nullableListOfNullableTicketItemAdapter.fromJson(reader)
                    continue
                }
            }
        }
        reader.endObject()
        return BookingTicket.Response(result0)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BookingTicket.Response?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // The key must match the options entry value so the output can be read back through
        // fromJson.
        writer.name("value")
        nullableListOfNullableTicketItemAdapter.toJson(writer, value_.ticketList)
        writer.endObject()
    }
}

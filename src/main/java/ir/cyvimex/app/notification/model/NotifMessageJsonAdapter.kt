/*
 * Reads and writes NotifMessage as a JSON object of eight capitalised keys, each decoded by one of
 * two shared nullable adapters for Long and String. fromJson tracks in a bit mask which keys
 * arrived. It builds the message directly when all eight did, and otherwise passes the mask to the
 * defaults constructor, found by reflection and kept in constructorRef. toJson writes the keys in
 * the order of the options table, which is also the constructor's parameter order.
 */
package ir.cyvimex.app.notification.model

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class NotifMessageJsonAdapter(moshi: Moshi) : JsonAdapter<NotifMessage>() {

    /**
     * selectName returns the index in this list, and that index also picks the mask bit. Matching
     * is exact, so a lowercase "type" or "bookingId" counts as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BookingId", "Deeplink", "Description", "LargeImageLink", "RoomId", "SmallImageLink",
        "Title", "Type"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "bookingId")

    /**
     * One adapter serves all six string fields, from deeplink through Type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deeplink")

    @Volatile
    private var constructorRef: Constructor<NotifMessage>? = null

    override fun fromJson(reader: JsonReader): NotifMessage {
        reader.beginObject()
        // Each cleared bit marks a parameter that was present in the JSON.
        var mask = -1
        var bookingId: Long? = null
        var deeplink: String? = null
        var description: String? = null
        var largeImageLink: String? = null
        var roomId: Long? = null
        var smallImageLink: String? = null
        var title: String? = null
        // The capitalised local name is used as it stands; it feeds the type parameter.
        var Type: String? = null
        while (reader.hasNext()) {
            // -1 means an unmatched key, which is skipped along with its value. A repeated key
            // overwrites the earlier value and leaves its bit cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookingId = nullableLongAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    deeplink = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    largeImageLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    smallImageLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    Type = nullableStringAdapter.fromJson(reader)
                    mask = mask and -129
                }
            }
        }
        reader.endObject()
        // -256 has the low eight bits clear, one per key. Example: a payload with only Title and
        // Type clears bits 6 and 7, giving mask -193, so the reflective path supplies defaults for
        // the other six.
        return if (mask == -256) {
            NotifMessage(
                bookingId = bookingId,
                deeplink = deeplink,
                description = description,
                largeImageLink = largeImageLink,
                roomId = roomId,
                smallImageLink = smallImageLink,
                title = title,
                type = Type
            )
        } else {
            // Missing fields: use the synthetic constructor that applies the defaults.
            val localConstructor =
                constructorRef ?: NotifMessage::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Arguments follow the declared parameter order, then come the mask and a null for the
            // marker parameter.
            localConstructor.newInstance(
                bookingId, deeplink, description, largeImageLink, roomId, smallImageLink, title, Type,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NotifMessage?) {
        // A null value is refused; wrap this adapter with nullSafe() to write a JSON null instead.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("BookingId")
        nullableLongAdapter.toJson(writer, value.bookingId)
        writer.name("Deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("LargeImageLink")
        nullableStringAdapter.toJson(writer, value.largeImageLink)
        writer.name("RoomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("SmallImageLink")
        nullableStringAdapter.toJson(writer, value.smallImageLink)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("Type")
        // type is written last under the key "Type", matching the final entry of the options
        // table.
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotifMessage)"
}

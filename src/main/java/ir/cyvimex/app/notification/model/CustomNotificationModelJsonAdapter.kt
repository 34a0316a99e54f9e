/*
 * Reads and writes CustomNotificationModel as a JSON object with nine keys, each optional and each
 * allowed to be null. fromJson matches keys against the options table and decodes them through two
 * shared nullable adapters. It records in a bit mask which keys arrived, then calls the plain
 * constructor when all nine did, or the defaults constructor through reflection when any is
 * missing. toJson writes the same keys in the same order, so the options table, mask bits,
 * reflective parameter list and write order must all follow one sequence.
 */
package ir.cyvimex.app.notification.model

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CustomNotificationModelJsonAdapter(moshi: Moshi) : JsonAdapter<CustomNotificationModel>() {

    /**
     * The position in this list is the value selectName returns and also the bit cleared in mask,
     * so reordering it means changing fromJson's branches and the reflective parameter list to
     * match. Keys match exactly, so "type" in lowercase would be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "partnerDisplayName", "Type", "Title", "Description", "Deeplink", "SmallImageLink",
        "LargeImageLink", "RoomId", "BookingId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "partnerDisplayName")

    /**
     * The boxed Long type lets a JSON null decode to null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")

    /**
     * This is filled the first time an object arrives with a key missing, and reused after that.
     * If two threads race, each looks up an equal constructor, so either write serves.
     */
    @Volatile
    private var constructorRef: Constructor<CustomNotificationModel>? = null

    override fun fromJson(reader: JsonReader): CustomNotificationModel {
        reader.beginObject()
        // Each cleared bit marks a parameter that was present in the JSON.
        var mask = -1
        var partnerDisplayName: String? = null
        var type: String? = null
        var title: String? = null
        var description: String? = null
        var deeplink: String? = null
        var smallImageLink: String? = null
        var largeImageLink: String? = null
        var roomId: Long? = null
        var bookingId: Long? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value. A key given twice
            // overwrites the earlier value, and its bit is already clear. An explicit JSON null
            // still counts as present, so null is passed instead of the parameter's default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    partnerDisplayName = nullableStringAdapter.fromJson(reader)
                    // -2 is all ones except bit 0. Each later branch clears its own bit, for
                    // example -3 clears bit 1 and -257 clears bit 8.
                    mask = mask and -2
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    deeplink = nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    smallImageLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    largeImageLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    bookingId = nullableLongAdapter.fromJson(reader)
                    mask = mask and -257
                }
            }
        }
        reader.endObject()
        // -512 has exactly the low nine bits clear, meaning every key was seen. Example: if only
        // Title was absent, bit 2 stays set and mask is -508, so the reflective path runs and
        // Title takes its declared default.
        return if (mask == -512) {
            CustomNotificationModel(
                partnerDisplayName = partnerDisplayName,
                type = type,
                title = title,
                description = description,
                deeplink = deeplink,
                smallImageLink = smallImageLink,
                largeImageLink = largeImageLink,
                roomId = roomId,
                bookingId = bookingId
            )
        } else {
            // Missing fields: use the synthetic constructor that applies the defaults.
            val localConstructor =
                constructorRef ?: CustomNotificationModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Arguments follow the declared parameter order. Next comes the mask, which tells the
            // constructor which values to replace with defaults, and then null for the marker
            // parameter.
            localConstructor.newInstance(
                partnerDisplayName,
                type,
                title,
                description,
                deeplink,
                smallImageLink,
                largeImageLink,
                roomId,
                bookingId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CustomNotificationModel?) {
        // A null model is rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("partnerDisplayName")
        // Null properties are handed to the writer as JSON nulls, and the writer's serializeNulls
        // setting decides whether the name and null are emitted.
        nullableStringAdapter.toJson(writer, value.partnerDisplayName)
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("Deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.name("SmallImageLink")
        nullableStringAdapter.toJson(writer, value.smallImageLink)
        writer.name("LargeImageLink")
        nullableStringAdapter.toJson(writer, value.largeImageLink)
        writer.name("RoomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("BookingId")
        nullableLongAdapter.toJson(writer, value.bookingId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CustomNotificationModel)"
}

/*
 * Converts Notification.Item to and from a JSON object with six keys, where id maps to
 * notificationId. fromJson loops over the object, matches each name to its index in the options
 * table, reads the value with the Long or String adapter and clears that index's bit in a mask.
 * After endObject, the mask decides between the direct constructor and a reflective defaults
 * constructor cached in constructorRef. toJson writes the six keys in table order and throws on a
 * null item.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class Notification_ItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Notification.Item>() {
    /**
     * The table order fixes the index each key gets from selectName, and therefore the mask bit
     * each field owns.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "notificationType",
            "notificationStatus", "title", "description", "redirectUrl")

    /**
     * The String adapter is shared by the five text fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "notificationId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "notificationType")

    @Volatile
    private var constructorRef: Constructor<Notification.Item>? = null

    override fun fromJson(reader: JsonReader): Notification.Item {
        var notificationId: Long? = null
        var notificationType: String? = null
        var notificationStatus: String? = null
        var title: String? = null
        var description: String? = null
        var redirectUrl: String? = null
        // All 32 bits start set; only the low six are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notificationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    notificationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    notificationStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    redirectUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unrecognised keys are consumed together with their values so the loop can
                    // move on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, so every key was read. Example: if only
        // id, title and description are present, the mask is 0xffffffe6, leaving bits 1, 2 and 5
        // set, so notificationType, notificationStatus and redirectUrl take their defaults.
        return if (mask0 == 0xffffffc0.toInt()) {
            Notification.Item(
                notificationId = notificationId,
                notificationType = notificationType,
                notificationStatus = notificationStatus,
                title = title,
                description = description,
                redirectUrl = redirectUrl,
            )
        } else {
            // The parameter types must follow the declaration order: Long first, then five
            // Strings, the Int mask and the marker. newInstance passes null for the marker.
            val localConstructor: Constructor<Notification.Item> = this.constructorRef ?: Notification.Item::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            localConstructor.newInstance(
                notificationId,
                notificationType,
                notificationStatus,
                title,
                description,
                redirectUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Notification.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.notificationId)
        writer.name("notificationType")
        nullableStringAdapter.toJson(writer, value.notificationType)
        writer.name("notificationStatus")
        nullableStringAdapter.toJson(writer, value.notificationStatus)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("redirectUrl")
        nullableStringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }

    /**
     * The argument to buildString is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("Notification.Item").append(')') }
}

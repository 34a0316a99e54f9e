/*
 * Converts NotificationBanner to and from JSON through Moshi. fromJson reads keys one at a time
 * against a fixed option list and keeps the values in locals. For each defaulted parameter it
 * sees, it clears a bit in mask. It then builds the banner with the plain constructor when all of
 * them appeared, or with a cached reflective defaults constructor otherwise. toJson writes the
 * five keys in a fixed order, and the int and string adapters are resolved once from Moshi and
 * reused on every call.
 */
package ir.cyvimex.remote.model.room.explore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NotificationBannerJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationBanner>() {

    /**
     * Positions in this list are the indices selectName returns, so the when branches below depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "notificationBannerId",
        "description",
        "redirectLink",
        "displayType",
        "imageSrc",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "notificationBannerId"
    )

    /**
     * One nullable string adapter serves description, redirectLink, displayType and imageSrc.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "description"
    )

    /**
     * Cached after the first reflective lookup; volatile so other threads see it, and a race at
     * worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationBanner>? = null

    override fun fromJson(reader: JsonReader): NotificationBanner {
        var notificationBannerId: Int? = null
        var description: String? = null
        var redirectLink: String? = null
        var displayType: String? = null
        var imageSrc: String? = null
        // Bit i stands for constructor parameter i; starting from all ones, a bit is cleared when
        // its key is read, and bit 0 stays set because notificationBannerId has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val __value = intAdapter.fromJson(reader)
                    // An explicit JSON null for the id is rejected here, while a missing id is
                    // only caught after the object ends.
                    if (__value == null) {
                        throw Util.unexpectedNull(
                            "notificationBannerId",
                            "notificationBannerId", reader
                        )
                    }
                    notificationBannerId = __value
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    redirectLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    displayType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    imageSrc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 means bits 1 to 4 are all cleared, so every optional key appeared, even with
        // a null value; reading only the id and description leaves 0xfffffffd, which takes the
        // reflective path.
        if (mask == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (notificationBannerId == null) {
                throw Util.missingProperty(
                    "notificationBannerId", "notificationBannerId", reader
                )
            }
            return NotificationBanner(
                notificationBannerId = notificationBannerId,
                description = description,
                redirectLink = redirectLink,
                displayType = displayType,
                imageUrl = imageSrc
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lookup cached)
            val localConstructor = this.constructorRef ?:
            NotificationBanner::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            if (notificationBannerId == null) {
                throw Util.missingProperty(
                    "notificationBannerId", "notificationBannerId", reader
                )
            }
            // The bits still set in mask tell the defaults constructor which parameters get their
            // declared defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                notificationBannerId,
                description,
                redirectLink,
                displayType,
                imageSrc,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NotificationBanner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written in a fixed order, with nulls handed to the string adapter and
        // imageUrl emitted under imageSrc so the output reads back through fromJson.
        writer.name("notificationBannerId")
        intAdapter.toJson(writer, value.notificationBannerId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("redirectLink")
        nullableStringAdapter.toJson(writer, value.redirectLink)
        writer.name("displayType")
        nullableStringAdapter.toJson(writer, value.displayType)
        writer.name("imageSrc")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("NotificationBanner")
        append(')')
    }
}

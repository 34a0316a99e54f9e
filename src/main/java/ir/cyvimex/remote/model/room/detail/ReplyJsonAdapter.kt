/*
 * Converts between a JSON object and a Reply using Moshi, and reads the key profileImageId into
 * the senderImageId property. fromJson stores each value it finds in a local variable and clears
 * one bit of mask0 for each key it sees. When all eight keys arrived, it calls the Reply
 * constructor directly. Otherwise it calls Kotlin's defaults constructor, which it finds once by
 * reflection and keeps in constructorRef, so that missing keys take Reply's declared defaults.
 * toJson writes the same eight keys in a fixed order, and four shared adapters handle the values,
 * one per value type.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class ReplyJsonAdapter(moshi: Moshi) : JsonAdapter<Reply>() {
    /**
     * The position of each name here is the number selectName returns, so this order must match
     * the when branches in fromJson and the bit that each branch clears in mask0.
     */
    private val options = JsonReader.Options.of(
        "id", "replyId", "body", "creationDateTime", "isFromHost", "isFromCyvimex", "senderDisplayName", "profileImageId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "body")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "creationDateTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFromHost")

    @Volatile
    private var constructorRef: Constructor<Reply>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Reply)"

    override fun fromJson(reader: JsonReader): Reply {
        var id: Long? = null
        var replyId: Long? = null
        var body: String? = null
        var creationDateTime: Date? = null
        var isFromHost: Boolean? = null
        var isFromCyvimex: Boolean? = null
        var senderDisplayName: String? = null
        var profileImageId: Long? = null
        // Starts with every bit set; reading key i clears bit i even when its value is JSON null,
        // so an explicit null replaces the default while an absent key keeps it; if a key repeats,
        // the last value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    replyId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    creationDateTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isFromHost = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isFromCyvimex = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    senderDisplayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    profileImageId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // selectName returns -1 for an unknown name without consuming it, so both the
                    // name and its whole value, nested or not, are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all clear, that is, every one of the eight keys was
        // present, so no parameter needs its default.
        return if (mask0 == 0xffffff00.toInt()) {
            ir.cyvimex.remote.model.room.detail.Reply(
                id = id,
                replyId = replyId,
                body = body,
                creationDateTime = creationDateTime,
                isFromHost = isFromHost,
                isFromCyvimex = isFromCyvimex,
                senderDisplayName = senderDisplayName,
                senderImageId = profileImageId)
        } else {
            // Kotlin's defaults constructor takes the eight values, then an Int whose set bits
            // mark the parameters that take their defaults, then a marker passed as null; for
            // example, if only id and body are present, mask0 ends as 0xfffffffa, so replyId and
            // the parameters from creationDateTime to senderImageId take their defaults.
            val localConstructor: Constructor<Reply> = constructorRef ?:
            ir.cyvimex.remote.model.room.detail.Reply::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, Date::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { constructorRef = it }
            localConstructor.newInstance(
                id,
                replyId,
                body,
                creationDateTime,
                isFromHost,
                isFromCyvimex,
                senderDisplayName,
                profileImageId,
                mask0,
                null)
        }
    }

    /**
     * A null Reply is rejected; for null fields, the writer's serializeNulls setting decides
     * whether the key is written with null or dropped.
     */
    override fun toJson(writer: JsonWriter, value_: Reply?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("replyId")
        nullableLongAdapter.toJson(writer, value_.replyId)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("creationDateTime")
        nullableDateAdapter.toJson(writer, value_.creationDateTime)
        writer.name("isFromHost")
        nullableBooleanAdapter.toJson(writer, value_.isFromHost)
        writer.name("isFromCyvimex")
        nullableBooleanAdapter.toJson(writer, value_.isFromCyvimex)
        writer.name("senderDisplayName")
        nullableStringAdapter.toJson(writer, value_.senderDisplayName)
        // The senderImageId property goes out under profileImageId, the same key fromJson reads it
        // from, so the output can be read back.
        writer.name("profileImageId")
        nullableLongAdapter.toJson(writer, value_.senderImageId)
        writer.endObject()
    }
}

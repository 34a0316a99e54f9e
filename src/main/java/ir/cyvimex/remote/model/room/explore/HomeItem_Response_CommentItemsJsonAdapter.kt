/*
 * Converts a HomeItem.Response.CommentItems between its Kotlin form and a JSON object through
 * Moshi. Three child adapters are fetched from the Moshi instance up front: one for the five
 * string keys, one boxed Long adapter shared by commentId, profileImageId and roomId, and one for
 * the Date in creationDateTime. fromJson clears one mask bit per key seen. It uses the plain
 * constructor when all nine keys appeared, otherwise a cached reflective default-argument
 * constructor. toJson writes all nine keys in options order.
 */
package ir.cyvimex.remote.model.room.explore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.room.explore.HomeItem.Response.CommentItems
import com.squareup.moshi.internal.Util as ConstructorMarkers
import java.lang.reflect.Constructor
import java.util.Date

class HomeItem_Response_CommentItemsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentItems>() {
    /**
     * Stays null until a read lacks some key. Then the looked-up constructor is stored and reused,
     * and volatile lets other threads see it.
     */
    @Volatile
    private var constructorRef: Constructor<CommentItems>? = null

    /**
     * Entry n is the selectName result and the bit 1 shl n in fromJson. This order must match the
     * when branches, the -512 check and the constructor parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "body",
        "cityName",
        "commentId",
        "creationDateTime",
        "profileImageId",
        "roomId",
        "roomName",
        "roomTypeName",
        "senderDisplayName",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "body")

    /**
     * Boxed Long shared by the three id keys, so a JSON null reads as null, while a number that
     * does not fit a Long fails the read.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "commentId")

    /**
     * Whatever Date adapter the Moshi instance supplies decides the accepted timestamp format; the
     * lookup runs when this adapter is built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "creationDateTime")

    /**
     * A missing key and an explicit JSON null both leave the local null. Only the mask bit
     * differs, and that decides whether the property's default is used.
     */
    public override fun fromJson(reader: JsonReader): CommentItems? {
        var body: String? = null
        var cityName: String? = null
        var commentId: Long? = null
        var creationDateTime: Date? = null
        var profileImageId: Long? = null
        var roomId: Long? = null
        var roomName: String? = null
        var roomTypeName: String? = null
        var senderDisplayName: String? = null
        // Each cleared bit marks a property present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped with their values; a key seen twice keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    cityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    commentId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    creationDateTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    profileImageId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    roomName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    roomTypeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    senderDisplayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared (~0x1FF), meaning all nine keys appeared.
        // Example: JSON with only body and commentId gives -1 and ~0x5 = -6, so the reflective
        // path runs.
        if (mask0 == -512) {
            return CommentItems(
                body = body,
                cityName = cityName,
                commentId = commentId,
                creationDateTime = creationDateTime,
                profileImageId = profileImageId,
                roomId = roomId,
                roomName = roomName,
                roomTypeName = roomTypeName,
                senderDisplayName = senderDisplayName,
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults.
            val localConstructor: Constructor<CommentItems> = this.constructorRef
                ?: CommentItems::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Date::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // After the nine values come mask0, whose still-set bits pick defaults, and null for
            // the marker parameter. In the -6 example, every property except body and commentId is
            // defaulted.
            return localConstructor.newInstance(
                body,
                cityName,
                commentId,
                creationDateTime,
                profileImageId,
                roomId,
                roomName,
                roomTypeName,
                senderDisplayName,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes each property under the key fromJson reads, in the same order. Nulls pass to the
     * child adapters and appear only if the writer serializes nulls.
     */
    public override fun toJson(writer: JsonWriter, value_: CommentItems?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("cityName")
        nullableStringAdapter.toJson(writer, value_.cityName)
        writer.name("commentId")
        nullableLongAdapter.toJson(writer, value_.commentId)
        writer.name("creationDateTime")
        nullableDateAdapter.toJson(writer, value_.creationDateTime)
        writer.name("profileImageId")
        nullableLongAdapter.toJson(writer, value_.profileImageId)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("roomName")
        nullableStringAdapter.toJson(writer, value_.roomName)
        writer.name("roomTypeName")
        nullableStringAdapter.toJson(writer, value_.roomTypeName)
        writer.name("senderDisplayName")
        nullableStringAdapter.toJson(writer, value_.senderDisplayName)
        writer.endObject()
    }

    /**
     * Names the target type when this adapter is printed.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(HomeItem.Response.CommentItems)"
}

/*
 * Converts CommentDto to and from JSON field by field, handing each value to a Moshi adapter for
 * its type. Reading matches keys against a fixed name table, fills local variables, skips unknown
 * keys and builds the data class at the end. Writing emits every property in a fixed key order.
 * All delegate adapters are fetched once at construction from the given Moshi, so it must be able
 * to supply each of them, including Date and the nested ReplyDto and MediaDto lists.
 */
package ir.cyvimex.remote.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * Moshi is used only to fetch the delegate adapters; no reference to it is kept.
 */
class CommentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentDto>() {
    /**
     * Key table for selectName; each name's position here is its branch number in fromJson, so the
     * two must change together. For example, "point" sits at position 10 and is stored in point.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "allowReplyStatus",
            "body",
            "bookingId",
            "commentId",
            "commentStatus",
            "creationDateTime",
            "isAllowReply",
            "isFromHost",
            "isFromCyvimex",
            "negativePoints",
            "point",
            "pointId",
            "positivePoints",
            "profileImageId",
            "recomendationType",
            "roomId",
            "roomName",
            "senderDisplayName",
            "senderUserId",
            "replies",
            "pdpMediaObject",
        )
    /**
     * The boxed Boolean type lets JSON null read as null; this one instance serves all four
     * Boolean properties, and the field name passed only labels lookup errors.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowReplyStatus")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "body")

    /**
     * Boxed Int and Long types keep null distinct from zero; each instance is shared by every
     * property of that type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bookingId")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "commentId")

    /**
     * Moshi has no built-in Date adapter, so the Moshi instance must have one registered, or this
     * lookup fails while the adapter is being constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "creationDateTime")

    /**
     * Shared by negativePoints and positivePoints; the parameterized List<String> type makes Moshi
     * resolve a collection adapter for string elements.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "negativePoints"
        )

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "point")

    /**
     * Decoding of each reply element is left to whatever adapter Moshi returns for ReplyDto.
     */
    private val nullableListOfReplyDtoAdapter: JsonAdapter<List<ReplyDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReplyDto::class.java),
            emptySet(),
            "replies"
        )

    private val nullableListOfMediaDtoAdapter: JsonAdapter<List<MediaDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MediaDto::class.java),
            emptySet(),
            "pdpMediaObject"
        )

    /**
     * Missing keys, unknown keys and explicit nulls all leave the matching property null, and a
     * key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CommentDto? {
        var allowReplyStatus: Boolean? = null
        var body: String? = null
        var bookingId: Int? = null
        var commentId: Long? = null
        var commentStatus: Int? = null
        var creationDateTime: Date? = null
        var isAllowReply: Boolean? = null
        var isFromHost: Boolean? = null
        var isFromCyvimex: Boolean? = null
        var negativePoints: List<String>? = null
        var point: Float? = null
        var pointId: Int? = null
        var positivePoints: List<String>? = null
        var profileImageId: Long? = null
        var recomendationType: String? = null
        var roomId: Long? = null
        var roomName: String? = null
        var senderDisplayName: String? = null
        var senderUserId: Long? = null
        var replies: List<ReplyDto>? = null
        var pdpMediaObject: List<MediaDto>? = null

        // Requires the next token to be an object; any other token makes beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 without consuming the name
            // when the key is not in the table.
            when (reader.selectName(options)) {
                0 -> allowReplyStatus = nullableBooleanAdapter.fromJson(reader)
                1 -> body = nullableStringAdapter.fromJson(reader)
                2 -> bookingId = nullableIntAdapter.fromJson(reader)
                3 -> commentId = nullableLongAdapter.fromJson(reader)
                4 -> commentStatus = nullableIntAdapter.fromJson(reader)
                5 -> creationDateTime = nullableDateAdapter.fromJson(reader)
                6 -> isAllowReply = nullableBooleanAdapter.fromJson(reader)
                7 -> isFromHost = nullableBooleanAdapter.fromJson(reader)
                8 -> isFromCyvimex = nullableBooleanAdapter.fromJson(reader)
                9 -> negativePoints = nullableListOfStringAdapter.fromJson(reader)
                10 -> point = nullableFloatAdapter.fromJson(reader)
                11 -> pointId = nullableIntAdapter.fromJson(reader)
                12 -> positivePoints = nullableListOfStringAdapter.fromJson(reader)
                13 -> profileImageId = nullableLongAdapter.fromJson(reader)
                14 -> recomendationType = nullableStringAdapter.fromJson(reader)
                15 -> roomId = nullableLongAdapter.fromJson(reader)
                16 -> roomName = nullableStringAdapter.fromJson(reader)
                17 -> senderDisplayName = nullableStringAdapter.fromJson(reader)
                18 -> senderUserId = nullableLongAdapter.fromJson(reader)
                19 -> replies = nullableListOfReplyDtoAdapter.fromJson(reader)
                20 -> pdpMediaObject = nullableListOfMediaDtoAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name and then its whole value, nested arrays or objects
                    // included, must be consumed before the loop can read the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closes the object only after hasNext reports no more entries, leaving the reader just
        // past it.
        reader.endObject()
        // Named arguments keep each local bound to its own property across all twenty-one
        // constructor parameters.
        return CommentDto(
            allowReplyStatus = allowReplyStatus,
            body = body,
            bookingId = bookingId,
            commentId = commentId,
            commentStatus = commentStatus,
            creationDateTime = creationDateTime,
            isAllowReply = isAllowReply,
            isFromHost = isFromHost,
            isFromCyvimex = isFromCyvimex,
            negativePoints = negativePoints,
            point = point,
            pointId = pointId,
            positivePoints = positivePoints,
            profileImageId = profileImageId,
            recomendationType = recomendationType,
            roomId = roomId,
            roomName = roomName,
            senderDisplayName = senderDisplayName,
            senderUserId = senderUserId,
            replies = replies,
            pdpMediaObject = pdpMediaObject,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommentDto?,
    ) {
        // This adapter does not write a top-level null itself; a caller that may pass null must
        // use a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written before its value; a null property goes through its nullable adapter
        // as JSON null, and the writer drops that pair unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("allowReplyStatus")
        nullableBooleanAdapter.toJson(writer, value_.allowReplyStatus)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("bookingId")
        nullableIntAdapter.toJson(writer, value_.bookingId)
        writer.name("commentId")
        nullableLongAdapter.toJson(writer, value_.commentId)
        writer.name("commentStatus")
        nullableIntAdapter.toJson(writer, value_.commentStatus)
        writer.name("creationDateTime")
        nullableDateAdapter.toJson(writer, value_.creationDateTime)
        writer.name("isAllowReply")
        nullableBooleanAdapter.toJson(writer, value_.isAllowReply)
        writer.name("isFromHost")
        nullableBooleanAdapter.toJson(writer, value_.isFromHost)
        writer.name("isFromCyvimex")
        nullableBooleanAdapter.toJson(writer, value_.isFromCyvimex)
        writer.name("negativePoints")
        nullableListOfStringAdapter.toJson(writer, value_.negativePoints)
        writer.name("point")
        nullableFloatAdapter.toJson(writer, value_.point)
        writer.name("pointId")
        nullableIntAdapter.toJson(writer, value_.pointId)
        writer.name("positivePoints")
        nullableListOfStringAdapter.toJson(writer, value_.positivePoints)
        writer.name("profileImageId")
        nullableLongAdapter.toJson(writer, value_.profileImageId)
        writer.name("recomendationType")
        nullableStringAdapter.toJson(writer, value_.recomendationType)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("roomName")
        nullableStringAdapter.toJson(writer, value_.roomName)
        writer.name("senderDisplayName")
        nullableStringAdapter.toJson(writer, value_.senderDisplayName)
        writer.name("senderUserId")
        nullableLongAdapter.toJson(writer, value_.senderUserId)
        writer.name("replies")
        nullableListOfReplyDtoAdapter.toJson(writer, value_.replies)
        writer.name("pdpMediaObject")
        nullableListOfMediaDtoAdapter.toJson(writer, value_.pdpMediaObject)
        writer.endObject()
    }

    /**
     * Label shown when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CommentDto)"
}

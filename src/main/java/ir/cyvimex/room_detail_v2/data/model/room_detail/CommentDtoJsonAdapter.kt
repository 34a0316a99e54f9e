/*
 * Reads and writes CommentDto with Moshi's streaming API, matching its twenty JSON keys by
 * position in options. fromJson walks the object once and routes each recognized key to a shared
 * adapter for its value type. It skips unknown keys and builds CommentDto from local variables
 * that start as null, so any absent key gives a null property. toJson writes the same keys in the
 * same order using the same adapters. The five delegate adapters are obtained once from the Moshi
 * instance at construction and reused on every call.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CommentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentDto>() {
    /**
     * The position of each name is the index selectName returns, so this order must stay in step
     * with the when branches in fromJson. Inserting a key in the middle shifts every later index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "allowReplyStatus",
            "body",
            "bookingId",
            "commentId",
            "commentStatus",
            "creationDateTime",
            "id",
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
        )
    /**
     * Each value type gets one adapter, shared by every field of that type; the trailing name is
     * only the first property that uses it. javaObjectType asks for the boxed Boolean, so a JSON
     * null can be read and written.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "allowReplyStatus",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "body")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bookingId")
    /**
     * Element type is String, so a list such as ["clean", null] keeps its null entry as a null
     * element instead of failing.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "negativePoints",
        )
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "point")

    /**
     * Every local starts as null and is overwritten only when its key is seen, so there is no
     * required-field check.
     */
    override fun fromJson(reader: JsonReader): CommentDto {
        reader.beginObject()
        var allowReplyStatus: Boolean? = null
        var body: String? = null
        var bookingId: Int? = null
        var commentId: Int? = null
        var commentStatus: Int? = null
        var creationDateTime: String? = null
        var id: Int? = null
        var isAllowReply: Boolean? = null
        var isFromHost: Boolean? = null
        var isFromCyvimex: Boolean? = null
        var negativePoints: List<String?>? = null
        var point: Double? = null
        var pointId: Int? = null
        var positivePoints: List<String?>? = null
        var profileImageId: Int? = null
        var recomendationType: String? = null
        var roomId: Int? = null
        var roomName: String? = null
        var senderDisplayName: String? = null
        var senderUserId: Int? = null
        // For {"id": 42, "point": 4.5, "extra": true}, index 6 sets id to 42 and index 11 sets
        // point to 4.5. The key extra returns -1 and is skipped, and the other eighteen properties
        // stay null.
        while (reader.hasNext()) {
            // If a key appears twice in the input, it is read each time and the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value must be skipped; otherwise the next
                    // hasNext/selectName would start in the middle of a pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> allowReplyStatus = nullableBooleanAdapter.fromJson(reader)
                1 -> body = nullableStringAdapter.fromJson(reader)
                2 -> bookingId = nullableIntAdapter.fromJson(reader)
                3 -> commentId = nullableIntAdapter.fromJson(reader)
                4 -> commentStatus = nullableIntAdapter.fromJson(reader)
                5 -> creationDateTime = nullableStringAdapter.fromJson(reader)
                6 -> id = nullableIntAdapter.fromJson(reader)
                7 -> isAllowReply = nullableBooleanAdapter.fromJson(reader)
                8 -> isFromHost = nullableBooleanAdapter.fromJson(reader)
                9 -> isFromCyvimex = nullableBooleanAdapter.fromJson(reader)
                10 -> negativePoints = nullableListOfNullableStringAdapter.fromJson(reader)
                11 -> point = nullableDoubleAdapter.fromJson(reader)
                12 -> pointId = nullableIntAdapter.fromJson(reader)
                13 -> positivePoints = nullableListOfNullableStringAdapter.fromJson(reader)
                14 -> profileImageId = nullableIntAdapter.fromJson(reader)
                15 -> recomendationType = nullableStringAdapter.fromJson(reader)
                16 -> roomId = nullableIntAdapter.fromJson(reader)
                17 -> roomName = nullableStringAdapter.fromJson(reader)
                18 -> senderDisplayName = nullableStringAdapter.fromJson(reader)
                19 -> senderUserId = nullableIntAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, so an enclosing adapter's reader is positioned after this
        // object.
        reader.endObject()
        // An empty object {} produces a CommentDto with all twenty properties null.
        return CommentDto(
            allowReplyStatus = allowReplyStatus,
            body = body,
            bookingId = bookingId,
            commentId = commentId,
            commentStatus = commentStatus,
            creationDateTime = creationDateTime,
            id = id,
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
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommentDto?,
    ) {
        // A null CommentDto itself is rejected here; writing a nullable value requires the
        // nullSafe() wrapper, which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every property is written, including null ones; whether null pairs appear in the output
        // depends on the writer's serializeNulls setting. Key order matches options.
        writer.beginObject()
        writer.name("allowReplyStatus")
        nullableBooleanAdapter.toJson(writer, value_.allowReplyStatus)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("bookingId")
        nullableIntAdapter.toJson(writer, value_.bookingId)
        writer.name("commentId")
        nullableIntAdapter.toJson(writer, value_.commentId)
        writer.name("commentStatus")
        nullableIntAdapter.toJson(writer, value_.commentStatus)
        writer.name("creationDateTime")
        nullableStringAdapter.toJson(writer, value_.creationDateTime)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("isAllowReply")
        nullableBooleanAdapter.toJson(writer, value_.isAllowReply)
        writer.name("isFromHost")
        nullableBooleanAdapter.toJson(writer, value_.isFromHost)
        writer.name("isFromCyvimex")
        nullableBooleanAdapter.toJson(writer, value_.isFromCyvimex)
        writer.name("negativePoints")
        nullableListOfNullableStringAdapter.toJson(writer, value_.negativePoints)
        writer.name("point")
        nullableDoubleAdapter.toJson(writer, value_.point)
        writer.name("pointId")
        nullableIntAdapter.toJson(writer, value_.pointId)
        writer.name("positivePoints")
        nullableListOfNullableStringAdapter.toJson(writer, value_.positivePoints)
        writer.name("profileImageId")
        nullableIntAdapter.toJson(writer, value_.profileImageId)
        writer.name("recomendationType")
        nullableStringAdapter.toJson(writer, value_.recomendationType)
        writer.name("roomId")
        nullableIntAdapter.toJson(writer, value_.roomId)
        writer.name("roomName")
        nullableStringAdapter.toJson(writer, value_.roomName)
        writer.name("senderDisplayName")
        nullableStringAdapter.toJson(writer, value_.senderDisplayName)
        writer.name("senderUserId")
        nullableIntAdapter.toJson(writer, value_.senderUserId)
        writer.endObject()
    }

    /**
     * Identifies this adapter when it is printed, for example in logs or error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"CommentDto"})"
}

/*
 * Converts Comment to and from JSON with Moshi's streaming API. fromJson walks the object once,
 * maps each known key through the option table to a typed child adapter, stores the value in a
 * local, and clears that key's bit in a 17-bit mask. After the object closes, the mask decides the
 * construction path: when all 17 keys were seen, the plain constructor is called; otherwise a
 * cached reflective constructor receives the mask so the properties that were not seen take their
 * declared defaults. toJson writes the 17 keys in the same fixed order, mapping senderImageId back
 * to profileImageId.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class CommentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Comment>() {
  /**
   * Each name's position is the index selectName returns and also the mask bit its branch clears,
   * so inserting a name here shifts every later branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("commentId", "body",
      "creationDateTime", "point", "senderUserId", "profileImageId", "senderDisplayName",
      "isFromCyvimex", "isFromHost", "recomendationType", "positivePoints", "negativePoints",
      "allowReplyStatus", "isAllowReply", "roomName", "roomId", "replies")

  /**
   * Shared by commentId, senderUserId, profileImageId and roomId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "commentId")

  /**
   * Shared by body, senderDisplayName, recomendationType and roomName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "body")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi instance passed in must be able
   * to supply one or this lookup fails when the adapter is built.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "creationDateTime")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "point")

  /**
   * Shared by isFromCyvimex, isFromHost, allowReplyStatus and isAllowReply.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFromCyvimex")

  /**
   * Used for both positivePoints and negativePoints.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "positivePoints")

  /**
   * Each element is decoded by whatever adapter the given Moshi returns for Reply.
   */
  private val nullableListOfReplyAdapter: JsonAdapter<List<Reply>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Reply::class.java), emptySet(),
      "replies")

  /**
   * Resolved only when a key was missing; concurrent first calls may each resolve it, and the last
   * write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Comment>? = null

  override fun fromJson(reader: JsonReader): Comment {
    // Starts with all bits set; each branch clears one of the low 17 bits, so a set bit means that
    // key never appeared.
    var mask = -1
    var commentId: Long? = null
    var body: String? = null
    var creationDateTime: Date? = null
    var point: Float? = null
    var senderUserId: Long? = null
    // Named after the JSON key, but it is passed in the senderImageId position of the constructor.
    var profileImageId: Long? = null
    var senderDisplayName: String? = null
    var isFromCyvimex: Boolean? = null
    var isFromHost: Boolean? = null
    var recomendationType: String? = null
    var positivePoints: List<String>? = null
    var negativePoints: List<String>? = null
    var allowReplyStatus: Boolean? = null
    var isAllowReply: Boolean? = null
    var roomName: String? = null
    var roomId: Long? = null
    var replies: List<Reply>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          commentId = nullableLongAdapter.fromJson(reader)
          // The bit is cleared even for an explicit JSON null, so that property is treated as
          // given rather than defaulted.
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          creationDateTime = nullableDateAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          point = nullableFloatAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          senderUserId = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          profileImageId = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          senderDisplayName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000040.inv()
        }
        7 -> {
          isFromCyvimex = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00000080.inv()
        }
        8 -> {
          isFromHost = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00000100.inv()
        }
        9 -> {
          recomendationType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000200.inv()
        }
        10 -> {
          positivePoints = nullableListOfNullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000400.inv()
        }
        11 -> {
          negativePoints = nullableListOfNullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000800.inv()
        }
        12 -> {
          allowReplyStatus = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00001000.inv()
        }
        13 -> {
          isAllowReply = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00002000.inv()
        }
        14 -> {
          roomName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00004000.inv()
        }
        15 -> {
          roomId = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x00008000.inv()
        }
        16 -> {
          replies = nullableListOfReplyAdapter.fromJson(reader)
          // 0x00010000 is bit 16, the last of the 17 bits, matching index 16 in options.
          mask = mask and 0x00010000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so it is skipped along with its value,
          // whatever that value's type.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffe0000 is -1 with bits 0 to 16 cleared. Example: JSON with only commentId and body gives
    // -1 & ~1 & ~2 = 0xfffffffc, which differs, so bits 2 to 16 stay set and the default-arguments
    // path runs.
    if (mask == 0xfffe0000.toInt()) {
      return Comment(commentId, body, creationDateTime, point, senderUserId, profileImageId,
          senderDisplayName, isFromCyvimex, isFromHost, recomendationType, positivePoints,
          negativePoints, allowReplyStatus, isAllowReply, roomName, roomId, replies)
    } else {
      // The parameter types must follow the primary constructor's order, then an Int mask and the
      // marker type, or getDeclaredConstructor throws.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          Comment::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, Date::class.java, Float::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, List::class.java, List::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          Long::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { constructorRef = it }
      // The mask tells the constructor which parameters to replace with defaults; the final null
      // fills the marker parameter.
      return localConstructor.newInstance(commentId, body, creationDateTime, point, senderUserId,
          profileImageId, senderDisplayName, isFromCyvimex, isFromHost, recomendationType,
          positivePoints, negativePoints, allowReplyStatus, isAllowReply, roomName, roomId, replies,
          mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Comment?) {
    // Only a non-null Comment is accepted here; null input throws at once, before anything is
    // written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commentId")
    nullableLongAdapter.toJson(writer, value_.commentId)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("creationDateTime")
    nullableDateAdapter.toJson(writer, value_.creationDateTime)
    writer.name("point")
    nullableFloatAdapter.toJson(writer, value_.point)
    writer.name("senderUserId")
    nullableLongAdapter.toJson(writer, value_.senderUserId)
    writer.name("profileImageId")
    // Written under profileImageId so that output read back through fromJson lands in
    // senderImageId again.
    nullableLongAdapter.toJson(writer, value_.senderImageId)
    writer.name("senderDisplayName")
    nullableStringAdapter.toJson(writer, value_.senderDisplayName)
    writer.name("isFromCyvimex")
    nullableBooleanAdapter.toJson(writer, value_.isFromCyvimex)
    writer.name("isFromHost")
    nullableBooleanAdapter.toJson(writer, value_.isFromHost)
    writer.name("recomendationType")
    nullableStringAdapter.toJson(writer, value_.recomendationType)
    writer.name("positivePoints")
    nullableListOfNullableStringAdapter.toJson(writer, value_.positivePoints)
    writer.name("negativePoints")
    nullableListOfNullableStringAdapter.toJson(writer, value_.negativePoints)
    writer.name("allowReplyStatus")
    nullableBooleanAdapter.toJson(writer, value_.allowReplyStatus)
    writer.name("isAllowReply")
    nullableBooleanAdapter.toJson(writer, value_.isAllowReply)
    writer.name("roomName")
    nullableStringAdapter.toJson(writer, value_.roomName)
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value_.roomId)
    writer.name("replies")
    nullableListOfReplyAdapter.toJson(writer, value_.replies)
    writer.endObject()
  }

  /**
   * 29 is the exact length: 21 characters of prefix, 7 for Comment and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Comment").append(')') }
}

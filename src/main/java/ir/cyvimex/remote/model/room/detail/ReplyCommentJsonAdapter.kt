/*
 * Reads and writes ReplyComment as a JSON object with optional "body", "replyId", "roomId" and
 * "userId" keys. fromJson stores each recognised value, clears its bit in mask0 and skips unknown
 * keys. When all four keys were seen it calls the constructor directly; otherwise it passes the
 * mask to a cached reflective constructor so the missing ones take their defaults. toJson writes
 * the four keys in that order.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ReplyCommentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplyComment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body", "replyId", "roomId",
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "body")

  /**
   * Shared by replyId, roomId and userId, which all have the Long? type.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "replyId")

  @Volatile
  private var constructorRef: Constructor<ReplyComment>? = null

  override fun fromJson(reader: JsonReader): ReplyComment {
    var body: String? = null
    var replyId: Long? = null
    var roomId: Long? = null
    var userId: Long? = null
    // Bits 0 to 3 track body, replyId, roomId and userId; a set bit means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          replyId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          roomId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          userId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared. Example: JSON with only "body" and "roomId"
    // gives mask0 = 0xfffffffa, so the reflective path supplies defaults for replyId and userId.
    return if (mask0 == 0xfffffff0.toInt()) {
      ReplyComment(
          body = body,
          replyId = replyId,
          roomId = roomId,
          userId = userId
      )
    } else {
      // Cached after the first lookup; the parameter types must follow the constructor's order,
      // then the Int mask and the marker.
      val localConstructor = constructorRef
          ?: ReplyComment::class.java.getDeclaredConstructor(String::class.java,
              Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              constructorRef = it
              }
      localConstructor.newInstance(
          body,
          replyId,
          roomId,
          userId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ReplyComment?) {
    if (value == null) {
      // A null value is rejected; callers that want null output must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("replyId")
    nullableLongAdapter.toJson(writer, value.replyId)
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value.roomId)
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReplyComment)"
}

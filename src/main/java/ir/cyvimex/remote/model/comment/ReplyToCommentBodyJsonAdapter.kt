/*
 * Converts ReplyToCommentBody to and from JSON objects with Moshi. It reads keys by their position
 * in a fixed option table, ignores unknown keys and writes the four keys in a fixed order. One
 * String adapter handles body, and one Long adapter handles all three id fields.
 */
package ir.cyvimex.remote.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReplyToCommentBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplyToCommentBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body", "replyId", "roomId",
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "body")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "replyId")

  override fun fromJson(reader: JsonReader): ReplyToCommentBody {
    // Every starting value is null, like the data class defaults, so a missing key and an explicit
    // JSON null give the same result.
    var body: String? = null
    var replyId: Long? = null
    var roomId: Long? = null
    var userId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the options order: 0 body, 1 replyId, 2 roomId, 3 userId. A repeated
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> body = nullableStringAdapter.fromJson(reader)
        1 -> replyId = nullableLongAdapter.fromJson(reader)
        2 -> roomId = nullableLongAdapter.fromJson(reader)
        3 -> userId = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReplyToCommentBody(
        body = body,
        replyId = replyId,
        roomId = roomId,
        userId = userId
    )
  }

  override fun toJson(writer: JsonWriter, value: ReplyToCommentBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties are passed to the writer too, and its serializeNulls setting decides whether
    // their keys are written.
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

  /**
   * The capacity of 40 equals the length of "GeneratedJsonAdapter(ReplyToCommentBody)": 21 + 18 +
   * 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReplyToCommentBody").append(')') }
}

/*
 * Converts ReplyDto to and from JSON objects with Moshi. Each property is handed to a nullable
 * adapter for its type, and these adapters are created once from the constructor's Moshi instance
 * and reused on every call. Reading fills locals and builds one ReplyDto after the object closes.
 * Writing emits the same eight keys in a fixed order.
 */
package ir.cyvimex.remote.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ReplyDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplyDto>() {
  /**
   * selectName returns a key's position in this list, so this order must match the indexes in
   * fromJson's when branches: "id" is 2 and "replyId" is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("body", "creationDateTime", "id",
      "isFromHost", "isFromCyvimex", "profileImageId", "replyId", "senderDisplayName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "body")

  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "creationDateTime")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFromHost")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "profileImageId")

  override fun fromJson(reader: JsonReader): ReplyDto {
    // The starting values match the data class defaults. A missing key keeps its default, but an
    // explicit JSON null replaces it, so {"id":null} gives id null while {} gives id 0.
    var body: String? = ""
    var creationDateTime: Date? = null
    var id: Int? = 0
    var isFromHost: Boolean? = false
    var isFromCyvimex: Boolean? = false
    var profileImageId: Long? = 0L
    var replyId: Int? = 0
    var senderDisplayName: String? = ""
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and the last value wins.
      when (reader.selectName(options)) {
        0 -> body = nullableStringAdapter.fromJson(reader)
        1 -> creationDateTime = nullableDateAdapter.fromJson(reader)
        2 -> id = nullableIntAdapter.fromJson(reader)
        3 -> isFromHost = nullableBooleanAdapter.fromJson(reader)
        4 -> isFromCyvimex = nullableBooleanAdapter.fromJson(reader)
        5 -> profileImageId = nullableLongAdapter.fromJson(reader)
        6 -> replyId = nullableIntAdapter.fromJson(reader)
        7 -> senderDisplayName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are ignored without error. Skipping both the name and its value leaves
          // the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReplyDto(
        body = body,
        creationDateTime = creationDateTime,
        id = id,
        isFromHost = isFromHost,
        isFromCyvimex = isFromCyvimex,
        profileImageId = profileImageId,
        replyId = replyId,
        senderDisplayName = senderDisplayName
    )
  }

  override fun toJson(writer: JsonWriter, value: ReplyDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties still go to the writer, and the writer's serializeNulls setting decides
    // whether their keys appear.
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("creationDateTime")
    nullableDateAdapter.toJson(writer, value.creationDateTime)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("isFromHost")
    nullableBooleanAdapter.toJson(writer, value.isFromHost)
    writer.name("isFromCyvimex")
    nullableBooleanAdapter.toJson(writer, value.isFromCyvimex)
    writer.name("profileImageId")
    nullableLongAdapter.toJson(writer, value.profileImageId)
    writer.name("replyId")
    nullableIntAdapter.toJson(writer, value.replyId)
    writer.name("senderDisplayName")
    nullableStringAdapter.toJson(writer, value.senderDisplayName)
    writer.endObject()
  }

  /**
   * The capacity of 30 is the exact length of "GeneratedJsonAdapter(ReplyDto)": 21 + 8 + 1
   * characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ReplyDto").append(')') }
}

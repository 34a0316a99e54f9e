/*
 * Converts booking request objects to and from JSON with Moshi, reading and writing nine named
 * fields. The constructor resolves one delegate adapter per value type from the supplied Moshi,
 * and fromJson and toJson share these delegates and the options table. fromJson collects values in
 * nullable locals while walking the object. It builds the request only after endObject, so a
 * required field absent from the object is reported at the end rather than mid-stream.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class NewBooking_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<NewBooking.Request>() {
  /**
   * The position of each name here is the index that selectName returns, so it must stay in step
   * with branches 0 to 8 in fromJson; reordering names without renumbering the branches would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomId", "personCount",
      "extraPersonCount", "fromDateTime", "toDateTime", "isBookingForUser", "guestId",
      "userNationalCode", "utmSource")

  /**
   * Each delegate serves every field of its type, for example intAdapter handles both personCount
   * and extraPersonCount.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "roomId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "personCount")

  /**
   * The Date adapter comes from whatever the given Moshi instance provides, so the date text
   * format is decided there, not here.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "fromDateTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isBookingForMySelf")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "passengerId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userNationalCode")

  override fun fromJson(reader: JsonReader): NewBooking.Request {
    reader.beginObject()
    var roomId: Long? = null
    var personCount: Int? = null
    var extraPersonCount: Int? = null
    var fromDateTime: Date? = null
    var toDateTime: Date? = null
    var isBookingForUser: Boolean? = null
    var guestId: Long? = null
    var userNationalCode: String? = null
    var utmSource: String? = null
    // Unknown keys give -1 and are skipped along with their whole value; if a key repeats, the
    // later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field fails here at once with unexpectedNull, while an
          // absent field is caught later by missingProperty.
          roomId = longAdapter.fromJson(reader) ?: throw unexpectedNull("roomId", "roomId", reader)
        }
        1 -> {
          personCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("personCount",
              "personCount", reader)
        }
        2 -> {
          extraPersonCount = intAdapter.fromJson(reader) ?: throw
              unexpectedNull("extraPersonCount", "extraPersonCount", reader)
        }
        3 -> {
          fromDateTime = dateAdapter.fromJson(reader) ?: throw unexpectedNull("fromDateTime",
              "fromDateTime", reader)
        }
        4 -> {
          toDateTime = dateAdapter.fromJson(reader) ?: throw unexpectedNull("toDateTime",
              "toDateTime", reader)
        }
        5 -> {
          isBookingForUser = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isBookingForMySelf", "isBookingForUser", reader)
        }
        6 -> {
          // guestId, userNationalCode and utmSource accept null and are not required, so an absent
          // key and a null value both leave them null.
          guestId = nullableLongAdapter.fromJson(reader)
        }
        7 -> {
          userNationalCode = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          utmSource = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Example: an object carrying every key but toDateTime reaches here with toDateTime still
    // null, and missingProperty is thrown for it.
    return NewBooking.Request(
        roomId = roomId ?: throw missingProperty("roomId", "roomId", reader),
        personCount = personCount ?: throw missingProperty("personCount", "personCount", reader),
        extraPersonCount = extraPersonCount ?: throw missingProperty("extraPersonCount",
            "extraPersonCount", reader),
        fromDateTime = fromDateTime ?: throw missingProperty("fromDateTime", "fromDateTime",
            reader),
        toDateTime = toDateTime ?: throw missingProperty("toDateTime", "toDateTime", reader),
        isBookingForUser = isBookingForUser ?: throw missingProperty("isBookingForMySelf",
            "isBookingForUser", reader),
        guestId = guestId,
        userNationalCode = userNationalCode,
        utmSource = utmSource
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewBooking.Request?) {
    if (value_ == null) {
      // Writes non-null values only; a caller that needs to write null must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all nine names in a fixed order, nullable fields included, and hands any null value
    // to the writer.
    writer.beginObject()
    writer.name("roomId")
    longAdapter.toJson(writer, value_.roomId)
    writer.name("personCount")
    intAdapter.toJson(writer, value_.personCount)
    writer.name("extraPersonCount")
    intAdapter.toJson(writer, value_.extraPersonCount)
    writer.name("fromDateTime")
    dateAdapter.toJson(writer, value_.fromDateTime)
    writer.name("toDateTime")
    dateAdapter.toJson(writer, value_.toDateTime)
    writer.name("isBookingForUser")
    booleanAdapter.toJson(writer, value_.isBookingForUser)
    writer.name("guestId")
    nullableLongAdapter.toJson(writer, value_.guestId)
    writer.name("userNationalCode")
    nullableStringAdapter.toJson(writer, value_.userNationalCode)
    writer.name("utmSource")
    nullableStringAdapter.toJson(writer, value_.utmSource)
    writer.endObject()
  }

  /**
   * The capacity of 40 matches the result length: 21 characters of prefix, 18 for the type name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NewBooking.Request").append(')') }
}

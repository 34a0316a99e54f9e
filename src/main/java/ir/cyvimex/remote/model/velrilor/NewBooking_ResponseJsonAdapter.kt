/*
 * Converts booking responses that hold a single nullable bookingId to and from JSON. fromJson
 * records in a bit mask whether the key appeared. It then picks either the primary constructor or
 * a reflectively loaded defaults constructor, which lets the class apply its own default for an
 * absent field.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

public class NewBooking_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NewBooking.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bookingId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "bookingId")

  @Volatile
  private var constructorRef: Constructor<NewBooking.Response>? = null

  override fun fromJson(reader: JsonReader): NewBooking.Response {
    reader.beginObject()
    var bookingId: Long? = null
    // All bits set means every parameter still takes its default; bit 0 is cleared once bookingId
    // is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so it yields a null bookingId rather than
          // the default.
          bookingId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
      }
    }
    reader.endObject()
    // Absent properties take their defaults through the synthetic defaults constructor.
    return if (mask0 == 0x1.inv()) {
      NewBooking.Response(
          bookingId = bookingId
      )
    } else  {
      // Example: for {} mask0 stays -1, so bit 0 tells the synthetic constructor to use the
      // default for bookingId; the trailing null fills the marker parameter.
      val localConstructor = constructorRef ?: NewBooking.Response::class.java.getDeclaredConstructor(
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
        constructorRef = it
      }
      localConstructor.newInstance(
          bookingId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewBooking.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingId")
    nullableLongAdapter.toJson(writer, value_.bookingId)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NewBooking.Response").append(')') }
}

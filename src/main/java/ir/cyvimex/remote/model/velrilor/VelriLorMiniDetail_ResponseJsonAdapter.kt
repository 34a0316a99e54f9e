/*
 * Converts VelriLorMiniDetail.Response to and from JSON with Moshi. fromJson tracks in a bitmask
 * which of the three keys it read. It uses the plain constructor when all three were present, and
 * otherwise a cached reflective constructor that applies the defaults. toJson always writes all
 * three keys.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class VelriLorMiniDetail_ResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VelriLorMiniDetail.Response>() {
  /**
   * The list positions 0 to 2 are the selectName indexes and also the bit numbers used in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingStatus", "isCancelable", "isInstantBooking")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bookingStatus")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCancelable")

  @Volatile
  private var constructorRef: Constructor<VelriLorMiniDetail.Response>? = null

  override fun fromJson(reader: JsonReader): VelriLorMiniDetail.Response {
    var bookingStatus: String? = null
    var isCancelable: Boolean? = null
    var isInstantBooking: Boolean? = null
    // Bits 0 to 2 start set, and each one is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          bookingStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          isCancelable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          isInstantBooking = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the three low bits cleared, so every key was present. Example: if only
    // bookingStatus was sent, the mask is -2 and the defaults path fills isCancelable and
    // isInstantBooking.
    if (mask0 == -8) {
      return VelriLorMiniDetail.Response(
        bookingStatus = bookingStatus,
        isCancelable = isCancelable,
        isInstantBooking = isInstantBooking
      )
    } else {
      // The constructor is looked up once by its exact signature: three properties, an int mask
      // and the marker type. It is then kept in the volatile field.
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<VelriLorMiniDetail.Response>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor =
         VelriLorMiniDetail.Response::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Integer.TYPE,
            ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Passes the mask so that only the missing properties take defaults. The trailing null fills
      // the marker parameter.
      return localConstructor.newInstance(
        bookingStatus,
        isCancelable,
        isInstantBooking,
        mask0,
        null
      )
    }
  }

  /**
   * Throws on a null Response. Otherwise it writes the three keys in order, with null values
   * passed to the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: VelriLorMiniDetail.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingStatus")
    nullableStringAdapter.toJson(writer, value_.bookingStatus)
    writer.name("isCancelable")
    nullableBooleanAdapter.toJson(writer, value_.isCancelable)
    writer.name("isInstantBooking")
    nullableBooleanAdapter.toJson(writer, value_.isInstantBooking)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("VelriLorMiniDetail.Response").append(')') }
}

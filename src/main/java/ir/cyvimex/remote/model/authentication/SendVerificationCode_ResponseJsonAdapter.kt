/*
 * Converts SendVerificationCode.Response to and from a JSON object with the key timeExpiration,
 * which an adapter from the Moshi instance reads and writes as a nullable Int. fromJson clears a
 * mask bit when it reads the key. With the key present it calls the constructor directly;
 * otherwise it passes the mask to Kotlin's default-argument constructor, which it finds by
 * reflection on first need and caches.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SendVerificationCode_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendVerificationCode.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timeExpiration")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "timeExpiration")

  @Volatile
  private var constructorRef: Constructor<SendVerificationCode.Response>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SendVerificationCode.Response)"

  override fun fromJson(reader: JsonReader): SendVerificationCode.Response {
    var timeExpiration: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for timeExpiration and -1 for any other key, and the name and value
      // of such a key are both skipped.
      when (reader.selectName(options)) {
        0 -> {
          timeExpiration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return SendVerificationCode.Response(
          timeExpiration = timeExpiration
      )
    } else {
      // The constructor looked up takes the Int field, the mask as a primitive int and a
      // DefaultConstructorMarker, and that marker is passed as null below.
      val localConstructor: Constructor<SendVerificationCode.Response> = this.constructorRef ?:
          SendVerificationCode.Response::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
            this.constructorRef = it }
      return localConstructor.newInstance(
          timeExpiration,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SendVerificationCode.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeExpiration")
    nullableIntAdapter.toJson(writer, value_.timeExpiration)
    writer.endObject()
  }
}

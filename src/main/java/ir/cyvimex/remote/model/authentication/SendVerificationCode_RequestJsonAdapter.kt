/*
 * Converts SendVerificationCode.Request to and from a JSON object holding userName. Unknown keys
 * are skipped, and if userName appears more than once, the last value wins.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SendVerificationCode_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendVerificationCode.Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userName")

  /**
   * Taken from the Moshi instance in the constructor, so userName is read and written by whatever
   * String adapter that instance supplies.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userName")

  @Volatile
  private var constructorRef: Constructor<SendVerificationCode.Request>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SendVerificationCode.Request)"

  override fun fromJson(reader: JsonReader): SendVerificationCode.Request {
    var userName: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userName = nullableStringAdapter.fromJson(reader)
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
    // The mask equals 0xfffffffe only when userName was read, so the plain constructor is enough.
    if (mask0 == 0xfffffffe.toInt()) {
      return SendVerificationCode.Request(
          userName = userName
      )
    } else {
      val localConstructor: Constructor<SendVerificationCode.Request> = this.constructorRef ?:
          SendVerificationCode.Request::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
            this.constructorRef = it }
      return localConstructor.newInstance(
          userName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SendVerificationCode.Request?) {
    if (value_ == null) {
      // Null is rejected here; callers that need null handling must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.endObject()
  }
}

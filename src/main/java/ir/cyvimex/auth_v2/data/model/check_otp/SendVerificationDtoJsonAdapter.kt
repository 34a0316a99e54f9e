/*
 * Reads and writes SendVerificationDto as a JSON object with one key, "timeExpiration", parsed
 * through a boxed Int adapter so the value may be null. Unknown keys are skipped. When the key is
 * missing, the mask stays -1 and the object comes from the Kotlin defaults constructor. That
 * constructor is looked up by reflection once and held in constructorRef.
 */
package ir.cyvimex.auth_v2.data.model.check_otp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class SendVerificationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendVerificationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timeExpiration")

  /**
   * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which accepts a JSON null
   * value and returns null for it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "timeExpiration")

  @Volatile
  private var constructorRef: Constructor<SendVerificationDto>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SendVerificationDto").append(')') }

  override fun fromJson(reader: JsonReader): SendVerificationDto? {
    reader.beginObject()
    var mask0 = -1
    var timeExpiration: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          timeExpiration = nullableIntAdapter.fromJson(reader)
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // Every property was read, so no defaults are needed
      SendVerificationDto(timeExpiration)
    } else {
      val localConstructor: Constructor<SendVerificationDto> = this.constructorRef ?:
          SendVerificationDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      localConstructor.newInstance(
      timeExpiration,
      mask0,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SendVerificationDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeExpiration")
    nullableIntAdapter.toJson(writer, value.timeExpiration)
    writer.endObject()
  }
}

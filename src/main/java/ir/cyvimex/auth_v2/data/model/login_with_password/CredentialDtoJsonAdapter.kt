/*
 * Parses and writes CredentialDto as a JSON object with the keys access_token, token_type and
 * expires_in. fromJson records in mask0 which keys it saw. If all three appeared, it calls the
 * normal constructor. Otherwise it calls the Kotlin defaults constructor so that absent fields
 * take their declared defaults; that constructor is found by reflection once and kept in
 * constructorRef. toJson always names all three keys in the same order.
 */
package ir.cyvimex.auth_v2.data.model.login_with_password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class CredentialDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CredentialDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type",
      "expires_in")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "expiresIn")

  @Volatile
  private var constructorRef: Constructor<CredentialDto>? = null

  override fun fromJson(reader: JsonReader): CredentialDto {
    var accessToken: String? = null
    var tokenType: String? = null
    var expiresIn: Long? = null
    // mask0 starts with every bit set, and reading key n clears bit n (0x1, 0x2, 0x4) even when
    // the value is JSON null. A bit still set therefore marks a parameter that should use its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          tokenType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          expiresIn = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys read, mask0 is -1 with its low three bits cleared, 0xfffffff8. For
    // example, input with only access_token leaves mask0 at 0xfffffffe, so the else branch runs
    // and tokenType and expiresIn come from their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CredentialDto(
          accessToken = accessToken,
          tokenType = tokenType,
          expiresIn = expiresIn
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CredentialDto> = this.constructorRef ?:
          CredentialDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Long::class.javaObjectType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The defaults constructor takes the three values, then the bit mask, then a trailing marker
      // argument passed as null. The parameter types above must match CredentialDto's properties
      // in order, or getDeclaredConstructor throws NoSuchMethodException.
      localConstructor.newInstance(
          accessToken,
          tokenType,
          expiresIn,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CredentialDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("token_type")
    nullableStringAdapter.toJson(writer, value_.tokenType)
    writer.name("expires_in")
    nullableLongAdapter.toJson(writer, value_.expiresIn)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CredentialDto").append(')') }
}

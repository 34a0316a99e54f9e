/*
 * Reads and writes LoginWithPasswordBody as a JSON object with five keys. The four string fields
 * share one nullable String adapter, and arcValues goes to the ArcValueDto adapter that Moshi
 * supplies. fromJson tracks the keys it has seen in mask0 and chooses between the plain
 * constructor and the reflective defaults constructor, which is cached in constructorRef after its
 * first lookup. toJson writes the five keys in the same order as options.
 */
package ir.cyvimex.auth_v2.data.model.login_with_password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class LoginWithPasswordBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginWithPasswordBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password", "clientId", "clientSecret",
      "userName", "arcValues")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "password")

  private val nullableArcValueDtoAdapter: JsonAdapter<ArcValueDto?> =
      moshi.adapter(ArcValueDto::class.java, emptySet(), "arcValues")

  @Volatile
  private var constructorRef: Constructor<LoginWithPasswordBody>? = null

  override fun fromJson(reader: JsonReader): LoginWithPasswordBody {
    var password: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    var userName: String? = null
    var arcValues: ArcValueDto? = null
    // Bits 0x1 to 0x10 match keys 0 to 4 in options. Reading a key clears its bit, whether the
    // value is a string, an object or null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          clientId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          clientSecret = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          userName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          arcValues = nullableArcValueDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all five keys leaves only the low five bits clear, 0xffffffe0. For example,
    // {"password":"p","userName":"u"} clears 0x1 and 0x8, giving 0xfffffff6, so the reflective
    // path runs and clientId, clientSecret and arcValues take their defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      LoginWithPasswordBody(
          password = password,
          clientId = clientId,
          clientSecret = clientSecret,
          userName = userName,
          arcValues = arcValues
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<LoginWithPasswordBody> = this.constructorRef ?:
          LoginWithPasswordBody::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, ArcValueDto::class.java,
              Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter. Adding or reordering a property in LoginWithPasswordBody requires changing the
      // type list above and this call together.
      localConstructor.newInstance(
          password,
          clientId,
          clientSecret,
          userName,
          arcValues,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is named, including null fields. Whether a null field actually appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: LoginWithPasswordBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("clientId")
    nullableStringAdapter.toJson(writer, value_.clientId)
    writer.name("clientSecret")
    nullableStringAdapter.toJson(writer, value_.clientSecret)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.name("arcValues")
    nullableArcValueDtoAdapter.toJson(writer, value_.arcValues)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LoginWithPasswordBody").append(')') }
}

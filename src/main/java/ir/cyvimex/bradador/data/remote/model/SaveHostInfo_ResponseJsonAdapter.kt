/*
 * Converts SaveHostInfo.Response to and from JSON; all four of its properties are nullable and
 * have defaults. fromJson reads each known key through one nullable String adapter and clears that
 * key's bit in mask0. If all four keys were seen, it calls the primary constructor. Otherwise it
 * uses the Kotlin default-arguments constructor, which is looked up by reflection once and cached
 * in constructorRef.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaveHostInfo_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveHostInfo.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userDisplayName", "mobileNumber",
      "nationalCode", "emergencyPhoneNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fullName")

  @Volatile
  private var constructorRef: Constructor<SaveHostInfo.Response>? = null

  override fun fromJson(reader: JsonReader): SaveHostInfo.Response {
    var fullName: String? = null
    var mobileNumber: String? = null
    var nationalCode: String? = null
    var emergencyPhoneNumber: String? = null
    // Bits 0 to 3 track userDisplayName, mobileNumber, nationalCode and emergencyPhoneNumber in
    // that order. A key that is present with a JSON null value still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped and leave the mask unchanged.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          fullName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        1 -> {
          mobileNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          nationalCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          emergencyPhoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
      }
    }
    reader.endObject()
    // -16 has bits 0 to 3 cleared, which means every key was present. If the body holds only
    // userDisplayName and mobileNumber, mask0 ends at -4 with bits 2 and 3 still set. nationalCode
    // and emergencyPhoneNumber then take their declared defaults.
    return if (mask0 == -16) {
      SaveHostInfo.Response(fullName = fullName, mobileNumber = mobileNumber, nationalCode =
          nationalCode, emergencyPhoneNumber = emergencyPhoneNumber)
    } else {
      val localConstructor: Constructor<SaveHostInfo.Response> = this.constructorRef ?:
          SaveHostInfo.Response::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(fullName, mobileNumber, nationalCode, emergencyPhoneNumber,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SaveHostInfo.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // The JSON key is userDisplayName even though the property is fullName. Null properties are
    // passed to the adapter unchanged.
    writer.name("userDisplayName")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("mobileNumber")
    nullableStringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("nationalCode")
    nullableStringAdapter.toJson(writer, value_.nationalCode)
    writer.name("emergencyPhoneNumber")
    nullableStringAdapter.toJson(writer, value_.emergencyPhoneNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("SaveHostInfo.Response").append(')') }
}

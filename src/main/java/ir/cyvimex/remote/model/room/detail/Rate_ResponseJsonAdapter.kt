/*
 * Reads and writes Rate.Response as a JSON object with six optional float keys. fromJson matches
 * each name against options by index, stores the value and clears that parameter's bit in mask0;
 * unknown keys are skipped. If every key was seen, the plain constructor is used. Otherwise a
 * reflective constructor takes the mask and fills defaults for the unseen keys. toJson writes all
 * six keys in a fixed order.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class Rate_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Rate.Response>() {
  /**
   * The index of each name here is both the branch number in fromJson and the bit position in
   * mask0, so the three must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cleaning", "security",
      "accuracyOfInformation", "communicationWithHost", "howToHostAccept", "overallValue")

  /**
   * One nullable adapter serves all six fields, since they share the Float? type.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "cleaning")

  @Volatile
  private var constructorRef: Constructor<Rate.Response>? = null

  override fun fromJson(reader: JsonReader): Rate.Response {
    var cleaning: Float? = null
    var security: Float? = null
    var accuracyOfInformation: Float? = null
    var communicationWithHost: Float? = null
    var howToHostAccept: Float? = null
    var overallValue: Float? = null
    // Bit n set means parameter n was absent; -1 starts with all bits set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cleaning = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          security = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          accuracyOfInformation = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          communicationWithHost = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          howToHostAccept = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          overallValue = nullableFloatAdapter.fromJson(reader)
          // Bit 5 is the last parameter; branches 0 to 5 clear bits 0 to 5 in turn.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the low six bits cleared, meaning every key was seen. Example: an object
    // without "overallValue" leaves bit 5 set, so mask0 becomes 0xffffffe0 and the else branch
    // runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      Rate.Response(
          cleaning = cleaning,
          security = security,
          accuracyOfInformation = accuracyOfInformation,
          communicationWithHost = communicationWithHost,
          howToHostAccept = howToHostAccept,
          overallValue = overallValue
      )
    } else {
      // Looks up the synthetic constructor once and caches it; its parameters are the six Float
      // values, the Int mask and a DefaultConstructorMarker.
      val localConstructor = constructorRef
          ?: Rate.Response::class.java.getDeclaredConstructor(Float::class.javaObjectType,
              Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
              Float::class.javaObjectType, Float::class.javaObjectType,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              constructorRef = it
              }
      localConstructor.newInstance(
          cleaning,
          security,
          accuracyOfInformation,
          communicationWithHost,
          howToHostAccept,
          overallValue,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Rate.Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null values are passed to the writer too; whether they appear in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("cleaning")
    nullableFloatAdapter.toJson(writer, value.cleaning)
    writer.name("security")
    nullableFloatAdapter.toJson(writer, value.security)
    writer.name("accuracyOfInformation")
    nullableFloatAdapter.toJson(writer, value.accuracyOfInformation)
    writer.name("communicationWithHost")
    nullableFloatAdapter.toJson(writer, value.communicationWithHost)
    writer.name("howToHostAccept")
    nullableFloatAdapter.toJson(writer, value.howToHostAccept)
    writer.name("overallValue")
    nullableFloatAdapter.toJson(writer, value.overallValue)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Rate.Response)"
}

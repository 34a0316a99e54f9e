/*
 * Converts RoomInfo.Response to and from a JSON object with keys roomCreationStep and
 * skippedSteps. The string goes to a String adapter and the list to a List<String> adapter, both
 * from the same Moshi. fromJson marks each key it reads in a bit mask. It then uses the plain
 * constructor when both keys were present, and the cached reflected defaults constructor
 * otherwise. toJson writes both keys in declaration order.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomInfo_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomInfo.Response>() {
  /**
   * Index 0 is roomCreationStep and index 1 is skippedSteps, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomCreationStep",
      "skippedSteps")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "roomCreationStep")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "skippedSteps")

  @Volatile
  private var constructorRef: Constructor<RoomInfo.Response>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RoomInfo.Response").append(')')
    }

  override fun fromJson(reader: JsonReader): RoomInfo.Response {
    var roomCreationStep: String? = null
    var skippedSteps: List<String>? = null
    // Bit 0 stands for roomCreationStep and bit 1 for skippedSteps. Reading both takes the mask
    // from 0xFFFFFFFF to 0xFFFFFFFC. Reading only skippedSteps leaves 0xFFFFFFFD, which sends
    // construction down the reflective path.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          roomCreationStep = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          skippedSteps = nullableListOfStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys not in options are consumed whole, nested arrays or objects included, so the loop
          // stays aligned with the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The equality check requires both tracked bits to be cleared; the higher bits stay set and
    // are part of the expected value.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoomInfo.Response(
        roomCreationStep = roomCreationStep,
        skippedSteps = skippedSteps
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RoomInfo.Response::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The lookup result is kept for later reads that miss a key, so
              // getDeclaredConstructor runs only on the first such read.
              this.constructorRef = it
          }
      return localConstructor.newInstance(
        roomCreationStep,
        skippedSteps,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomInfo.Response?) {
    // Callers that may hold null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomCreationStep")
    nullableStringAdapter.toJson(writer, value_.roomCreationStep)
    writer.name("skippedSteps")
    nullableListOfStringAdapter.toJson(writer, value_.skippedSteps)
    writer.endObject()
  }
}

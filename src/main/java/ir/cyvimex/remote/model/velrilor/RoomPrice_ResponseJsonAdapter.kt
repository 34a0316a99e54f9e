/*
 * Converts room price responses, whose only key, value, holds a list of daily prices, to and from
 * JSON. The list adapter is built for the parameterized List of Day type, so Moshi supplies a
 * collection adapter that passes each element to the Day adapter. A bit mask records whether value
 * appeared and decides between the primary constructor and the cached defaults constructor.
 */
package ir.cyvimex.remote.model.velrilor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

public class RoomPrice_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RoomPrice.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * The type is built with Types.newParameterizedType because List::class.java alone would lose
   * the element type.
   */
  private val nullableListOfNullableDayAdapter: JsonAdapter<List<RoomPrice.Response.Day?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RoomPrice.Response.Day::class.java), emptySet(), "daysPrice")

  @Volatile
  private var constructorRef: Constructor<RoomPrice.Response>? = null

  override fun fromJson(reader: JsonReader): RoomPrice.Response {
    reader.beginObject()
    var daysPrice: List<RoomPrice.Response.Day?>? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          daysPrice = nullableListOfNullableDayAdapter.fromJson(reader)
          // Clearing bit 0 marks daysPrice as given, even when the JSON value was null.
          mask0 = mask0 and 0x1.inv()
        }
      }
    }
    reader.endObject()
    // Absent properties take their defaults through the synthetic defaults constructor.
    return if (mask0 == 0x1.inv()) {
      RoomPrice.Response(
          daysPrice = daysPrice
      )
    } else  {
      // The constructor is looked up with parameter types List, an int mask and the marker type;
      // for {} mask0 is -1, so the list takes its default.
      val localConstructor = constructorRef ?: RoomPrice.Response::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType,
          ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
        constructorRef = it
      }
      localConstructor.newInstance(
          daysPrice,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomPrice.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableListOfNullableDayAdapter.toJson(writer, value_.daysPrice)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RoomPrice.Response").append(')') }
}

/*
 * Parses and writes SearchAttributes.Response, whose only JSON key "value" holds a list of amenity
 * groups read through a parameterized List adapter. fromJson tracks in mask0 whether that key was
 * seen. It then calls either the primary constructor or a default-filling constructor, which is
 * found by reflection and cached in constructorRef.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class SearchAttributes_ResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchAttributes.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val nullableListOfNullableAmenityGroupAdapter:
      JsonAdapter<List<SearchAttributes.Response.AmenityGroup?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchAttributes.Response.AmenityGroup::class.java), emptySet(), "groups")

  @Volatile
  private var constructorRef: Constructor<SearchAttributes.Response>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SearchAttributes.Response)"

  override fun fromJson(reader: JsonReader): SearchAttributes.Response {
    var groups: List<SearchAttributes.Response.AmenityGroup?>? = null
    // Bit 0 stands for groups. Starting at -1 sets every bit, meaning "use the default", and
    // reading the key clears the bit even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          groups = nullableListOfNullableAmenityGroupAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Every property was read: use the primary constructor, else the synthetic one that fills in defaults
    val result: SearchAttributes.Response = if (mask0 == 0xfffffffe.toInt()) {
      SearchAttributes.Response(groups)
    } else {
      val localConstructorRef: Constructor<SearchAttributes.Response> = constructorRef
          ?: SearchAttributes.Response::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
              .also { constructorRef = it }
      // For {}, mask0 stays -1, so bit 0 is set and groups takes its default. The trailing null
      // fills the DefaultConstructorMarker slot.
      localConstructorRef.newInstance(groups, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SearchAttributes.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableListOfNullableAmenityGroupAdapter.toJson(writer, value_.groups)
    writer.endObject()
  }
}

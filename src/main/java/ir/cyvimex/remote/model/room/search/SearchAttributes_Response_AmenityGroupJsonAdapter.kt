/*
 * Parses and writes SearchAttributes.Response.AmenityGroup, mapping JSON "name" to name and
 * "attributes" to amenities. Each key read clears its bit in mask0. When both keys were seen, the
 * primary constructor builds the group. Otherwise a cached reflective constructor fills in
 * defaults for the bits still set. Item elements of the list go through the adapter Moshi supplies
 * for Item.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class SearchAttributes_Response_AmenityGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchAttributes.Response.AmenityGroup>() {
  /**
   * Index 0 is name and index 1 is attributes, matching bit 0 and bit 1 of mask0 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "attributes")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableListOfNullableItemAdapter:
      JsonAdapter<List<SearchAttributes.Response.AmenityGroup.Item?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchAttributes.Response.AmenityGroup.Item::class.java), emptySet(), "amenities")

  @Volatile
  private var constructorRef: Constructor<SearchAttributes.Response.AmenityGroup>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SearchAttributes.Response.AmenityGroup)"

  override fun fromJson(reader: JsonReader): SearchAttributes.Response.AmenityGroup {
    var name: String? = null
    var amenities: List<SearchAttributes.Response.AmenityGroup.Item?>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          amenities = nullableListOfNullableItemAdapter.fromJson(reader)
          // 0xfffffffd clears bit 1; once both keys are read, mask0 becomes 0xfffffffc, the value
          // tested below.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Every property was read: use the primary constructor, else the synthetic one that fills in defaults
    val result: SearchAttributes.Response.AmenityGroup = if (mask0 == 0xfffffffc.toInt()) {
      SearchAttributes.Response.AmenityGroup(name, amenities)
    } else {
      val localConstructorRef: Constructor<SearchAttributes.Response.AmenityGroup> = constructorRef
          ?: SearchAttributes.Response.AmenityGroup::class.java.getDeclaredConstructor(
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java)
              .also { constructorRef = it }
      // For example, {"name":"Pool"} leaves mask0 at 0xfffffffe with bit 1 still set, so amenities
      // takes its default while name is "Pool".
      localConstructorRef.newInstance(name, amenities, mask0, null)
    }
    return result
  }

  /**
   * Writes the JSON key "attributes" rather than the property name amenities, so the output reads
   * back through fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: SearchAttributes.Response.AmenityGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("attributes")
    nullableListOfNullableItemAdapter.toJson(writer, value_.amenities)
    writer.endObject()
  }
}

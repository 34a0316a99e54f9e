/*
 * Converts PublicProfileRoomList.Response, whose only field is a nullable "roomBoxes" list of Room
 * items, to and from JSON with Moshi. fromJson reads the object and tracks in mask0 whether
 * "roomBoxes" appeared. It then calls the constructor directly, or through the reflected defaults
 * constructor cached in constructorRef. toJson writes the one field back.
 */
package ir.cyvimex.remote.model.hostroom.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import ir.cyvimex.remote.model.room.Room
import java.lang.reflect.Constructor

public class PublicProfileRoomList_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PublicProfileRoomList.Response>() {
  /**
   * Index 0 here is the "roomBoxes" branch in fromJson; any other name selects -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomBoxes")

  private val nullableListOfNullableRoomAdapter: JsonAdapter<List<Room?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Room::class.java), emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<PublicProfileRoomList.Response>? = null

  public override fun fromJson(reader: JsonReader): PublicProfileRoomList.Response {
    var value: List<Room?>? = null
    // Each bit marks a parameter with a default that was not read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value = nullableListOfNullableRoomAdapter.fromJson(reader)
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
    // 0xfffffffe differs from -1 only in bit 0, so it matches whenever "roomBoxes" was read, even
    // as null. An object without it, such as {}, keeps mask0 at -1 and goes through the defaults
    // constructor, which sets value to null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PublicProfileRoomList.Response(
          value = value,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PublicProfileRoomList.Response> = this.constructorRef ?:
          PublicProfileRoomList.Response::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Bit 0 of the mask tells the synthetic constructor to use the default for value; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          value,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null list is passed to the delegate as null, so the writer's serializeNulls setting decides
   * whether "roomBoxes" is emitted.
   */
  public override fun toJson(writer: JsonWriter, value_: PublicProfileRoomList.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomBoxes")
    nullableListOfNullableRoomAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PublicProfileRoomList.Response)"
}

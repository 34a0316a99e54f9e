/*
 * Converts SimilarRooms.Response, a link string plus a list of Room, to and from a JSON object
 * with the keys viewAllLink and rooms. fromJson tracks which keys it read in a two-bit mask. When
 * both are present it calls the plain constructor, and otherwise it calls the cached Kotlin
 * defaults constructor so that the missing properties keep their defaults. toJson writes both keys
 * in a fixed order.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.room.Room
import java.lang.reflect.Constructor

class SimilarRooms_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SimilarRooms.Response>() {
    /**
     * selectName returns 0 for viewAllLink and 1 for rooms, which matches the when branches below.
     */
    private val options: JsonReader.Options

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableListOfNullableRoomAdapter: JsonAdapter<List<Room>?>

    @Volatile
    private var constructorRef: Constructor<SimilarRooms.Response>? = null

    init {
        val emptySet = emptySet<Annotation>()
        this.options = JsonReader.Options.of("viewAllLink", "rooms")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "viewAllLink")
        // The parameterized List<Room> type lets Moshi build the list adapter from whatever
        // adapter it has for Room.
        this.nullableListOfNullableRoomAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, Room::class.java), emptySet, "rooms")
    }

    override fun fromJson(reader: JsonReader): SimilarRooms.Response {
        var viewAllLink: String? = null
        var rooms: List<Room>? = null
        reader.beginObject()
        // Bit 1 marks viewAllLink as unread and bit 2 marks rooms. An explicit JSON null still
        // clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {

                    viewAllLink = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {

                    rooms = this.nullableListOfNullableRoomAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were read. Example: a body containing only rooms leaves -1 & ~2 = -3,
        // so the defaults constructor supplies viewAllLink.
        return if (mask0 == -4) {
            SimilarRooms.Response(viewAllLink, rooms)
        } else {
            // The mask tells the synthetic defaults constructor which properties were not read
            val localConstructor = this.constructorRef
                ?: SimilarRooms.Response::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask selects which arguments are replaced by defaults, and the trailing null
            // fills the marker parameter.
            localConstructor.newInstance(viewAllLink, rooms, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SimilarRooms.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always named. Whether a null property appears in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("viewAllLink")
        this.nullableStringAdapter.toJson(writer, value_.viewAllLink)
        writer.name("rooms")
        this.nullableListOfNullableRoomAdapter.toJson(writer, value_.rooms)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 43 is only a starting buffer size, so a longer name would still build
        // correctly.
        return buildString(43) { append("GeneratedJsonAdapter(").append("SimilarRooms.Response").append(')') }
    }
}

/*
 * Converts between JSON and SearchRoomTypes.Response. The JSON is one object whose only recognised
 * key, "value", holds the room-type array. Moshi resolves the list adapter once, at construction,
 * and that adapter handles each element as a ValueItem. While reading, a bit mask records whether
 * "value" appeared. The mask then decides whether the object is built through the plain
 * constructor or reflectively through Kotlin's default-argument constructor.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SearchRoomTypes_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchRoomTypes.Response>() {
    /**
     * The position of "value" here, index 0, must match the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableListOfNullableValueItemAdapter:
            JsonAdapter<List<SearchRoomTypes.Response.ValueItem?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SearchRoomTypes.Response.ValueItem::class.java),
            emptySet(), "roomTypes")

    /**
     * Holds the reflective constructor after its first lookup. It is volatile so other threads see
     * the cached value. A race between two threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchRoomTypes.Response>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("SearchRoomTypes.Response")
        append(')') }

    override fun fromJson(reader: JsonReader): SearchRoomTypes.Response {
        var roomTypes: List<SearchRoomTypes.Response.ValueItem?>? = null
        // All bits start set, which means absent. Bit 0 is cleared once "value" is read, even when
        // its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    roomTypes = nullableListOfNullableValueItemAdapter.fromJson(reader)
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
        // The value -2 means "value" was seen, so the plain constructor is enough. An empty object
        // {} leaves mask0 at -1 and takes the reflective path instead, where the still-set bit
        // makes Kotlin apply the default of null.
        if (mask0 == 0xfffffffe.toInt()) {
            return SearchRoomTypes.Response(
                roomTypes = roomTypes
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: SearchRoomTypes.Response::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                kotlin.jvm.internal.DefaultConstructorMarker::class.java)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                roomTypes,
                mask0,
                null
            )
        }
    }

    /**
     * A null Response is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SearchRoomTypes.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableListOfNullableValueItemAdapter.toJson(writer, value_.roomTypes)
        writer.endObject()
    }
}

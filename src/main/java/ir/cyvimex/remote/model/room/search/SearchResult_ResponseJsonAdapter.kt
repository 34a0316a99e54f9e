/*
 * Converts SearchResult.Response to and from JSON with Moshi, mapping the keys rooms and count
 * onto roomList and totalCount. fromJson tracks which keys are present in a bit mask and uses the
 * plain constructor only when all three were read. Otherwise it uses the reflected
 * default-argument constructor cached in constructorRef. toJson writes the three keys in a fixed
 * order.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.room.Room
import kotlin.jvm.internal.DefaultConstructorMarker

class SearchResult_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResult.Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rooms", "count", "minPrice")

    private val nullableListOfNullableRoomAdapter: JsonAdapter<List<Room>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Room::class.java), emptySet(), "roomList")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "minPrice")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(SearchResult.Response)") }

    override fun fromJson(reader: JsonReader): SearchResult.Response {
        reader.beginObject(); var roomList: List<Room>? = null; var totalCount: Int? = null; var minPrice: Double? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { roomList = nullableListOfNullableRoomAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }
                1 -> { totalCount = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                2 -> { minPrice = nullableDoubleAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 of -1 gives -8. If only count was present, mask0 is -3, and
        // roomList and minPrice take their defaults.
        if (mask0 == -8) return SearchResult.Response(roomList, totalCount, minPrice)
        var mask = mask0
        var ctor = constructorRef
        // Looked up once with the three field types plus the int mask and
        // DefaultConstructorMarker, then reused on later calls.
        if (ctor == null) { ctor = SearchResult.Response::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java); constructorRef = ctor }
        return ctor.newInstance(roomList, totalCount, minPrice, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SearchResult.Response?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Whether a null field is written as JSON null depends on the writer's serializeNulls
        // setting.
        writer.beginObject(); writer.name("rooms"); nullableListOfNullableRoomAdapter.toJson(writer, value_.roomList); writer.name("count"); nullableIntAdapter.toJson(writer, value_.totalCount); writer.name("minPrice"); nullableDoubleAdapter.toJson(writer, value_.minPrice); writer.endObject()
    }

    /**
     * Volatile, so the cached constructor stored by one thread is visible to others.
     */
    @Volatile private var constructorRef: java.lang.reflect.Constructor<SearchResult.Response>? = null
}

/*
 * Converts SearchResult.Request to and from JSON with Moshi. fromJson reads the six known keys
 * through date, string and list-of-long delegates, recording in a bit mask which keys were
 * present. If all were present, it calls the constructor directly. Otherwise it calls Kotlin's
 * default-argument constructor, found once by reflection and then cached, so absent keys get their
 * declared defaults.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

class SearchResult_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResult.Request>() {
    /**
     * A key's index here selects both its when branch and its mask bit, 1 shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkOut", "checkIn", "filter", "attributes", "rules", "sortingType")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "checkOut")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "filter")

    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "attributes")

    /**
     * The capacity 42 is the length of the returned text.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(SearchResult.Request)") }

    override fun fromJson(reader: JsonReader): SearchResult.Request {
        reader.beginObject(); var checkOut: Date? = null; var checkIn: Date? = null; var filter: String? = null; var attributes: List<Long>? = null; var rules: List<Long>? = null; var sortingType: String? = null
        // Starts with every bit set; reading a key clears its bit, so a bit that is still set
        // means that key was absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { checkOut = nullableDateAdapter.fromJson(reader); mask0 = mask0 and 1.inv() }
                1 -> { checkIn = nullableDateAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                2 -> { filter = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
                3 -> { attributes = nullableListOfLongAdapter.fromJson(reader); mask0 = mask0 and 8.inv() }
                4 -> { rules = nullableListOfLongAdapter.fromJson(reader); mask0 = mask0 and 0x10.inv() }
                5 -> { sortingType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x20.inv() }
            }
        }
        reader.endObject()
        // Clearing all six low bits of -1 leaves -64, so this path runs only when every key was
        // present. If only filter was read, mask0 is -5, bits 0, 1, 3, 4 and 5 are still set, and
        // those parameters take their defaults.
        if (mask0 == -64) return SearchResult.Request(checkOut, checkIn, filter, attributes, rules, sortingType)
        var mask = mask0
        var ctor = constructorRef
        // The lookup takes the six field types, then the int mask and a DefaultConstructorMarker,
        // matching the default-argument constructor; the result is stored in constructorRef for
        // later calls.
        if (ctor == null) { ctor = SearchResult.Request::class.java.getDeclaredConstructor(Date::class.java, Date::class.java, String::class.java, List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java); constructorRef = ctor }
        return ctor.newInstance(checkOut, checkIn, filter, attributes, rules, sortingType, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SearchResult.Request?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject(); writer.name("checkOut"); nullableDateAdapter.toJson(writer, value_.checkOut); writer.name("checkIn"); nullableDateAdapter.toJson(writer, value_.checkIn); writer.name("filter"); nullableStringAdapter.toJson(writer, value_.filter); writer.name("attributes"); nullableListOfLongAdapter.toJson(writer, value_.attributes); writer.name("rules"); nullableListOfLongAdapter.toJson(writer, value_.rules); writer.name("sortingType"); nullableStringAdapter.toJson(writer, value_.sortingType); writer.endObject()
    }

    /**
     * Volatile, so a constructor stored by one thread is visible to others.
     */
    @Volatile private var constructorRef: java.lang.reflect.Constructor<SearchResult.Request>? = null
}

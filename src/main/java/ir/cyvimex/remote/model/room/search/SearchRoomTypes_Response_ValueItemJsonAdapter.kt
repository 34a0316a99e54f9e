/*
 * Converts between JSON objects and SearchRoomTypes.Response.ValueItem by matching the keys
 * roomTypeId, faName, icon and listOrder. fromJson fills one local per key and clears one bit of
 * mask0 for each key it meets. It then builds the item with the plain constructor when all four
 * keys were present, and otherwise reflectively through Kotlin's default-argument constructor.
 * toJson writes the four keys back in a fixed order. A single String adapter serves both faName
 * and icon.
 */
package ir.cyvimex.remote.model.room.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SearchRoomTypes_Response_ValueItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchRoomTypes.Response.ValueItem>() {
    /**
     * The order here fixes the indices 0 to 3 that fromJson switches on. Reordering these names
     * without updating the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomTypeId", "faName",
            "icon", "listOrder")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "roomTypeId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "faName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "listOrder")

    @Volatile
    private var constructorRef: Constructor<SearchRoomTypes.Response.ValueItem>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("SearchRoomTypes.Response.ValueItem")
        append(')') }

    override fun fromJson(reader: JsonReader): SearchRoomTypes.Response.ValueItem {
        var roomTypeId: Long? = null
        var faName: String? = null
        var icon: String? = null
        var listOrder: Int? = null
        // Bits 0, 1, 2 and 3 stand for roomTypeId, faName, icon and listOrder. A set bit means
        // that key has not been seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. Keys not in options return -1, and both
            // the key and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    roomTypeId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    faName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    listOrder = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff0 means all four low bits were cleared. For example,
        // {"roomTypeId":5,"faName":"x"} leaves -1 & ~1 & ~2 = 0xfffffffc. That does not match, so
        // the else branch runs and icon and listOrder take their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return SearchRoomTypes.Response.ValueItem(
                roomTypeId = roomTypeId,
                faName = faName,
                icon = icon,
                listOrder = listOrder
            )
        } else {
            // The looked-up signature mirrors the four properties, followed by the int mask and a
            // marker argument that is passed as null. The first lookup is stored in constructorRef
            // and reused afterwards.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                SearchRoomTypes.Response.ValueItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,
				        String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
				        kotlin.jvm.internal.DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return localConstructor.newInstance(
                roomTypeId,
                faName,
                icon,
                listOrder,
                mask0,
                null
            )
        }
    }

    /**
     * A null item is refused. Callers that need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SearchRoomTypes.Response.ValueItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, whatever order they were read in, and each value
        // goes through its typed adapter.
        writer.beginObject()
        writer.name("roomTypeId")
        nullableLongAdapter.toJson(writer, value_.roomTypeId)
        writer.name("faName")
        nullableStringAdapter.toJson(writer, value_.faName)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("listOrder")
        nullableIntAdapter.toJson(writer, value_.listOrder)
        writer.endObject()
    }
}

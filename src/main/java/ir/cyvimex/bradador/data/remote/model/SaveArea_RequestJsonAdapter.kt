/*
 * Reads and writes SaveArea.Request with Moshi, mapping the JSON keys roomId, areaItems and
 * externalAttributes onto the constructor parameters of the same names. fromJson walks the object
 * once and keeps each recognized value in a local. It also clears a bit in mask0 for each of the
 * two optional fields it sees. After the object closes, the mask chooses between the plain
 * constructor and a Kotlin default-arguments constructor, which is found by reflection and cached
 * in constructorRef. toJson writes all three keys in a fixed order through the same child
 * adapters.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaveArea_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveArea.Request>() {
    /**
     * selectName returns indexes 0, 1 and 2 in this order, and they must match the when branches
     * in fromJson. Reordering the names without the branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roomId", "areaItems",
        "externalAttributes")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "roomId")

    private val nullableListOfAreaItemAdapter: JsonAdapter<List<SaveArea.AreaItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SaveArea.AreaItem::class.java),
        emptySet(), "areaItems")

    private val externalAttributeAdapter: JsonAdapter<SaveArea.ExternalAttribute> =
        moshi.adapter(SaveArea.ExternalAttribute::class.java, emptySet(), "externalAttributes")

    @Volatile
    private var constructorRef: Constructor<SaveArea.Request>? = null

    override fun fromJson(reader: JsonReader): SaveArea.Request {
        var roomId: Long? = null
        var areaItems: List<SaveArea.AreaItem>? = null
        var externalAttributes: SaveArea.ExternalAttribute? = null
        // All bits start set. Bit 1 is cleared when areaItems is read and bit 2 when
        // externalAttributes is read. roomId has no bit because it is always required.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for roomId fails here, while an absent key fails later
                    // through missingProperty. A repeated key simply overwrites the earlier value.
                    roomId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId",
                            "roomId", reader)
                }
                1 -> {
                    areaItems = nullableListOfAreaItemAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    externalAttributes = externalAttributeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("externalAttributes", "externalAttributes", reader)
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // -7 is every bit set except bits 1 and 2, which means both optional keys were present. In
        // that case externalAttributes cannot be null, because a null throws above, so the cast
        // holds. For {"roomId":5,"externalAttributes":{}} mask0 ends at -5, so the else branch
        // runs.
        return if (mask0 == -7) {
            SaveArea.Request(roomId = roomId ?: throw Util.missingProperty("roomId", "roomId",
                    reader), areaItems = areaItems, externalAttributes =
                    externalAttributes as SaveArea.ExternalAttribute)
        } else {
            // In that example bit 1 stays set, so the default-arguments constructor uses the
            // declared default for areaItems instead of the null passed in. Concurrent first calls
            // may each look the constructor up and store it.
            val localConstructor: Constructor<SaveArea.Request> = this.constructorRef ?:
            SaveArea.Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    List::class.java, SaveArea.ExternalAttribute::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(roomId ?: throw Util.missingProperty("roomId", "roomId",
                    reader), areaItems, externalAttributes, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SaveArea.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("areaItems")
        nullableListOfAreaItemAdapter.toJson(writer, value_.areaItems)
        writer.name("externalAttributes")
        externalAttributeAdapter.toJson(writer, value_.externalAttributes)
        writer.endObject()
    }

    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("SaveArea.Request").append(')') }
}

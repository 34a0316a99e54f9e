/*
 * Converts HostingNote.Response to and from a JSON object with one optional "note" key. When the
 * key is seen, even with a null value, the response is built through its ordinary constructor.
 * When the key is missing, a reflected defaulting constructor receives the bit mask, so the
 * class's own default fills the property; that constructor is looked up once and cached.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class HostingNote_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HostingNote.Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("note")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "note")
    @Volatile
    private var constructorRef: Constructor<HostingNote.Response>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(HostingNote.Response)")
    }

    override fun fromJson(reader: JsonReader): HostingNote.Response {
        var note: String? = null
        // Bits still set mark properties absent from the JSON, left to the defaulting constructor
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    note = this.nullableStringAdapter.fromJson(reader)
                    // -2 is -1 with bit 0 cleared, the only property bit, so any occurrence of the
                    // key marks note as supplied.
                    mask0 = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == (-2)) {
            return HostingNote.Response(note)
        }
        // Example: for {} the mask stays -1, so this path runs and newInstance(null, -1, null)
        // leaves note at its default. Two threads may both look up the constructor, and either
        // result is usable.
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            localConstructor = HostingNote.Response::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(note, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: HostingNote.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note")
        this.nullableStringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }
}

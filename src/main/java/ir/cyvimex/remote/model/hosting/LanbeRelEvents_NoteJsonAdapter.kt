/*
 * Converts between LanbeRelEvents.Note and a JSON object whose single "note" key carries the
 * note's content. fromJson reads the object and records in a bitmask whether the key appeared. It
 * then calls either the plain constructor or a cached reflective constructor that fills in
 * defaults. toJson writes the content back under the same key. The cached constructor is the only
 * state kept between calls.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [LanbeRelEvents.Note]
 */
internal class LanbeRelEvents_NoteJsonAdapter(moshi: Moshi) : JsonAdapter<LanbeRelEvents.Note>() {
    private val options: JsonReader.Options = JsonReader.Options.of("note")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * Filled on the first read that lacks "note". It is volatile so other threads see the stored
     * constructor, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LanbeRelEvents.Note>? = null

    override fun fromJson(reader: JsonReader): LanbeRelEvents.Note {
        reader.beginObject()
        var note: String? = null
        // All bits set means every parameter takes its default. Bit 0 is cleared once "note" is
        // read, even when its value is JSON null, so an explicit null replaces the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // With "note" present, -1 and ~1 gives -2 and the ordinary constructor runs. For {} the
        // mask stays -1, and the synthetic constructor receives it so content keeps its default.
        val result: LanbeRelEvents.Note = if (mask0 == -2) {
            LanbeRelEvents.Note(
                content = note
            )
        } else {
            val localConstructor: Constructor<LanbeRelEvents.Note> =
                constructorRef ?: LanbeRelEvents.Note::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            localConstructor.newInstance(
                note,
                mask0,
                null
            )
        }
        return result
    }


    override fun toJson(writer: JsonWriter, value_: LanbeRelEvents.Note?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null content appears as "note": null or is dropped depends on the writer's
        // serializeNulls setting.
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("LanbeRelEvents.Note").append(')')
    }
}

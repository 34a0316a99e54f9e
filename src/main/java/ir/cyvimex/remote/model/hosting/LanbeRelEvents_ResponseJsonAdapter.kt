/*
 * Converts between LanbeRelEvents.Response and a JSON object holding "incomingInfo" and
 * "outGoingInfo" lists of CheckInOutItem plus a "hostNote" object. fromJson passes both lists to
 * one shared list adapter and the note to the Note adapter that Moshi resolves. It records each
 * key it sees as a cleared bit in a mask. A complete object goes through the named constructor;
 * otherwise a cached reflective constructor receives the mask so missing properties keep their
 * defaults. toJson writes all three keys in a fixed order.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [LanbeRelEvents.Response]
 */
internal class LanbeRelEvents_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LanbeRelEvents.Response>() {
    /**
     * The option order fixes the indices 0, 1 and 2 matched in fromJson, so reordering these names
     * means changing the when branches and mask bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("incomingInfo", "outGoingInfo", "hostNote")

    /**
     * Both list keys share this adapter because they hold the same element type. The last argument
     * is used by Moshi only when it reports a failed adapter lookup.
     */
    private val nullableListOfNullableCheckInOutItemAdapter: JsonAdapter<List<LanbeRelEvents.CheckInOutItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LanbeRelEvents.CheckInOutItem::class.java),
            emptySet(), "incomingInfo")

    /**
     * The JSON key is "hostNote" while the Response constructor parameter is note; the label
     * passed here is not a JSON key.
     */
    private val nullableNoteAdapter: JsonAdapter<LanbeRelEvents.Note?> = moshi.adapter(
        LanbeRelEvents.Note::class.java, emptySet(), "note")

    @Volatile
    private var constructorRef: Constructor<LanbeRelEvents.Response>? = null

    override fun fromJson(reader: JsonReader): LanbeRelEvents.Response {
        reader.beginObject()
        var incomingInfo: List<LanbeRelEvents.CheckInOutItem>? = null
        var outGoingInfo: List<LanbeRelEvents.CheckInOutItem>? = null
        var hostNote: LanbeRelEvents.Note? = null
        // Bits 0, 1 and 2 track incomingInfo, outGoingInfo and hostNote. A repeated key overwrites
        // the earlier value and clears a bit that is already clear.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    incomingInfo = nullableListOfNullableCheckInOutItemAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    outGoingInfo = nullableListOfNullableCheckInOutItemAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    hostNote = nullableNoteAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"incomingInfo":[],"hostNote":null} clears bits 0 and 2, giving -6 rather than
        // -8. The reflective path then runs: outGoingInfo takes its default while hostNote stays
        // an explicit null.
        val result: LanbeRelEvents.Response = if (mask0 == -8) {
            LanbeRelEvents.Response(
                incomingInfo = incomingInfo,
                outGoingInfo = outGoingInfo,
                note = hostNote
            )
        } else {
            // The parameter list mirrors the three properties, followed by the int mask and the
            // marker. Changing Response's constructor requires changing these types to match, or
            // the lookup fails.
            val localConstructor: Constructor<LanbeRelEvents.Response> =
                constructorRef ?: LanbeRelEvents.Response::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    LanbeRelEvents.Note::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            localConstructor.newInstance(
                incomingInfo,
                outGoingInfo,
                hostNote,
                mask0,
                null
            )
        }
        return result
    }


    override fun toJson(writer: JsonWriter, value_: LanbeRelEvents.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("incomingInfo")
        nullableListOfNullableCheckInOutItemAdapter.toJson(writer, value_.incomingInfo)
        writer.name("outGoingInfo")
        nullableListOfNullableCheckInOutItemAdapter.toJson(writer, value_.outGoingInfo)
        // The note property is written under "hostNote", matching the key that fromJson reads.
        writer.name("hostNote")
        nullableNoteAdapter.toJson(writer, value_.note)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("LanbeRelEvents.Response").append(')')
    }
}

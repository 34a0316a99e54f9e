/*
 * Reads and writes InstantList.Response as a JSON object whose single "value" key holds an array
 * of InstantCommonResponse objects. Moshi converts each element with that type's adapter. Unknown
 * keys are skipped. A one-bit mask records whether "value" appeared: if it did, the primary
 * constructor is used, and if not, Kotlin's defaults constructor is called by reflection. That
 * constructor's lookup is cached after the first use.
 */
package ir.cyvimex.remote.model.hostroom.zensavik

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstantList_ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InstantList.Response>() {
    private val options = JsonReader.Options.of("value")

    /**
     * Building the parameterized List type lets Moshi supply an adapter for a list whose elements
     * are InstantCommonResponse, rather than an untyped list.
     */
    private val nullableListOfNullableInstantCommonResponseAdapter =
        moshi.adapter<List<InstantCommonResponse>?>(
            Types.newParameterizedType(List::class.java, InstantCommonResponse::class.java),
            emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<InstantList.Response>? = null

    override fun fromJson(reader: JsonReader): InstantList.Response {
        var value_: List<InstantCommonResponse>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value_ = nullableListOfNullableInstantCommonResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means "value" appeared, even with a JSON null, so that value goes straight
        // to the primary constructor. A mask still at -1 means the key was absent, and the
        // property default applies.
        return if (mask0 == -2) {
            InstantList.Response(value_)
        } else {
            val localConstructor: Constructor<InstantList.Response> =
                this.constructorRef ?: InstantList.Response::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(value_, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InstantList.Response?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        nullableListOfNullableInstantCommonResponseAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InstantList.Response)"
}

/*
 * Reads and writes GetDocuments.Response, mapping five JSON keys onto properties that partly have
 * other Kotlin names, such as "roomEvidenceInfo" onto ownershipDocument. The four document entries
 * share one nested GetDocuments.Item adapter, and hostIsRoomOwner uses Moshi's nullable Boolean
 * adapter. fromJson clears one mask bit per key it sees. It then builds the Response directly when
 * all five keys appeared, or through a cached reflective defaults constructor otherwise. toJson
 * writes the keys back under their JSON names.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetDocuments_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetDocuments.Response>() {

    /**
     * The order of these names fixes the selectName index, and index n clears bit n of the mask in
     * fromJson, so reordering them means changing the bit constants too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hostIsRoomOwner", "roomEvidenceInfo", "hostEvidenceInfoDto", "ownerEvidenceInfoDto", "satisfactionEvidenceInfoDto")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hostIsRoomOwner")

    /**
     * One adapter instance serves all four Item-typed properties.
     */
    private val nullableItemAdapter: JsonAdapter<GetDocuments.Item?> = moshi.adapter(GetDocuments.Item::class.java,
            emptySet(), "ownershipDocument")

    @Volatile
    private var constructorRef: Constructor<GetDocuments.Response>? = null

    override fun fromJson(reader: JsonReader): GetDocuments.Response {
        reader.beginObject()
        var hostIsRoomOwner: Boolean? = null
        var ownershipDocument: GetDocuments.Item? = null
        var hostDocument: GetDocuments.Item? = null
        var ownerDocument: GetDocuments.Item? = null
        var agreementDocument: GetDocuments.Item? = null
        // Bits 0 to 4 stand, in order, for hostIsRoomOwner, ownershipDocument, hostDocument,
        // ownerDocument and agreementDocument. A bit still set after the loop means that key was
        // absent; a repeated key just overwrites its variable.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // hostIsRoomOwner
                    hostIsRoomOwner = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // ownershipDocument
                    ownershipDocument = nullableItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // hostDocument
                    hostDocument = nullableItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // ownerDocument
                    ownerDocument = nullableItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // agreementDocument
                    agreementDocument = nullableItemAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has exactly the low five bits cleared. For
        // {"hostIsRoomOwner":true,"roomEvidenceInfo":{}} the mask ends as 0xfffffffc, so bits 2, 3
        // and 4 stay set, and the reflective constructor gives hostDocument, ownerDocument and
        // agreementDocument their default of null.
        if (mask == 0xffffffe0.toInt()) {
            return GetDocuments.Response(
                hostIsRoomOwner = hostIsRoomOwner,
                ownershipDocument = ownershipDocument,
                hostDocument = hostDocument,
                ownerDocument = ownerDocument,
                agreementDocument = agreementDocument,
            )
        } else {
            // The parameter types must follow the primary constructor's order plus Kotlin's Int
            // mask and DefaultConstructorMarker, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<GetDocuments.Response> = this.constructorRef ?:
            GetDocuments.Response::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                GetDocuments.Item::class.java,
                GetDocuments.Item::class.java,
                GetDocuments.Item::class.java,
                GetDocuments.Item::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // The passed values for parameters whose mask bit is still set are ignored in favour
            // of their defaults; the trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                hostIsRoomOwner,
                ownershipDocument,
                hostDocument,
                ownerDocument,
                agreementDocument,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetDocuments.Response?) {
        // Writing a null Response needs a nullSafe wrapper around this adapter; without one, this
        // throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, under their JSON names rather than the
        // property names.
        writer.beginObject()
        writer.name("hostIsRoomOwner")
        nullableBooleanAdapter.toJson(writer, value.hostIsRoomOwner)
        writer.name("roomEvidenceInfo")
        nullableItemAdapter.toJson(writer, value.ownershipDocument)
        writer.name("hostEvidenceInfoDto")
        nullableItemAdapter.toJson(writer, value.hostDocument)
        writer.name("ownerEvidenceInfoDto")
        nullableItemAdapter.toJson(writer, value.ownerDocument)
        writer.name("satisfactionEvidenceInfoDto")
        nullableItemAdapter.toJson(writer, value.agreementDocument)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetDocuments.Response").append(')')
    }
}

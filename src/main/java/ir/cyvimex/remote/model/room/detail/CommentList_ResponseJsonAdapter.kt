/*
 * Reads and writes CommentList.Response as a JSON object whose only known key is "value", which
 * holds a list of CommentDto. fromJson skips unknown keys, hands the list to a Moshi list adapter
 * and clears bit 0 of mask0 when "value" is seen. toJson writes the list back under the same key.
 * When the key is missing, the object is built through a reflective constructor that is looked up
 * once and then cached in constructorRef.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.cyvimex.remote.model.comment.CommentDto
import java.lang.reflect.Constructor

class CommentList_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentList.Response>() {
    private val options: Options = Options.of("value")

    /**
     * Built once per adapter from the Moshi instance; fromJson and toJson both hand the list and
     * its elements to it.
     */
    private val nullableListOfNullableCommentDtoAdapter:
            JsonAdapter<List<CommentDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CommentDto::class.java),
                    emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<CommentList.Response>? = null

    override fun fromJson(reader: JsonReader): CommentList.Response {
        val result: CommentList.Response
        reader.beginObject()
        var value: List<CommentDto>? = null
        // All bits start set; bit 0 is cleared when "value" appears, even as an explicit null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = nullableListOfNullableCommentDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Equals -2 only when "value" was read, so the plain constructor receives it directly.
        if (mask0 == 0xfffffffe.toInt()) {
            result = CommentList.Response(
                    value = value)
        } else {
            // Missing key: the mask (here -1, bit 0 still set) and a marker go to the constructor
            // that takes a defaults mask, so Response fills the field itself.
            val localConstructor: Constructor<CommentList.Response>? = this.constructorRef
            val constructor = localConstructor ?: CommentList.Response::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            result = constructor.newInstance(
                    value,
                    mask0,
                    null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: CommentList.Response?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableListOfNullableCommentDtoAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CommentList.Response").append(')')
    }
}

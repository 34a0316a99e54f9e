/*
 * Converts JalvaVioEligibleDto to and from JSON by hand with Moshi's streaming reader and writer.
 * fromJson walks the object key by key and hands each known value to a nullable String or Boolean
 * adapter. It clears one bit of an int mask for each key seen, and the mask then picks between the
 * plain constructor and a cached reflective call to Kotlin's synthetic defaults constructor.
 * toJson writes all four keys in a fixed order and rejects a null value.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class JalvaVioEligibleDtoJsonAdapter constructor(
    moshi: Moshi,
) : JsonAdapter<JalvaVioEligibleDto>() {
    /**
     * Key order fixes the index selectName returns and so which mask bit each key clears:
     * description is bit 0, eligible bit 1, title_Message bit 2, titleMessage bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description", "eligible", "title_Message", "titleMessage"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "description"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "eligible"
    )

    @Volatile
    private var constructorRef: Constructor<JalvaVioEligibleDto>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("JalvaVioEligibleDto").append(')')
    }

    override fun fromJson(reader: JsonReader): JalvaVioEligibleDto? {
        return reader.run {
            // Starts with every bit set; each key read clears its bit, and a repeated key just
            // overwrites the earlier value.
            var mask = -1
            var description: String? = null
            var eligible: Boolean? = null
            var title: String? = null
            var titleMessage: String? = null

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // selectName leaves an unmatched name unread, so it must be skipped before
                        // its value.
                        skipName()
                        skipValue()
                    }

                    0 -> {
                        description = nullableStringAdapter.fromJson(reader)
                        mask = mask and 1.inv()
                    }

                    1 -> {
                        eligible = nullableBooleanAdapter.fromJson(reader)
                        mask = mask and 2.inv()
                    }

                    2 -> {
                        title = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x4.inv()
                    }

                    3 -> {
                        titleMessage = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x8.inv()
                    }
                }
            }
            endObject()

            // 0xfffffff0 is -1 with the low four bits cleared, meaning all four keys appeared,
            // even if some held null.
            if (mask == 0xfffffff0.toInt()) {
                JalvaVioEligibleDto(
                    description,
                    eligible,
                    title,
                    titleMessage
                )
            } else {
                // Some key was absent: for example, only eligible present leaves mask 0xFFFFFFFD,
                // so bits 0, 2 and 3 tell the synthetic constructor to use the declared defaults
                // for those three parameters.
                val localConstructor: Constructor<JalvaVioEligibleDto> =
                    constructorRef ?: JalvaVioEligibleDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                        .also { constructorRef = it }
                localConstructor.newInstance(
                    description,
                    eligible,
                    title,
                    titleMessage,
                    mask,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: JalvaVioEligibleDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("description")
            nullableStringAdapter.toJson(this, value_.description)
            name("eligible")
            nullableBooleanAdapter.toJson(this, value_.eligible)
            name("title_Message")
            nullableStringAdapter.toJson(this, value_.title_Message)
            name("titleMessage")
            nullableStringAdapter.toJson(this, value_.titleMessage)
            endObject()
        }
    }
}

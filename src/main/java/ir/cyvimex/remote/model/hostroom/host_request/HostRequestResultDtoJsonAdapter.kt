/*
 * Reads and writes HostRequestResultDto as a JSON object with five optional keys. fromJson records
 * in a bitmask which keys appeared. When all five appeared, it calls the constructor directly.
 * Otherwise it calls, through reflection, Kotlin's default-argument constructor, so that absent
 * keys take their declared defaults. That constructor is looked up once and kept in
 * constructorRef, and toJson always writes all five names.
 */
package ir.cyvimex.remote.model.hostroom.host_request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class HostRequestResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HostRequestResultDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "userRequestId",
        "referenceId", "userRequestType", "userRequestStatus"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "userRequestType"
    )

    /**
     * Volatile makes a constructor cached by one thread visible to the others; two threads racing
     * on a null value each perform the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HostRequestResultDto>? = null

    override fun fromJson(reader: JsonReader): HostRequestResultDto {
        var id: Long? = null
        var userRequestId: Long? = null
        var referenceId: Long? = null
        var userRequestType: String? = null
        var userRequestStatus: String? = null

        // The mask starts with every bit set. Bit n stays set while the key at index n of options
        // is unseen, and a set bit tells the default-argument constructor to use that parameter's
        // default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property receives null
                    // from the JSON rather than from its default.
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x0000_0001.inv()
                }

                1 -> {
                    userRequestId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }

                2 -> {
                    referenceId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x0000_0004.inv()
                }

                3 -> {
                    userRequestType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0008.inv()
                }

                4 -> {
                    userRequestStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0010.inv()
                }

                -1 -> {
                    // Unknown keys leave the mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0x1f.inv() has bits 0 to 4 clear, so equality means every key appeared. For example,
        // with only id and referenceId present, the mask is -1 and ~1 and ~4 = 0xFFFFFFFA, which
        // differs, so the reflective path runs with bits 2, 8 and 16 still set.
        return if (mask == 0x0000_001f.inv()) {
            HostRequestResultDto(
                id = id,
                userRequestId = userRequestId,
                referenceId = referenceId,
                userRequestType = userRequestType,
                userRequestStatus = userRequestStatus
            )
        } else {
            var r_constructor = constructorRef
            if (r_constructor == null) {
                // The parameter types list the five properties in declaration order, then the Int
                // mask and the marker parameter that Kotlin's default-argument constructor takes.
                r_constructor = HostRequestResultDto::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Null is passed for the marker; the mask alone decides which of the preceding
            // arguments are replaced by defaults.
            r_constructor.newInstance(
                id,
                userRequestId,
                referenceId,
                userRequestType,
                userRequestStatus,
                mask,
                /* DefaultConstructorMarker */null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HostRequestResultDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        // A null field is written as a JSON null, so whether its name survives depends on the
        // writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("userRequestId")
        nullableLongAdapter.toJson(writer, value_.userRequestId)
        writer.name("referenceId")
        nullableLongAdapter.toJson(writer, value_.referenceId)
        writer.name("userRequestType")
        nullableStringAdapter.toJson(writer, value_.userRequestType)
        writer.name("userRequestStatus")
        nullableStringAdapter.toJson(writer, value_.userRequestStatus)
        writer.endObject()
    }

    /**
     * 42 is the prefix of 21 characters, plus the 20-character class name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("HostRequestResultDto").append(')')
    }
}

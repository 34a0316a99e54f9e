/*
 * Reads and writes EvroLorDto as a JSON object with six keys, using one Moshi adapter for each
 * value type. The three string fields share one adapter, and the cancelTypeDetails array goes
 * through a list adapter that in turn reads CancelType entries. While reading, only the three keys
 * whose parameters have defaults update a bit mask. That mask chooses between the primary
 * constructor and a cached reflective one. Unknown keys are skipped, and toJson emits all six keys
 * in a fixed order.
 */
package ir.cyvimex.new_room_registration.data.model.cancellation_rule

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class EvroLorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EvroLorDto>() {
    /**
     * selectName maps a key to its index here, so these positions must stay aligned with the 0 to
     * 5 branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "title",
        "hostPenaltyDescription",
        "cancelTypeDetails",
        "selectable",
        "type",
        "cancelTypeId",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    /**
     * Builds the List<CancelType> type at runtime; each element is decoded by whatever adapter
     * Moshi resolves for EvroLorDto.CancelType.
     */
    private val nullableListOfCancelTypeAdapter: JsonAdapter<List<EvroLorDto.CancelType>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, EvroLorDto.CancelType::class.java
        ), emptySet(), "items"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isSelectable"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "cancelTypeId"
    )

    @Volatile
    private var constructorRef: Constructor<EvroLorDto>? = null
    override fun toString(): String = "GeneratedJsonAdapter(EvroLorDto)"
    override fun fromJson(reader: JsonReader): EvroLorDto {
        var title: String? = null
        var hostPenaltyDescription: String? = null
        var items: List<EvroLorDto.CancelType>? = null
        var isSelectable: Boolean? = null
        var type: String? = null
        var cancelTypeId: Long? = null
        // Bits 3, 4 and 5 match the defaulted parameters selectable, type and cancelTypeId. Bits 0
        // to 2 are never cleared because title, hostPenaltyDescription and items have no defaults,
        // and absent ones just stay null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null still clears the bit of
            // a defaulted field.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    hostPenaltyDescription = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    items = nullableListOfCancelTypeAdapter.fromJson(reader)
                }

                3 -> {
                    isSelectable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    cancelTypeId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Only the parameters with defaults are tracked; -57 means all of them were present.
        return if (mask == -57) {
            EvroLorDto(
                title, hostPenaltyDescription, items, isSelectable, type, cancelTypeId
            )
        } else {
            // Example: if type and cancelTypeId arrive but selectable does not, the mask is -1 &
            // ~16 & ~32 = -49, not -57. Bit 3 then remains set, and the constructor leaves
            // isSelectable at its default.
            val localConstructor = this.constructorRef ?: kotlin.run {
                // The parameter types must match the mask-taking constructor exactly: boxed
                // Boolean and Long for the nullable values, MutableList for items, then a
                // primitive int for the mask and the marker class last.
                val boxedTypes =
                    arrayOf<Class<*>>(
                        String::class.java,
                        String::class.java,
                        MutableList::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType!!,
                        ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER!!
                    )
                EvroLorDto::class.java.getDeclaredConstructor(*boxedTypes)
                    .also { constructorRef = it }
            }
            // The final null fills the marker parameter, which only serves to tell this
            // constructor apart from the primary one.
            localConstructor.newInstance(
                title,
                hostPenaltyDescription,
                items,
                isSelectable,
                type,
                cancelTypeId,
                mask,
                null
            )
        }
    }

    /**
     * Every key is written even when its value is null; the writer's serializeNulls setting
     * decides whether a null is emitted or dropped.
     */
    override fun toJson(writer: JsonWriter, value_: EvroLorDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("hostPenaltyDescription")
        nullableStringAdapter.toJson(writer, value_.hostPenaltyDescription)
        writer.name("cancelTypeDetails")
        nullableListOfCancelTypeAdapter.toJson(writer, value_.items)
        writer.name("selectable")
        nullableBooleanAdapter.toJson(writer, value_.isSelectable)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("cancelTypeId")
        nullableLongAdapter.toJson(writer, value_.cancelTypeId)
        writer.endObject()
    }

}

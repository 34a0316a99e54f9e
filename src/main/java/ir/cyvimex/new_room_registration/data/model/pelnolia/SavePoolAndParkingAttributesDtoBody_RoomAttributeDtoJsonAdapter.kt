/*
 * Reads and writes SavePoolAndParkingAttributesDtoBody.RoomAttributeDto as JSON, matching three
 * string fields by name. fromJson walks the object and decodes each known key through one shared
 * nullable string adapter. It skips unknown keys and clears one bit of a flag for each key it
 * sees. When all three keys were seen it calls the constructor directly. Otherwise it passes the
 * flag to a defaults constructor, so that parameters still marked take their declared defaults.
 * toJson writes the three keys in a fixed order.
 */
package ir.cyvimex.new_room_registration.data.model.pelnolia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

internal class SavePoolAndParkingAttributesDtoBody_RoomAttributeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavePoolAndParkingAttributesDtoBody.RoomAttributeDto>() {

    /**
     * Found once by reflection and then reused; volatile so a lookup made on one thread is visible
     * to others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SavePoolAndParkingAttributesDtoBody.RoomAttributeDto>? = null
    
    /**
     * The index selectName returns is a name's position here, so the when branches 0, 1 and 2 must
     * follow this order.
     */
    private val options = JsonReader.Options.of(
        "attributeId", "attributeValueId", "value"
    )
    
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "attributeId")

    
    override fun fromJson(reader: JsonReader): SavePoolAndParkingAttributesDtoBody.RoomAttributeDto {
        var attributeId: String? = null
        var attributeValueId: String? = null
        var value: String? = null
        // Bits still set mark parameters missing from the JSON, which the defaults constructor fills in.
        var `_flag` = -1
        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->{
                    attributeId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0. With only attributeId and value present, the flag goes -1 to
                    // 0xfffffffe to 0xfffffffa, leaving bit 1 set for attributeValueId.
                    `_flag` = `_flag` and 0xfffffffe.toInt()
                }
                1 ->{
                    attributeValueId = nullableStringAdapter.fromJson(reader)
                    `_flag` = `_flag` and 0xfffffffd.toInt()
                }
                2 ->{
                    value = nullableStringAdapter.fromJson(reader)
                    `_flag` = `_flag` and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its low three bits cleared, reached only when all three keys were
        // seen; 0xfffffffa from the example above falls to the else branch.
        return if(`_flag` == 0xfffffff8.toInt()){
            SavePoolAndParkingAttributesDtoBody.RoomAttributeDto(
                attributeId = attributeId, 
                attributeValueId = attributeValueId, 
                value = value
            )
        }else{
            val localConstructor: Constructor<SavePoolAndParkingAttributesDtoBody.RoomAttributeDto> =
                this.constructorRef
                    ?: SavePoolAndParkingAttributesDtoBody.RoomAttributeDto::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Bits still set in the flag tell the constructor which arguments to replace with
            // defaults; the marker argument is passed as null.
            localConstructor.newInstance(attributeId, attributeValueId, value, `_flag`, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SavePoolAndParkingAttributesDtoBody.RoomAttributeDto?) {
        // A null value is rejected rather than written; callers needing JSON null wrap this
        // adapter with nullSafe().
        if(value == null){ throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("attributeId")
        nullableStringAdapter.toJson(writer, value.attributeId)
        
        writer.name("attributeValueId")
        nullableStringAdapter.toJson(writer, value.attributeValueId)
        
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        
        writer.endObject()
    }

    override fun toString(): String = buildString(74) {
        append("GeneratedJsonAdapter(").append("SavePoolAndParkingAttributesDtoBody.RoomAttributeDto").append(')')
    }

}

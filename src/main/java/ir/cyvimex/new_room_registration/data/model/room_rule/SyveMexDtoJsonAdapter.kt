/*
 * Converts SyveMexDto to and from JSON with Moshi, sharing four nullable adapters (Int, Long,
 * String, Boolean) across the eleven keys. fromJson reads keys in any order and marks each one
 * seen as a cleared bit in mask0. It then builds the object either directly or through the cached
 * reflective defaults constructor. toJson writes all eleven keys back under their JSON names, so
 * selectedRuleId and selectedRuleKey go out as ruleValueId and ruleKey.
 */
package ir.cyvimex.new_room_registration.data.model.room_rule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SyveMexDto].
 */
public class SyveMexDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyveMexDto>() {
  /**
   * selectName indexes this list, so its order fixes the numbers 0 to 10 in the when block of
   * fromJson; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ruleId", "syveMexId",
      "ruleValueId", "ruleKey", "ruleValue", "name", "shortName", "status", "description", "icon",
      "ruleSetType")

  /**
   * Shared by ruleId and syveMexId; the field name only labels error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ruleId")

  /**
   * The label names the Kotlin property, though the JSON key this adapter reads is ruleValueId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "selectedRuleId")

  /**
   * This one adapter serves all seven string keys, from ruleKey through ruleSetType.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "selectedRuleKey")

  /**
   * A boxed Boolean, so a missing or null status stays null instead of becoming false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  /**
   * Looked up only when some key is missing, then cached for later calls; volatile publishes it to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<SyveMexDto>? = null

  /**
   * Capacity 33 is the exact length of "GeneratedJsonAdapter(SyveMexDto)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SyveMexDto").append(')')
  }


  override fun fromJson(reader: JsonReader): SyveMexDto {
    var ruleId: Int? = null
    var syveMexId: Int? = null
    // Locals follow the JSON key names; ruleValueId and ruleKey are passed to selectedRuleId and
    // selectedRuleKey at construction.
    var ruleValueId: Long? = null
    var ruleKey: String? = null
    var ruleValue: String? = null
    var name: String? = null
    var shortName: String? = null
    var status: Boolean? = null
    var description: String? = null
    var icon: String? = null
    var ruleSetType: String? = null
    // -1 marks all eleven parameters as absent; each branch below clears exactly one bit, from bit
    // 0 for ruleId to bit 10 for ruleSetType.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // ruleId
          ruleId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // syveMexId
          syveMexId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // ruleValueId
          ruleValueId = nullableLongAdapter.fromJson(reader)
          // Read as a Long, so a ruleValueId outside the Int range still parses.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // ruleKey
          ruleKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // ruleValue
          ruleValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // shortName
          shortName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // status
          status = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // description
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // icon
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // ruleSetType
          ruleSetType = nullableStringAdapter.fromJson(reader)
          // Clearing bit 10 completes the low eleven bits, which is why the full mask checked
          // below is 0xfffff800.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, nested objects included, so extra fields from the
          // server do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only ruleId and status clears bits 0 and 7, giving 0xffffff7e; that
    // differs from 0xfffff800, so the reflective constructor sets the other nine fields to their
    // null defaults. A repeated key clears the same bit again and keeps the later value.
    return if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SyveMexDto(
        ruleId = ruleId,
        syveMexId = syveMexId,
        selectedRuleId = ruleValueId,
        selectedRuleKey = ruleKey,
        ruleValue = ruleValue,
        name = name,
        shortName = shortName,
        status = status,
        description = description,
        icon = icon,
        ruleSetType = ruleSetType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      val localConstructor: Constructor<SyveMexDto> = this.constructorRef ?:
          SyveMexDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
        // Written without a lock; two threads racing here find the same constructor, so either
        // result is usable.
        this.constructorRef = it
      }
      // Arguments follow SyveMexDto's parameter order, then the mask and a null marker;
      // reordering the class's fields breaks this call.
      localConstructor.newInstance(
        ruleId,
        syveMexId,
        ruleValueId,
        ruleKey,
        ruleValue,
        name,
        shortName,
        status,
        description,
        icon,
        ruleSetType,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SyveMexDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still handed to the nullable adapters; whether their keys show up in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("ruleId")
    nullableIntAdapter.toJson(writer, value.ruleId)
    writer.name("syveMexId")
    nullableIntAdapter.toJson(writer, value.syveMexId)
    writer.name("ruleValueId")
    nullableLongAdapter.toJson(writer, value.selectedRuleId)
    writer.name("ruleKey")
    nullableStringAdapter.toJson(writer, value.selectedRuleKey)
    writer.name("ruleValue")
    nullableStringAdapter.toJson(writer, value.ruleValue)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("shortName")
    nullableStringAdapter.toJson(writer, value.shortName)
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value.status)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.name("ruleSetType")
    nullableStringAdapter.toJson(writer, value.ruleSetType)
    writer.endObject()
  }
}

/*
 * Reads and writes CancellationRuleDetail JSON with Moshi: keys are matched by index through
 * options, each value goes to a delegate adapter for its type, and a bit mask records which
 * defaulted parameter was supplied. fromJson calls the primary constructor when every defaulted
 * key was seen, and otherwise a reflective constructor that applies Kotlin defaults for the
 * parameters still marked in the mask.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.model.CancellationTypeEntity
import ir.cyvimex.remote.model.room.detail.RoomDetails
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CancellationRuleDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancellationRuleDetail>() {
  /**
   * The order of these names fixes the indices that selectName returns to the when branches in
   * fromJson.
   */
  private val options: Options = Options.of("title", "cancelType", "cancelTypeDetails",
      "hostPenaltyDescription", "cancelTypeSummary")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val cancellationTypeEntityAdapter: JsonAdapter<CancellationTypeEntity> =
      moshi.adapter(CancellationTypeEntity::class.java, emptySet(), "cancelType")

  private val nullableListOfNullableCancelRuleItemAdapter:
      JsonAdapter<List<RoomDetails.CancelRuleItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoomDetails.CancelRuleItem::class.java),
      emptySet(), "items")

  /**
   * Cached reflective constructor; concurrent first calls may each look it up, which only repeats
   * the work.
   */
  @Volatile
  private var constructorRef: Constructor<CancellationRuleDetail>? = null

  override fun fromJson(reader: JsonReader): CancellationRuleDetail {
    var title: String? = null
    var cancelType: CancellationTypeEntity? = null
    var cancelTypeDetails: List<RoomDetails.CancelRuleItem?>? = null
    var hostPenaltyDescription: String? = null
    var cancelTypeSummary: String? = null
    // All bits set means every parameter takes its default; reading a defaulted key clears that
    // parameter's bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> {
          cancelType = cancellationTypeEntityAdapter.fromJson(reader)
          // An explicit JSON null for cancelType fails here; a missing key fails later through
          // missingProperty.
          if (cancelType == null) {
            throw Util.unexpectedNull("cancelType", "cancelType", reader)
          }
        }
        2 -> cancelTypeDetails =
            nullableListOfNullableCancelRuleItemAdapter.fromJson(reader)
        3 -> hostPenaltyDescription = nullableStringAdapter.fromJson(reader)
        4 -> {
          cancelTypeSummary = nullableStringAdapter.fromJson(reader)
          // Clears bit 4 (0x10), the bit for cancelTypeSummary, which is the fifth constructor
          // parameter.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If cancelTypeSummary was present, mask0 is -17 and the primary constructor runs; if not,
    // mask0 stays -1, bit 4 is still set, and the default null is used.
    return if (mask0 == 0xffffffef.toInt()) {
      CancellationRuleDetail(
          title = title,
          cancelType = cancelType ?: throw Util.missingProperty("cancelType", "cancelType", reader),
          items = cancelTypeDetails,
          hostPenaltyDescription = hostPenaltyDescription,
          cancelTypeSummary = cancelTypeSummary
      )
    } else {
      // The synthetic defaults constructor takes the five properties, the int mask and a marker
      // parameter, which is passed as null.
      val localConstructor: Constructor<CancellationRuleDetail> = this.constructorRef ?:
          CancellationRuleDetail::class.java.getDeclaredConstructor(String::class.java,
          CancellationTypeEntity::class.java, List::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          title,
          cancelType ?: throw Util.missingProperty("cancelType", "cancelType", reader),
          cancelTypeDetails,
          hostPenaltyDescription,
          cancelTypeSummary,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CancellationRuleDetail?) {
    if (value == null) {
      // Null values are rejected; wrap the adapter with nullSafe() to write them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written in a fixed order; null values go through the nullable adapters as
    // JSON null, subject to the writer's own null handling.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("cancelType")
    cancellationTypeEntityAdapter.toJson(writer, value.cancelType)
    writer.name("cancelTypeDetails")
    nullableListOfNullableCancelRuleItemAdapter.toJson(writer, value.items)
    writer.name("hostPenaltyDescription")
    nullableStringAdapter.toJson(writer, value.hostPenaltyDescription)
    writer.name("cancelTypeSummary")
    nullableStringAdapter.toJson(writer, value.cancelTypeSummary)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CancellationRuleDetail").append(')') }
}

/*
 * Converts one gift transaction report entry between a JSON object and TransactionReportDto. It
 * reads and writes twelve keys through nullable adapters for each value type, taken from the Moshi
 * instance when the adapter is built. fromJson walks the object once, keeps each recognised value
 * in a local and clears one bit of mask0 for each key it sees. The final mask decides between
 * calling the constructor directly and calling the default-argument constructor, which is found by
 * reflection and cached in constructorRef. toJson writes the same twelve keys in the same order
 * and never looks at a mask.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import java.util.Date

internal class GiftTransactionsReport_Response_TransactionReportDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GiftTransactionsReport.Response.TransactionReportDto>() {
  /**
   * selectName returns the position of a key in this list, so this order fixes both the case
   * numbers in fromJson and the mask bit each key clears (key n clears bit n); a new key must be
   * added at a matching index in all three places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdBy", "createdOn",
      "createdOnPersian", "deposit", "description", "isActive", "isArchived", "note", "remaining",
      "title", "transactionId", "withdraw")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "createdBy")

  /**
   * The lookup runs in the constructor, so the Moshi passed in must be able to supply a Date
   * adapter or building this adapter fails.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdOn")

  /**
   * Shared by all four string properties; the last argument names only the first of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "createdOnPersian")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "deposit")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isActive")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "transactionId")

  /**
   * Filled on the first parse that lacks some key and reused afterwards; it is volatile so other
   * threads see the stored reference, and concurrent first calls may each look it up, with one
   * equivalent result kept.
   */
  @Volatile
  private var constructorRef: Constructor<GiftTransactionsReport.Response.TransactionReportDto>? =
      null

  override fun toString(): String =
      "GeneratedJsonAdapter(GiftTransactionsReport.Response.TransactionReportDto)"

  override fun fromJson(reader: JsonReader): GiftTransactionsReport.Response.TransactionReportDto? {
    reader.beginObject()
    var createdBy: Int? = null
    var createdOn: Date? = null
    var createdOnPersian: String? = null
    var deposit: Double? = null
    var description: String? = null
    var isActive: Boolean? = null
    var isArchived: Boolean? = null
    var note: String? = null
    var remaining: Double? = null
    var title: String? = null
    var transactionId: Long? = null
    var withdraw: Double? = null
    // Starts with all 32 bits set; each key found clears its bit, so a bit still set marks a
    // property absent from the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped together with their values, so extra fields do not
          // fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so the property gets null rather than its
          // default; a repeated key overwrites the earlier value.
          createdBy = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          createdOn = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          createdOnPersian = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          deposit = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isActive = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isArchived = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          note = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          remaining = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          transactionId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          withdraw = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 has exactly the low 12 bits clear, meaning every key appeared; JSON with only
    // createdBy and title clears bits 0 and 9, giving 0xfffffdfe, so the reflective branch runs.
    return if (mask0 == 0xfffff000.toInt()) {
      GiftTransactionsReport.Response.TransactionReportDto(
          createdBy = createdBy,
          createdOn = createdOn,
          createdOnPersian = createdOnPersian,
          deposit = deposit,
          description = description,
          isActive = isActive,
          isArchived = isArchived,
          note = note,
          remaining = remaining,
          title = title,
          transactionId = transactionId,
          withdraw = withdraw
      )
    } else {
      // The default-argument constructor takes the twelve values, then the mask as an int and a
      // DefaultConstructorMarker slot passed as null; Kotlin uses the default for each parameter
      // whose bit is still set.
      val localConstructor: Constructor<GiftTransactionsReport.Response.TransactionReportDto>? =
          this.constructorRef
          ?: GiftTransactionsReport.Response.TransactionReportDto::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Date::class.java, String::class.java, Double::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, Double::class.javaObjectType, String::class.java, Long::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      // The !! cannot fail, because getDeclaredConstructor either returns a constructor or throws.
      localConstructor!!.newInstance(
          createdBy,
          createdOn,
          createdOnPersian,
          deposit,
          description,
          isActive,
          isArchived,
          note,
          remaining,
          title,
          transactionId,
          withdraw,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GiftTransactionsReport.Response.TransactionReportDto?) {
    // A null value is refused instead of written as JSON null; wrapping with nullSafe() handles
    // null before this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written whether or not it is null, and whether a null one's name appears
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("createdBy")
    nullableIntAdapter.toJson(writer, value_.createdBy)
    writer.name("createdOn")
    nullableDateAdapter.toJson(writer, value_.createdOn)
    writer.name("createdOnPersian")
    nullableStringAdapter.toJson(writer, value_.createdOnPersian)
    writer.name("deposit")
    nullableDoubleAdapter.toJson(writer, value_.deposit)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.name("isArchived")
    nullableBooleanAdapter.toJson(writer, value_.isArchived)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value_.note)
    writer.name("remaining")
    nullableDoubleAdapter.toJson(writer, value_.remaining)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("transactionId")
    nullableLongAdapter.toJson(writer, value_.transactionId)
    writer.name("withdraw")
    nullableDoubleAdapter.toJson(writer, value_.withdraw)
    writer.endObject()
  }
}

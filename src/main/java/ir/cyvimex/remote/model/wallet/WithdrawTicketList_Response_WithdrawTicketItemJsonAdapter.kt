/*
 * Converts WithdrawTicketItem to and from JSON, an object with eight optional fields. fromJson
 * reads keys in any order. It dispatches each key by its index in options to a Long, String,
 * Double or Date adapter from Moshi and clears the matching bit of mask0. When all eight bits are
 * cleared, it calls the constructor directly; any missing key sends it through a reflective
 * defaults constructor cached in constructorRef. toJson emits the same eight keys in declaration
 * order and maps requestTypeTitle back to withdrawTypeTitle.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.util.Date

class WithdrawTicketList_Response_WithdrawTicketItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WithdrawTicketList.Response.WithdrawTicketItem>() {
  /**
   * Index in this list is the case label in fromJson, from withdrawId at 0 to createdOnPersian at
   * 7; these are JSON keys, so index 4 is withdrawTypeTitle.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("withdrawId", "note", "description",
      "requestStatus", "withdrawTypeTitle", "amount", "createdOn", "createdOnPersian")

  /**
   * The boxed Long and Double types are requested so the adapters accept a JSON null and return
   * null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "withdrawId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "note")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdOn")

  /**
   * Cached after the first item with a missing key, so later items skip the reflective lookup.
   */
  @Volatile
  private var constructorRef:
      Constructor<WithdrawTicketList.Response.WithdrawTicketItem>? = null

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("WithdrawTicketList.Response.WithdrawTicketItem")
          .append(')')
  }

  override
      fun fromJson(reader: JsonReader): WithdrawTicketList.Response.WithdrawTicketItem {
    var withdrawId: Long? = null
    var note: String? = null
    var description: String? = null
    var requestStatus: String? = null
    var withdrawTypeTitle: String? = null
    var amount: Double? = null
    var createdOn: Date? = null
    var createdOnPersian: String? = null
    // Each of the eight keys clears one bit, from 0xfffffffe for withdrawId up to 0xffffff7f for
    // createdOnPersian.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          withdrawId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          note = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          requestStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // The local name follows the JSON key; below, it is passed to the requestTypeTitle
          // parameter.
          withdrawTypeTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          createdOn = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          createdOnPersian = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 has bits 0 to 7 cleared; for example, an item without createdOnPersian leaves bit
    // 7 set, gives 0xffffff80 and takes the reflective path instead.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor.
      return WithdrawTicketList.Response.WithdrawTicketItem(
          withdrawId = withdrawId,
          note = note,
          description = description,
          requestStatus = requestStatus,
          requestTypeTitle = withdrawTypeTitle,
          amount = amount,
          createdOn = createdOn,
          createdOnPersian = createdOnPersian
      )
    }
    // Parameter types must match the defaults constructor exactly: the eight property types in
    // order, then Int for the mask and the marker class, or the lookup throws
    // NoSuchMethodException.
    val localConstructor: Constructor<WithdrawTicketList.Response.WithdrawTicketItem> =
        this.constructorRef ?:
        WithdrawTicketList.Response.WithdrawTicketItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
        Date::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A set mask bit makes the constructor use the property default for that slot, so the null
    // passed there is ignored; the trailing null fills the marker slot.
    return localConstructor.newInstance(withdrawId, note, description, requestStatus,
        withdrawTypeTitle, amount, createdOn, createdOnPersian, mask0, null)
  }

  override
      fun toJson(writer: JsonWriter, value_: WithdrawTicketList.Response.WithdrawTicketItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all eight names in fixed order whether or not the fields are null; how the null
    // values appear depends on the writer's null handling.
    writer.beginObject()
    writer.name("withdrawId")
    nullableLongAdapter.toJson(writer, value_.withdrawId)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value_.note)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("requestStatus")
    nullableStringAdapter.toJson(writer, value_.requestStatus)
    writer.name("withdrawTypeTitle")
    nullableStringAdapter.toJson(writer, value_.requestTypeTitle)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("createdOn")
    nullableDateAdapter.toJson(writer, value_.createdOn)
    writer.name("createdOnPersian")
    nullableStringAdapter.toJson(writer, value_.createdOnPersian)
    writer.endObject()
  }
}

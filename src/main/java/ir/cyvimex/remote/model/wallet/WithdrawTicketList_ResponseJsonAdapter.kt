/*
 * Reads and writes WithdrawTicketList.Response, an object with a single "value" key that holds a
 * list of ticket items. Parsing hands the list to a Moshi list adapter, which uses the item
 * adapter for each element, and skips every other key. If "value" appeared, the public constructor
 * runs; otherwise a cached reflective defaults constructor receives the mask, so the list defaults
 * to null.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class WithdrawTicketList_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WithdrawTicketList.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * Built as the parameterized type List<WithdrawTicketItem> so Moshi resolves the element
   * adapter; a JSON null here yields a null list.
   */
  private val nullableListOfNullableWithdrawTicketItemAdapter:
      JsonAdapter<List<WithdrawTicketList.Response.WithdrawTicketItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WithdrawTicketList.Response.WithdrawTicketItem::class.java), emptySet(), "withdrawTickets")

  @Volatile
  private var constructorRef: Constructor<WithdrawTicketList.Response>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WithdrawTicketList.Response").append(')')
  }

  override fun fromJson(reader: JsonReader): WithdrawTicketList.Response {
    var withdrawTickets: List<WithdrawTicketList.Response.WithdrawTicketItem>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          withdrawTickets = nullableListOfNullableWithdrawTicketItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is tracked: 0xfffffffe means "value" was read, even if its value was null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor.
      return WithdrawTicketList.Response(
          withdrawTickets = withdrawTickets
      )
    }
    val localConstructor: Constructor<WithdrawTicketList.Response> = this.constructorRef ?:
        WithdrawTicketList.Response::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(withdrawTickets, mask0, null)
  }

  /**
   * Throws on a null Response rather than writing a JSON null; the list inside it may still be
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: WithdrawTicketList.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableListOfNullableWithdrawTicketItemAdapter.toJson(writer, value_.withdrawTickets)
    writer.endObject()
  }
}

/*
 * Converts GetBankAccount.Response to and from JSON. fromJson reads one object and matches each
 * name against seven keys whose positions drive the when branches. It stores the Long account id
 * and six strings, and skips anything else. toJson writes the same seven keys in that order. One
 * Long adapter and one String adapter, both obtained from the Moshi instance at construction,
 * serve every field.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetBankAccount_ResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetBankAccount.Response>() {
  /**
   * selectName returns the position in this list; 0 is "userBankAccountId", which feeds accountId,
   * and 1 through 6 are the string fields in branch order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userBankAccountId", "cardNumber",
      "shebaNumber", "holderFirstName", "holderLastName", "bankType", "bankTypeTitle")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "accountId")

  /**
   * This single instance decodes all six string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardNumber")

  public override fun fromJson(reader: JsonReader): GetBankAccount.Response? {
    var accountId: Long? = null
    var cardNumber: String? = null
    var shebaNumber: String? = null
    var holderFirstName: String? = null
    var holderLastName: String? = null
    var bankType: String? = null
    var bankTypeTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountId = nullableLongAdapter.fromJson(reader)
        1 -> cardNumber = nullableStringAdapter.fromJson(reader)
        2 -> shebaNumber = nullableStringAdapter.fromJson(reader)
        3 -> holderFirstName = nullableStringAdapter.fromJson(reader)
        4 -> holderLastName = nullableStringAdapter.fromJson(reader)
        5 -> bankType = nullableStringAdapter.fromJson(reader)
        6 -> bankTypeTitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its whole value keeps unknown keys from breaking the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the input leaves its field null; for example, {"cardNumber":"x"} yields
    // a Response with only cardNumber set.
    return GetBankAccount.Response(
        accountId = accountId,
        cardNumber = cardNumber,
        shebaNumber = shebaNumber,
        holderFirstName = holderFirstName,
        holderLastName = holderLastName,
        bankType = bankType,
        bankTypeTitle = bankTypeTitle,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetBankAccount.Response?) {
    if (value_ == null) {
      // A null Response throws here; nullSafe() must wrap the adapter if nulls are to be written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userBankAccountId")
    nullableLongAdapter.toJson(writer, value_.accountId)
    writer.name("cardNumber")
    nullableStringAdapter.toJson(writer, value_.cardNumber)
    writer.name("shebaNumber")
    nullableStringAdapter.toJson(writer, value_.shebaNumber)
    writer.name("holderFirstName")
    nullableStringAdapter.toJson(writer, value_.holderFirstName)
    writer.name("holderLastName")
    nullableStringAdapter.toJson(writer, value_.holderLastName)
    writer.name("bankType")
    nullableStringAdapter.toJson(writer, value_.bankType)
    writer.name("bankTypeTitle")
    nullableStringAdapter.toJson(writer, value_.bankTypeTitle)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetBankAccount.Response").append(')') }
}

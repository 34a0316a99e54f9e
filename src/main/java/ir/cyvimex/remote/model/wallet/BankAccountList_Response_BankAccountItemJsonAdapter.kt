/*
 * Reads and writes one bank account JSON object as BankAccountList.Response.BankAccountItem,
 * covering twelve nullable properties. fromJson matches each key against a fixed name table and
 * decodes it with one of four shared adapters. Each key read clears one bit of mask0, and the
 * final mask decides whether every parameter is passed to the public constructor or the reflective
 * defaults constructor fills in the missing ones. toJson writes the same twelve keys in table
 * order. The JSON key "userBankAccountId" is the one whose name differs from its property,
 * bankAccountId.
 */
package ir.cyvimex.remote.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class BankAccountList_Response_BankAccountItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankAccountList.Response.BankAccountItem>() {
  /**
   * The position of each name here is the selectName result handled by the matching when branch
   * and the bit cleared in mask0. Reordering or inserting a name means updating both, and the
   * toJson key for that property too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "shebaNumber",
      "isArchived", "createdOn", "userId", "holderFirstName", "holderLastName", "userBankAccountId",
      "accountNumber", "bankType", "bankTypeTitle", "bankIconLink")

  /**
   * Nine properties share this String adapter: cardNumber, shebaNumber, createdOn, the two holder
   * names, accountNumber, bankType, bankTypeTitle and bankIconLink.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardNumber")

  /**
   * javaObjectType asks for the boxed java.lang.Boolean, so the adapter can return null when the
   * JSON value is null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isArchived")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  /**
   * The Long adapter serves bankAccountId, which is read from and written to the JSON key
   * "userBankAccountId".
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "bankAccountId")

  /**
   * Caches the defaults constructor after the first object that lacks at least one of the twelve
   * keys, so later objects skip the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BankAccountList.Response.BankAccountItem>? = null

  /**
   * 62 = 21 for "GeneratedJsonAdapter(" + 40 for the nested type name + 1 for ")".
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("BankAccountList.Response.BankAccountItem")
      append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): BankAccountList.Response.BankAccountItem {
    var cardNumber: String? = null
    var shebaNumber: String? = null
    var isArchived: Boolean? = null
    var createdOn: String? = null
    var userId: Int? = null
    var holderFirstName: String? = null
    var holderLastName: String? = null
    var bankAccountId: Long? = null
    var accountNumber: String? = null
    var bankType: String? = null
    var bankTypeTitle: String? = null
    var bankIconLink: String? = null
    // Bit i is cleared when option i is read, with i from 0 to 11. A key repeated in one object
    // overwrites the earlier value, and clearing the bit again changes nothing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shebaNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isArchived = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          createdOn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          userId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          holderFirstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          holderLastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // Index 7 is the JSON name "userBankAccountId", stored in bankAccountId, and clears bit
          // 7 (0x80).
          bankAccountId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          accountNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          bankType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          bankTypeTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          bankIconLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 is the mask once all twelve low bits are cleared. For example, an object holding
    // only cardNumber and isArchived leaves 0xfffffffa: bits 0 and 2 are cleared, and bits 1 and 3
    // to 11 still tell the defaults constructor which parameters take their defaults.
    return if (mask0 == 0xfffff000.toInt()) {
      // All parameters (even the optional ones) were present.
      BankAccountList.Response.BankAccountItem(
        cardNumber = cardNumber,
        shebaNumber = shebaNumber,
        isArchived = isArchived,
        createdOn = createdOn,
        userId = userId,
        holderFirstName = holderFirstName,
        holderLastName = holderLastName,
        bankAccountId = bankAccountId,
        accountNumber = accountNumber,
        bankType = bankType,
        bankTypeTitle = bankTypeTitle,
        bankIconLink = bankIconLink
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<BankAccountList.Response.BankAccountItem> =
          this.constructorRef ?:
          BankAccountList.Response.BankAccountItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java,
          Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The parameter types above, boxed where the property is a nullable number or Boolean,
          // must follow the data class's parameter order exactly, or getDeclaredConstructor throws
          // NoSuchMethodException.
          this.constructorRef = it
        }
      // Arguments go in declaration order, then the mask and a null marker; a parameter whose bit
      // is set gets its default, and the value passed for it is not used.
      localConstructor.newInstance(
        cardNumber,
        shebaNumber,
        isArchived,
        createdOn,
        userId,
        holderFirstName,
        holderLastName,
        bankAccountId,
        accountNumber,
        bankType,
        bankTypeTitle,
        bankIconLink,
        mask0,
        null
      )
    }
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter,
      value__: BankAccountList.Response.BankAccountItem?) {
    // Null objects are rejected, so lists and callers that may hold null must use a nullSafe()
    // wrapper of this adapter.
    if (value__ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written, null properties included; whether a null shows up in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("cardNumber")
    nullableStringAdapter.toJson(writer, value__.cardNumber)
    writer.name("shebaNumber")
    nullableStringAdapter.toJson(writer, value__.shebaNumber)
    writer.name("isArchived")
    nullableBooleanAdapter.toJson(writer, value__.isArchived)
    writer.name("createdOn")
    nullableStringAdapter.toJson(writer, value__.createdOn)
    writer.name("userId")
    nullableIntAdapter.toJson(writer, value__.userId)
    writer.name("holderFirstName")
    nullableStringAdapter.toJson(writer, value__.holderFirstName)
    writer.name("holderLastName")
    nullableStringAdapter.toJson(writer, value__.holderLastName)
    // The JSON key differs from the property name, matching the "userBankAccountId" entry in
    // options.
    writer.name("userBankAccountId")
    nullableLongAdapter.toJson(writer, value__.bankAccountId)
    writer.name("accountNumber")
    nullableStringAdapter.toJson(writer, value__.accountNumber)
    writer.name("bankType")
    nullableStringAdapter.toJson(writer, value__.bankType)
    writer.name("bankTypeTitle")
    nullableStringAdapter.toJson(writer, value__.bankTypeTitle)
    writer.name("bankIconLink")
    nullableStringAdapter.toJson(writer, value__.bankIconLink)
    writer.endObject()
  }
}

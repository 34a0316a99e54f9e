/*
 * Reads and writes UserCheckDto as a JSON object with five keys, using one nullable Boolean
 * adapter shared by the three flags plus nullable Int and String adapters, all built once from the
 * Moshi instance at construction. fromJson fills local variables as keys arrive and builds the
 * object only after endObject has consumed the closing brace; toJson writes the five keys in a
 * fixed order.
 */
package ir.cyvimex.auth_v2.data.model.check_user_phone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserCheckDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserCheckDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isShortOtp", "shouldSignIn",
      "shouldSignUp", "timeExpiration", "userName")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null reads as null instead of being
   * rejected as it would be for a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isShortOtp")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeExpiration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userName")

  override fun fromJson(reader: JsonReader): UserCheckDto {
    var isShortOtp: Boolean? = null
    var shouldSignIn: Boolean? = null
    var shouldSignUp: Boolean? = null
    var timeExpiration: Int? = null
    var userName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the order of names in options, so adding or reordering a key there
      // means renumbering these branches; a key absent from the JSON leaves its field null.
      when (reader.selectName(options)) {
        0 -> isShortOtp = nullableBooleanAdapter.fromJson(reader)
        1 -> shouldSignIn = nullableBooleanAdapter.fromJson(reader)
        2 -> shouldSignUp = nullableBooleanAdapter.fromJson(reader)
        3 -> timeExpiration = nullableIntAdapter.fromJson(reader)
        4 -> userName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserCheckDto(
        isShortOtp = isShortOtp,
        shouldSignIn = shouldSignIn,
        shouldSignUp = shouldSignUp,
        timeExpiration = timeExpiration,
        userName = userName
    )
  }

  override fun toJson(writer: JsonWriter, value: UserCheckDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isShortOtp")
    nullableBooleanAdapter.toJson(writer, value.isShortOtp)
    writer.name("shouldSignIn")
    nullableBooleanAdapter.toJson(writer, value.shouldSignIn)
    writer.name("shouldSignUp")
    nullableBooleanAdapter.toJson(writer, value.shouldSignUp)
    writer.name("timeExpiration")
    nullableIntAdapter.toJson(writer, value.timeExpiration)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.endObject()
  }

  /**
   * 34 is the label's exact length: 21 for the prefix, 12 for UserCheckDto and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserCheckDto").append(')') }
}

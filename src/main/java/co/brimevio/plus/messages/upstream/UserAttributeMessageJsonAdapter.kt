/*
 * Serializes UserAttributeMessage as a JSON object with sixteen optional attribute keys plus time.
 * fromJson reads keys in any order, keeps one value per field and clears one mask bit for each
 * attribute key it sees. It calls the constructor directly when all sixteen keys appeared and
 * otherwise uses a reflective constructor that fills the rest with defaults. Any time that was
 * read is applied afterward through updateTime. The value adapters are shared across fields by
 * type, and toJson writes all seventeen keys in a fixed order.
 */
package co.brimevio.plus.messages.upstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import jsonutil.JsonUtil

import utils.Time

import java.lang.reflect.Constructor

class UserAttributeMessageJsonAdapter(moshi: Moshi) : JsonAdapter<UserAttributeMessage>() {

  /**
   * Position here is the index selectName returns: 0 to 15 match the constructor parameters in
   * order and the mask bit of the same number, and 16 is time, which has no bit.
   */
  val options: JsonReader.Options = JsonReader.Options.of("sms_opt", "phone", "email_opt",
      "email", "birth", "f_name", "l_name", "city", "region", "locality", "postal", "company",
      "lat", "lng", "gender", "attrs", "time")

  /**
   * Boxed Boolean, so JSON null is allowed; this adapter serves both sms_opt and email_opt.
   */
  val smsOptedInAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "smsOptedIn")

  /**
   * Despite its name, this one String adapter reads and writes every string field, not only phone.
   */
  val phoneNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  /**
   * Boxed Double adapter shared by lat and lng.
   */
  val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  val attrsAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "attrs")

  val timeAdapter: JsonAdapter<Time> = moshi.adapter(Time::class.java, emptySet(),
      "time")

  /**
   * Holds the default-filling constructor once it has been looked up, so the reflective lookup
   * runs at most once per reference that sticks.
   */
  @Volatile
  var constructorRef: Constructor<UserAttributeMessage>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UserAttributeMessage)"

  override fun fromJson(reader: JsonReader): UserAttributeMessage {
    reader.beginObject()
    // Bit n is cleared when option n (0 to 15) is read, so bits still set mark parameters whose
    // default must be used.
    var mask = -1
    var smsOptedIn: Boolean? = null
    var phoneNumber: String? = null
    var emailOptedIn: Boolean? = null
    var email: String? = null
    var birth: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var city: String? = null
    var region: String? = null
    var locality: String? = null
    var postalCode: String? = null
    var company: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var gender: String? = null
    var attrs: Map<String, String>? = null
    var time: Time? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null is stored as null and still clears the bit, so an explicit null and an
            // absent key both end up null, because the default is null too.
            smsOptedIn = smsOptedInAdapter.fromJson(reader)
            mask = mask and 0x00000001.inv()
        }
        1 -> {
            phoneNumber = phoneNumberAdapter.fromJson(reader)
            mask = mask and 0x00000002.inv()
        }
        2 -> {
            emailOptedIn = smsOptedInAdapter.fromJson(reader)
            mask = mask and 0x00000004.inv()
        }
        3 -> {
            email = phoneNumberAdapter.fromJson(reader)
            mask = mask and 0x00000008.inv()
        }
        4 -> {
            birth = phoneNumberAdapter.fromJson(reader)
            mask = mask and 0x00000010.inv()
        }
        5 -> {
            firstName = phoneNumberAdapter.fromJson(reader)
            mask = mask and 0x00000020.inv()
        }
        6 -> {
            lastName = phoneNumberAdapter.fromJson(reader)
            mask = mask and 0x00000040.inv()
        }
        7 -> {
            city = phoneNumberAdapter.fromJson(reader)
            mask = mask and 0x00000080.inv()
        }
        8 -> {
            region = phoneNumberAdapter.fromJson(reader)
            mask = mask and 0x00000100.inv()
        }
        9 -> {
            locality = phoneNumberAdapter.fromJson(reader)
            mask = mask and 0x00000200.inv()
        }
        10 -> {
            postalCode = phoneNumberAdapter.fromJson(reader)
            mask = mask and 0x00000400.inv()
        }
        11 -> {
            company = phoneNumberAdapter.fromJson(reader)
            mask = mask and 0x00000800.inv()
        }
        12 -> {
            lat = doubleAdapter.fromJson(reader)
            mask = mask and 0x00001000.inv()
        }
        13 -> {
            lng = doubleAdapter.fromJson(reader)
            mask = mask and 0x00002000.inv()
        }
        14 -> {
            gender = phoneNumberAdapter.fromJson(reader)
            mask = mask and 0x00004000.inv()
        }
        15 -> {
            attrs = attrsAdapter.fromJson(reader)
            mask = mask and 0x00008000.inv()
        }
        // Unlike the attribute keys, a JSON null for time is rejected with an exception.
        16 -> time = timeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("time", "time", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff0000 is -1 with bits 0 to 15 all cleared, meaning every attribute key appeared. Input
    // holding only email clears bit 3 alone, leaving 0xfffffff7, so it takes the reflective
    // branch.
    val result = if (mask == 0xffff0000.toInt()) {
      UserAttributeMessage(
          smsOptedIn = smsOptedIn,
          phoneNumber = phoneNumber,
          emailOptedIn = emailOptedIn,
          email = email,
          birth = birth,
          firstName = firstName,
          lastName = lastName,
          city = city,
          region = region,
          locality = locality,
          postalCode = postalCode,
          company = company,
          lat = lat,
          lng = lng,
          gender = gender,
          attrs = attrs
      )
    } else {
      // The parameter types must match the default-filling constructor exactly: the sixteen field
      // types, then the int mask and the marker type.
      val localConstructor: Constructor<UserAttributeMessage> = this.constructorRef ?:
          UserAttributeMessage::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
              Double::class.javaObjectType, String::class.java, Map::class.java, Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The arguments follow option order; the mask says which of them the constructor replaces
      // with defaults, and the null fills the marker slot.
      localConstructor.newInstance(
          smsOptedIn,
          phoneNumber,
          emailOptedIn,
          email,
          birth,
          firstName,
          lastName,
          city,
          region,
          locality,
          postalCode,
          company,
          lat,
          lng,
          gender,
          attrs,
          mask,
          null
      )
    }
    // Time read from JSON takes precedence; otherwise the message's own time is passed back in
    // unchanged.
    result.updateTime(time ?: result.time)
    return result
  }

  /**
   * A null message throws, so callers must wrap this adapter with nullSafe to allow one. A name is
   * written for every field, and whether a null value then shows up in the output depends on the
   * field adapter and the writer.
   */
  override fun toJson(writer: JsonWriter, value: UserAttributeMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sms_opt")
    smsOptedInAdapter.toJson(writer, value.smsOptedIn)
    writer.name("phone")
    phoneNumberAdapter.toJson(writer, value.phoneNumber)
    writer.name("email_opt")
    smsOptedInAdapter.toJson(writer, value.emailOptedIn)
    writer.name("email")
    phoneNumberAdapter.toJson(writer, value.email)
    writer.name("birth")
    phoneNumberAdapter.toJson(writer, value.birth)
    writer.name("f_name")
    phoneNumberAdapter.toJson(writer, value.firstName)
    writer.name("l_name")
    phoneNumberAdapter.toJson(writer, value.lastName)
    writer.name("city")
    phoneNumberAdapter.toJson(writer, value.city)
    writer.name("region")
    phoneNumberAdapter.toJson(writer, value.region)
    writer.name("locality")
    phoneNumberAdapter.toJson(writer, value.locality)
    writer.name("postal")
    phoneNumberAdapter.toJson(writer, value.postalCode)
    writer.name("company")
    phoneNumberAdapter.toJson(writer, value.company)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.name("gender")
    phoneNumberAdapter.toJson(writer, value.gender)
    writer.name("attrs")
    attrsAdapter.toJson(writer, value.attrs)
    writer.name("time")
    timeAdapter.toJson(writer, value.time)
    writer.endObject()
  }
}

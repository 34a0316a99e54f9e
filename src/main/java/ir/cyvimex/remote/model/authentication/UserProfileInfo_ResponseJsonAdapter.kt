/*
 * Converts UserProfileInfo.Response to and from a JSON object through Moshi, handing each of its
 * 20 values to one of three nullable adapters, for Long, String and Date. fromJson accepts names
 * in any order and stores each value in a local. It also clears one bit of a presence mask per
 * name. When every name appeared it calls the constructor directly; otherwise it passes the mask
 * to Kotlin's default-argument constructor, so absent properties keep their declared defaults.
 * That constructor is looked up once and kept in constructorRef. toJson writes all 20 names in a
 * fixed order, using the same JSON names fromJson matches, including birthday for birthDate.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

public class UserProfileInfo_ResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserProfileInfo.Response>() {
  /**
   * The position of a name in this list is the index selectName returns and the mask bit it
   * clears; index 7 is birthday, which is read into birthDate. Reordering these names means
   * changing the when branches and the bit constants with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "firstName", "lastName",
      "email", "userName", "profileImageId", "biography", "birthday", "nationalCode", "gender",
      "marriageStatus", "language", "job", "emergencyPhoneNumber", "phoneNumber", "address",
      "cityId", "cityFaName", "stateId", "stateFaName")

  /**
   * One instance serves all four Long properties: userId, profileImageId, cityId and stateId. The
   * boxed type lets a JSON null decode to null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "userId")

  /**
   * Shared by all 15 String properties, so each may be null or absent in the JSON.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * Moshi's built-in adapters do not cover Date, so the Moshi passed in must have one registered
   * or this lookup throws when the adapter is built.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "birthDate")

  @Volatile
  private var constructorRef: Constructor<UserProfileInfo.Response>? = null

  public override fun fromJson(reader: JsonReader): UserProfileInfo.Response {
    var userId: Long? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var userName: String? = null
    var profileImageId: Long? = null
    var biography: String? = null
    var birthDate: Date? = null
    var nationalCode: String? = null
    var gender: String? = null
    var marriageStatus: String? = null
    var language: String? = null
    var job: String? = null
    var emergencyPhoneNumber: String? = null
    var phoneNumber: String? = null
    var address: String? = null
    var cityId: Long? = null
    var cityFaName: String? = null
    var stateId: Long? = null
    var stateFaName: String? = null
    // Starts with all 32 bits set, and bit i is cleared when options name i is read. A bit still
    // set later means that parameter takes its default; bits 20 to 31 are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null still clears the bit, so an explicit null replaces the default rather than
          // falling back to it. If a name repeats, the later value overwrites the earlier one.
          userId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          userName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          profileImageId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          biography = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          birthDate = nullableDateAdapter.fromJson(reader)
          // Bit 7 belongs to birthday. For example, reading only userId and birthday leaves mask0
          // = -1 and not 0x1 and not 0x80 = 0xffffff7e.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          nationalCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          marriageStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          job = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          emergencyPhoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          cityId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          cityFaName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          stateId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          stateFaName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff00000 means bits 0 to 19 are all cleared, so all 20 names were seen, no default is
    // needed and no reflection runs.
    if (mask0 == 0xfff00000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserProfileInfo.Response(
          userId = userId,
          firstName = firstName,
          lastName = lastName,
          email = email,
          userName = userName,
          profileImageId = profileImageId,
          biography = biography,
          birthDate = birthDate,
          nationalCode = nationalCode,
          gender = gender,
          marriageStatus = marriageStatus,
          language = language,
          job = job,
          emergencyPhoneNumber = emergencyPhoneNumber,
          phoneNumber = phoneNumber,
          address = address,
          cityId = cityId,
          cityFaName = cityFaName,
          stateId = stateId,
          stateFaName = stateFaName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: UserProfileInfo.Response::class.java.getDeclaredConstructor(
          java.lang.Long::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          java.lang.Long::class.javaObjectType,
          String::class.java,
          java.util.Date::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          java.lang.Long::class.javaObjectType,
          String::class.java,
          java.lang.Long::class.javaObjectType,
          String::class.java,
          Integer.TYPE,
          DefaultConstructorMarker::class.java
      ).also { this.constructorRef = it }
      // Each set bit in mask0 tells the constructor to ignore the null passed in that slot and use
      // the declared default. The trailing null fills the DefaultConstructorMarker slot, and the
      // argument order must match the getDeclaredConstructor types above.
      return localConstructor.newInstance(
          userId,
          firstName,
          lastName,
          email,
          userName,
          profileImageId,
          biography,
          birthDate,
          nationalCode,
          gender,
          marriageStatus,
          language,
          job,
          emergencyPhoneNumber,
          phoneNumber,
          address,
          cityId,
          cityFaName,
          stateId,
          stateFaName,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: UserProfileInfo.Response?) {
    // A null input throws instead of writing a JSON null; a nullSafe() wrapper handles null before
    // this method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written, even when null; whether the writer then emits the name with null
    // or drops the pair depends on its serializeNulls setting.
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value.userId)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.name("profileImageId")
    nullableLongAdapter.toJson(writer, value.profileImageId)
    writer.name("biography")
    nullableStringAdapter.toJson(writer, value.biography)
    // Written under birthday, the same key fromJson reads, so a round trip keeps birthDate.
    writer.name("birthday")
    nullableDateAdapter.toJson(writer, value.birthDate)
    writer.name("nationalCode")
    nullableStringAdapter.toJson(writer, value.nationalCode)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value.gender)
    writer.name("marriageStatus")
    nullableStringAdapter.toJson(writer, value.marriageStatus)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value.language)
    writer.name("job")
    nullableStringAdapter.toJson(writer, value.job)
    writer.name("emergencyPhoneNumber")
    nullableStringAdapter.toJson(writer, value.emergencyPhoneNumber)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("cityId")
    nullableLongAdapter.toJson(writer, value.cityId)
    writer.name("cityFaName")
    nullableStringAdapter.toJson(writer, value.cityFaName)
    writer.name("stateId")
    nullableLongAdapter.toJson(writer, value.stateId)
    writer.name("stateFaName")
    nullableStringAdapter.toJson(writer, value.stateFaName)
    writer.endObject()
  }

  /**
   * 46 is the exact length: 21 characters for the prefix, 24 for UserProfileInfo.Response and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserProfileInfo.Response").append(')') }
}

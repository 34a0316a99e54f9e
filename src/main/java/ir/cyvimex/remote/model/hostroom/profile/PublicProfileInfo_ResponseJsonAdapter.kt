/*
 * Converts PublicProfileInfo.Response to and from JSON with Moshi. fromJson walks the object once,
 * matches each name against options by index, hands each value to a per-type delegate adapter, and
 * clears a bit in mask0 for every defaulted parameter it read. Once the object closes, the mask
 * decides between the plain constructor and Kotlin's synthetic defaults constructor, which is
 * looked up by reflection and cached in constructorRef. toJson writes all fourteen names in a
 * fixed order through the same delegates.
 */
package ir.cyvimex.remote.model.hostroom.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import ir.cyvimex.remote.model.room.Room
import ir.cyvimex.remote.model.room.detail.Comment
import java.lang.reflect.Constructor
import java.util.Date

public class PublicProfileInfo_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PublicProfileInfo.Response>() {
  /**
   * Position in this list is the index selectName returns, so it must stay aligned with the when
   * branches in fromJson: "userFirstName" is 0 and "garviFenCount" is 13. These are wire names, so
   * "biography" fills description.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userFirstName", "userLastName",
      "registeredDate", "stateFaName", "cityFaName", "hostResponseTime", "hostResponsesPercentage",
      "profileImageId", "hostStatus", "biography", "garviFen", "topComments", "commentsCount",
      "garviFenCount")

  /**
   * One String delegate serves all six string fields, including hostStatus and description.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * Resolved from the Moshi instance given to this adapter, so that instance must supply a Date
   * adapter or construction fails here.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "registeredDate")

  /**
   * Uses the boxed Integer class to match the Int? properties; it is shared by the response time,
   * the percentage and both count fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "hostResponseTime")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "profileImageId")

  private val nullableListOfNullableRoomAdapter: JsonAdapter<List<Room?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Room::class.java), emptySet(),
      "garviFen")

  private val nullableListOfNullableCommentAdapter: JsonAdapter<List<Comment?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java), emptySet(),
      "topComments")

  @Volatile
  private var constructorRef: Constructor<PublicProfileInfo.Response>? = null

  public override fun fromJson(reader: JsonReader): PublicProfileInfo.Response {
    var firstName: String? = null
    var lastName: String? = null
    var registeredDate: Date? = null
    var stateFaName: String? = null
    var cityFaName: String? = null
    var hostResponseTime: Int? = null
    var hostResponsesPercentage: Int? = null
    var profileImageId: Long? = null
    var hostStatus: String? = null
    var description: String? = null
    var garviFen: List<Room?>? = null
    var topComments: List<Comment?>? = null
    var commentsCount: Int? = null
    var garviFenCount: Int? = null
    // Each bit marks a parameter with a default that was not read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option's index, or -1 for a name not in options. A name seen twice
      // is read twice, the later value wins, and its bit is just cleared again.
      when (reader.selectName(options)) {
        0 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 records that the name was present, even when its JSON value was null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          registeredDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          stateFaName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          cityFaName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          hostResponseTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          hostResponsesPercentage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          profileImageId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        // hostStatus has no default, so bit 8 is never cleared; a missing hostStatus stays null
        // and is still passed explicitly.
        8 -> hostStatus = nullableStringAdapter.fromJson(reader)
        9 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          garviFen = nullableListOfNullableRoomAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          topComments = nullableListOfNullableCommentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          commentsCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          garviFenCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc100 has bits 0-7 and 9-13 clear and bit 8 (hostStatus) set, so it matches only when
    // all thirteen defaulted fields appeared. For example, JSON without "biography" leaves bit 9
    // set, so mask0 becomes 0xffffc300 and the defaults constructor is used.
    if (mask0 == 0xffffc100.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PublicProfileInfo.Response(
          firstName = firstName,
          lastName = lastName,
          registeredDate = registeredDate,
          stateFaName = stateFaName,
          cityFaName = cityFaName,
          hostResponseTime = hostResponseTime,
          hostResponsesPercentage = hostResponsesPercentage,
          profileImageId = profileImageId,
          hostStatus = hostStatus,
          description = description,
          garviFen = garviFen,
          topComments = topComments,
          commentsCount = commentsCount,
          garviFenCount = garviFenCount,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PublicProfileInfo.Response> = this.constructorRef ?:
          PublicProfileInfo.Response::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Date::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, String::class.java, List::class.java, List::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor takes the fourteen values, then mask0, then a marker. For each
      // set bit of a defaulted parameter it ignores the passed value and uses the default, which
      // is null for every defaulted field here.
      return localConstructor.newInstance(
          firstName,
          lastName,
          registeredDate,
          stateFaName,
          cityFaName,
          hostResponseTime,
          hostResponsesPercentage,
          profileImageId,
          hostStatus,
          description,
          garviFen,
          topComments,
          commentsCount,
          garviFenCount,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PublicProfileInfo.Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in options order. Null properties reach the delegates as null, so
    // whether they appear as null entries depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("userFirstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("userLastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("registeredDate")
    nullableDateAdapter.toJson(writer, value_.registeredDate)
    writer.name("stateFaName")
    nullableStringAdapter.toJson(writer, value_.stateFaName)
    writer.name("cityFaName")
    nullableStringAdapter.toJson(writer, value_.cityFaName)
    writer.name("hostResponseTime")
    nullableIntAdapter.toJson(writer, value_.hostResponseTime)
    writer.name("hostResponsesPercentage")
    nullableIntAdapter.toJson(writer, value_.hostResponsesPercentage)
    writer.name("profileImageId")
    nullableLongAdapter.toJson(writer, value_.profileImageId)
    writer.name("hostStatus")
    nullableStringAdapter.toJson(writer, value_.hostStatus)
    writer.name("biography")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("garviFen")
    nullableListOfNullableRoomAdapter.toJson(writer, value_.garviFen)
    writer.name("topComments")
    nullableListOfNullableCommentAdapter.toJson(writer, value_.topComments)
    writer.name("commentsCount")
    nullableIntAdapter.toJson(writer, value_.commentsCount)
    writer.name("garviFenCount")
    nullableIntAdapter.toJson(writer, value_.garviFenCount)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PublicProfileInfo.Response)"
}

/*
 * Converts between the JSON form of a room listing and the Room model using Moshi, handing each
 * property to a per-type adapter built once from the supplied Moshi instance. fromJson walks the
 * object's keys and matches each against a fixed name table. It stores the decoded value in a
 * local and clears that property's bit in an int mask. When the object ends, it calls Room's
 * constructor directly if every key was seen; otherwise it reflectively calls the synthetic
 * defaults constructor with the mask, so missing properties take their declared defaults. toJson
 * writes all thirty properties back in the same key order. Three JSON keys differ from the
 * property names: roomMediaTitles fills roomMediaV2, totalDiscountValue fills totalDiscountPercent
 * and stateFaName fills provinceName.
 */
package ir.cyvimex.remote.model.room

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.room.detail.BadgeCodeDto
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

/**
 * Holds one adapter per value type, and every property of that type shares it; for example, all
 * Double prices and coordinates go through nullableDoubleAdapter.
 */
class RoomJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Room>() {
  /**
   * selectName returns a name's position in this table, and the when branches in fromJson are
   * keyed on those positions, so inserting or reordering a name shifts every later branch. Index 7
   * is the JSON key roomMediaTitles, which fills the roomMediaV2 property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "roomId",
    "roomName",
    "personCapacity",
    "extraPersonCapacity",
    "isInstantBook",
    "roomTypeName",
    "roomMedia",
    "roomMediaTitles",
    "bedCount",
    "bedRoom",
    "rate",
    "basePrice",
    "afterDiscount",
    "totalDiscountValue",
    "hasDiscount",
    "badgeCodes",
    "averagePrice",
    "totalPrice",
    "afterDiscountAverage",
    "totalNights",
    "stateFaName",
    "cityFaName",
    "tagCodes",
    "latitude",
    "longitude",
    "isNew",
    "commentsCount",
    "isPrimeRoom",
    "roomFeatureIcons",
    "videoUrl",
  )

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
    Long::class.javaObjectType,
    emptySet(),
    "roomId",
  )

  /**
   * Shared by roomName, roomTypeName, stateFaName, cityFaName and videoUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "roomName",
  )

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
    Int::class.javaObjectType,
    emptySet(),
    "personCapacity",
  )

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
    Boolean::class.javaObjectType,
    emptySet(),
    "isInstantBook",
  )

  private val nullableRoomMediaAdapter: JsonAdapter<Room.RoomMedia?> = moshi.adapter(
    Room.RoomMedia::class.java,
    emptySet(),
    "roomMedia",
  )

  /**
   * Decodes the value found under the JSON key roomMediaTitles (option index 7), although the
   * label passed here is roomMediaV2.
   */
  private val nullableRoomMediaV2Adapter: JsonAdapter<Room.RoomMediaV2?> = moshi.adapter(
    Room.RoomMediaV2::class.java,
    emptySet(),
    "roomMediaV2",
  )

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
    Float::class.javaObjectType,
    emptySet(),
    "rate",
  )

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
    Double::class.javaObjectType,
    emptySet(),
    "basePrice",
  )

  /**
   * Types.newParameterizedType builds List<BadgeCodeDto> at runtime, so Moshi can pick an element
   * adapter even though the generic type is erased.
   */
  private val nullableListOfBadgeCodeDtoAdapter: JsonAdapter<List<BadgeCodeDto>?> = moshi.adapter(
    Types.newParameterizedType(List::class.java, BadgeCodeDto::class.java),
    emptySet(),
    "badgeCodes",
  )

  private val nullableListOfNullableStringAdapter:
    JsonAdapter<List<String>?> = moshi.adapter(
    Types.newParameterizedType(List::class.java, String::class.java),
    emptySet(),
    "tagCodes",
  )

  /**
   * Built from the same List<String> type as the tagCodes adapter; only roomFeatureIcons reads and
   * writes through this one.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(),
      "roomFeatureIcons",
    )

  @Volatile
  private var constructorRef: Constructor<Room>? = null

  /**
   * Expects the reader to be positioned at an object. A missing key leaves its local null and its
   * mask bit set. A key present with JSON null clears the bit, so the constructor receives null
   * rather than the property's default.
   */
  override fun fromJson(reader: JsonReader): Room {
    reader.beginObject()
    // Starts with all 32 bits set; bit i stands for constructor parameter i and is cleared once
    // that key is read, so after a complete object only bits 30 and 31 remain.
    var mask0 = -1
    var roomId: Long? = null
    var roomName: String? = null
    var personCapacity: Int? = null
    var extraPersonCapacity: Int? = null
    var isInstantBook: Boolean? = null
    var roomTypeName: String? = null
    var roomMedia: Room.RoomMedia? = null
    var roomMediaV2: Room.RoomMediaV2? = null
    var bedCount: Int? = null
    var bedRoom: Int? = null
    var rate: Float? = null
    var basePrice: Double? = null
    var afterDiscount: Double? = null
    var totalDiscountValue: Double? = null
    var hasDiscount: Boolean? = null
    var badgeCodes: List<BadgeCodeDto>? = null
    var averagePrice: Double? = null
    var totalPrice: Double? = null
    var afterDiscountAverage: Double? = null
    var totalNights: Int? = null
    var stateFaName: String? = null
    var cityFaName: String? = null
    var tagCodes: List<String>? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var isNew: Boolean? = null
    var commentsCount: Int? = null
    var isPrimeRoom: Boolean? = null
    var roomFeatureIcons: List<String>? = null
    var videoUrl: String? = null
    // If a key appears twice, the later value overwrites the earlier one and the bit simply stays
    // cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so an unknown
          // key never leaves the reader mid-value.
          reader.skipValue()
        }
        0 -> {
          roomId = nullableLongAdapter.fromJson(reader)
          // Each branch clears exactly one bit: 0xfffffffe clears bit 0 for roomId, 0xfffffffd bit
          // 1, and so on up to 0xdfffffff, which clears bit 29 for videoUrl. The bit must match
          // the parameter's position in Room's constructor, not merely the option index.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          roomName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          personCapacity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          extraPersonCapacity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isInstantBook = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          roomTypeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          roomMedia = nullableRoomMediaAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          roomMediaV2 = nullableRoomMediaV2Adapter.fromJson(reader)
          // Bit 7 is the roomMediaV2 constructor parameter, filled here from the roomMediaTitles
          // key.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          bedCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          bedRoom = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          rate = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          basePrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          afterDiscount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          totalDiscountValue = nullableDoubleAdapter.fromJson(reader)
          // Value read from the totalDiscountValue key; it is passed unchanged to the
          // totalDiscountPercent parameter.
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          hasDiscount = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          badgeCodes = nullableListOfBadgeCodeDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          averagePrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          totalPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          afterDiscountAverage = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          totalNights = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          stateFaName = nullableStringAdapter.fromJson(reader)
          // Value read from the stateFaName key, passed to the provinceName parameter in bit
          // position 20.
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          cityFaName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          tagCodes = nullableListOfNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          isNew = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          commentsCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          isPrimeRoom = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          roomFeatureIcons = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          videoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
      }
    }
    reader.endObject()
    // With all 30 keys seen, bits 0 to 29 are zero and the two unused high bits stay set, giving
    // 0xc0000000. If only videoUrl were missing, mask0 would be 0xe0000000 and the reflective
    // branch would run instead.
    if (mask0 == 0xc0000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Room(
        roomId = roomId,
        roomName = roomName,
        personCapacity = personCapacity,
        extraPersonCapacity = extraPersonCapacity,
        isInstantBook = isInstantBook,
        roomTypeName = roomTypeName,
        roomMedia = roomMedia,
        roomMediaV2 = roomMediaV2,
        bedCount = bedCount,
        bedRoom = bedRoom,
        rate = rate,
        basePrice = basePrice,
        afterDiscount = afterDiscount,
        totalDiscountPercent = totalDiscountValue,
        hasDiscount = hasDiscount,
        badgeCodes = badgeCodes,
        averagePrice = averagePrice,
        totalPrice = totalPrice,
        afterDiscountAverage = afterDiscountAverage,
        totalNights = totalNights,
        provinceName = stateFaName,
        cityFaName = cityFaName,
        tagCodes = tagCodes,
        latitude = latitude,
        longitude = longitude,
        isNew = isNew,
        commentsCount = commentsCount,
        isPrimeRoom = isPrimeRoom,
        roomFeatureIcons = roomFeatureIcons,
        videoUrl = videoUrl,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<Room> = this.constructorRef ?:
          Room::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, Room.RoomMedia::class.java, Room.RoomMediaV2::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Float::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Boolean::class.javaObjectType, List::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, String::class.java, List::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
          Boolean::class.javaObjectType, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the lookup. The requested parameter types are the 30 property types in
          // declaration order, then Int for the mask and the marker class Kotlin appends to a
          // defaults constructor. getDeclaredConstructor throws NoSuchMethodException once this
          // list stops matching Room.
          this.constructorRef = it
        }
      // Arguments are positional and must follow the type list above, so totalDiscountValue and
      // stateFaName land in totalDiscountPercent and provinceName. Each set bit in mask0 makes
      // that parameter take its default, and the trailing null fills the marker parameter. An
      // exception thrown inside Room's constructor arrives wrapped in InvocationTargetException.
      return localConstructor.newInstance(
        roomId,
        roomName,
        personCapacity,
        extraPersonCapacity,
        isInstantBook,
        roomTypeName,
        roomMedia,
        roomMediaV2,
        bedCount,
        bedRoom,
        rate,
        basePrice,
        afterDiscount,
        totalDiscountValue,
        hasDiscount,
        badgeCodes,
        averagePrice,
        totalPrice,
        afterDiscountAverage,
        totalNights,
        stateFaName,
        cityFaName,
        tagCodes,
        latitude,
        longitude,
        isNew,
        commentsCount,
        isPrimeRoom,
        roomFeatureIcons,
        videoUrl,
        mask0,
        null,
      )
    }
  }

  /**
   * Throws for a null Room rather than writing JSON null; wrapping the adapter with nullSafe()
   * handles null instead. Every property's name is written, null ones included, but whether a null
   * entry reaches the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Room?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value.roomId)
    writer.name("roomName")
    nullableStringAdapter.toJson(writer, value.roomName)
    writer.name("personCapacity")
    nullableIntAdapter.toJson(writer, value.personCapacity)
    writer.name("extraPersonCapacity")
    nullableIntAdapter.toJson(writer, value.extraPersonCapacity)
    writer.name("isInstantBook")
    nullableBooleanAdapter.toJson(writer, value.isInstantBook)
    writer.name("roomTypeName")
    nullableStringAdapter.toJson(writer, value.roomTypeName)
    writer.name("roomMedia")
    nullableRoomMediaAdapter.toJson(writer, value.roomMedia)
    // Writes roomMediaV2 under roomMediaTitles, the same key fromJson reads it from, so output
    // from this adapter reads back through it.
    writer.name("roomMediaTitles")
    nullableRoomMediaV2Adapter.toJson(writer, value.roomMediaV2)
    writer.name("bedCount")
    nullableIntAdapter.toJson(writer, value.bedCount)
    writer.name("bedRoom")
    nullableIntAdapter.toJson(writer, value.bedRoom)
    writer.name("rate")
    nullableFloatAdapter.toJson(writer, value.rate)
    writer.name("basePrice")
    nullableDoubleAdapter.toJson(writer, value.basePrice)
    writer.name("afterDiscount")
    nullableDoubleAdapter.toJson(writer, value.afterDiscount)
    // totalDiscountPercent goes back out under the totalDiscountValue key it was read from.
    writer.name("totalDiscountValue")
    nullableDoubleAdapter.toJson(writer, value.totalDiscountPercent)
    writer.name("hasDiscount")
    nullableBooleanAdapter.toJson(writer, value.hasDiscount)
    writer.name("badgeCodes")
    nullableListOfBadgeCodeDtoAdapter.toJson(writer, value.badgeCodes)
    writer.name("averagePrice")
    nullableDoubleAdapter.toJson(writer, value.averagePrice)
    writer.name("totalPrice")
    nullableDoubleAdapter.toJson(writer, value.totalPrice)
    writer.name("afterDiscountAverage")
    nullableDoubleAdapter.toJson(writer, value.afterDiscountAverage)
    writer.name("totalNights")
    nullableIntAdapter.toJson(writer, value.totalNights)
    // provinceName is written under stateFaName, mirroring the read side.
    writer.name("stateFaName")
    nullableStringAdapter.toJson(writer, value.provinceName)
    writer.name("cityFaName")
    nullableStringAdapter.toJson(writer, value.cityFaName)
    writer.name("tagCodes")
    nullableListOfNullableStringAdapter.toJson(writer, value.tagCodes)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.name("isNew")
    nullableBooleanAdapter.toJson(writer, value.isNew)
    writer.name("commentsCount")
    nullableIntAdapter.toJson(writer, value.commentsCount)
    writer.name("isPrimeRoom")
    nullableBooleanAdapter.toJson(writer, value.isPrimeRoom)
    writer.name("roomFeatureIcons")
    nullableListOfStringAdapter.toJson(writer, value.roomFeatureIcons)
    writer.name("videoUrl")
    nullableStringAdapter.toJson(writer, value.videoUrl)
    writer.endObject()
  }

  /**
   * Presizes the builder to the exact length of GeneratedJsonAdapter(Room): 21 characters for the
   * prefix, 4 for Room and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Room").append(')')
    }
}

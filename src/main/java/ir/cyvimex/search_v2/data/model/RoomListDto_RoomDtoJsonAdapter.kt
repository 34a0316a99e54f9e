/*
 * Converts between JSON objects and RoomListDto.RoomDto instances using Moshi's streaming reader
 * and writer. Each of the 26 JSON keys is matched by its position in a prebuilt options table and
 * decoded with a delegate adapter shared by every property of that type. Each key that is read is
 * also recorded in a bitmask. When every key is present, the constructor is called directly.
 * Otherwise a cached reflective lookup of the Kotlin default-arguments constructor lets absent
 * properties fall back to their declared defaults. Writing emits all 26 names in a fixed order,
 * whatever their values.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

/**
 * Apart from the lazily filled constructorRef, every field is set once at construction, so one
 * instance serves repeated reads and writes.
 */
public class RoomListDto_RoomDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoomListDto.RoomDto>() {
    /**
     * Index order here is the contract for fromJson: selectName returns a key's position i, which
     * picks the when branch and the mask bit (1 shl i) that gets cleared. The JSON key "bedRoom"
     * fills the bedRoomCount property. Reordering, inserting or removing a name means updating the
     * branches, the full-mask constant and the reflective constructor signature together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("afterDiscount", "afterDiscountAverage", "averagePrice", "basePrice",
            "bedRoom", "cityFaName", "commentsCount", "extraPersonCapacity", "isInstantBook", "isNew",
            "isNightly", "isPrimeRoom", "latitude", "longitude", "personCapacity", "rate", "roomFeatureIcons",
            "roomId", "roomMediaTitles", "roomName", "tagCodes", "totalDiscountValue", "totalNights",
            "totalPrice", "videoUrl", "virtualTourUrl")

    /**
     * Despite the name passed here, this one delegate also decodes averagePrice, latitude, rate
     * and every other Double property. The boxed javaObjectType is requested so that a JSON null
     * yields null instead of failing as a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "afterDiscount")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "bedRoomCount")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "cityFaName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInstantBook")

    /**
     * Built for java.util.List<String> and shared by roomFeatureIcons and tagCodes.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
            "roomFeatureIcons")

    /**
     * roomId is the only Long property, so it gets its own boxed delegate.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")

    private val nullableRoomMediaTitlesDtoAdapter: JsonAdapter<RoomListDto.RoomDto.RoomMediaTitlesDto?> =
            moshi.adapter(RoomListDto.RoomDto.RoomMediaTitlesDto::class.java, emptySet(),
            "roomMediaTitles")

    @Volatile
    private var constructorRef: Constructor<RoomListDto.RoomDto>? = null

    public override fun fromJson(reader: JsonReader): RoomListDto.RoomDto? {
        var afterDiscount: Double? = null
        var afterDiscountAverage: Double? = null
        var averagePrice: Double? = null
        var basePrice: Double? = null
        var bedRoom: Int? = null
        var cityFaName: String? = null
        var commentsCount: Int? = null
        var extraPersonCapacity: Int? = null
        var isInstantBook: Boolean? = null
        var isNew: Boolean? = null
        var isNightly: Boolean? = null
        var isPrimeRoom: Boolean? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var personCapacity: Int? = null
        var rate: Double? = null
        var roomFeatureIcons: List<String>? = null
        var roomId: Long? = null
        var roomMediaTitles: RoomListDto.RoomDto.RoomMediaTitlesDto? = null
        var roomName: String? = null
        var tagCodes: List<String>? = null
        var totalDiscountValue: Double? = null
        var totalNights: Int? = null
        var totalPrice: Double? = null
        var videoUrl: String? = null
        var virtualTourUrl: String? = null
        // mask0 starts with all 32 bits set, and each recognised key clears bit i for its index i.
        // Bits left set mark properties absent from the JSON, the same convention the Kotlin
        // default-arguments constructor uses to pick which parameters take their declared
        // defaults. A key present with an explicit JSON null still clears its bit, so that
        // property becomes null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key is decoded again and the later value wins; its bit is already clear,
            // so the mask is unaffected.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be consumed so the reader lands on the next
                    // key; skipValue discards nested arrays or objects whole.
                    reader.skipValue()
                }
                0 -> {
                    afterDiscount = nullableDoubleAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0. Each following branch clears the next bit in turn,
                    // ending with bit 25 for virtualTourUrl.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    afterDiscountAverage = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    averagePrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    basePrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // The JSON key bedRoom is held here and passed as the bedRoomCount argument.
                    bedRoom = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    cityFaName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    commentsCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    extraPersonCapacity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isInstantBook = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    isNew = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isNightly = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    isPrimeRoom = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    personCapacity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    rate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    roomFeatureIcons = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    roomMediaTitles = nullableRoomMediaTitlesDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    roomName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    tagCodes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    totalDiscountValue = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    totalNights = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    totalPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    virtualTourUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                else -> {
                }
            }
        }

        reader.endObject()
        // -67108864 is 0xFC000000, with the low 26 bits all cleared, which happens only when every
        // one of the 26 keys was read. Example: if only "rate" (index 15) is missing, bit 15 stays
        // set, mask0 is -67108864 + 32768 = -67076096, and the else branch runs.
        return if (mask0 == -67108864) {
            @Suppress("UNCHECKED_CAST")
            RoomListDto.RoomDto(
                afterDiscount = afterDiscount,
                afterDiscountAverage = afterDiscountAverage,
                averagePrice = averagePrice,
                basePrice = basePrice,
                bedRoomCount = bedRoom,
                cityFaName = cityFaName,
                commentsCount = commentsCount,
                extraPersonCapacity = extraPersonCapacity,
                isInstantBook = isInstantBook,
                isNew = isNew,
                isNightly = isNightly,
                isPrimeRoom = isPrimeRoom,
                latitude = latitude,
                longitude = longitude,
                personCapacity = personCapacity,
                rate = rate,
                roomFeatureIcons = roomFeatureIcons,
                roomId = roomId,
                roomMediaTitles = roomMediaTitles,
                roomName = roomName,
                tagCodes = tagCodes,
                totalDiscountValue = totalDiscountValue,
                totalNights = totalNights,
                totalPrice = totalPrice,
                videoUrl = videoUrl,
                virtualTourUrl = virtualTourUrl
            )
        } else {
            // With some keys missing, the synthetic constructor receives all 26 values plus the
            // mask and a marker. Values whose bits are still set are replaced by the declared
            // defaults.
            @Suppress("DEPRECATION")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Parameter types must match the synthetic constructor exactly, in declaration
                // order: boxed types for the nullable primitives, List for the two list
                // properties, a primitive int for the mask and DefaultConstructorMarker last. If
                // the data class's properties change and this list does not,
                // getDeclaredConstructor throws NoSuchMethodException on the first read that lacks
                // a key.
                localConstructor = RoomListDto.RoomDto::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    MutableList::class.java,
                    Long::class.javaObjectType,
                    RoomListDto.RoomDto.RoomMediaTitlesDto::class.java,
                    String::class.java,
                    MutableList::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also{ constructorRef = it }
            }
            // The trailing null fills the marker parameter. Reflection wraps any exception thrown
            // inside the constructor in InvocationTargetException.
            localConstructor.newInstance(
                afterDiscount,
                afterDiscountAverage,
                averagePrice,
                basePrice,
                bedRoom,
                cityFaName,
                commentsCount,
                extraPersonCapacity,
                isInstantBook,
                isNew,
                isNightly,
                isPrimeRoom,
                latitude,
                longitude,
                personCapacity,
                rate,
                roomFeatureIcons,
                roomId,
                roomMediaTitles,
                roomName,
                tagCodes,
                totalDiscountValue,
                totalNights,
                totalPrice,
                videoUrl,
                virtualTourUrl,
                mask0,
                null
            )
        }
    }

    /**
     * Names are written in the same order as options, and bedRoomCount goes out under "bedRoom",
     * so the output reads back through fromJson. Null property values go through the delegates as
     * JSON null; whether that name-value pair appears depends on the writer's serializeNulls
     * setting.
     */
    public override fun toJson(writer: JsonWriter, `value_`: RoomListDto.RoomDto?) {
        // Null is rejected here, so callers that may pass null must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("afterDiscount")
        nullableDoubleAdapter.toJson(writer, value_.afterDiscount)
        writer.name("afterDiscountAverage")
        nullableDoubleAdapter.toJson(writer, value_.afterDiscountAverage)
        writer.name("averagePrice")
        nullableDoubleAdapter.toJson(writer, value_.averagePrice)
        writer.name("basePrice")
        nullableDoubleAdapter.toJson(writer, value_.basePrice)
        writer.name("bedRoom")
        nullableIntAdapter.toJson(writer, value_.bedRoomCount)
        writer.name("cityFaName")
        nullableStringAdapter.toJson(writer, value_.cityFaName)
        writer.name("commentsCount")
        nullableIntAdapter.toJson(writer, value_.commentsCount)
        writer.name("extraPersonCapacity")
        nullableIntAdapter.toJson(writer, value_.extraPersonCapacity)
        writer.name("isInstantBook")
        nullableBooleanAdapter.toJson(writer, value_.isInstantBook)
        writer.name("isNew")
        nullableBooleanAdapter.toJson(writer, value_.isNew)
        writer.name("isNightly")
        nullableBooleanAdapter.toJson(writer, value_.isNightly)
        writer.name("isPrimeRoom")
        nullableBooleanAdapter.toJson(writer, value_.isPrimeRoom)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("personCapacity")
        nullableIntAdapter.toJson(writer, value_.personCapacity)
        writer.name("rate")
        nullableDoubleAdapter.toJson(writer, value_.rate)
        writer.name("roomFeatureIcons")
        nullableListOfStringAdapter.toJson(writer, value_.roomFeatureIcons)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value_.roomId)
        writer.name("roomMediaTitles")
        nullableRoomMediaTitlesDtoAdapter.toJson(writer, value_.roomMediaTitles)
        writer.name("roomName")
        nullableStringAdapter.toJson(writer, value_.roomName)
        writer.name("tagCodes")
        nullableListOfStringAdapter.toJson(writer, value_.tagCodes)
        writer.name("totalDiscountValue")
        nullableDoubleAdapter.toJson(writer, value_.totalDiscountValue)
        writer.name("totalNights")
        nullableIntAdapter.toJson(writer, value_.totalNights)
        writer.name("totalPrice")
        nullableDoubleAdapter.toJson(writer, value_.totalPrice)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("virtualTourUrl")
        nullableStringAdapter.toJson(writer, value_.virtualTourUrl)
        writer.endObject()
    }

    /**
     * The capacity 41 equals the 21 + 19 + 1 characters appended, so the builder never has to
     * grow.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("RoomListDto.RoomDto").append(')') }
}

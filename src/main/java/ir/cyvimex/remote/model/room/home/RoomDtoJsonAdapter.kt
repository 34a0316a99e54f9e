/*
 * Converts RoomDto to and from JSON objects with Moshi. One adapter is built per property type
 * from the Moshi instance and shared by every field of that type. Reading walks the object's keys,
 * matches each one against the options table by index, stores its value in a local and clears that
 * field's bit in a mask. The mask then selects either the plain constructor or the Kotlin defaults
 * constructor, which is found by reflection once and cached. Writing emits all twenty keys in a
 * fixed order.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.room.detail.BadgeCodeDto
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * The adapter is built once per Moshi instance and keeps no state between reads besides the cached
 * constructor, so one instance serves repeated fromJson calls.
 */
class RoomDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomDto>() {
    /**
     * Each name's position here is the case number that selectName returns in fromJson. Inserting
     * a name shifts every later branch and mask bit, and keys not listed yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("afterDiscount",
            "badgeCodes", "basePrice", "bedRoom", "cityFaName", "commentsCount", "hasDiscount",
            "isInstantBook", "isNew", "isPrimeRoom", "mainImageTitle", "rate", "roomId", "roomName",
            "roomTypeName", "seoTitle", "totalDiscountValue", "totalPersonCapacity",
            "roomFeatureIcons", "videoUrl")

    /**
     * This adapter is reused for afterDiscount, basePrice, rate and totalDiscountValue. The last
     * argument labels the lookup with one property name even though the adapter serves all four.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "afterDiscount")

    /**
     * The parameterized List<BadgeCodeDto> type lets Moshi resolve the element adapter for
     * BadgeCodeDto, and a JSON null yields a null list.
     */
    private val nullableListOfBadgeCodeDtoAdapter: JsonAdapter<List<BadgeCodeDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BadgeCodeDto::class.java),
            emptySet(), "badgeCodes")

    /**
     * Shared by bedRoom, commentsCount and totalPersonCapacity. javaObjectType requests the boxed
     * Integer adapter, so JSON null is accepted where the primitive int adapter would not accept
     * it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "bedRoom")

    /**
     * Shared by cityFaName, mainImageTitle, roomName, roomTypeName, seoTitle and videoUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cityFaName")

    /**
     * Shared by hasDiscount, isInstantBook, isNew and isPrimeRoom, and boxed so that null is
     * allowed.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hasDiscount")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "roomId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "roomFeatureIcons")

    @Volatile
    private var constructorRef: Constructor<RoomDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RoomDto)"

    /**
     * Reads one JSON object. Keys may come in any order, and a key seen twice keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): RoomDto {
        var afterDiscount: Double? = null
        var badgeCodes: List<BadgeCodeDto>? = null
        var basePrice: Double? = null
        var bedRoom: Int? = null
        var cityFaName: String? = null
        var commentsCount: Int? = null
        var hasDiscount: Boolean? = null
        var isInstantBook: Boolean? = null
        var isNew: Boolean? = null
        var isPrimeRoom: Boolean? = null
        var mainImageTitle: String? = null
        var rate: Double? = null
        var roomId: Long? = null
        var roomName: String? = null
        var roomTypeName: String? = null
        var seoTitle: String? = null
        var totalDiscountValue: Double? = null
        var totalPersonCapacity: Int? = null
        var roomFeatureIcons: List<String>? = null
        var videoUrl: String? = null
        // Starts with all 32 bits set. Reading the field at option index i clears bit i, and a bit
        // still set later tells the defaults constructor to use that parameter's default. Bits 20
        // to 31 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against the prebuilt options and returns its index,
            // or -1 for a name that is not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    afterDiscount = nullableDoubleAdapter.fromJson(reader)
                    // Clears bit 0. A key present with JSON null still clears its bit, which gives
                    // the same result as an absent key, since every default is null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    badgeCodes = nullableListOfBadgeCodeDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    basePrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    bedRoom = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    cityFaName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    commentsCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    hasDiscount = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isInstantBook = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isNew = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    isPrimeRoom = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    mainImageTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    rate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    // Clears bit 12, the index of roomId. Each case's constant is -1 with only its
                    // own bit off.
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    roomName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    roomTypeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    seoTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    totalDiscountValue = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    totalPersonCapacity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    roomFeatureIcons = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 19, the last field. Once all twenty fields are read, the low 20
                    // bits are zero, which leaves 0xfff00000.
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                -1 -> {
                    // Unmatched keys are dropped. skipName consumes the name and skipValue
                    // consumes the whole value, including nested objects or arrays, so the loop
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. A reader error anywhere before this point throws before any
        // RoomDto is built.
        reader.endObject()
        // All fields present: call the primary constructor; otherwise let the defaults constructor fill the rest.
        return if (mask0 == 0xfff00000.toInt()) {
            // Example: an object carrying all twenty keys clears bits 0 to 19 and leaves exactly
            // 0xfff00000, so it takes this branch without reflection.
            RoomDto(
                afterDiscount = afterDiscount,
                badgeCodes = badgeCodes,
                basePrice = basePrice,
                bedRoom = bedRoom,
                cityFaName = cityFaName,
                commentsCount = commentsCount,
                hasDiscount = hasDiscount,
                isInstantBook = isInstantBook,
                isNew = isNew,
                isPrimeRoom = isPrimeRoom,
                mainImageTitle = mainImageTitle,
                rate = rate,
                roomId = roomId,
                roomName = roomName,
                roomTypeName = roomTypeName,
                seoTitle = seoTitle,
                totalDiscountValue = totalDiscountValue,
                totalPersonCapacity = totalPersonCapacity,
                roomFeatureIcons = roomFeatureIcons,
                videoUrl = videoUrl
            )
        } else {
            // The parameter list mirrors RoomDto's properties in declaration order, followed by
            // the int mask and the DefaultConstructorMarker that Kotlin adds to its synthetic
            // default-arguments constructor. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor: Constructor<RoomDto> = this.constructorRef ?:
                    RoomDto::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                    List::class.java, Double::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Double::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Double::class.javaObjectType, Int::class.javaObjectType,
                    List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Example: a body with only roomId and roomName clears bits 12 and 13, so mask0 is
            // 0xffffcfff. The constructor keeps those two values and applies defaults to the other
            // eighteen, and the trailing null fills the marker slot.
            localConstructor.newInstance(afterDiscount, badgeCodes, basePrice, bedRoom, cityFaName,
                    commentsCount, hasDiscount, isInstantBook, isNew, isPrimeRoom, mainImageTitle,
                    rate, roomId, roomName, roomTypeName, seoTitle, totalDiscountValue,
                    totalPersonCapacity, roomFeatureIcons, videoUrl, mask0, null)
        }
    }

    /**
     * Writes every property in the options order, passing each value to its type adapter. Null
     * properties go through the adapter's null handling, so whether their keys appear depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: RoomDto?) {
        // A null RoomDto is rejected with NullPointerException rather than written as JSON null;
        // nullSafe() adds null handling around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("afterDiscount")
        nullableDoubleAdapter.toJson(writer, value.afterDiscount)
        writer.name("badgeCodes")
        nullableListOfBadgeCodeDtoAdapter.toJson(writer, value.badgeCodes)
        writer.name("basePrice")
        nullableDoubleAdapter.toJson(writer, value.basePrice)
        writer.name("bedRoom")
        nullableIntAdapter.toJson(writer, value.bedRoom)
        writer.name("cityFaName")
        nullableStringAdapter.toJson(writer, value.cityFaName)
        writer.name("commentsCount")
        nullableIntAdapter.toJson(writer, value.commentsCount)
        writer.name("hasDiscount")
        nullableBooleanAdapter.toJson(writer, value.hasDiscount)
        writer.name("isInstantBook")
        nullableBooleanAdapter.toJson(writer, value.isInstantBook)
        writer.name("isNew")
        nullableBooleanAdapter.toJson(writer, value.isNew)
        writer.name("isPrimeRoom")
        nullableBooleanAdapter.toJson(writer, value.isPrimeRoom)
        writer.name("mainImageTitle")
        nullableStringAdapter.toJson(writer, value.mainImageTitle)
        writer.name("rate")
        nullableDoubleAdapter.toJson(writer, value.rate)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("roomName")
        nullableStringAdapter.toJson(writer, value.roomName)
        writer.name("roomTypeName")
        nullableStringAdapter.toJson(writer, value.roomTypeName)
        writer.name("seoTitle")
        nullableStringAdapter.toJson(writer, value.seoTitle)
        writer.name("totalDiscountValue")
        nullableDoubleAdapter.toJson(writer, value.totalDiscountValue)
        writer.name("totalPersonCapacity")
        nullableIntAdapter.toJson(writer, value.totalPersonCapacity)
        writer.name("roomFeatureIcons")
        nullableListOfStringAdapter.toJson(writer, value.roomFeatureIcons)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value.videoUrl)
        writer.endObject()
    }
}

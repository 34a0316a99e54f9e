/*
 * Converts a RoomDetails to and from a JSON object with Moshi, mapping 57 JSON keys onto
 * constructor parameters, several of them under a different property name. The constructor looks
 * up the delegate adapters once, by value type rather than by property, so one adapter such as the
 * String one serves many properties. fromJson reads keys in any order into locals and records in
 * two bit masks which defaulted properties were seen. It then builds the object through the
 * primary constructor, or through Kotlin's synthetic defaults constructor found by reflection and
 * cached in constructorRef. toJson writes the same 57 keys in the order of the options table.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.model.CancellationTypeEntity
import app.common.result.TimeOfDay
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Every Moshi lookup runs while this adapter is constructed. A lookup Moshi cannot satisfy, for
 * TimeOfDay, Date or a nested RoomDetails type, therefore throws here rather than on the first
 * parse. After construction the only mutable state is the cached constructor.
 */
class RoomDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomDetails>() {

    /**
     * A name's position in this table is the index selectName returns, and each branch of the when
     * in fromJson is keyed by that index. Inserting, removing or reordering a name shifts every
     * later branch, so the branches must change with it. These are JSON keys, not property names:
     * for example roomName feeds title, area feeds buildingArea, and the key at index 36 feeds
     * rules.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "roomId",
        "roomName",
        "roomType",
        "cityName",
        "checkIn",
        "checkOut",
        "fullTimeReception",
        "rate",
        "roomStatus",
        "descriptionTitle",
        "shortDescription",
        "description",
        "personCapacity",
        "extraPersonCapacity",
        "extraPersonPrice",
        "totalDiscountValue",
        "basePrice",
        "afterDiscount",
        "roomMedia",
        "hostName",
        "hostId",
        "hostImageId",
        "hostStatus",
        "hostRate",
        "beHostDateTime",
        "isFavorite",
        "hostConfirmationPercentage",
        "successfulBookingCount",
        "area",
        "rentType",
        "bedRoom",
        "locationAccess",
        "topRoomMainInfo",
        "fullRoomMainInfo",
        "allAttributes",
        "topAttributes",
        "torviDex",
        "authenticationDocuments",
        "roomChildRateRule",
        "latitude",
        "longitude",
        "minResponseTimeThreshold",
        "maxResponseTimeThreshold",
        "hostAverageResponseTime",
        "isNew",
        "commentsCount",
        "recommendationsCount",
        "cancelRuleTypeDetails",
        "cancelRuleType",
        "hostInformation",
        "isNightly",
        "nightlyStartTime",
        "topRoomTags",
        "fullRoomTags",
        "isPrimeRoom",
        "primeRoomFeatures",
        "showDeliveryGuarantee"
    )

    /**
     * javaObjectType asks for java.lang.Long, whose built-in Moshi adapter is null-safe, so a JSON
     * null decodes to null. The third argument is only the name Moshi reports if the lookup fails.
     * The same adapter serves roomId, hostId and hostImageId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "roomId"
        )

    /**
     * Shared by every String property. The label "title" names only the first property it was
     * looked up for.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title"
        )

    /**
     * Declared non-null, but fromJson still returns null for a JSON null. That is why the checkIn
     * and checkOut branches test the result and throw.
     */
    private val timeAdapter: JsonAdapter<TimeOfDay> =
        moshi.adapter(
            TimeOfDay::class.java, emptySet(),
            "checkIn"
        )

    /**
     * The boxed Boolean class lets a JSON null become a null property. This one adapter serves
     * fullTimeReception, isFavorite, isNew, isNightly, isPrimeRoom and showDeliveryGuarantee.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "isFullTimeReception"
        )

    /**
     * Serves rate, totalDiscountValue and hostRate, which all decode as Float? rather than Double.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "rate"
        )

    /**
     * Serves every Int? property, from personCapacity through the response-time thresholds and the
     * comment and recommendation counts.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "personCapacity"
        )

    /**
     * Serves the three price values: extraPersonPrice, basePrice and afterDiscount.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "extraPersonPrice"
        )

    /**
     * Reads the roomMedia key into the media property.
     */
    private val nullableRoomMediaAdapter: JsonAdapter<RoomDetails.RoomMedia?> =
        moshi.adapter(
            RoomDetails.RoomMedia::class.java, emptySet(),
            "media"
        )

    /**
     * Used only for beHostDateTime. The Moshi passed in must be able to supply a Date adapter, or
     * construction fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "beHostDateTime"
        )

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can choose an element adapter
     * for each list entry. The reflective constructor lookup in fromJson uses the raw List class
     * instead, which is enough for matching a JVM signature.
     */
    private val nullableListOfNullableLocationAccessAdapter:
            JsonAdapter<List<RoomDetails.LocationAccess>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RoomDetails.LocationAccess::class.java
            ),
            emptySet(),
            "locationAccess"
        )

    /**
     * One adapter decodes three keys: topRoomMainInfo, fullRoomMainInfo and allAttributes.
     * Swapping their targets would not raise a type error.
     */
    private val nullableListOfNullableRoomAttributeSetAdapter:
            JsonAdapter<List<RoomDetails.RoomAttributeSet>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RoomDetails.RoomAttributeSet::class.java
            ),
            emptySet(),
            "topAboutItems"
        )

    /**
     * The element type here is RoomAttribute, not RoomAttributeSet. topAttributes and
     * allAttributes therefore have different shapes, despite the similar key names.
     */
    private val nullableListOfNullableRoomAttributeAdapter:
            JsonAdapter<List<RoomDetails.RoomAttribute>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RoomDetails.RoomAttribute::class.java),
            emptySet(),
            "topAttributes"
        )

    /**
     * Decodes the key at index 36 of the options table into the rules property.
     */
    private val nullableListOfNullableSyveMexAdapter:
            JsonAdapter<List<RoomDetails.SyveMex>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RoomDetails.SyveMex::class.java),
            emptySet(),
            "rules"
        )

    /**
     * Reads cancelRuleTypeDetails into cancellationTypeDetails.
     */
    private val nullableCancelRuleDetailAdapter:
            JsonAdapter<RoomDetails.CancelRuleDetail?> =
        moshi.adapter(
            RoomDetails.CancelRuleDetail::class.java, emptySet(),
            "cancellationTypeDetails"
        )

    /**
     * Reads cancelRuleType into cancellationType, a type from outside the RoomDetails nesting.
     */
    private val nullableCancellationTypeEntityAdapter:
            JsonAdapter<CancellationTypeEntity?> =
        moshi.adapter(
            CancellationTypeEntity::class.java, emptySet(),
            "cancellationType"
        )

    /**
     * Same lookup as timeAdapter, declared nullable. nightlyStartTime may therefore be null or
     * absent without an error.
     */
    private val nullableTimeAdapter:
            JsonAdapter<TimeOfDay?> =
        moshi.adapter(
            TimeOfDay::class.java, emptySet(),
            "nightlyStartTime"
        )

    /**
     * Shared by topRoomTags and fullRoomTags, which hold the same element type.
     */
    private val nullableListOfNullableTopRoomTagSetAdapter:
            JsonAdapter<List<RoomDetails.TopRoomTagSet>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RoomDetails.TopRoomTagSet::class.java
            ),
            emptySet(),
            "topRoomTags"
        )

    /**
     * Reads the primeRoomFeatures key into the primeOptions property.
     */
    private val nullableListOfNullablePrimeOptionAdapter:
            JsonAdapter<List<RoomDetails.PrimeOption>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RoomDetails.PrimeOption::class.java
            ),
            emptySet(),
            "primeOptions"
        )

    @Volatile
    private var constructorRef: Constructor<RoomDetails>? = null

    /**
     * The capacity 33 equals the length of the fixed text: 20 for GeneratedJsonAdapter, 11 for
     * RoomDetails, plus the two parentheses.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(RoomDetails)")
    }

    /**
     * Throws JsonDataException for a JSON null at the top level or for a null or missing checkIn
     * or checkOut. Unknown keys are skipped. When a key repeats, its last value wins, and the mask
     * bit it cleared stays cleared.
     */
    override fun fromJson(reader: JsonReader): RoomDetails {
        // Every local starts as null. An absent key without a default is therefore passed to the
        // constructor as null, apart from checkIn and checkOut, which are rejected when the object
        // is built.
        var roomId: Long? = null
        var roomName: String? = null
        var roomType: String? = null
        var cityName: String? = null
        var checkIn: TimeOfDay? = null
        var checkOut: TimeOfDay? = null
        var fullTimeReception: Boolean? = null
        var rate: Float? = null
        var roomStatus: String? = null
        var descriptionTitle: String? = null
        var shortDescription: String? = null
        var description: String? = null
        var personCapacity: Int? = null
        var extraPersonCapacity: Int? = null
        var extraPersonPrice: Double? = null
        var totalDiscountValue: Float? = null
        var basePrice: Double? = null
        var afterDiscount: Double? = null
        var roomMedia: RoomDetails.RoomMedia? = null
        var hostName: String? = null
        var hostId: Long? = null
        var hostImageId: Long? = null
        var hostStatus: String? = null
        var hostRate: Float? = null
        var beHostDateTime: Date? = null
        var isFavorite: Boolean? = null
        var hostConfirmationPercentage: Int? = null
        var successfulBookingCount: Int? = null
        var area: Int? = null
        var rentType: String? = null
        var bedRoom: Int? = null
        var locationAccess: List<RoomDetails.LocationAccess>? = null
        var topAboutItems: List<RoomDetails.RoomAttributeSet>? = null
        var allAboutItems: List<RoomDetails.RoomAttributeSet>? = null
        var allAttributes: List<RoomDetails.RoomAttributeSet>? = null
        var topAttributes: List<RoomDetails.RoomAttribute>? = null
        var rules: List<RoomDetails.SyveMex>? = null
        var authenticationDocuments: String? = null
        var roomChildRateRule: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var minResponseTimeThreshold: Int? = null
        var maxResponseTimeThreshold: Int? = null
        var hostAverageResponseTime: Int? = null
        var isNew: Boolean? = null
        var commentsCount: Int? = null
        var recommendationsCount: Int? = null
        var cancellationTypeDetails: RoomDetails.CancelRuleDetail? = null
        var cancellationType: CancellationTypeEntity? = null
        var hostInformation: String? = null
        var isNightly: Boolean? = null
        var nightlyStartTime: TimeOfDay? = null
        var topRoomTags: List<RoomDetails.TopRoomTagSet>? = null
        var fullRoomTags: List<RoomDetails.TopRoomTagSet>? = null
        var isPrimeRoom: Boolean? = null
        var primeOptions: List<RoomDetails.PrimeOption>? = null
        var showDeliveryGuarantee: Boolean? = null
        // All 32 bits start set, meaning "use the default". Bit i stands for constructor parameter
        // i, for parameters 0 to 31. A branch clears a bit only for a parameter that declares a
        // default value.
        var mask0 = -1
        // Covers parameters 32 to 56, as bit (index − 32). Bits 25 to 31 match no parameter and
        // stay set.
        var mask1 = -1
        // Fails unless the next token is an object start. A top-level null therefore needs
        // nullSafe() around this adapter.
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match selectName consumes the name and returns its index in options. On no
            // match it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name must be consumed before its value can be skipped. This
                    // keeps unknown keys from breaking the loop, whatever the nesting of their
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key with a null value and a missing key both leave roomId null, because it has
                // no mask bit.
                0 -> roomId = nullableLongAdapter.fromJson(reader)
                1 -> roomName = nullableStringAdapter.fromJson(reader)
                2 -> roomType = nullableStringAdapter.fromJson(reader)
                3 -> cityName = nullableStringAdapter.fromJson(reader)
                4 -> {
                    checkIn = timeAdapter.fromJson(reader)
                    // The delegate returns null for a JSON null. Failing here reports the path of
                    // the bad value, while the missingProperty check at construction covers an
                    // absent key.
                    if (checkIn == null) {
                        throw Util.unexpectedNull("checkIn", "checkIn", reader)
                    }
                }

                5 -> {
                    checkOut = timeAdapter.fromJson(reader)
                    if (checkOut == null) {
                        throw Util.unexpectedNull("checkOut", "checkOut", reader)
                    }
                }

                6 -> {
                    fullTimeReception = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 6, the parameter index of fullTimeReception. If the key is
                    // absent, the defaults constructor supplies its default instead of the null
                    // held in the local.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> rate = nullableFloatAdapter.fromJson(reader)
                8 -> roomStatus = nullableStringAdapter.fromJson(reader)
                9 -> descriptionTitle = nullableStringAdapter.fromJson(reader)
                10 -> shortDescription = nullableStringAdapter.fromJson(reader)
                11 -> description = nullableStringAdapter.fromJson(reader)
                12 -> personCapacity = nullableIntAdapter.fromJson(reader)
                13 -> extraPersonCapacity = nullableIntAdapter.fromJson(reader)
                14 -> extraPersonPrice = nullableDoubleAdapter.fromJson(reader)
                15 -> totalDiscountValue = nullableFloatAdapter.fromJson(reader)
                16 -> basePrice = nullableDoubleAdapter.fromJson(reader)
                17 -> afterDiscount = nullableDoubleAdapter.fromJson(reader)
                18 -> roomMedia = nullableRoomMediaAdapter.fromJson(reader)
                19 -> hostName = nullableStringAdapter.fromJson(reader)
                20 -> hostId = nullableLongAdapter.fromJson(reader)
                21 -> {
                    hostImageId = nullableLongAdapter.fromJson(reader)
                    // Clears bit 21 of mask0, for hostImageId. Reading a JSON null still clears
                    // the bit, so an explicit null overrides the default.
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> hostStatus = nullableStringAdapter.fromJson(reader)
                23 -> hostRate = nullableFloatAdapter.fromJson(reader)
                24 -> beHostDateTime = nullableDateAdapter.fromJson(reader)
                25 -> {
                    isFavorite = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 25 of mask0, the index of isFavorite.
                    mask0 = mask0 and 0xfdffffff.toInt()
                }

                26 -> hostConfirmationPercentage = nullableIntAdapter.fromJson(reader)
                27 -> successfulBookingCount = nullableIntAdapter.fromJson(reader)
                28 -> area = nullableIntAdapter.fromJson(reader)
                29 -> rentType = nullableStringAdapter.fromJson(reader)
                30 -> bedRoom = nullableIntAdapter.fromJson(reader)
                31 -> {
                    locationAccess = nullableListOfNullableLocationAccessAdapter.fromJson(reader)
                    // Clears bit 31, the top bit of mask0. 0x7fffffff fits in an Int, so it needs
                    // no toInt() call.
                    mask0 = mask0 and 0x7fffffff
                }

                // The topRoomMainInfo key maps to the topAboutItems property.
                32 -> topAboutItems =
                    nullableListOfNullableRoomAttributeSetAdapter.fromJson(reader)

                // The JSON key fullRoomMainInfo is read into the local allAboutItems, but that
                // local is passed to the fullAboutItems parameter. toJson writes the same
                // property back under fullRoomMainInfo, so a round trip keeps the value in place.
                33 -> allAboutItems =
                    nullableListOfNullableRoomAttributeSetAdapter.fromJson(reader)

                // The JSON key allAttributes lands in the attributes property, and toJson writes
                // attributes back under allAttributes.
                34 -> allAttributes =
                    nullableListOfNullableRoomAttributeSetAdapter.fromJson(reader)

                // Decodes a flat list of RoomAttribute, unlike the attribute-set lists above.
                35 -> topAttributes =
                    nullableListOfNullableRoomAttributeAdapter.fromJson(reader)

                // Index 36 feeds rules. toJson writes rules back under the same key.
                36 -> rules = nullableListOfNullableSyveMexAdapter.fromJson(reader)
                37 -> authenticationDocuments = nullableStringAdapter.fromJson(reader)
                38 -> roomChildRateRule = nullableStringAdapter.fromJson(reader)
                39 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    // latitude is parameter 39, so it clears bit 39 − 32 = 7 of mask1. The mask
                    // 0xffffff7f has only that bit cleared.
                    mask1 = mask1 and 0xffffff7f.toInt()
                }

                40 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    // longitude is parameter 40 and clears bit 8 of mask1.
                    mask1 = mask1 and 0xfffffeff.toInt()
                }

                41 -> {
                    // The three response-time values, parameters 41 to 43, clear bits 9 to 11 of
                    // mask1 in turn.
                    minResponseTimeThreshold = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }

                42 -> {
                    maxResponseTimeThreshold = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }

                43 -> {
                    hostAverageResponseTime = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }

                44 -> {
                    // Clears bit 12 of mask1, for isNew at parameter 44.
                    isNew = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }

                45 -> {
                    // The two counts, parameters 45 and 46, clear bits 13 and 14 of mask1.
                    commentsCount = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }

                46 -> {
                    recommendationsCount = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }

                47 -> {
                    cancellationTypeDetails =
                        nullableCancelRuleDetailAdapter.fromJson(reader)
                    // Clears bit 15 of mask1, for parameter 47.
                    mask1 = mask1 and 0xffff7fff.toInt()
                }

                // Clears no bit, so bit 16 of mask1 stays set. The expected value 0xff3d007f also
                // has bit 16 set, so this key never affects which constructor is chosen.
                48 -> {
                    cancellationType =
                        nullableCancellationTypeEntityAdapter.fromJson(reader)
                }

                49 -> {
                    hostInformation = nullableStringAdapter.fromJson(reader)
                    // hostInformation is parameter 49 and clears bit 17 of mask1. The value is
                    // passed on as hostDescription.
                    mask1 = mask1 and 0xfffdffff.toInt()
                }

                // isNightly, nightlyStartTime and both tag lists clear no bit. When absent they
                // are passed as plain nulls.
                50 -> isNightly = nullableBooleanAdapter.fromJson(reader)
                51 -> nightlyStartTime = nullableTimeAdapter.fromJson(reader)
                52 -> topRoomTags =
                    nullableListOfNullableTopRoomTagSetAdapter.fromJson(reader)

                53 -> fullRoomTags =
                    nullableListOfNullableTopRoomTagSetAdapter.fromJson(reader)

                54 -> {
                    isPrimeRoom = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 22 of mask1, for isPrimeRoom at parameter 54.
                    mask1 = mask1 and 0xffbfffff.toInt()
                }

                55 -> {
                    primeOptions =
                        nullableListOfNullablePrimeOptionAdapter.fromJson(reader)
                    // Clears bit 23 of mask1, for primeOptions at parameter 55.
                    mask1 = mask1 and 0xff7fffff.toInt()
                }

                // Parameter 56 clears no bit, so showDeliveryGuarantee is null when absent. bit 24
                // of mask1 therefore stays set.
                56 -> showDeliveryGuarantee = nullableBooleanAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object can
        // continue after this value.
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used.
        if (mask0 == 0x7ddfffbf && mask1 == 0xff3d007f.toInt()) {
            // The expected masks have cleared exactly the bits of the defaulted parameters: bits
            // 6, 21, 25 and 31 in mask0, and bits 7 to 15, 17, 22 and 23 in mask1. For example,
            // JSON that lacks only isNew leaves bit 12 set, so mask1 is 0xff3d107f. That value
            // does not match, and the reflective path runs instead.
            return RoomDetails(
                roomId = roomId,
                title = roomName,
                roomType = roomType,
                cityName = cityName,
                checkIn = checkIn ?: throw Util.missingProperty("checkIn", "checkIn", reader),
                checkOut = checkOut ?: throw Util.missingProperty("checkOut", "checkOut", reader),
                isFullTimeReception = fullTimeReception,
                rate = rate,
                roomStatus = roomStatus,
                descriptionTitle = descriptionTitle,
                shortDescription = shortDescription,
                description = description,
                personCapacity = personCapacity,
                extraPersonCapacity = extraPersonCapacity,
                extraPersonPrice = extraPersonPrice,
                discount = totalDiscountValue,
                basePrice = basePrice,
                afterDiscount = afterDiscount,
                media = roomMedia,
                hostName = hostName,
                hostId = hostId,
                hostImageId = hostImageId,
                hostStatus = hostStatus,
                hostRate = hostRate,
                beHostDateTime = beHostDateTime,
                isFavorite = isFavorite,
                hostConfirmationPercentage = hostConfirmationPercentage,
                successfulBookingCount = successfulBookingCount,
                buildingArea = area,
                rentType = rentType,
                bedRoomCount = bedRoom,
                locationAccess = locationAccess,
                topAboutItems = topAboutItems,
                fullAboutItems = allAboutItems,
                attributes = allAttributes,
                topAttributes = topAttributes,
                rules = rules,
                authenticationDocuments = authenticationDocuments,
                childRateRule = roomChildRateRule,
                latitude = latitude,
                longitude = longitude,
                minResponseTimeThreshold = minResponseTimeThreshold,
                maxResponseTimeThreshold = maxResponseTimeThreshold,
                hostResponseTime = hostAverageResponseTime,
                isNew = isNew,
                commentsCount = commentsCount,
                recommendationsCount = recommendationsCount,
                cancellationTypeDetails = cancellationTypeDetails,
                cancellationType = cancellationType,
                hostDescription = hostInformation,
                isNightly = isNightly,
                nightlyStartTime = nightlyStartTime,
                topRoomTags = topRoomTags,
                fullRoomTags = fullRoomTags,
                isPrime = isPrimeRoom,
                primeOptions = primeOptions,
                hasGuarantee = showDeliveryGuarantee,
            )
        } else {
            // Some defaults are needed: go through the synthetic defaults constructor with the masks.
            val localConstructor = constructorRef ?: RoomDetails::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                TimeOfDay::class.java,
                TimeOfDay::class.java,
                Boolean::class.javaObjectType,
                Float::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Double::class.javaObjectType,
                Float::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                RoomDetails.RoomMedia::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Float::class.javaObjectType,
                Date::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                RoomDetails.CancelRuleDetail::class.java,
                CancellationTypeEntity::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                TimeOfDay::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            // Arguments follow the constructor's declaration order, then mask0, mask1 and a null
            // marker. Each parameter whose bit is still set receives its default inside the
            // defaults constructor, and the null in the local is ignored. Adding or reordering a
            // property means updating options, the locals, this argument list, the type list above
            // and both expected mask values together.
            return localConstructor.newInstance(
                /* p0 = */
                roomId,
                /* p1 = */
                roomName,
                /* p2 = */
                roomType,
                /* p3 = */
                cityName,
                /* p4 = */
                checkIn ?: throw Util.missingProperty("checkIn", "checkIn", reader),
                /* p5 = */
                checkOut ?: throw Util.missingProperty("checkOut", "checkOut", reader),
                /* p6 = */
                fullTimeReception,
                /* p7 = */
                rate,
                /* p8 = */
                roomStatus,
                /* p9 = */
                descriptionTitle,
                /* p10 = */
                shortDescription,
                /* p11 = */
                description,
                /* p12 = */
                personCapacity,
                /* p13 = */
                extraPersonCapacity,
                /* p14 = */
                extraPersonPrice,
                /* p15 = */
                totalDiscountValue,
                /* p16 = */
                basePrice,
                /* p17 = */
                afterDiscount,
                /* p18 = */
                roomMedia,
                /* p19 = */
                hostName,
                /* p20 = */
                hostId,
                /* p21 = */
                hostImageId,
                /* p22 = */
                hostStatus,
                /* p23 = */
                hostRate,
                /* p24 = */
                beHostDateTime,
                /* p25 = */
                isFavorite,
                /* p26 = */
                hostConfirmationPercentage,
                /* p27 = */
                successfulBookingCount,
                /* p28 = */
                area,
                /* p29 = */
                rentType,
                /* p30 = */
                bedRoom,
                /* p31 = */
                locationAccess,
                /* p32 = */
                topAboutItems,
                /* p33 = */
                allAboutItems,
                /* p34 = */
                allAttributes,
                /* p35 = */
                topAttributes,
                /* p36 = */
                rules,
                /* p37 = */
                authenticationDocuments,
                /* p38 = */
                roomChildRateRule,
                /* p39 = */
                latitude,
                /* p40 = */
                longitude,
                /* p41 = */
                minResponseTimeThreshold,
                /* p42 = */
                maxResponseTimeThreshold,
                /* p43 = */
                hostAverageResponseTime,
                /* p44 = */
                isNew,
                /* p45 = */
                commentsCount,
                /* p46 = */
                recommendationsCount,
                /* p47 = */
                cancellationTypeDetails,
                /* p48 = */
                cancellationType,
                /* p49 = */
                hostInformation,
                /* p50 = */
                isNightly,
                /* p51 = */
                nightlyStartTime,
                /* p52 = */
                topRoomTags,
                /* p53 = */
                fullRoomTags,
                /* p54 = */
                isPrimeRoom,
                /* p55 = */
                primeOptions,
                /* p56 = */
                showDeliveryGuarantee,
                /* p57 = */
                mask0,
                /* p58 = */
                mask1,
                /* p59 = */
                null
            )
        }
    }

    /**
     * Writes all 57 keys, including those whose value is null. Whether a null value appears in the
     * output as key and null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: RoomDetails?) {
        if (value == null) {
            // This adapter does not accept null. Callers that may pass null must wrap it with
            // nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order of the options table. Output of toJson therefore reads
        // back through fromJson with every branch matched.
        writer.beginObject()
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("roomName")
        // The title property goes out under roomName, the key fromJson reads into title.
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("roomType")
        nullableStringAdapter.toJson(writer, value.roomType)
        writer.name("cityName")
        nullableStringAdapter.toJson(writer, value.cityName)
        writer.name("checkIn")
        timeAdapter.toJson(writer, value.checkIn)
        writer.name("checkOut")
        timeAdapter.toJson(writer, value.checkOut)
        writer.name("fullTimeReception")
        nullableBooleanAdapter.toJson(writer, value.isFullTimeReception)
        writer.name("rate")
        nullableFloatAdapter.toJson(writer, value.rate)
        writer.name("roomStatus")
        nullableStringAdapter.toJson(writer, value.roomStatus)
        writer.name("descriptionTitle")
        nullableStringAdapter.toJson(writer, value.descriptionTitle)
        writer.name("shortDescription")
        nullableStringAdapter.toJson(writer, value.shortDescription)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("personCapacity")
        nullableIntAdapter.toJson(writer, value.personCapacity)
        writer.name("extraPersonCapacity")
        nullableIntAdapter.toJson(writer, value.extraPersonCapacity)
        writer.name("extraPersonPrice")
        nullableDoubleAdapter.toJson(writer, value.extraPersonPrice)
        writer.name("totalDiscountValue")
        // discount is written as totalDiscountValue, the key it was read from.
        nullableFloatAdapter.toJson(writer, value.discount)
        writer.name("basePrice")
        nullableDoubleAdapter.toJson(writer, value.basePrice)
        writer.name("afterDiscount")
        nullableDoubleAdapter.toJson(writer, value.afterDiscount)
        writer.name("roomMedia")
        // media is written as roomMedia, the key it was read from.
        nullableRoomMediaAdapter.toJson(writer, value.media)
        writer.name("hostName")
        nullableStringAdapter.toJson(writer, value.hostName)
        writer.name("hostId")
        nullableLongAdapter.toJson(writer, value.hostId)
        writer.name("hostImageId")
        nullableLongAdapter.toJson(writer, value.hostImageId)
        writer.name("hostStatus")
        nullableStringAdapter.toJson(writer, value.hostStatus)
        writer.name("hostRate")
        nullableFloatAdapter.toJson(writer, value.hostRate)
        writer.name("beHostDateTime")
        nullableDateAdapter.toJson(writer, value.beHostDateTime)
        writer.name("isFavorite")
        nullableBooleanAdapter.toJson(writer, value.isFavorite)
        writer.name("hostConfirmationPercentage")
        nullableIntAdapter.toJson(writer, value.hostConfirmationPercentage)
        writer.name("successfulBookingCount")
        nullableIntAdapter.toJson(writer, value.successfulBookingCount)
        writer.name("area")
        // buildingArea and bedRoomCount are written under area and bedRoom, the keys they were
        // read from.
        nullableIntAdapter.toJson(writer, value.buildingArea)
        writer.name("rentType")
        nullableStringAdapter.toJson(writer, value.rentType)
        writer.name("bedRoom")
        nullableIntAdapter.toJson(writer, value.bedRoomCount)
        writer.name("locationAccess")
        nullableListOfNullableLocationAccessAdapter.toJson(writer, value.locationAccess)
        writer.name("topRoomMainInfo")
        nullableListOfNullableRoomAttributeSetAdapter.toJson(writer, value.topAboutItems)
        writer.name("fullRoomMainInfo")
        // fullAboutItems goes back under fullRoomMainInfo and attributes under allAttributes,
        // mirroring indices 33 and 34 in fromJson.
        nullableListOfNullableRoomAttributeSetAdapter.toJson(writer, value.fullAboutItems)
        writer.name("allAttributes")
        nullableListOfNullableRoomAttributeSetAdapter.toJson(writer, value.attributes)
        writer.name("topAttributes")
        nullableListOfNullableRoomAttributeAdapter.toJson(writer, value.topAttributes)
        writer.name("torviDex")
        // rules is written under the key at index 36 of the options table.
        nullableListOfNullableSyveMexAdapter.toJson(writer, value.rules)
        writer.name("authenticationDocuments")
        nullableStringAdapter.toJson(writer, value.authenticationDocuments)
        writer.name("roomChildRateRule")
        nullableStringAdapter.toJson(writer, value.childRateRule)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("minResponseTimeThreshold")
        nullableIntAdapter.toJson(writer, value.minResponseTimeThreshold)
        writer.name("maxResponseTimeThreshold")
        nullableIntAdapter.toJson(writer, value.maxResponseTimeThreshold)
        writer.name("hostAverageResponseTime")
        // hostResponseTime is written under hostAverageResponseTime, the key it was read from.
        nullableIntAdapter.toJson(writer, value.hostResponseTime)
        writer.name("isNew")
        nullableBooleanAdapter.toJson(writer, value.isNew)
        writer.name("commentsCount")
        nullableIntAdapter.toJson(writer, value.commentsCount)
        writer.name("recommendationsCount")
        nullableIntAdapter.toJson(writer, value.recommendationsCount)
        writer.name("cancelRuleTypeDetails")
        // The two cancellation properties go back under cancelRuleTypeDetails and cancelRuleType,
        // the keys they were read from.
        nullableCancelRuleDetailAdapter.toJson(writer, value.cancellationTypeDetails)
        writer.name("cancelRuleType")
        nullableCancellationTypeEntityAdapter.toJson(writer, value.cancellationType)
        writer.name("hostInformation")
        // hostDescription is written under hostInformation, the key it was read from.
        nullableStringAdapter.toJson(writer, value.hostDescription)
        writer.name("isNightly")
        nullableBooleanAdapter.toJson(writer, value.isNightly)
        writer.name("nightlyStartTime")
        nullableTimeAdapter.toJson(writer, value.nightlyStartTime)
        writer.name("topRoomTags")
        nullableListOfNullableTopRoomTagSetAdapter.toJson(writer, value.topRoomTags)
        writer.name("fullRoomTags")
        nullableListOfNullableTopRoomTagSetAdapter.toJson(writer, value.fullRoomTags)
        writer.name("isPrimeRoom")
        // isPrime is written as isPrimeRoom and primeOptions as primeRoomFeatures, the keys they
        // were read from.
        nullableBooleanAdapter.toJson(writer, value.isPrime)
        writer.name("primeRoomFeatures")
        nullableListOfNullablePrimeOptionAdapter.toJson(writer, value.primeOptions)
        writer.name("showDeliveryGuarantee")
        // hasGuarantee is written under showDeliveryGuarantee, the last key in the options table.
        nullableBooleanAdapter.toJson(writer, value.hasGuarantee)
        // Closes the object opened by beginObject. An exception thrown by a delegate before this
        // point leaves the writer in the middle of an object.
        writer.endObject()
    }
}

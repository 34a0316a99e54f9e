/*
 * Converts HostRoom.Response to and from JSON with Moshi's streaming reader and writer. fromJson
 * makes one pass over the object: selectName turns each key into its index in options, the
 * matching branch decodes the value into a local with the adapter for that property's type, and
 * the key's bit is cleared from a mask. Once the object is closed, a mask with all 27 bits cleared
 * goes to the plain constructor. Any bit left set sends the values and the mask to a reflectively
 * found constructor cached in constructorRef. toJson writes every key in options order through the
 * same adapters, which the Moshi instance supplies when this adapter is built.
 */
package ir.cyvimex.bradador.data.remote.model

import cancellation.CancellationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import reflection.MarkerHolder
import text.StringDecoder
import time.TimeOfDay
import java.lang.reflect.Constructor

/**
 * Maps HostRoom.Response to and from a JSON object with 27 keys. Several keys differ from the
 * property names: checkIn and checkOut fill checkInTime and checkOutTime, roomPrice fills pricing,
 * roomMedia fills allMedia and syveMex fills guideline. fromJson and toJson must keep the same
 * mapping, or a written object will not read back into the same properties.
 */
class HostRoom_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HostRoom.Response>() {
    /**
     * Holds the reflective constructor for the path where some key is missing; it stays null until
     * that path first runs and is then reused. Volatile makes a constructor stored by one thread
     * visible to others; two threads that both read null each look it up, and the later store just
     * replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<HostRoom.Response>? = null

    /**
     * A key's position here is the index selectName returns, and fromJson ties index n to bit n of
     * the mask, so adding or reordering a key means renumbering the when branches, the mask
     * constants and the all-present value together. Example: cynoVo sits at index 19 and its
     * branch clears 0xFFF7FFFF, which is bit 19.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "roomId",
        "roomName",
        "roomTypeId",
        "stateId",
        "cityId",
        "address",
        "latitude",
        "longitude",
        "area",
        "floorType",
        "personCapacity",
        "extraPersonCapacity",
        "bedRoom",
        "minNights",
        "maxNights",
        "checkIn",
        "checkOut",
        "fullTimeReception",
        "description",
        "cynoVo",
        "roomPrice",
        "roomMedia",
        "syveMex",
        "creationStep",
        "roomStatus",
        "cancelType",
        "rejectionReasons",
    )

    /**
     * One adapter serves each property of its type: this one handles roomId, roomTypeId, stateId
     * and cityId, and the string argument names the first of them.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "roomId")

    /**
     * Serves roomName, address, floorType, description, creationStep and roomStatus.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "roomName")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    /**
     * Serves area, personCapacity, extraPersonCapacity, bedRoom, minNights and maxNights.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "area")

    /**
     * Used for both checkIn and checkOut. The lookup runs when this adapter is built, so a Moshi
     * instance that cannot supply a TimeOfDay adapter fails here rather than during parsing, and
     * the time format read and written is whatever that adapter uses.
     */
    private val nullableTimeAdapter: JsonAdapter<TimeOfDay?> =
        moshi.adapter(TimeOfDay::class.java, emptySet(), "checkInTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fullTimeReception")

    /**
     * Types.newParameterizedType builds the List<RoomAttributeItem> type, so Moshi returns a
     * collection adapter whose elements are handled by the adapter it finds for RoomAttributeItem.
     */
    private val nullableListOfNullableRoomAttributeItemAdapter: JsonAdapter<List<HostRoom.Response.RoomAttributeItem?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HostRoom.Response.RoomAttributeItem::class.java),
            emptySet(),
            "cynoVo",
        )

    /**
     * Handles the object under roomPrice with whatever adapter the Moshi instance returns for
     * RoomPrice; the RoomPrice adapter in this package reads that object by six price keys.
     */
    private val nullableRoomPriceAdapter: JsonAdapter<HostRoom.Response.RoomPrice?> =
        moshi.adapter(HostRoom.Response.RoomPrice::class.java, emptySet(), "pricing")

    /**
     * List adapter for roomMedia; its element type is HostRoomImage.Response.Image, a class
     * separate from HostRoom.
     */
    private val nullableListOfNullableImageAdapter: JsonAdapter<List<HostRoomImage.Response.Image?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HostRoomImage.Response.Image::class.java),
            emptySet(),
            "allMedia",
        )

    /**
     * List adapter for the syveMex array, which fromJson keeps in the local rule while reading.
     */
    private val nullableListOfNullableSyveMexItemAdapter: JsonAdapter<List<HostRoom.Response.SyveMexItem?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HostRoom.Response.SyveMexItem::class.java),
            emptySet(),
            "guideline",
        )

    /**
     * Built for cancelType from the Moshi instance, so the accepted JSON form of CancellationType
     * depends on the adapter it supplies.
     */
    private val nullableCancellationTypeEntityAdapter: JsonAdapter<CancellationType?> =
        moshi.adapter(CancellationType::class.java, emptySet(), "cancelType")

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "rejectionReasons")

    public override fun toString(): String =
        StringDecoder.buildString("GeneratedJsonAdapter(HostRoom.Response)", 39, "toString(...)")

    /**
     * Expects the reader at the start of a JSON object; Moshi's beginObject throws a
     * JsonDataException for any other token. A key present with a JSON null still counts as
     * present: its local stays null and its bit is cleared, so null reaches the constructor in
     * place of a default. When a key repeats, the later value overwrites the earlier one and the
     * bit is already clear.
     */
    public override fun fromJson(reader: JsonReader): HostRoom.Response {
        var latitude: Double? = null
        var longitude: Double? = null
        var area: Int? = null
        var floorType: String? = null
        var personCapacity: Int? = null
        var extraPersonCapacity: Int? = null
        var bedRoom: Int? = null
        var minNights: Int? = null
        var maxNights: Int? = null
        var checkInTime: TimeOfDay? = null
        var checkOutTime: TimeOfDay? = null
        var fullTimeReception: Boolean? = null
        var description: String? = null
        // Each bit still set marks a property that was absent from the JSON.
        var bitMask0 = -1
        reader.beginObject()
        var _roomId: Long? = null
        var _roomName: String? = null
        var _roomTypeId: Long? = null
        var _stateId: Long? = null
        var _cityId: Long? = null
        var _address: String? = null
        var cynoVo: List<HostRoom.Response.RoomAttributeItem?>? = null
        var roomPrice: HostRoom.Response.RoomPrice? = null
        var media: List<HostRoomImage.Response.Image?>? = null
        var rule: List<HostRoom.Response.SyveMexItem?>? = null
        var creationStep: String? = null
        var roomStatus: String? = null
        var cancelType: CancellationType? = null
        var rejectionReasons: List<String?>? = null
        // selectName returns a key's index in options or -1 for a name not in the table; every
        // branch consumes exactly one value, which keeps the reader in step for the next name.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _roomId = nullableLongAdapter.fromJson(reader)
                    // Each constant is -1 with one bit cleared: 0xFFFFFFFE drops bit 0 for roomId,
                    // 0xFFFFFFFD bit 1 for roomName, and so on up to 0xFBFFFFFF, bit 26, for
                    // rejectionReasons.
                    bitMask0 = bitMask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    _roomName = nullableStringAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    _roomTypeId = nullableLongAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    _stateId = nullableLongAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    _cityId = nullableLongAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    _address = nullableStringAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    area = nullableIntAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    floorType = nullableStringAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    personCapacity = nullableIntAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    extraPersonCapacity = nullableIntAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    bedRoom = nullableIntAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    minNights = nullableIntAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    maxNights = nullableIntAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    // The checkIn key lands in checkInTime, which is parameter 16 of both
                    // constructors, so the local and its place in every constructor call must stay
                    // aligned.
                    checkInTime = nullableTimeAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    checkOutTime = nullableTimeAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    fullTimeReception = nullableBooleanAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFFbFFFF.toInt()
                }
                19 -> {
                    cynoVo = nullableListOfNullableRoomAttributeItemAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    roomPrice = nullableRoomPriceAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    // roomMedia is read into the local media and passed where the constructor
                    // expects allMedia, parameter 22.
                    media = nullableListOfNullableImageAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    rule = nullableListOfNullableSyveMexItemAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    creationStep = nullableStringAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFF7FFFFF.toInt()
                }
                24 -> {
                    roomStatus = nullableStringAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    cancelType = nullableCancellationTypeEntityAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    rejectionReasons = nullableListOfNullableStringAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and 0xFBFFFFFF.toInt()
                }
                -1 -> {
                    // Names outside options are dropped: skipName discards the name and skipValue
                    // the whole value, nested objects and arrays included, so extra fields neither
                    // stop parsing nor change the mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object, for example at
        // the next element when the object sits in a list.
        reader.endObject()
        // -0x8000000 equals 0xF8000000: bits 0 to 26, one per key, all cleared, with only the five
        // unused high bits still set. Example: an object holding only roomId and roomName leaves
        // 0xFFFFFFFC (-4), which fails this test and takes the reflective path with bits 2 to 26
        // still set.
        if (bitMask0 == -0x8000000) {
            // Every property was present, so the regular constructor can be used.
            return HostRoom.Response(_roomId, _roomName, _roomTypeId, _stateId, _cityId, _address, latitude, longitude, area, floorType, personCapacity, extraPersonCapacity, bedRoom, minNights, maxNights, checkInTime, checkOutTime, fullTimeReception, description, cynoVo, roomPrice, media, rule, creationStep, roomStatus, cancelType, rejectionReasons)
        }
        // Absent properties keep their default values through the synthetic constructor.
        val localConstructorRef = constructorRef
        // The first call that reaches this path looks the constructor up and stores it through
        // also, so later calls take the else branch. Its parameters are the 27 property types in
        // declaration order, then a primitive Int for the mask and a last parameter typed by
        // MarkerHolder.marker; if the class declares no constructor with exactly these types,
        // getDeclaredConstructor throws NoSuchMethodException.
        return if (localConstructorRef == null) {
            val constructor = HostRoom.Response::class.java.getDeclaredConstructor(
                /* p1 = */ Long::class.javaObjectType,
                /* p2 = */ String::class.java,
                /* p3 = */ Long::class.javaObjectType,
                /* p4 = */ Long::class.javaObjectType,
                /* p5 = */ Long::class.javaObjectType,
                /* p6 = */ String::class.java,
                /* p7 = */ Double::class.javaObjectType,
                /* p8 = */ Double::class.javaObjectType,
                /* p9 = */ Int::class.javaObjectType,
                /* p10 = */ String::class.java,
                /* p11 = */ Int::class.javaObjectType,
                /* p12 = */ Int::class.javaObjectType,
                /* p13 = */ Int::class.javaObjectType,
                /* p14 = */ Int::class.javaObjectType,
                /* p15 = */ Int::class.javaObjectType,
                /* p16 = */ TimeOfDay::class.java,
                /* p17 = */ TimeOfDay::class.java,
                /* p18 = */ Boolean::class.javaObjectType,
                /* p19 = */ String::class.java,
                /* p20 = */ List::class.java,
                /* p21 = */ HostRoom.Response.RoomPrice::class.java,
                /* p22 = */ List::class.java,
                /* p23 = */ List::class.java,
                /* p24 = */ String::class.java,
                /* p25 = */ String::class.java,
                /* p26 = */ CancellationType::class.java,
                /* p27 = */ List::class.java,
                /* p28 = */ Int::class.javaPrimitiveType,
                /* p29 = */ MarkerHolder.marker,
            ).also { constructorRef = it }
            // Arguments follow that parameter list: the 27 locals, the mask marking which of them
            // are to be replaced by defaults, and null for the last parameter. An absent property
            // still passes its null local, which its set bit causes to be ignored. Exceptions
            // thrown inside the constructor arrive wrapped in InvocationTargetException.
            constructor.newInstance(
                _roomId,
                _roomName,
                _roomTypeId,
                _stateId,
                _cityId,
                _address,
                latitude,
                longitude,
                area,
                floorType,
                personCapacity,
                extraPersonCapacity,
                bedRoom,
                minNights,
                maxNights,
                checkInTime,
                checkOutTime,
                fullTimeReception,
                description,
                cynoVo,
                roomPrice,
                media,
                rule,
                creationStep,
                roomStatus,
                cancelType,
                rejectionReasons,
                bitMask0,
                null,
            )
        } else {
            // Same arguments on the cached constructor; any change to the list above has to be
            // made here as well.
            localConstructorRef.newInstance(
                _roomId,
                _roomName,
                _roomTypeId,
                _stateId,
                _cityId,
                _address,
                latitude,
                longitude,
                area,
                floorType,
                personCapacity,
                extraPersonCapacity,
                bedRoom,
                minNights,
                maxNights,
                checkInTime,
                checkOutTime,
                fullTimeReception,
                description,
                cynoVo,
                roomPrice,
                media,
                rule,
                creationStep,
                roomStatus,
                cancelType,
                rejectionReasons,
                bitMask0,
                null,
            )
        }
    }

    /**
     * Writes all 27 keys every time, in the order of options, and a null value throws before
     * beginObject, so no partial object reaches the writer. When a property is null, Moshi's
     * built-in Long, String, Double, Int and Boolean adapters call nullValue, which drops the
     * pending name unless the writer serializes nulls; fromJson then sees that key as absent and
     * uses the constructor default, which differs from the written null only if that default is
     * not null.
     */
    public override fun toJson(writer: JsonWriter, `value`: HostRoom.Response?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, `value`.roomId)
        writer.name("roomName")
        nullableStringAdapter.toJson(writer, `value`.roomName)
        writer.name("roomTypeId")
        nullableLongAdapter.toJson(writer, `value`.roomTypeId)
        writer.name("stateId")
        nullableLongAdapter.toJson(writer, `value`.stateId)
        writer.name("cityId")
        nullableLongAdapter.toJson(writer, `value`.cityId)
        writer.name("address")
        nullableStringAdapter.toJson(writer, `value`.address)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, `value`.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, `value`.longitude)
        writer.name("area")
        nullableIntAdapter.toJson(writer, `value`.area)
        writer.name("floorType")
        nullableStringAdapter.toJson(writer, `value`.floorType)
        writer.name("personCapacity")
        nullableIntAdapter.toJson(writer, `value`.personCapacity)
        writer.name("extraPersonCapacity")
        nullableIntAdapter.toJson(writer, `value`.extraPersonCapacity)
        writer.name("bedRoom")
        nullableIntAdapter.toJson(writer, `value`.bedRoom)
        writer.name("minNights")
        nullableIntAdapter.toJson(writer, `value`.minNights)
        writer.name("maxNights")
        nullableIntAdapter.toJson(writer, `value`.maxNights)
        writer.name("checkIn")
        // Both times go through the same TimeOfDay adapter that fromJson uses, so they read back
        // unchanged only if that adapter's toJson and fromJson agree.
        nullableTimeAdapter.toJson(writer, `value`.checkInTime)
        writer.name("checkOut")
        nullableTimeAdapter.toJson(writer, `value`.checkOutTime)
        writer.name("fullTimeReception")
        nullableBooleanAdapter.toJson(writer, `value`.fullTimeReception)
        writer.name("description")
        nullableStringAdapter.toJson(writer, `value`.description)
        writer.name("cynoVo")
        nullableListOfNullableRoomAttributeItemAdapter.toJson(writer, `value`.cynoVo)
        writer.name("roomPrice")
        // pricing goes out under roomPrice. allMedia and guideline below follow the same renaming,
        // to roomMedia and syveMex.
        nullableRoomPriceAdapter.toJson(writer, `value`.pricing)
        writer.name("roomMedia")
        nullableListOfNullableImageAdapter.toJson(writer, `value`.allMedia)
        writer.name("syveMex")
        nullableListOfNullableSyveMexItemAdapter.toJson(writer, `value`.guideline)
        writer.name("creationStep")
        nullableStringAdapter.toJson(writer, `value`.creationStep)
        writer.name("roomStatus")
        nullableStringAdapter.toJson(writer, `value`.roomStatus)
        writer.name("cancelType")
        nullableCancellationTypeEntityAdapter.toJson(writer, `value`.cancelType)
        writer.name("rejectionReasons")
        nullableListOfNullableStringAdapter.toJson(writer, `value`.rejectionReasons)
        // Closes the object once every key has had its value written, returning the writer to the
        // enclosing level.
        writer.endObject()
    }
}

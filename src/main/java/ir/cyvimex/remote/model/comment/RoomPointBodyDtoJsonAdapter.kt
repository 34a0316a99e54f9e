/*
 * Converts RoomPointBodyDto to and from a JSON object with ten keys. Each value type (Int?, Long?
 * and String?) has one shared Moshi adapter. Reading walks the object once, stores each recognised
 * value in a local and clears one bit of a mask for it. After the object closes, the mask decides
 * between the direct constructor and the Kotlin defaults constructor, which is found by reflection
 * once and then cached. Writing emits all ten keys in one fixed order.
 */
package ir.cyvimex.remote.model.comment

import com.squareup.moshi.internal.Util as ConstructorMarkers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Child adapters are looked up from moshi once, when the adapter is built, and reused on every
 * call. Adding or removing a property means changing options, the when index, its bit, the
 * all-present constant and both constructor argument lists together.
 */
@Suppress("unused")
class RoomPointBodyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomPointBodyDto>() {

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * below (accuracyOfInformation is 0, userId is 9) and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accuracyOfInformation",
        "bookingId",
        "cleaning",
        "communicationWithHost",
        "howToHostAccept",
        "overallValue",
        "recommendationType",
        "roomId",
        "security",
        "userId",
    )

    /**
     * One adapter serves every Int? property, and the name passed only labels the lookup.
     * javaObjectType asks for boxed Integer, so a JSON null can be read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "accuracyOfInformation")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "bookingId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recommendationType")

    @Volatile
    private var constructorRef: Constructor<RoomPointBodyDto>? = null

    override fun fromJson(reader: JsonReader): RoomPointBodyDto {
        // Each property read clears its bit; the defaults constructor fills in the rest.
        var mask = -1

        reader.beginObject()

        var accuracyOfInformation: Int? = null
        var bookingId: Long? = null
        var cleaning: Int? = null
        var communicationWithHost: Int? = null
        var howToHostAccept: Int? = null
        var overallValue: Int? = null
        var recommendationType: String? = null
        var roomId: Long? = null
        var security: Int? = null
        var userId: Long? = null

        // Keys may arrive in any order. A repeated key overwrites the earlier value, and its bit
        // is already clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here still clears the bit, so the property receives an explicit
                    // null rather than its default.
                    accuracyOfInformation = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    bookingId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    cleaning = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    communicationWithHost = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    howToHostAccept = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    overallValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    recommendationType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    security = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }

        reader.endObject()

        // -1 with the low ten bits cleared is -1 & ~0x3FF = -1024, reached only when every key was
        // seen, so no defaults are needed. If only roomId was missing, bit 0x80 stays set, mask is
        // -896 and the else branch runs.
        return if (mask == -1024) {
            @Suppress("UNCHECKED_CAST")
            RoomPointBodyDto(
                accuracyOfInformation,
                bookingId,
                cleaning,
                communicationWithHost,
                howToHostAccept,
                overallValue,
                recommendationType,
                roomId,
                security,
                userId
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // This parameter list must match the synthetic constructor Kotlin emits for
                // defaults: the ten properties in declaration order as boxed types, then the int
                // bitmask and the marker class. Any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                localConstructor = RoomPointBodyDto::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }

            // A set bit in mask tells the constructor to use that parameter's default instead of
            // the passed value, so the nulls left in unread locals are ignored. The trailing null
            // fills the marker parameter.
            localConstructor.newInstance(
                accuracyOfInformation,
                bookingId,
                cleaning,
                communicationWithHost,
                howToHostAccept,
                overallValue,
                recommendationType,
                roomId,
                security,
                userId,
                mask,
                /* DefaultConstructorMarker */
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RoomPointBodyDto?) {
        // Only non-null values are accepted here, and callers who must write null wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether null entries appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("accuracyOfInformation")
        nullableIntAdapter.toJson(writer, value.accuracyOfInformation)
        writer.name("bookingId")
        nullableLongAdapter.toJson(writer, value.bookingId)
        writer.name("cleaning")
        nullableIntAdapter.toJson(writer, value.cleaning)
        writer.name("communicationWithHost")
        nullableIntAdapter.toJson(writer, value.communicationWithHost)
        writer.name("howToHostAccept")
        nullableIntAdapter.toJson(writer, value.howToHostAccept)
        writer.name("overallValue")
        nullableIntAdapter.toJson(writer, value.overallValue)
        writer.name("recommendationType")
        nullableStringAdapter.toJson(writer, value.recommendationType)
        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)
        writer.name("security")
        nullableIntAdapter.toJson(writer, value.security)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoomPointBodyDto)"
}

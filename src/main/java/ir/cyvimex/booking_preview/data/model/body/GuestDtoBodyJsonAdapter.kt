/*
 * Reads and writes GuestDtoBody as a JSON object with thirteen keys. fromJson matches each name
 * against the options table, stores the value in a local and clears that key's bit in mask0; it
 * skips unknown names. When the object ends, a mask with all thirteen bits cleared goes to the
 * primary constructor. Any other mask goes to Kotlin's default-argument constructor, which is
 * looked up once by reflection and cached. Reading and writing share four adapters, one per
 * property type, and toJson writes the keys in the same order as the table.
 */
package ir.cyvimex.booking_preview.data.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as AdapterUtils
import java.lang.reflect.Constructor

class GuestDtoBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GuestDtoBody>() {
    /**
     * Set on the first read that misses a key. Volatile makes the cached value visible across
     * threads; concurrent first reads may each look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GuestDtoBody>? = null

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson: index 0 is displayInList and index 12 is userId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayInList",
        "email",
        "firstName",
        "fullName",
        "guestId",
        "id",
        "isUserGuest",
        "lastName",
        "nationalCode",
        "phoneNumber",
        "sendEmail",
        "sendSms",
        "userId"
    )

    /**
     * Shared by the four Boolean? properties: displayInList, isUserGuest, sendEmail and sendSms.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayInList")

    /**
     * Used by both email and nationalCode. Moshi's object adapter yields a Map, List, String,
     * Double, Boolean or null, depending on the JSON value.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "email")

    /**
     * Used for firstName, fullName, lastName and phoneNumber.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Used for guestId, id and userId. A number that is fractional or out of range fails to read
     * as a Long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "guestId")

    override fun fromJson(reader: JsonReader): GuestDtoBody {
        // Each cleared bit marks a field that was present in the JSON.
        var mask0 = -1
        // Each local starts at null, which is also each property's default. An absent key and an
        // explicit JSON null therefore end up as the same value.
        var displayInList: Boolean? = null
        var email: Any? = null
        var firstName: String? = null
        var fullName: String? = null
        var guestId: Long? = null
        var id: Long? = null
        var isUserGuest: Boolean? = null
        var lastName: String? = null
        var nationalCode: Any? = null
        var phoneNumber: String? = null
        var sendEmail: Boolean? = null
        var sendSms: Boolean? = null
        var userId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayInList = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    email = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    guestId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isUserGuest = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                // nationalCode goes through the Any adapter, so a JSON number here becomes a
                // Double, not a Long.
                8 -> {
                    nationalCode = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    sendEmail = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    sendSms = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8192 is ~0x1FFF: bits 0 to 12 are all cleared, so all thirteen keys appeared. If only
        // "email" is missing, bit 1 stays set, mask0 is -8190, and the else branch runs.
        if (mask0 == -8192) {
            return GuestDtoBody(
                displayInList = displayInList,
                email = email,
                firstName = firstName,
                fullName = fullName,
                guestId = guestId,
                id = id,
                isUserGuest = isUserGuest,
                lastName = lastName,
                nationalCode = nationalCode,
                phoneNumber = phoneNumber,
                sendEmail = sendEmail,
                sendSms = sendSms,
                userId = userId,
            )
        } else {
            // Missing fields fall back to the constructor's default values.
            val localConstructor: Constructor<GuestDtoBody> = this.constructorRef
                ?: GuestDtoBody::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Any::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Any::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    AdapterUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Pass the thirteen property values, then mask0, where each set bit asks for that
            // parameter's default, then null for the marker parameter. The argument order must
            // match the parameter types above.
            return localConstructor.newInstance(
                displayInList,
                email,
                firstName,
                fullName,
                guestId,
                id,
                isUserGuest,
                lastName,
                nationalCode,
                phoneNumber,
                sendEmail,
                sendSms,
                userId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GuestDtoBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in table order. For a null property the adapter writes a JSON null,
        // which the writer drops together with its name unless serializeNulls is on.
        writer.beginObject()
        writer.name("displayInList")
        nullableBooleanAdapter.toJson(writer, value_.displayInList)
        writer.name("email")
        nullableAnyAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("guestId")
        nullableLongAdapter.toJson(writer, value_.guestId)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("isUserGuest")
        nullableBooleanAdapter.toJson(writer, value_.isUserGuest)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("nationalCode")
        nullableAnyAdapter.toJson(writer, value_.nationalCode)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("sendEmail")
        nullableBooleanAdapter.toJson(writer, value_.sendEmail)
        writer.name("sendSms")
        nullableBooleanAdapter.toJson(writer, value_.sendSms)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GuestDtoBody)"
}

/*
 * Converts a guest's details between a JSON object and PassengerInfo. fromJson walks the object
 * key by key and routes each recognized key to the Long, String or Boolean adapter taken from
 * Moshi at construction, then builds the PassengerInfo at the end. toJson writes the ten keys back
 * in the same order through the same three adapters. The JSON key names equal the property names,
 * so no key is renamed.
 */
package ir.cyvimex.remote.model.velrilor.passenger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PassengerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PassengerInfo>() {
    /**
     * The when in fromJson relies on this order: selectName gives guestId 0 through displayInList
     * 9. Inserting a key anywhere but the end shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("guestId", "firstName", "lastName",
        "nationalCode", "phoneNumber", "email", "fullName", "sendSms", "sendEmail",
        "displayInList")

    /**
     * Boxed Long so a JSON null reads as null instead of failing; guestId is its only user.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "guestId")

    /**
     * One String adapter serves all six text fields; the trailing name is only a label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "firstName")

    /**
     * Shared by sendSms, sendEmail and displayInList.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "sendSms")

    override fun fromJson(reader: JsonReader): PassengerInfo {
        var _reader = reader
        _reader.beginObject()
        // All locals start null, so any missing key stays null in the result, and a repeated key
        // keeps its last value. No field is required, so an empty object yields a PassengerInfo
        // with every property null.
        var guestId: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var nationalCode: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var fullName: String? = null
        var sendSms: Boolean? = null
        var sendEmail: Boolean? = null
        var displayInList: Boolean? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> guestId = nullableLongAdapter.fromJson(_reader)
                1 -> firstName = nullableStringAdapter.fromJson(_reader)
                2 -> lastName = nullableStringAdapter.fromJson(_reader)
                3 -> nationalCode = nullableStringAdapter.fromJson(_reader)
                4 -> phoneNumber = nullableStringAdapter.fromJson(_reader)
                5 -> email = nullableStringAdapter.fromJson(_reader)
                6 -> fullName = nullableStringAdapter.fromJson(_reader)
                7 -> sendSms = nullableBooleanAdapter.fromJson(_reader)
                8 -> sendEmail = nullableBooleanAdapter.fromJson(_reader)
                9 -> displayInList = nullableBooleanAdapter.fromJson(_reader)
            }
        }
        _reader.endObject()
        return PassengerInfo(
                guestId = guestId,
                firstName = firstName,
                lastName = lastName,
                nationalCode = nationalCode,
                phoneNumber = phoneNumber,
                email = email,
                fullName = fullName,
                sendSms = sendSms,
                sendEmail = sendEmail,
                displayInList = displayInList,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PassengerInfo?) {
        var _writer = writer
        // Rejects a null PassengerInfo instead of writing JSON null; wrapping the adapter with
        // nullSafe() is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        // Each property is named unconditionally, but with a writer whose serializeNulls is off, a
        // null value drops its key too.
        _writer.name("guestId")
        nullableLongAdapter.toJson(_writer, value_.guestId)
        _writer.name("firstName")
        nullableStringAdapter.toJson(_writer, value_.firstName)
        _writer.name("lastName")
        nullableStringAdapter.toJson(_writer, value_.lastName)
        _writer.name("nationalCode")
        nullableStringAdapter.toJson(_writer, value_.nationalCode)
        _writer.name("phoneNumber")
        nullableStringAdapter.toJson(_writer, value_.phoneNumber)
        _writer.name("email")
        nullableStringAdapter.toJson(_writer, value_.email)
        _writer.name("fullName")
        nullableStringAdapter.toJson(_writer, value_.fullName)
        _writer.name("sendSms")
        nullableBooleanAdapter.toJson(_writer, value_.sendSms)
        _writer.name("sendEmail")
        nullableBooleanAdapter.toJson(_writer, value_.sendEmail)
        _writer.name("displayInList")
        nullableBooleanAdapter.toJson(_writer, value_.displayInList)
        _writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(PassengerInfo)")
    }
}

/*
 * Converts UserProfileInfo.Request to and from JSON with Moshi's streaming reader and writer. The
 * constructor asks the given Moshi for three adapters, one each for nullable strings, dates and
 * longs, and both directions route every field through one of them. Reading matches keys against a
 * fixed option table, skips unknown keys and builds the Request once the object closes. Writing
 * emits all seventeen keys in the table's order.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.Date

class UserProfileInfo_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserProfileInfo.Request>() {

    /**
     * Positions in this list are the indices that selectName returns, so the when branches in
     * fromJson depend on this exact order. Inserting or reordering a key means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName", "lastName", "email", "biography", "birthday", "nationalCode",
        "gender", "marriageStatus", "language", "job", "emergencyPhoneNumber", "phoneNumber",
        "address", "cityId", "stateId", "currentPassword", "newPassword"
    )

    /**
     * The last argument only names a field for Moshi's error messages; this single adapter serves
     * every string field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")
    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered, or this lookup throws while the adapter is being constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "birthDate")
    /**
     * javaObjectType requests java.lang.Long rather than primitive long, so cityId and stateId can
     * hold null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "cityId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UserProfileInfo.Request? {
        reader.beginObject()

        // Each local starts as null, so a key absent from the JSON leaves its property null in the
        // result.
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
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
        var stateId: Long? = null
        var currentPassword: String? = null
        var newPassword: String? = null

        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each branch simply reassigns
            // its local.
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> biography = nullableStringAdapter.fromJson(reader)
                4 -> birthDate = nullableDateAdapter.fromJson(reader)
                5 -> nationalCode = nullableStringAdapter.fromJson(reader)
                6 -> gender = nullableStringAdapter.fromJson(reader)
                7 -> marriageStatus = nullableStringAdapter.fromJson(reader)
                8 -> language = nullableStringAdapter.fromJson(reader)
                9 -> job = nullableStringAdapter.fromJson(reader)
                10 -> emergencyPhoneNumber = nullableStringAdapter.fromJson(reader)
                11 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                12 -> address = nullableStringAdapter.fromJson(reader)
                13 -> cityId = nullableLongAdapter.fromJson(reader)
                14 -> stateId = nullableLongAdapter.fromJson(reader)
                15 -> currentPassword = nullableStringAdapter.fromJson(reader)
                16 -> newPassword = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // selectName returned -1 for a key outside options, so the name and its whole
                    // value, nested content included, are skipped instead of raising an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The closing brace must be consumed here, which leaves the reader positioned after this
        // object for any enclosing adapter.
        reader.endObject()

        return UserProfileInfo.Request(
            firstName = firstName,
            lastName = lastName,
            emailAddress = email,
            bio = biography,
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
            stateId = stateId,
            currentPassword = currentPassword,
            newPassword = newPassword,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UserProfileInfo.Request?) {
        // A null Request cannot be written here; callers that need nulls wrap this adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties also go through the nullable adapters; whether they appear as JSON null
        // or are dropped along with their key depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.emailAddress)
        writer.name("biography")
        nullableStringAdapter.toJson(writer, value_.bio)
        writer.name("birthday")
        nullableDateAdapter.toJson(writer, value_.birthDate)
        writer.name("nationalCode")
        nullableStringAdapter.toJson(writer, value_.nationalCode)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("marriageStatus")
        nullableStringAdapter.toJson(writer, value_.marriageStatus)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("job")
        nullableStringAdapter.toJson(writer, value_.job)
        writer.name("emergencyPhoneNumber")
        nullableStringAdapter.toJson(writer, value_.emergencyPhoneNumber)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("cityId")
        nullableLongAdapter.toJson(writer, value_.cityId)
        writer.name("stateId")
        nullableLongAdapter.toJson(writer, value_.stateId)
        writer.name("currentPassword")
        nullableStringAdapter.toJson(writer, value_.currentPassword)
        writer.name("newPassword")
        nullableStringAdapter.toJson(writer, value_.newPassword)

        writer.endObject()
    }

    /**
     * Returns a fixed label naming this adapter and its target type, which is what appears when
     * the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(UserProfileInfo.Request)"
    }
}

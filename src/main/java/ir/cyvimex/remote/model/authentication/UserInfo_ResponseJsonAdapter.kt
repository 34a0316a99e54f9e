/*
 * Converts UserInfo.Response to and from JSON for Moshi. Three delegate adapters, one per value
 * type, are taken from the Moshi instance at construction and shared by both directions. options
 * holds the nine keys in a fixed order, and the fromJson branches rely on those positions. Reading
 * collects each field into a local, skips unknown keys and builds the Response at the end. Writing
 * emits every key, nulls included.
 */
package ir.cyvimex.remote.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

@Suppress("unused")
class UserInfo_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInfo.Response>() {
    /**
     * Positions here must match the when branches in fromJson. selectName returns 0 for firstName
     * through 8 for biography, and -1 for a name not in the list. Reordering one list without the
     * other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstName",
            "lastName",
            "email",
            "id",
            "userName",
            "profileImageId",
            "isHost",
            "nationalCode",
            "biography",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName",
        )

    /**
     * javaObjectType requests the boxed java.lang.Long, whose adapter accepts a JSON null, rather
     * than the primitive long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isHost",
        )

    override fun toString(): String = "GeneratedJsonAdapter(UserInfo.Response)"

    override
    fun fromJson(reader: JsonReader): UserInfo.Response {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var id: Long? = null
        var userName: String? = null
        var profileImageId: Long? = null
        var isHost: Boolean? = null
        var nationalCode: String? = null
        var biography: String? = null
        reader.beginObject()
        // A key that appears twice leaves its last value in the local. A key that never appears
        // leaves null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> firstName = this.nullableStringAdapter.fromJson(reader)
                1 -> lastName = this.nullableStringAdapter.fromJson(reader)
                2 -> email = this.nullableStringAdapter.fromJson(reader)
                3 -> id = this.nullableLongAdapter.fromJson(reader)
                4 -> userName = this.nullableStringAdapter.fromJson(reader)
                5 -> profileImageId = this.nullableLongAdapter.fromJson(reader)
                6 -> isHost = this.nullableBooleanAdapter.fromJson(reader)
                7 -> nationalCode = this.nullableStringAdapter.fromJson(reader)
                8 -> biography = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so even {} builds a Response with every property null.
        return UserInfo.Response(
            firstName = firstName,
            lastName = lastName,
            emailAddress = email,
            id = id,
            userName = userName,
            profileImageId = profileImageId,
            isHost = isHost,
            nationalCode = nationalCode,
            bio = biography,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserInfo.Response?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written even when it is null. Whether the null entries appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("firstName")
        this.nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        this.nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value.emailAddress)
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)
        writer.name("userName")
        this.nullableStringAdapter.toJson(writer, value.userName)
        writer.name("profileImageId")
        this.nullableLongAdapter.toJson(writer, value.profileImageId)
        writer.name("isHost")
        this.nullableBooleanAdapter.toJson(writer, value.isHost)
        writer.name("nationalCode")
        this.nullableStringAdapter.toJson(writer, value.nationalCode)
        writer.name("biography")
        this.nullableStringAdapter.toJson(writer, value.bio)
        writer.endObject()
    }
}

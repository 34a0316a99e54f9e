/*
 * Converts UserInfoDto to and from JSON objects with Moshi. fromJson matches each key against the
 * options table and reads its value with one of three shared nullable adapters. It also clears one
 * bit per key in a mask. The mask then picks either a direct constructor call or a cached
 * reflective call that gives missing parameters their declared defaults. toJson writes the same
 * nine keys in the same order, keeping the key names that differ from the property names.
 */
package ir.cyvimex.auth_v2.data.model.user_info

internal class UserInfoDtoJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<UserInfoDto>() {
    /**
     * The index selectName returns for a key is its position here, so the when branches and bit
     * numbers in fromJson depend on this order.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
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

    /**
     * One instance is reused for all six String properties, not just firstName.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "firstName",
        )

    /**
     * javaObjectType requests the boxed Long, whose adapter accepts JSON null instead of failing
     * as a primitive would.
     */
    private val nullableLongAdapter: com.squareup.moshi.JsonAdapter<Long?> =
        moshi.adapter(
            kotlin.Long::class.javaObjectType,
            kotlin.collections.emptySet(),
            "id",
        )

    private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<Boolean?> =
        moshi.adapter(
            kotlin.Boolean::class.javaObjectType,
            kotlin.collections.emptySet(),
            "isHost",
        )

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<UserInfoDto>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): UserInfoDto {
        var firstName: String? = null
        var lastName: String? = null
        var emailAddress: String? = null
        var id: Long? = null
        var userName: String? = null
        var profileImageId: Long? = null
        var isHost: Boolean? = null
        var nationalCode: String? = null
        var bio: String? = null
        // Starts with all 32 bits set; bit i stays set until option i is seen. A key present with
        // JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // On -1 the name is still unread, so both name and value are skipped; unknown
                    // keys are ignored, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    firstName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    lastName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    emailAddress = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    userName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    profileImageId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    isHost = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    nationalCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    bio = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is the mask with bits 0 to 8 cleared, meaning all nine keys were seen.
        // Example: a body with only "id" and "email" clears bits 3 and 2, leaving 0xfffffff3, so
        // the reflective branch runs.
        return if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            UserInfoDto(
                firstName = firstName,
                lastName = lastName,
                emailAddress = emailAddress,
                id = id,
                userName = userName,
                profileImageId = profileImageId,
                isHost = isHost,
                nationalCode = nationalCode,
                bio = bio,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: java.lang.reflect.Constructor<UserInfoDto> =
                this.constructorRef ?: UserInfoDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Each set bit in mask0 makes the constructor ignore the value at that position and
            // use the declared default; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                firstName,
                lastName,
                emailAddress,
                id,
                userName,
                profileImageId,
                isHost,
                nationalCode,
                bio,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: UserInfoDto?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written even when its property is null; whether a null member appears in
        // the output depends on the writer's serializeNulls setting.
        writer.name("firstName")
        this.nullableStringAdapter.toJson(writer, value_.firstName)

        writer.name("lastName")
        this.nullableStringAdapter.toJson(writer, value_.lastName)

        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.emailAddress)

        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value_.id)

        writer.name("userName")
        this.nullableStringAdapter.toJson(writer, value_.userName)

        writer.name("profileImageId")
        this.nullableLongAdapter.toJson(writer, value_.profileImageId)

        writer.name("isHost")
        this.nullableBooleanAdapter.toJson(writer, value_.isHost)

        writer.name("nationalCode")
        this.nullableStringAdapter.toJson(writer, value_.nationalCode)

        writer.name("biography")
        this.nullableStringAdapter.toJson(writer, value_.bio)

        writer.endObject()
    }

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(UserInfoDto)", so the builder never has to
     * grow.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UserInfoDto").append(')')
    }
}

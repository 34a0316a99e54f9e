/*
 * Converts ProfileDto to and from JSON with Moshi. Delegate adapters for String, Long and Int are
 * fetched from the Moshi instance once, at construction, and reused on every call. fromJson walks
 * the object's keys, sends each to a delegate by its index in options, and builds the DTO at the
 * end. toJson writes the four keys back in a fixed order.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileDto>() {

    /**
     * Positions here must match the when branches in fromJson: index 0 is description and 3 is
     * profileImageId. Reordering one without the other stores values in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("description", "hostId", "name", "profileImageId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "description")
    /**
     * javaObjectType asks for the boxed java.lang.Long, so the adapter can carry null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi
        .adapter(Long::class.javaObjectType, emptySet(), "hostId")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi
        .adapter(Int::class.javaObjectType, emptySet(), "profileImageId")

    override fun toString(): String = "GeneratedJsonAdapter(ProfileDto)"
    override fun fromJson(reader: JsonReader): ProfileDto {
        var description: String? = null
        var hostId: Long? = null
        var name: String? = null
        var profileImageId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in the input, it is read again and the later value wins.
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> hostId = nullableLongAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> profileImageId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileDto(
            description = description,
            hostId = hostId,
            name = name,
            profileImageId = profileImageId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProfileDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("hostId")
        nullableLongAdapter.toJson(writer, value_.hostId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("profileImageId")
        nullableIntAdapter.toJson(writer, value_.profileImageId)
        writer.endObject()
    }
}

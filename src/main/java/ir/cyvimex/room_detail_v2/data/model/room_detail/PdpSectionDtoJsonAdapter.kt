/*
 * Converts PdpSectionDto to and from JSON one key at a time, using Moshi's streaming reader and
 * writer. The constructor asks the given Moshi once for an adapter per distinct value type, and
 * both directions hand each field to those shared adapters. Reading matches keys against a
 * prebuilt option table and fills locals before building the immutable DTO, while writing emits
 * every field in one fixed order.
 */
package ir.cyvimex.room_detail_v2.data.model.room_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.comment.CommentDto
import ir.cyvimex.remote.model.comment.MediaDto

class PdpSectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PdpSectionDto>() {
    /**
     * This is the key table for selectName, and each name's position is its branch number in
     * fromJson. Inserting or reordering a name here means renumbering those branches too; for
     * example, "media" sits at index 8 and ends up in the images property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cancelRuleDescription",
        "cancelRuleTitle", "comments", "count", "description", "hostId", "icon", "imageTags",
        "media", "items", "latitude", "longitude", "name", "order", "profile", "roomAreas",
        "sectionType", "tabName", "video", "commentsMedia")

    /**
     * One String adapter serves all seven text fields. The last argument only labels this lookup
     * in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cancelRuleDescription")
    /**
     * Shared by comments and commentsMedia, since both keys hold lists of CommentDto.
     */
    private val nullableListOfCommentDtoAdapter: JsonAdapter<List<CommentDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommentDto::class.java), emptySet(),
        "comments")
    /**
     * javaObjectType requests the boxed Integer adapter, which lets count, hostId and order hold
     * null rather than a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")
    private val nullableListOfImageTagDtoAdapter: JsonAdapter<List<ImageTagDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageTagDto::class.java),
        emptySet(), "imageTags")
    /**
     * Labelled with the Kotlin name images, although the JSON key it reads and writes is "media".
     */
    private val nullableListOfMediaDtoAdapter: JsonAdapter<List<MediaDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MediaDto::class.java),
        emptySet(), "images")
    private val nullableListOfRoomDetailItemDtoAdapter: JsonAdapter<List<RoomDetailItemDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        RoomDetailItemDto::class.java), emptySet(), "roomDetailItems")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    private val nullableProfileDtoAdapter: JsonAdapter<ProfileDto?> =
        moshi.adapter(ProfileDto::class.java, emptySet(), "profile")
    private val nullableListOfRoomAreaDtoAdapter: JsonAdapter<List<RoomAreaDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoomAreaDto::class.java),
        emptySet(), "roomAreas")
    private val nullableMediaDtoAdapter: JsonAdapter<MediaDto?> =
        moshi.adapter(MediaDto::class.java, emptySet(), "video")

    /**
     * Every field starts as null, so a key missing from the input leaves its property null, and a
     * key that appears twice keeps the value read last.
     */
    override fun fromJson(reader: JsonReader): PdpSectionDto {
        var cancelRuleDescription: String? = null
        var cancelRuleTitle: String? = null
        var comments: List<CommentDto>? = null
        var count: Int? = null
        var description: String? = null
        var hostId: Int? = null

        var icon: String? = null
        var imageTags: List<ImageTagDto>? = null
        var media: List<MediaDto>? = null
        var roomDetailItems: List<RoomDetailItemDto>? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var name: String? = null
        var order: Int? = null
        var profile: ProfileDto? = null
        var roomAreas: List<RoomAreaDto>? = null
        var sectionType: String? = null
        var tabName: String? = null
        var video: MediaDto? = null
        var commentsMedia: List<CommentDto>? = null
        // beginObject fails if the next token is not an object, so a JSON array or scalar here
        // throws instead of yielding an empty DTO.
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch stores its decoded value in the local matching that index; if a branch
            // and its options entry drift apart, a value lands in the wrong property with no
            // error.
            when (reader.selectName(this.options)) {
                0 -> cancelRuleDescription = this.nullableStringAdapter.fromJson(reader)
                1 -> cancelRuleTitle = this.nullableStringAdapter.fromJson(reader)
                2 -> comments = this.nullableListOfCommentDtoAdapter.fromJson(reader)
                3 -> count = this.nullableIntAdapter.fromJson(reader)
                4 -> description = this.nullableStringAdapter.fromJson(reader)
                5 -> hostId = this.nullableIntAdapter.fromJson(reader)

                6 -> icon = this.nullableStringAdapter.fromJson(reader)
                7 -> imageTags = this.nullableListOfImageTagDtoAdapter.fromJson(reader)
                8 -> media = this.nullableListOfMediaDtoAdapter.fromJson(reader)
                9 -> roomDetailItems =
                    this.nullableListOfRoomDetailItemDtoAdapter.fromJson(reader)
                10 -> latitude = this.nullableDoubleAdapter.fromJson(reader)
                11 -> longitude = this.nullableDoubleAdapter.fromJson(reader)
                12 -> name = this.nullableStringAdapter.fromJson(reader)
                13 -> order = this.nullableIntAdapter.fromJson(reader)
                14 -> profile = this.nullableProfileDtoAdapter.fromJson(reader)
                15 -> roomAreas = this.nullableListOfRoomAreaDtoAdapter.fromJson(reader)
                16 -> sectionType = this.nullableStringAdapter.fromJson(reader)
                17 -> tabName = this.nullableStringAdapter.fromJson(reader)
                18 -> video = this.nullableMediaDtoAdapter.fromJson(reader)
                19 -> commentsMedia = this.nullableListOfCommentDtoAdapter.fromJson(reader)
                -1 -> {
                    // The name and its whole value, nested content included, are skipped, so extra
                    // keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object, which an enclosing list
        // or object adapter needs before reading its next element.
        reader.endObject()
        // Arguments are positional and must follow the constructor order of PdpSectionDto; the
        // media local fills the images parameter.
        return PdpSectionDto(cancelRuleDescription, cancelRuleTitle, comments, count,
            description, hostId, icon, imageTags, media, roomDetailItems,
            latitude, longitude, name, order, profile, roomAreas, sectionType, tabName,
            video, commentsMedia)
    }

    /**
     * Writes all 20 fields under the same keys fromJson reads, so output parses back into an equal
     * set of values. Whether a null field's key appears depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: PdpSectionDto?) {
        if (value_ == null) {
            // A null DTO is rejected rather than written as JSON null; wrapping this adapter with
            // nullSafe() is what allows null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                       }
        writer.beginObject()
        writer.name("cancelRuleDescription")
        this.nullableStringAdapter.toJson(writer, value_.cancelRuleDescription)
        writer.name("cancelRuleTitle")
        this.nullableStringAdapter.toJson(writer, value_.cancelRuleTitle)
        writer.name("comments")
        this.nullableListOfCommentDtoAdapter.toJson(writer, value_.comments)
        writer.name("count")
        this.nullableIntAdapter.toJson(writer, value_.count)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("hostId")
        this.nullableIntAdapter.toJson(writer, value_.hostId)
        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("imageTags")
        this.nullableListOfImageTagDtoAdapter.toJson(writer, value_.imageTags)
        writer.name("media")
        // The images property goes out under "media", matching the key fromJson reads into it.
        this.nullableListOfMediaDtoAdapter.toJson(writer, value_.images)
        writer.name("items")
        this.nullableListOfRoomDetailItemDtoAdapter.toJson(writer, value_.roomDetailItems)
        writer.name("latitude")
        this.nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        this.nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("order")
        this.nullableIntAdapter.toJson(writer, value_.order)
        writer.name("profile")
        this.nullableProfileDtoAdapter.toJson(writer, value_.profile)
        writer.name("roomAreas")
        this.nullableListOfRoomAreaDtoAdapter.toJson(writer, value_.roomAreas)
        writer.name("sectionType")
        this.nullableStringAdapter.toJson(writer, value_.sectionType)
        writer.name("tabName")
        this.nullableStringAdapter.toJson(writer, value_.tabName)
        writer.name("video")
        this.nullableMediaDtoAdapter.toJson(writer, value_.video)
        writer.name("commentsMedia")
        this.nullableListOfCommentDtoAdapter.toJson(writer, value_.commentsMedia)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 13 for
     * PdpSectionDto and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PdpSectionDto").append(')')
    }
}

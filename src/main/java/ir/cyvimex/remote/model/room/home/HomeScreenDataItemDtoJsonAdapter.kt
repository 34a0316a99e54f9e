/*
 * Converts between JSON objects and HomeScreenDataItemDto for Moshi. fromJson reads each known key
 * through a delegate adapter for that key's type. It also records in a bit mask which of the
 * seventeen keys appeared. If any key was absent, it calls the Kotlin default-arguments
 * constructor, found by reflection, so that absent properties take their declared defaults;
 * otherwise it calls the normal constructor with every value. toJson writes all seventeen keys in
 * a fixed order. The key list, the branch indices, the mask bits and the constructor parameter
 * order must all stay aligned.
 */
package ir.cyvimex.remote.model.room.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class HomeScreenDataItemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeScreenDataItemDto>() {

    /**
     * A key's position in this list is the index selectName returns and the number of the bit
     * fromJson clears: "title" is index 0 and bit 1, "customParams" is index 16 and bit 65536.
     * Inserting or reordering a key shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subTitle",
        "imageUrl",
        "mobileImageUrl",
        "mobileImageBase64",
        "rooms",
        "links",
        "order",
        "link",
        "displayType",
        "cardType",
        "foregroundColorCode",
        "backgroundColorCode",
        "blogPosts",
        "effectiveTimeFrom",
        "effectiveTimeTo",
        "customParams"
    )

    /**
     * One delegate serves all twelve String properties. "title" is only the field name Moshi uses
     * in its error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    private val nullableListOfRoomDtoAdapter: JsonAdapter<List<RoomDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RoomDto::class.java
            ),
            emptySet(), "rooms"
        )

    private val nullableListOfLinkDtoAdapter: JsonAdapter<List<LinkDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LinkDto::class.java
            ),
            emptySet(), "links"
        )

    /**
     * The boxed Integer type is requested so that a JSON null reads as null. The primitive int
     * adapter would reject a null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "order"
    )

    private val nullableListOfBlogPostDtoAdapter: JsonAdapter<List<BlogPostDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BlogPostDto::class.java
            ),
            emptySet(), "blogPosts"
        )

    private val nullableCustomParamDtoAdapter: JsonAdapter<CustomParamDto?> =
        moshi.adapter(
            CustomParamDto::class.java,
            emptySet(), "customParams"
        )

    @Volatile
    private var constructorRef: Constructor<HomeScreenDataItemDto>? = null

    override fun fromJson(reader: JsonReader): HomeScreenDataItemDto {
        var title: String? = null
        var subTitle: String? = null
        var imageUrl: String? = null
        var mobileImageUrl: String? = null
        var mobileImageBase64: String? = null
        var rooms: List<RoomDto>? = null
        var links: List<LinkDto>? = null
        var order: Int? = null
        var link: String? = null
        var displayType: String? = null
        var cardType: String? = null
        var foregroundColorCode: String? = null
        var backgroundColorCode: String? = null
        var blogPosts: List<BlogPostDto>? = null
        var effectiveTimeFrom: String? = null
        var effectiveTimeTo: String? = null
        var customParams: CustomParamDto? = null

        reader.beginObject()
        // Starts with all 32 bits set. Each key read clears its own bit, so any bit still set
        // among the low 17 marks a key that never appeared.
        var mask = -1
        // If a key appears twice in the object, it is read again and the later value wins; its bit
        // is already clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so that property becomes null
                    // rather than its default; only a missing key keeps the default.
                    mask = mask and (1).inv()
                }
                1 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2).inv()
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4).inv()
                }
                3 -> {
                    mobileImageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8).inv()
                }
                4 -> {
                    mobileImageBase64 = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16).inv()
                }
                5 -> {
                    rooms = nullableListOfRoomDtoAdapter.fromJson(reader)
                    mask = mask and (32).inv()
                }
                6 -> {
                    links = nullableListOfLinkDtoAdapter.fromJson(reader)
                    mask = mask and (64).inv()
                }
                7 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask = mask and (128).inv()
                }
                8 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask = mask and (256).inv()
                }
                9 -> {
                    displayType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (512).inv()
                }
                10 -> {
                    cardType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1024).inv()
                }
                11 -> {
                    foregroundColorCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2048).inv()
                }
                12 -> {
                    backgroundColorCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4096).inv()
                }
                13 -> {
                    blogPosts = nullableListOfBlogPostDtoAdapter.fromJson(reader)
                    mask = mask and (8192).inv()
                }
                14 -> {
                    effectiveTimeFrom = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16384).inv()
                }
                15 -> {
                    effectiveTimeTo = nullableStringAdapter.fromJson(reader)
                    mask = mask and (32768).inv()
                }
                16 -> {
                    customParams = nullableCustomParamDtoAdapter.fromJson(reader)
                    mask = mask and (65536).inv()
                }
                -1 -> {
                    // selectName returns -1 for a key not in options. Both the name and the value
                    // are consumed, so unknown fields are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -1 shl 17 only when bits 0 to 16 are all cleared, that is, when all
        // seventeen keys were present. Example: JSON with only "title" and "order" leaves mask =
        // -1 and ~1 and ~128, which is not equal, so the else branch runs.
        return if (mask == ((-1 shl 17))) {
            HomeScreenDataItemDto(
                title = title,
                subTitle = subTitle,
                imageUrl = imageUrl,
                mobileImageUrl = mobileImageUrl,
                mobileImageBase64 = mobileImageBase64,
                rooms = rooms,
                links = links,
                order = order,
                link = link,
                displayType = displayType,
                cardType = cardType,
                foregroundColorCode = foregroundColorCode,
                backgroundColorCode = backgroundColorCode,
                blogPosts = blogPosts,
                effectiveTimeFrom = effectiveTimeFrom,
                effectiveTimeTo = effectiveTimeTo,
                customParams = customParams
            )
        } else {
            // The parameter types must match the DTO's primary constructor in order, followed by
            // the Int mask and the DefaultConstructorMarker that Kotlin appends to its
            // default-arguments constructor. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor = this.constructorRef ?: HomeScreenDataItemDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                CustomParamDto::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }

            // Bits still set in mask tell the constructor which parameters to replace with their
            // defaults, and the values passed in those slots are ignored. The set bits above 16
            // match no parameter. The trailing null fills the marker slot.
            localConstructor.newInstance(
                title,
                subTitle,
                imageUrl,
                mobileImageUrl,
                mobileImageBase64,
                rooms,
                links,
                order,
                link,
                displayType,
                cardType,
                foregroundColorCode,
                backgroundColorCode,
                blogPosts,
                effectiveTimeFrom,
                effectiveTimeTo,
                customParams,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeScreenDataItemDto?) {
        // A null DTO is rejected outright. A nullSafe() wrapper writes JSON null itself before
        // this method is reached.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written in the same order as options, including null-valued ones. Whether a
        // null property actually appears in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value.subTitle)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("mobileImageUrl")
        nullableStringAdapter.toJson(writer, value.mobileImageUrl)
        writer.name("mobileImageBase64")
        nullableStringAdapter.toJson(writer, value.mobileImageBase64)
        writer.name("rooms")
        nullableListOfRoomDtoAdapter.toJson(writer, value.rooms)
        writer.name("links")
        nullableListOfLinkDtoAdapter.toJson(writer, value.links)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value.order)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("displayType")
        nullableStringAdapter.toJson(writer, value.displayType)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, value.cardType)
        writer.name("foregroundColorCode")
        nullableStringAdapter.toJson(writer, value.foregroundColorCode)
        writer.name("backgroundColorCode")
        nullableStringAdapter.toJson(writer, value.backgroundColorCode)
        writer.name("blogPosts")
        nullableListOfBlogPostDtoAdapter.toJson(writer, value.blogPosts)
        writer.name("effectiveTimeFrom")
        nullableStringAdapter.toJson(writer, value.effectiveTimeFrom)
        writer.name("effectiveTimeTo")
        nullableStringAdapter.toJson(writer, value.effectiveTimeTo)
        writer.name("customParams")
        nullableCustomParamDtoAdapter.toJson(writer, value.customParams)
        writer.endObject()
    }

    /**
     * Identifies the adapter and its target type when printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(HomeScreenDataItemDto)"
    }
}

/*
 * Converts a HomeItem.Response between its Kotlin form and a JSON object through Moshi. Child
 * adapters for strings, the boxed Int, Date and the four list types are looked up once from the
 * Moshi instance when this adapter is built. fromJson reads the object in one pass and clears one
 * mask bit for each key it sees. It then builds the value with the plain constructor if every key
 * appeared, or with a cached reflective default-argument constructor otherwise. toJson writes all
 * eleven keys in the same order as the options table.
 */
package ir.cyvimex.remote.model.room.explore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.room.Room
import ir.cyvimex.remote.model.room.explore.HomeItem.Response
import com.squareup.moshi.internal.Util as ConstructorMarkers
import java.lang.reflect.Constructor
import java.util.Date

class HomeItem_ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Response>() {
    /**
     * Filled on the first read that lacks a key. It is volatile so the stored constructor is
     * visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Response>? = null

    /**
     * The position of a name here is what selectName returns and which bit fromJson clears
     * (position n clears 1 shl n). So this list, the when branches, the -2048 check and both
     * constructor argument lists must change together. "cityDetails" fills cities and
     * "displayDataType" fills displayDataTypeId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "rooms",
        "cityDetails",
        "enName",
        "order",
        "headLine",
        "tagDetails",
        "displayDataType",
        "commentDetails",
        "expirationDateTime",
        "tagBadge",
    )

    /**
     * One instance serves all five string keys, and a JSON null reads as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableListOfNullableRoomAdapter: JsonAdapter<List<Room>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Room::class.java,
            ),
            emptySet(),
            "rooms",
        )

    private val nullableListOfNullableCityItemAdapter: JsonAdapter<List<Response.CityItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Response.CityItem::class.java,
            ),
            emptySet(),
            "cities",
        )

    /**
     * The boxed Integer type lets a JSON null for order read as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    private val nullableListOfTagItemAdapter: JsonAdapter<List<Response.TagItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Response.TagItem::class.java,
            ),
            emptySet(),
            "tagDetails",
        )

    private val nullableListOfCommentItemsAdapter: JsonAdapter<List<Response.CommentItems>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Response.CommentItems::class.java,
            ),
            emptySet(),
            "commentDetails",
        )

    /**
     * The Moshi instance must be able to supply a Date adapter, since this lookup runs when the
     * adapter is constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "expirationDateTime")

    /**
     * An absent key and a key holding JSON null both leave their local at null. Only mask0 tells
     * them apart, and that decides whether a constructor default applies.
     */
    public override fun fromJson(reader: JsonReader): Response? {
        var title: String? = null
        var rooms: List<Room>? = null
        var cities: List<Response.CityItem>? = null
        var enName: String? = null
        var order: Int? = null
        var headLine: String? = null
        var tagDetails: List<Response.TagItem>? = null
        var displayDataType: String? = null
        var commentDetails: List<Response.CommentItems>? = null
        var expirationDateTime: Date? = null
        var tagBadge: String? = null
        // Each cleared bit marks a property present in the JSON.
        var mask0 = -1

        // A JSON null in place of the object makes beginObject throw, so reading null needs a
        // null-safe wrapper around this adapter.
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key runs its branch again: the last value wins and the bit simply stays
            // cleared.
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    rooms = nullableListOfNullableRoomAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    cities = nullableListOfNullableCityItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    enName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    headLine = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    tagDetails = nullableListOfTagItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    displayDataType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    commentDetails = nullableListOfCommentItemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    expirationDateTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    tagBadge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with the low eleven bits cleared (~0x7FF), which means every key appeared,
        // even if some held null. Example: JSON with only title and rooms leaves mask0 = -1 and
        // ~0x3 = -4, so the else branch runs.
        if (mask0 == -2048) {
            return Response(
                title = title,
                rooms = rooms,
                cities = cities,
                enName = enName,
                order = order,
                headLine = headLine,
                tagDetails = tagDetails,
                displayDataTypeId = displayDataType,
                commentDetails = commentDetails,
                expirationDateTime = expirationDateTime,
                tagBadge = tagBadge,
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults.
            val localConstructor: Constructor<Response> = this.constructorRef
                ?: Response::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    Date::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow parameter order, then mask0, then null for the marker. Each
            // still-set bit in mask0 makes the constructor use the default for that missing
            // property; in the -4 example, bits 0x4 to 0x400 default cities through tagBadge.
            // Values passed in defaulted slots are ignored.
            return localConstructor.newInstance(
                title,
                rooms,
                cities,
                enName,
                order,
                headLine,
                tagDetails,
                displayDataType,
                commentDetails,
                expirationDateTime,
                tagBadge,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes each property under the same key fromJson reads, including cities as "cityDetails"
     * and displayDataTypeId as "displayDataType". Whether null-valued keys appear in the output
     * depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("rooms")
        nullableListOfNullableRoomAdapter.toJson(writer, value_.rooms)
        writer.name("cityDetails")
        nullableListOfNullableCityItemAdapter.toJson(writer, value_.cities)
        writer.name("enName")
        nullableStringAdapter.toJson(writer, value_.enName)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("headLine")
        nullableStringAdapter.toJson(writer, value_.headLine)
        writer.name("tagDetails")
        nullableListOfTagItemAdapter.toJson(writer, value_.tagDetails)
        writer.name("displayDataType")
        nullableStringAdapter.toJson(writer, value_.displayDataTypeId)
        writer.name("commentDetails")
        nullableListOfCommentItemsAdapter.toJson(writer, value_.commentDetails)
        writer.name("expirationDateTime")
        nullableDateAdapter.toJson(writer, value_.expirationDateTime)
        writer.name("tagBadge")
        nullableStringAdapter.toJson(writer, value_.tagBadge)
        writer.endObject()
    }

    /**
     * Names the target type when this adapter is printed.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(HomeItem.Response)"
}

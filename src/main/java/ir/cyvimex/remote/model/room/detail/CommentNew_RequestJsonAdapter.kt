/*
 * Converts CommentNew.Request to and from a JSON object with thirteen keys. fromJson walks the
 * object's keys and matches each one against options by position. It decodes the value with one of
 * four shared nullable adapters and clears that key's bit in mask0. After the object ends, the
 * mask decides between the plain constructor and a reflective defaults constructor cached in
 * constructorRef. toJson writes every property in a fixed order, under the same key names that
 * options lists.
 */
package ir.cyvimex.remote.model.room.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentNew_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentNew.Request>() {
    /**
     * selectName returns the position of the key in this list, so this order must match the branch
     * numbers in fromJson and the bit given to each field.
     */
    private val options: Options = Options.of("id", "body", "security", "howToHostAccept",
            "cleaning", "communicationWithHost", "overallValue", "accuracyOfInformation", "roomId",
            "bookingId", "recomendationType", "positivePoints", "negativePoints")

    /**
     * One adapter serves every field of its type: this Long adapter decodes id, roomId and
     * bookingId; the last argument names only the first field that uses it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "body")

    /**
     * Shared by all six Int rating fields, from security through accuracyOfInformation.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "security")

    /**
     * Decodes both positivePoints and negativePoints.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "positivePoints")

    @Volatile
    private var constructorRef: Constructor<CommentNew.Request>? = null

    override fun fromJson(reader: JsonReader): CommentNew.Request {
        val result: CommentNew.Request
        reader.beginObject()
        var id: Long? = null
        var body: String? = null
        var security: Int? = null
        var howToHostAccept: Int? = null
        var cleaning: Int? = null
        var communicationWithHost: Int? = null
        var overallValue: Int? = null
        var accuracyOfInformation: Int? = null
        var roomId: Long? = null
        var bookingId: Long? = null
        var commentRecommendationsType: String? = null
        var positivePoints: List<String>? = null
        var negativePoints: List<String>? = null
        // Bit i stands for the field at options index i; it starts set and is cleared when that
        // key is read, whether or not its value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed together with their values, so the loop
                    // stays positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    security = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    howToHostAccept = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    cleaning = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    communicationWithHost = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    overallValue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    accuracyOfInformation = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    roomId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    bookingId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    commentRecommendationsType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    positivePoints = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    negativePoints = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 has its low 13 bits clear, so this holds only when all thirteen keys were
        // present. Example: a body with just "body" and "roomId" gives -1 and ~0x2 and ~0x100 =
        // 0xfffffefd, which takes the else branch.
        if (mask0 == 0xffffe000.toInt()) {
            result = CommentNew.Request(
                    id = id,
                    body = body,
                    security = security,
                    howToHostAccept = howToHostAccept,
                    cleaning = cleaning,
                    communicationWithHost = communicationWithHost,
                    overallValue = overallValue,
                    accuracyOfInformation = accuracyOfInformation,
                    roomId = roomId,
                    bookingId = bookingId,
                    commentRecommendationsType = commentRecommendationsType,
                    positivePoints = positivePoints,
                    negativePoints = negativePoints)
        } else {
            val localConstructor: Constructor<CommentNew.Request>? = this.constructorRef
            // The parameter types must follow Request's property order, then Int for the mask,
            // then the marker type; a mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val constructor = localConstructor ?: CommentNew.Request::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                    String::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Bits still set in mask0 tell the constructor to use the default for each missing
            // field. In Request every default is null, so an absent key and an explicit null
            // produce the same value.
            result = constructor.newInstance(
                    id,
                    body,
                    security,
                    howToHostAccept,
                    cleaning,
                    communicationWithHost,
                    overallValue,
                    accuracyOfInformation,
                    roomId,
                    bookingId,
                    commentRecommendationsType,
                    positivePoints,
                    negativePoints,
                    mask0,
                    null)
        }
        return result
    }

    /**
     * Keys are always named in this order; whether a null value is emitted or its name dropped
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CommentNew.Request?) {
        // Only a null Request itself is rejected; null properties pass through to the nullable
        // adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)

        writer.name("security")
        nullableIntAdapter.toJson(writer, value.security)

        writer.name("howToHostAccept")
        nullableIntAdapter.toJson(writer, value.howToHostAccept)

        writer.name("cleaning")
        nullableIntAdapter.toJson(writer, value.cleaning)

        writer.name("communicationWithHost")
        nullableIntAdapter.toJson(writer, value.communicationWithHost)

        writer.name("overallValue")
        nullableIntAdapter.toJson(writer, value.overallValue)

        writer.name("accuracyOfInformation")
        nullableIntAdapter.toJson(writer, value.accuracyOfInformation)

        writer.name("roomId")
        nullableLongAdapter.toJson(writer, value.roomId)

        writer.name("bookingId")
        nullableLongAdapter.toJson(writer, value.bookingId)

        // This wire key is spelled differently from the property commentRecommendationsType, and
        // it must stay identical to options index 10 for a round trip to keep the field.
        writer.name("recomendationType")
        nullableStringAdapter.toJson(writer, value.commentRecommendationsType)

        writer.name("positivePoints")
        nullableListOfStringAdapter.toJson(writer, value.positivePoints)

        writer.name("negativePoints")
        nullableListOfStringAdapter.toJson(writer, value.negativePoints)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CommentNew.Request").append(')')
    }
}

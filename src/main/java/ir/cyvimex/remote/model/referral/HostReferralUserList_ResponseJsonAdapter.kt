/*
 * Converts HostReferralUserList.Response to and from a JSON object whose only known key, value,
 * holds an array of HostReferralUser objects read through Moshi's list adapter. Reading records in
 * a one-bit mask whether the key appeared. If it did, the plain constructor is used; otherwise a
 * cached reflective constructor lets users keep its default of null.
 */
package ir.cyvimex.remote.model.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.cyvimex.remote.model.referral.HostReferralUserList.Response
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class HostReferralUserList_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Response>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * The list adapter hands each element to whatever adapter the Moshi instance supplies for
     * HostReferralUser.
     */
    private val nullableListOfNullableHostReferralUserAdapter: JsonAdapter<List<HostReferralUser?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HostReferralUser::class.java), emptySet(), "passengers")


    @Volatile
    private var constructorRef: Constructor<Response>? = null

    override fun fromJson(reader: JsonReader): Response {
        reader.beginObject()

        var users: List<HostReferralUser?>? = null
        // A bit still set marks a property that was absent and must take its default value.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null array leaves users null but still clears the bit, so the
                    // explicit null is kept rather than the default.
                    users = nullableListOfNullableHostReferralUserAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so value was present; an empty object leaves -1 and
        // takes the reflective path.
        return if (mask1 == 0xfffffffe.toInt()) {
            Response(
                users = users,
            )
        } else {
            // List, the mask int and the marker together match the Kotlin defaults constructor of
            // Response, which is looked up once and then reused.
            val localConstructor: Constructor<Response> = constructorRef ?: Response::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            localConstructor.newInstance(
                users,
                mask1,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Response?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("value")
        nullableListOfNullableHostReferralUserAdapter.toJson(writer, value_.users)

        writer.endObject()
    }

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(HostReferralUserList.Response)") }
}

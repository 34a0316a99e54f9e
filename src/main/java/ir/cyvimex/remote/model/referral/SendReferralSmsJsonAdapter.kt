/*
 * Converts SendReferralSms to and from a JSON object with a single UserName string. Since that
 * property has no default, reading needs no mask or reflective constructor. Instead it fails when
 * the value is null or the key is absent, and unknown keys are skipped.
 */
package ir.cyvimex.remote.model.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class SendReferralSmsJsonAdapter(moshi: Moshi) : JsonAdapter<SendReferralSms>() {
    private val options: JsonReader.Options = JsonReader.Options.of("UserName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "UserName")


    override fun fromJson(reader: JsonReader): SendReferralSms {
        reader.beginObject()

        var userName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails at once with unexpectedNull; a repeated key keeps the
                // last value.
                0 -> userName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("UserName", "UserName", reader)
            }
        }
        reader.endObject()
        return SendReferralSms(
            UserName = userName ?: throw JsonUtil.missingProperty("UserName", "UserName", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendReferralSms?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("UserName")
        stringAdapter.toJson(writer, value_.UserName)

        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(SendReferralSms)") }
}

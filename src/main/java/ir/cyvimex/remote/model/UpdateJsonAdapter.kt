/*
 * Converts Update to and from JSON with Moshi's streaming reader and writer. The constructor takes
 * four delegate adapters from the given Moshi, one each for nullable booleans, strings, string
 * lists and ints, and each is shared by every field of that type. fromJson matches each key
 * against a fixed options table by index, keeps the values in locals and builds Update once the
 * object closes. toJson writes the same fifteen keys in table order, so the table, the when
 * indices and the written names must stay aligned.
 */
package ir.cyvimex.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Update>() {

    /**
     * The position of a name here is the index selectName returns. For example, "gpsMapType" is 7,
     * so branch 7 reads it with nullableIntAdapter. A new key needs a matching when branch at the
     * same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isForceUpdate", "isOptionalUpdate",
            "appBradaDorType", "updateLinks", "releaseNoteTitle", "releaseNoteDescription",
            "logLevel", "gpsMapType", "sentryDSN", "callCenterPhoneNumber", "loginImageUrl",
            "gatewayDirectAccess", "mapTilesSource", "allowRoomEdit", "nextNormalDay")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean, so a JSON null decodes to null. The
     * last argument only names the field in Moshi's error messages, although this adapter serves
     * all four boolean fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isForceUpdate")

    /**
     * One adapter reads all nine string fields; "appBradaDorType" is only the label for error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appBradaDorType")

    /**
     * Builds the List<String> type at runtime because generic type arguments are erased, so Moshi
     * picks its collection adapter.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.javaObjectType), emptySet(), "updateLinks")

    /**
     * Moshi's int adapter rejects a non-integral number such as 1.5 with a JsonDataException
     * instead of truncating it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "gpsMapType")

    override fun fromJson(reader: JsonReader): Update {
        // Each local starts as null, so a key absent from the JSON leaves its property null. If a
        // key appears twice, the later value overwrites the earlier one.
        var isForceUpdate: Boolean? = null
        var isOptionalUpdate: Boolean? = null
        var appBradaDorType: String? = null
        var updateLinks: List<String?>? = null
        var releaseNoteTitle: String? = null
        var releaseNoteDescription: String? = null
        var logLevel: String? = null
        var gpsMapType: Int? = null
        var sentryDsn: String? = null
        var callCenterPhoneNumber: String? = null
        var loginImageUrl: String? = null
        var gatewayDirectAccess: Boolean? = null
        var mapTilesSource: String? = null
        var allowRoomEdit: Boolean? = null
        var nextNormalDay: String? = null
        // Throws if the next token is not an object start, such as an array or a bare string.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                0 -> isForceUpdate = nullableBooleanAdapter.fromJson(reader)
                1 -> isOptionalUpdate = nullableBooleanAdapter.fromJson(reader)
                2 -> appBradaDorType = nullableStringAdapter.fromJson(reader)
                3 -> updateLinks = nullableListOfNullableStringAdapter.fromJson(reader)
                4 -> releaseNoteTitle = nullableStringAdapter.fromJson(reader)
                5 -> releaseNoteDescription = nullableStringAdapter.fromJson(reader)
                6 -> logLevel = nullableStringAdapter.fromJson(reader)
                7 -> gpsMapType = nullableIntAdapter.fromJson(reader)
                8 -> sentryDsn = nullableStringAdapter.fromJson(reader)
                9 -> callCenterPhoneNumber = nullableStringAdapter.fromJson(reader)
                10 -> loginImageUrl = nullableStringAdapter.fromJson(reader)
                11 -> gatewayDirectAccess = nullableBooleanAdapter.fromJson(reader)
                12 -> mapTilesSource = nullableStringAdapter.fromJson(reader)
                13 -> allowRoomEdit = nullableBooleanAdapter.fromJson(reader)
                14 -> nextNormalDay = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its whole value, nested objects included, are consumed so
                    // that parsing continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; trailing tokens after it are left to the caller.
        reader.endObject()
        // The locals named after the JSON keys releaseNoteTitle and releaseNoteDescription fill
        // updateMessageTitle and updateMessage.
        return Update(
                isForceUpdate = isForceUpdate,
                isOptionalUpdate = isOptionalUpdate,
                appBradaDorType = appBradaDorType,
                updateLinks = updateLinks,
                updateMessageTitle = releaseNoteTitle,
                updateMessage = releaseNoteDescription,
                logLevel = logLevel,
                gpsMapType = gpsMapType,
                sentryDsn = sentryDsn,
                callCenterPhoneNumber = callCenterPhoneNumber,
                loginImageUrl = loginImageUrl,
                gatewayDirectAccess = gatewayDirectAccess,
                mapTilesSource = mapTilesSource,
                allowRoomEdit = allowRoomEdit,
                nextNormalDay = nextNormalDay
        )
    }

    override fun toJson(writer: JsonWriter, value_: Update?) {
        // Writing a null Update is refused here, and a nullSafe() wrapper is what handles null
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null property values are passed to the writer, whose serializeNulls setting decides
        // whether those keys appear.
        writer.beginObject()
        writer.name("isForceUpdate")
        nullableBooleanAdapter.toJson(writer, value_.isForceUpdate)
        writer.name("isOptionalUpdate")
        nullableBooleanAdapter.toJson(writer, value_.isOptionalUpdate)
        writer.name("appBradaDorType")
        nullableStringAdapter.toJson(writer, value_.appBradaDorType)
        writer.name("updateLinks")
        nullableListOfNullableStringAdapter.toJson(writer, value_.updateLinks)
        writer.name("releaseNoteTitle")
        nullableStringAdapter.toJson(writer, value_.updateMessageTitle)
        writer.name("releaseNoteDescription")
        nullableStringAdapter.toJson(writer, value_.updateMessage)
        writer.name("logLevel")
        nullableStringAdapter.toJson(writer, value_.logLevel)
        writer.name("gpsMapType")
        nullableIntAdapter.toJson(writer, value_.gpsMapType)
        writer.name("sentryDSN")
        nullableStringAdapter.toJson(writer, value_.sentryDsn)
        writer.name("callCenterPhoneNumber")
        nullableStringAdapter.toJson(writer, value_.callCenterPhoneNumber)
        writer.name("loginImageUrl")
        nullableStringAdapter.toJson(writer, value_.loginImageUrl)
        writer.name("gatewayDirectAccess")
        nullableBooleanAdapter.toJson(writer, value_.gatewayDirectAccess)
        writer.name("mapTilesSource")
        nullableStringAdapter.toJson(writer, value_.mapTilesSource)
        writer.name("allowRoomEdit")
        nullableBooleanAdapter.toJson(writer, value_.allowRoomEdit)
        writer.name("nextNormalDay")
        nullableStringAdapter.toJson(writer, value_.nextNormalDay)
        writer.endObject()
    }

    /**
     * The label shown when the adapter is logged or printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Update)"
}

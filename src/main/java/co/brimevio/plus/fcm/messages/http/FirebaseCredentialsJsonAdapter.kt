package co.brimevio.plus.fcm.messages.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Option indices and mask bits must stay aligned with the parameter order of the
 * FirebaseCredentials constructor.
 */
internal class FirebaseCredentialsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FirebaseCredentials>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("project_id", "app_id", "api_key", "sender_id", "sync_url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "projectId"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "senderId"
        )

    /**
     * Looked up once by reflection and then cached; two threads may both look it up, and either
     * result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<FirebaseCredentials>? = null

    override fun fromJson(reader: JsonReader): FirebaseCredentials {
        var projectId: String? = null
        var applicationId: String? = null
        var apiKey: String? = null
        var senderId: String? = null
        var syncUrl: String? = null
        // All bits set means every parameter takes its default. A bit is cleared once its field is
        // read: bit 3 (8) for senderId, bit 4 (16) for newSyncUrl.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped, and a repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, while an absent key fails after the loop
                    // as a missing property.
                    projectId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "projectId",
                            "project_id",
                            reader
                        )
                }
                1 -> {
                    applicationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "applicationId",
                            "app_id",
                            reader
                        )
                }
                2 -> {
                    apiKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "apiKey",
                            "api_key",
                            reader
                        )
                }
                3 -> {
                    // An explicit null still clears the bit, so null is passed instead of the
                    // default.
                    senderId = nullableStringAdapter.fromJson(reader)
                    // Limit the mask
                    mask = mask and 8.inv()
                }
                4 -> {
                    syncUrl = nullableStringAdapter.fromJson(reader)
                    // Limit the mask
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -25 is -1 with bits 8 and 16 cleared, meaning both optional fields were read and the
        // plain constructor can be used.
        if (mask == -25) {
            return FirebaseCredentials(
                projectId = projectId ?: throw Util.missingProperty(
                    "projectId",
                    "project_id",
                    reader
                ),
                applicationId = applicationId ?: throw Util.missingProperty(
                    "applicationId",
                    "app_id",
                    reader
                ),
                apiKey = apiKey ?: throw Util.missingProperty("apiKey", "api_key", reader),
                senderId = senderId,
                newSyncUrl = syncUrl
            )
        } else {
            // This is the defaults constructor, where the Int is the mask and the trailing null
            // fills the marker slot. For example, only sender_id present gives mask -9, so
            // newSyncUrl takes its default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FirebaseCredentials> = constructorRef ?:
            FirebaseCredentials::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                projectId ?: throw Util.missingProperty(
                    "projectId",
                    "project_id",
                    reader
                ),
                applicationId ?: throw Util.missingProperty(
                    "applicationId",
                    "app_id",
                    reader
                ),
                apiKey ?: throw Util.missingProperty("apiKey", "api_key", reader),
                senderId,
                syncUrl,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FirebaseCredentials?) {
        // A null value is rejected, so callers must wrap the adapter with nullSafe() to write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("project_id")
        stringAdapter.toJson(writer, value.projectId)
        writer.name("app_id")
        stringAdapter.toJson(writer, value.applicationId)
        writer.name("api_key")
        stringAdapter.toJson(writer, value.apiKey)
        writer.name("sender_id")
        nullableStringAdapter.toJson(writer, value.senderId)
        writer.name("sync_url")
        nullableStringAdapter.toJson(writer, value.newSyncUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FirebaseCredentials)"
}

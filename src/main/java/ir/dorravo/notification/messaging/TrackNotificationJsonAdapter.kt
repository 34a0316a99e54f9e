/*
 * Reads and writes TrackNotification as a JSON object, covering its own action, trackId and data
 * fields and the event, id, signature, time and type fields it inherits. fromJson gathers each
 * recognised key into a local and builds the object through a constructor. It then copies the
 * inherited fields onto that object. toJson writes all eight keys in a fixed order. The Moshi
 * passed in supplies the per-type adapters, and the reflected defaults constructor is looked up
 * once and cached in constructorRef.
 */
package ir.dorravo.notification.messaging

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import time.TimeToInstall

import java.lang.reflect.Constructor

import moshiutil.MoshiUtil

internal class TrackNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackNotification>() {
    /**
     * Key order must match the indexes in fromJson's when: selectName returns 0 for action through
     * 7 for type, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "trackId",
            "data", "event", "id", "signature", "time", "type")

    /**
     * Shared by every field that must not be null: action, trackId, event, id and type.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "signature")

    private val timeAdapter: JsonAdapter<TimeToInstall> =
            moshi.adapter(TimeToInstall::class.java, emptySet(), "time")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TrackNotification").append(')')
    }

    override fun fromJson(reader: JsonReader): TrackNotification {
        reader.beginObject()
        var actionName: String? = null
        var trackId: String? = null
        var data: Map<String, String>? = null
        var evnt: String? = null
        var id: String? = null
        var signature: String? = null
        var signature_set = false
        var systemId: TimeToInstall? = null
        var type: String? = null
        // Bit mask of constructor parameters to default; it starts with all bits set, and bit 2
        // (value 4, the data parameter) is cleared once data is read.
        var _mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails here with unexpectedNull, while an absent key fails later with
                // missingProperty.
                0 -> actionName = stringAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("name",
                        "action", reader)
                1 -> trackId = stringAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("messageId",
                        "trackId", reader)
                2 -> {
                    data = nullableMapOfStringStringAdapter.fromJson(reader)
                    // -1 and -5 clears only bit 2, giving -5, so a present data key counts as
                    // supplied even when its value is JSON null.
                    _mask0 = _mask0 and -5
                }
                3 -> evnt = stringAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("event", "event",
                        reader)
                4 -> id = stringAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("id", "id", reader)
                5 -> {
                    signature = nullableStringAdapter.fromJson(reader)
                    // Kept apart from the value because an explicit null signature must replace
                    // the default, while an absent key keeps it.
                    signature_set = true
                }
                6 -> systemId = timeAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("time", "time",
                        reader)
                7 -> type = stringAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("type", "type",
                        reader)
            }
        }
        reader.endObject()
        // -5 means data was supplied, so the plain constructor is used; a missing data key leaves
        // -1 and takes the defaults constructor, which gives data its default null.
        val result = if (_mask0 == -5) {
            TrackNotification(
                actionName ?: throw MoshiUtil.missingProperty("name", "action", reader),
                trackId ?: throw MoshiUtil.missingProperty("messageId", "trackId", reader),
                data
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TrackNotification> = constructorRef
                    ?: TrackNotification::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER
          ).also { constructorRef = it }
            // The trailing null fills the marker parameter that the Kotlin defaults constructor
            // requires.
            localConstructor.newInstance(
                actionName ?: throw MoshiUtil.missingProperty("name", "action", reader),
                trackId ?: throw MoshiUtil.missingProperty("messageId", "trackId", reader),
                data,
                _mask0,
                null
            )
        }
        // Inherited fields are set after construction and keep their initial values when their key
        // was absent.
        result.event = evnt ?: result.event
        result.id = id ?: result.id
        result.signature = if (signature_set) signature else result.signature
        result.time = systemId ?: result.time
        result.type = type ?: result.type
        return result
    }

    /**
     * Rejects a null value, so callers that need nullable output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TrackNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe()" + " to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.name)
        writer.name("trackId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("data")
        nullableMapOfStringStringAdapter.toJson(writer, value_.data)
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<TrackNotification>? = null
}

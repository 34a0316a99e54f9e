/*
 * Converts DownloadAppAction to and from a five-key JSON object. fromJson records each value in a
 * local, and for the three optional keys it clears that parameter's bit in bitMask; dl_url and
 * package_name stay unmarked because they are required. Once the object is closed, the mask
 * selects the plain constructor when nothing was missing. Otherwise it selects a cached synthetic
 * constructor that fills in the class defaults. toJson writes the same five keys back.
 */
package ir.dorravo.notification.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import d9.TimeToInstall
import m7.MoshiUtil
import java.lang.reflect.Constructor

internal class DownloadAppActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadAppAction>() {

    /**
     * Looked up reflectively on the first defaulted parse and then reused. A race between first
     * parses only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DownloadAppAction>? = null

    /**
     * selectName returns the list index, so reordering these keys changes which case handles each
     * value.
     */
    private val options = JsonReader.Options.of(
        "dl_url",
        "package_name",
        "open_immediate",
        "notif_title",
        "time_to_install"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "downloadUrl")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "openImmediate")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fileTitle")
    private val nullableTimeAdapter: JsonAdapter<TimeToInstall?> =
        moshi.adapter(TimeToInstall::class.java, emptySet(), "timeToInstall")

    /**
     * 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DownloadAppAction").append(')')
    }

    override fun fromJson(reader: JsonReader): DownloadAppAction {
        var downloadUrl: String? = null
        var packageName: String? = null
        var openImmediate = false
        var fileTitle: String? = null
        var timeToInstall: TimeToInstall? = null

        // Bits 2, 3 and 4 belong to openImmediate, fileTitle and timeToInstall, matching their
        // constructor positions. A bit left set means the default is used.
        var bitMask = -1

        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            // A JSON null throws unexpectedNull here, while an absent key is caught later by
            // missingProperty.
            0 -> downloadUrl = stringAdapter.fromJson(reader)
                ?: throw MoshiUtil.unexpectedNull("downloadUrl", "dl_url", reader)

            1 -> packageName = stringAdapter.fromJson(reader)
                ?: throw MoshiUtil.unexpectedNull("packageName", "package_name", reader)

            2 -> {
                // The adapter yields null for a JSON null, which the non-null Boolean parameter
                // cannot take, so it throws.
                openImmediate = booleanAdapter.fromJson(reader)
                    ?: throw MoshiUtil.unexpectedNull("openImmediate", "open_immediate", reader)
                bitMask = bitMask and 4.inv()
            }

            3 -> {
                fileTitle = nullableStringAdapter.fromJson(reader)
                bitMask = bitMask and 8.inv()
            }

            4 -> {
                timeToInstall = nullableTimeAdapter.fromJson(reader)
                bitMask = bitMask and 16.inv()
            }

            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // -29 equals -1 - 4 - 8 - 16, the value left when all three optional keys were read.
        return if (bitMask == -29) {
            DownloadAppAction(
                downloadUrl = downloadUrl ?: throw MoshiUtil.missingProperty("downloadUrl", "dl_url", reader),
                packageName = packageName ?: throw MoshiUtil.missingProperty("packageName", "package_name", reader),
                openImmediate = openImmediate,
                fileTitle = fileTitle,
                timeToInstall = timeToInstall
            )
        } else {
            // Some fields were absent, so the synthetic defaults constructor fills them in
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DownloadAppAction> =
                this.constructorRef ?: DownloadAppAction::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    TimeToInstall::class.java,
                    Int::class.javaPrimitiveType,
                    MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // If open_immediate was absent, bit 2 is still set. The false held in openImmediate is
            // then ignored and the constructor's default of true is used. The trailing null fills
            // the marker parameter.
            localConstructor.newInstance(
                downloadUrl ?: throw MoshiUtil.missingProperty("downloadUrl", "dl_url", reader),
                packageName ?: throw MoshiUtil.missingProperty("packageName", "package_name", reader),
                openImmediate,
                fileTitle,
                timeToInstall,
                bitMask,
                null
            )
        }
    }

    /**
     * Throws rather than writing a JSON null; a nullSafe wrapper deals with null before this point
     * is reached.
     */
    override fun toJson(writer: JsonWriter, value: DownloadAppAction?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()

        name("dl_url")
        stringAdapter.toJson(this, value.downloadUrl)

        name("package_name")
        stringAdapter.toJson(this, value.packageName)

        name("open_immediate")
        booleanAdapter.toJson(this, value.openImmediate)

        name("notif_title")
        nullableStringAdapter.toJson(this, value.fileTitle)

        name("time_to_install")
        nullableTimeAdapter.toJson(this, value.timeToInstall)

        endObject()
    }
}

/*
 * Converts DownloadAndWebViewAction to and from a six-key JSON object. fromJson walks the object
 * once and keeps each value in a local. For each of the four optional keys it reads, it clears
 * that parameter's bit in bitMask; dl_url and package_name are required and have no bit. After
 * endObject, the mask chooses between the plain constructor and a cached synthetic constructor
 * that applies the class defaults. The options order, the bit positions and the constructor's
 * parameter order must stay in step.
 */
package ir.dorravo.notification.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import d9.TimeToInstall
import m7.MoshiUtil
import java.lang.reflect.Constructor

internal class DownloadAndWebViewActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadAndWebViewAction>() {

    @Volatile
    private var constructorRef: Constructor<DownloadAndWebViewAction>? = null

    /**
     * selectName returns the index of the matching key in this list, so this order fixes the case
     * numbers in fromJson.
     */
    private val options = JsonReader.Options.of(
        "url",
        "dl_url",
        "package_name",
        "open_immediate",
        "notif_title",
        "time_to_install"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "webUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "downloadUrl")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "openImmediate")
    private val nullableTimeAdapter: JsonAdapter<TimeToInstall?> =
        moshi.adapter(TimeToInstall::class.java, emptySet(), "timeToInstall")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DownloadAndWebViewAction").append(')')
    }

    override fun fromJson(reader: JsonReader): DownloadAndWebViewAction {
        var webUrl: String? = null
        var downloadUrl: String? = null
        var packageName: String? = null
        var openImmediate = false
        var fileTitle: String? = null
        var timeToInstall: TimeToInstall? = null

        // Bit n stands for constructor parameter n, and a bit left set tells the synthetic
        // constructor to use that parameter's default. Starting at -1 marks every parameter as
        // absent.
        var bitMask = -1

        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                webUrl = nullableStringAdapter.fromJson(reader)
                bitMask = bitMask and (1.inv())
            }

            // A JSON null throws at once, while a missing key is only reported after the object
            // has been closed.
            1 -> downloadUrl = stringAdapter.fromJson(reader)
                ?: throw MoshiUtil.unexpectedNull("downloadUrl", "dl_url", reader)

            2 -> packageName = stringAdapter.fromJson(reader)
                ?: throw MoshiUtil.unexpectedNull("packageName", "package_name", reader)

            3 -> {
                openImmediate = booleanAdapter.fromJson(reader)
                    ?: throw MoshiUtil.unexpectedNull("openImmediate", "open_immediate", reader)
                bitMask = bitMask and 8.inv()
            }

            4 -> {
                fileTitle = nullableStringAdapter.fromJson(reader)
                bitMask = bitMask and 16.inv()
            }

            5 -> {
                timeToInstall = nullableTimeAdapter.fromJson(reader)
                bitMask = bitMask and 32.inv()
            }

            -1 -> {
                // selectName does not consume an unknown name, so both the name and its value must
                // be skipped to keep the reader aligned.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // -58 is -1 with bits 0, 3, 4 and 5 cleared (-1 - 1 - 8 - 16 - 32). It means all four
        // optional keys were present, so no default is needed.
        return if (bitMask == -58) {
            DownloadAndWebViewAction(
                webUrl = webUrl,
                downloadUrl = downloadUrl ?: throw MoshiUtil.missingProperty("downloadUrl", "dl_url", reader),
                packageName = packageName ?: throw MoshiUtil.missingProperty("packageName", "package_name", reader),
                openImmediate = openImmediate,
                fileTitle = fileTitle,
                timeToInstall = timeToInstall
            )
        } else {
            // Some fields were absent, so the synthetic defaults constructor fills them in
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DownloadAndWebViewAction> =
                this.constructorRef ?: DownloadAndWebViewAction::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    TimeToInstall::class.java,
                    Int::class.javaPrimitiveType,
                    MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter. For an object holding only dl_url and package_name the mask is
            // still -1, so the passed placeholders, such as false for openImmediate, are replaced
            // by defaults.
            localConstructor.newInstance(
                webUrl,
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
     * Writes all six keys in a fixed order. Null values are kept or dropped according to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: DownloadAndWebViewAction?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()

        name("url")
        nullableStringAdapter.toJson(this, value.webUrl)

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

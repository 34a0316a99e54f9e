package app.network

import androidx.datastore.core.Serializer
import app.model.AppSettings
import app.model.JsonInstance
import kotlinx.serialization.SerializationException
import timber.log.Timber
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes AppSettings as JSON in the DataStore file. A file that doesn't decode gives the
 * default settings, so a corrupt store still yields settings; other exceptions propagate.
 */
class AppSettingsSerializer : Serializer<AppSettings> {
    override val defaultValue: AppSettings = AppSettings()

    override suspend fun readFrom(input: InputStream): AppSettings =
        try {
            JsonInstance.json.decodeFromString(AppSettings.serializer(), input.readBytes().decodeToString())
        } catch (exception: SerializationException) {
            Timber.e("Can't read app-settings from datastore. error:")
            exception.printStackTrace()
            defaultValue
        }

    override suspend fun writeTo(t: AppSettings, output: OutputStream) {
        output.write(JsonInstance.json.encodeToString(AppSettings.serializer(), t).encodeToByteArray())
    }
}

package app.datastore

import android.content.Context
import java.io.File

private const val FILE_NAME = "app-settings.json"

/** Produces the path of the settings file inside the app's datastore directory. */
internal val dataStoreFileProducer: (Context, DataStoreDelegate<Any>) -> () -> File
    get() = { context, holder ->
        {
            // Always resolves to filesDir/datastore/app-settings.json under the application
            // context.
            File(context.applicationContext.filesDir, "datastore/".plus(FILE_NAME))
        }
    }

package app.datastore

import android.content.Context
import java.io.File
import pathio.PathUtils

private const val FILE_NAME = "app-settings.json"

/** Produces the path of the settings file inside the app's datastore directory. */
internal val dataStoreFileProducer: (Context, DataStoreDelegate<Any>) -> () -> Any
    get() = { context, holder ->
        {
            // Always resolves to filesDir/datastore/app-settings.json under the application
            // context.
            val absolutePath =
                File(context.applicationContext.filesDir, "datastore/".plus(FILE_NAME)).absolutePath
            PathUtils.get(absolutePath, false)
        }
    }

// Stand-in for the attribution SDK's `logging.Logger`, which no registry serves here: Android's log.
package logging

import android.util.Log

object Logger {
    fun debug(tag: String, message: String) = Log.d(tag, message).let { }

    fun d(tag: String, subTag: String, message: String, vararg data: Pair<String, Any?>) =
        Log.d(tag, "[$subTag] $message ${data.joinToString { "${it.first}: ${it.second}" }}").let { }
}

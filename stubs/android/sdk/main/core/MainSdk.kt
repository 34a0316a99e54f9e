// Stand-in for the core of the bundled push SDK (its `MainSdk` singleton), which no registry serves
// here: only the members that the app's `sdk/main/core` files call. It keeps its settings, the events
// it is given and the stored in-app messages in memory; it is ready once `init` has been called.
package sdk.main.core

import android.content.Context
import android.util.Log

class MainSdk private constructor() {

    @JvmField
    val logger = Logger()

    /** Settings that the server would hand down (e.g. `pushAmpDDFrom`, `pushAmpDDTo`). */
    val settings: MutableMap<String, Any?> = mutableMapOf()

    val inAppMessages = InAppMessages()

    val prefsHolder = PrefsHolder()

    private val events = Events()

    fun init(context: Context) {
        prefsHolder.instance = PushPreferences(context.applicationContext)
    }

    fun isReady(): Boolean = prefsHolder.isSet()

    fun events(): Events = events

    /** Hands the queued events on; with no server here they leave the queue. */
    fun flush() {
        events.sent.addAll(events.queued)
        events.queued.clear()
    }

    class Logger {
        fun trace(message: String) = Log.v(TAG, message).let { }
        fun debug(message: String) = Log.d(TAG, message).let { }
        fun info(message: String) = Log.i(TAG, message).let { }
        fun warn(message: String) = Log.w(TAG, message).let { }
        fun error(message: String, error: Throwable?) = Log.e(TAG, message, error).let { }
    }

    class InAppMessages {
        var stored: String? = null
            private set

        fun store(messages: String?) {
            stored = messages
        }
    }

    class PrefsHolder {
        lateinit var instance: PushPreferences
        fun isSet() = ::instance.isInitialized
    }

    class Events {
        data class Event(val key: String, val segmentation: Map<String, String>?, val count: Int?, val sum: Double?)

        val queued = mutableListOf<Event>()
        val sent = mutableListOf<Event>()

        fun recordEvent(key: String, segmentation: Map<String, String>?, count: Int?, sum: Double?) {
            queued += Event(key, segmentation, count, sum)
        }
    }

    object SingletonHolder {
        @JvmField
        val INSTANCE = MainSdk()
    }

    companion object {
        private const val TAG = "MainSdk"

        val instance: MainSdk get() = SingletonHolder.INSTANCE
    }
}

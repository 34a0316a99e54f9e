// Stand-in for the attribution SDK's settings store (`MetrixStorage`), which no registry serves
// here: typed settings in SharedPreferences (enums by name).
package core

import android.content.Context

class MetrixStorage(context: Context) {
    private val prefs = context.getSharedPreferences("metrix_storage", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /** A stored Long; -1 when none is stored. */
    fun longSetting(key: String) = Setting(key, -1L, Long::class.java)

    inner class Setting<T>(private val key: String, private val default: T, private val type: Class<T>) {
        @Suppress("UNCHECKED_CAST")
        fun get(): T = when {
            !prefs.contains(key) -> default
            type.isEnum -> type.enumConstants!!.first { (it as Enum<*>).name == prefs.getString(key, null) }
            type == Long::class.java || type == java.lang.Long::class.java -> prefs.getLong(key, 0L) as T
            else -> prefs.getString(key, null) as T
        }

        fun set(value: T) {
            prefs.edit().apply {
                when (value) {
                    is Enum<*> -> putString(key, value.name)
                    is Long -> putLong(key, value)
                    else -> putString(key, value.toString())
                }
            }.apply()
        }
    }
}

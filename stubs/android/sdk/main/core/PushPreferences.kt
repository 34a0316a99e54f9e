// Stand-in for the bundled push SDK's preference store (`PushPreferences`, `PushRecord`), which no
// registry serves here: the records of push messages by id and plain strings, in SharedPreferences.
package sdk.main.core

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import java.util.Date

data class PushRecord(
    val id: String,
    val active: Boolean,
    val expireAt: Date,
    val messages: Map<String, Any?>?
)

class PushPreferences(private val context: Context) {

    fun read(key: String): String? = getPreferences(context).getString(key, null)

    companion object {
        private const val NAME = "push_preferences"
        private const val RECORD = "PUSH_RECORD_"

        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

        @JvmStatic
        fun saveString(context: Context, key: String, value: String) {
            getPreferences(context).edit().putString(key, value).apply()
        }

        @JvmStatic
        fun findRecord(context: Context, id: String): PushRecord? {
            val json = getPreferences(context).getString(RECORD + id, null) ?: return null
            val o = JSONObject(json)
            val messages = o.optJSONObject("messages")?.let { m -> m.keys().asSequence().associateWith { m.opt(it) } }
            return PushRecord(o.getString("id"), o.getBoolean("active"), Date(o.getLong("expireAt")), messages)
        }

        /** Keeps [record] under its id; [shown] tells a displayed message from one kept for later. */
        @JvmStatic
        fun saveRecord(record: PushRecord?, context: Context, shown: Boolean) {
            record ?: return
            val o = JSONObject()
                .put("id", record.id)
                .put("active", record.active)
                .put("expireAt", record.expireAt.time)
            record.messages?.let { o.put("messages", JSONObject(it)) }
            getPreferences(context).edit().putString(RECORD + record.id, o.toString()).apply()
        }
    }
}

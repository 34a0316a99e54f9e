/*
 * Records an app install that a notification requested and that is still pending. The nested Moshi
 * adapter maps it to and from a flat JSON map, storing the install delay as whole seconds.
 */
package ir.dorravo.notification.push

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

import timeutils.TimeToInstall

import java.util.concurrent.TimeUnit

class PendingInstall(
    val messageId: String,
    val packageName: String,
    val timeToInstall: TimeToInstall?,
    val notifTitle: String?,
    val openImmediate: Boolean,
    val existingVersion: String?,
    val lastUpdateTime: Long?,
) {
    class Adapter {
        /**
         * Only message_id, package_name and open_immediate are required: if any is absent or of
         * another type, a JsonDataException is thrown. The other fields may be missing or null,
         * but a present value of the wrong type fails with a cast exception.
         */
        @FromJson
        fun fromJson(json: Map<String, Any?>): PendingInstall {
            // Moshi reads numbers in a map as doubles, so time_to_install and last_update_time are
            // truncated with toLong, e.g. 90.0 gives TimeToInstall(90, SECONDS).
            return PendingInstall(
                messageId = json["message_id"] as? String ?: throw JsonDataException("Missing 'message_id' field"),
                packageName = json["package_name"] as? String ?: throw JsonDataException("Missing 'package_name' field"),
                timeToInstall = (json["time_to_install"] as Number?)?.toLong()?.let { TimeToInstall(it, TimeUnit.SECONDS) },
                notifTitle = json["notif_title"] as String?,
                openImmediate = json["open_immediate"] as? Boolean ?: throw JsonDataException("Missing 'open_immediate' field"),
                existingVersion = json["existing_version"] as String?,
                lastUpdateTime = (json["last_update_time"] as Number?)?.toLong(),
            )
        }

        /**
         * The delay is written as whole seconds through its own unit, so a value of 2 in minutes
         * is stored as 120, while null fields become null map values.
         */
        @ToJson
        fun toJson(pendingInstall: PendingInstall): Map<String, Any?> {
            return mapOf(
                "message_id" to pendingInstall.messageId,
                "package_name" to pendingInstall.packageName,
                "time_to_install" to pendingInstall.timeToInstall?.let { it.unit.toSeconds(it.value) },
                "notif_title" to pendingInstall.notifTitle,
                "open_immediate" to pendingInstall.openImmediate,
                "existing_version" to pendingInstall.existingVersion,
                "last_update_time" to pendingInstall.lastUpdateTime,
            )
        }
    }

    /**
     * Two installs are equal only when all seven fields match, including the optional ones, with
     * two nulls counting as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingInstall) return false

        if (messageId != other.messageId) return false
        if (packageName != other.packageName) return false
        if (timeToInstall != other.timeToInstall) return false
        if (notifTitle != other.notifTitle) return false
        if (openImmediate != other.openImmediate) return false
        if (existingVersion != other.existingVersion) return false
        if (lastUpdateTime != other.lastUpdateTime) return false

        return true
    }

    /**
     * Mixes the same fields with the 31 multiplier, counting nulls as 0 and the flag as 1 or 0, so
     * equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + (timeToInstall?.hashCode() ?: 0)
        result = 31 * result + (notifTitle?.hashCode() ?: 0)
        result = 31 * result + (if (openImmediate) 1 else 0)
        result = 31 * result + (existingVersion?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PendingInstall(messageId=$messageId, packageName=$packageName, timeToInstall=$timeToInstall, notifTitle=$notifTitle, openImmediate=$openImmediate, existingVersion=$existingVersion, lastUpdateTime=$lastUpdateTime)"
    }
}

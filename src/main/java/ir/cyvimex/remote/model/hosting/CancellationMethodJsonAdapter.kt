/*
 * Moshi converter pair between the string constants in the companion object and CancellationMethod
 * values, in both directions. A null value stays null both ways.
 */
package ir.cyvimex.remote.model.hosting

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ir.cyvimex.domain.entity.RoomGuideline.CancellationMethod

/**
 * Converts cancellation method JSON strings to [CancellationMethod] and back;
 * unrecognized strings become [CancellationMethod.Unknown].
 */
class CancellationMethodJsonAdapter {
    @FromJson
    fun fromJson(value: String?): CancellationMethod? {
        // Matching uses exact, case-sensitive string equality, so "easy" becomes Unknown.
        return when (value) {
            null -> null
            EASY -> CancellationMethod.Easy
            STRONG -> CancellationMethod.Strong
            MEDIUM -> CancellationMethod.Medium
            else -> CancellationMethod.Unknown
        }
    }

    @ToJson
    fun toJson(value: CancellationMethod?): String? {
        // Unknown writes out as null, the same as a null value, so an unrecognized input string is
        // not written back.
        return when (value) {
            CancellationMethod.Easy -> EASY
            CancellationMethod.Strong -> STRONG
            CancellationMethod.Medium -> MEDIUM
            else -> null
        }
    }

    companion object {
        private const val EASY = "Easy"
        private const val MEDIUM = "Medium"
        private const val STRONG = "Strong"
    }
}

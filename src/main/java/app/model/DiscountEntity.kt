/*
 * Holds a discount as a value: an Int percent, an active flag and a ValueSpec of Dates, with
 * hand-written equals, hashCode and toString over those three fields.
 */
package app.model

import app.common.result.ValueSpec
import java.util.Date

class DiscountEntity(
    val percent: Int,
    val isActive: Boolean,
    val days: ValueSpec<Date>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountEntity) return false

        if (percent != other.percent) return false
        if (isActive != other.isActive) return false
        if (days != other.days) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the raw percent, so percent 10 seeds 10 before the flag and days
        // hashes are folded in with 31.
        var result = percent
        result = 31 * result + isActive.hashCode()
        result = 31 * result + days.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscountEntity(percent=$percent, isActive=$isActive, days=$days)"
    }
}

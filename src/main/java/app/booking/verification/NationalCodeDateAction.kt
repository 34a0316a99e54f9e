/*
 * Callback that takes a code string and a date and discards both.
 */
package app.booking.verification

import java.util.Date

class NationalCodeDateAction : (String, Date) -> Unit {
    override fun invoke(nationalCode: String, date: Date) {
        // No-op
    }
}

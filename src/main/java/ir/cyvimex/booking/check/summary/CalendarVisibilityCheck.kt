/*
 * Answers, as a callable Boolean, whether the observed scroll has left the top.
 */
package ir.cyvimex.booking.check.summary

import androidx.compose.foundation.ScrollState

class CalendarVisibilityCheck(private val listState: ScrollState) : () -> Boolean {

    override fun invoke(): Boolean = listState.value > 0

}

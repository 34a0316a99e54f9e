/*
 * Keeps the calendar's fixed slot content as singleton composable lambdas: month navigation icons
 * with English content descriptions, resource-string labels, and an empty slot.
 */
package app.calendar

import D.B0_2
import O0.e_2
import Q.M1_2
import Q.U4
import Tg.a_2
import androidx.compose.runtime.Composable

object CalendarComposables {
    val PreviousMonthIcon: @Composable () -> Unit = {
        M1_2.a(
            e_2.a(R.drawable.chevron_left),
            "previous month"
        )
    }

    val NextMonthIcon: @Composable () -> Unit = {
        M1_2.a(
            e_2.a(R.drawable.chevron_right),
            "next month"
        )
    }

    val ButtonLabel: @Composable B0_2.() -> Unit = {
        U4.b(a_2.g(R.string.scroll_up))
    }

    /**
     * Emits nothing, for slots that must be filled but show no content.
     */
    val EmptyContent: @Composable () -> Unit = {}

    val ToggleButton: @Composable B0_2.() -> Unit = {
        U4.b(a_2.g(R.string.return_to_current_month))
    }

    val OutlinedToggleButton: @Composable B0_2.() -> Unit = {
        U4.b(
            a_2.g(R.string.testing_verify_consent_button)
        )
    }

}

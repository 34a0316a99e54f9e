/*
 * Gives fixed lambdas for a booking list: one makes a 24.dp vertical gap for use as a lazy list
 * item, and the other draws nothing.
 */
package app.booking.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object BookingListComposables {
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(24.dp))
    }

    val emptyContentLambda: @Composable () -> Unit = {
    }
}

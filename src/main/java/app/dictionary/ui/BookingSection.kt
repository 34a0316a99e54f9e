/*
 * Wraps the amount summary row in a raised surface with bottom-app-bar elevation and passes every
 * argument straight through to the row.
 */
package app.dictionary.ui

import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.common.result.UInt

@Composable
fun bookingSection(isCredit: Boolean, amount: UInt, count: Int, limit: Float, selected: Boolean, onBookingButtonClicked:()->Unit){
    // Forcing right-to-left layout here overrides the ambient direction for everything inside,
    // including the summary row's own content.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Surface(elevation = AppBarDefaults.BottomAppBarElevation) {
            AmountSummaryRow(limit, isCredit, count, amount, selected, onBookingButtonClicked)
        }
    }
}

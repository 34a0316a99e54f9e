/*
 * Contributes a fixed count to the app-scoped set of CountProvider implementations through an
 * Anvil multibinding.
 */
package app.booking.state

import com.squareup.anvil.annotations.ContributesMultibinding
import app.shared2.AppScope
import app.shared2.CountProvider

@ContributesMultibinding(AppScope::class)
object BookingFlowTheme : CountProvider {
    override fun getCount(): Int = 2131689477
}

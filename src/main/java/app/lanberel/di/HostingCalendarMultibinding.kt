/*
 * Adds a CountProvider to the AppScope multibinding set; it always reports a fixed integer.
 */
package app.lanberel.di

import com.squareup.anvil.annotations.ContributesMultibinding
import app.shared2.AppScope
import app.shared2.CountProvider

@ContributesMultibinding(AppScope::class)
object HostingCalendarMultibinding : CountProvider {
    override fun getCount() = 2131689486
}

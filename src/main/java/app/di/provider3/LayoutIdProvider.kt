/*
 * Registers into the AppScope set of CountProvider bindings an object whose count is a layout
 * resource id, not a computed tally.
 */
package app.di.provider3

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import ir.cyvimex.app.R

@ContributesMultibinding(AppScope::class)

object LayoutIdProvider : CountProvider {
    override fun getCount(): Int {
        return R.layout.view_stays_listing_count
    }
}

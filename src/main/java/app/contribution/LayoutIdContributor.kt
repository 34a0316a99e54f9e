/*
 * Adds itself to the AppScope set of CountProvider bindings, returning the activity_home layout
 * resource ID from getCount.
 */
package app.contribution

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import ir.cyvimex.app.R

@ContributesMultibinding(AppScope::class)
object LayoutIdContributor : CountProvider {
    override fun getCount() = R.layout.activity_home
}

/*
 * Contributes a CountProvider to the app-scope multibound set, and its count is a single fixed
 * constant.
 */
package app.theme2

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(AppScope::class)
object ThemeResIdProvider : CountProvider {
    // Resource id
    override fun getCount(): Int
        = 2131689478
}

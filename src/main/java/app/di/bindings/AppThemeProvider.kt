/*
 * Adds this object to Anvil's AppScope multibinding of CountProvider; its getCount always returns
 * the same integer constant.
 */
package app.di.bindings

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(scope = AppScope::class)
object AppThemeProvider : CountProvider {
    override fun getCount(): Int = 2131689483
}

/*
 * Adds to the AppScope multibinding a CountProvider whose getCount always returns the same fixed
 * integer.
 */
package app.di.provider

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(scope = AppScope::class)
object LayoutIdProvider : CountProvider {
    override fun getCount(): Int {
        return 2131689491
    }
}

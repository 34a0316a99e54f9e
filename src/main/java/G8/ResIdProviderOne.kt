/*
 * Supplies a fixed integer from getCount into the AppScope multibinding set of CountProvider
 * implementations.
 */
package G8

import com.squareup.anvil.annotations.ContributesMultibinding
import app.shared2.AppScope
import app.shared2.CountProvider

@ContributesMultibinding(scope = AppScope::class)
object ResIdProviderOne : CountProvider {
    override fun getCount(): Int {
        return 2131689480
    }
}

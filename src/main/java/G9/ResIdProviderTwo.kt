/*
 * Contributes a second CountProvider into the AppScope multibinding set, returning one fixed
 * integer from getCount.
 */
package G9

import com.squareup.anvil.annotations.ContributesMultibinding
import app.shared2.AppScope
import app.shared2.CountProvider

@ContributesMultibinding(scope = AppScope::class)
object ResIdProviderTwo : CountProvider {
    override fun getCount(): Int {
        return 2131689484
    }
}

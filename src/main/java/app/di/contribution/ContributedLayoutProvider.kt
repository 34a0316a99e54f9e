/*
 * Contributes a singleton CountProvider to the AppScope multibinding set that always returns a
 * fixed constant.
 */
package app.di.contribution

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(
    scope = AppScope::class,
)
object ContributedLayoutProvider : CountProvider {
    override fun getCount(): Int
        = 2131689485
}

package app.binding4

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Anvil adds this object to the CountProvider multibinding set in AppScope.
 */
@ContributesMultibinding(scope = AppScope::class)
object ContributedIdBinding : CountProvider {
    override val count: Int
        get() = R.id.contributed
}

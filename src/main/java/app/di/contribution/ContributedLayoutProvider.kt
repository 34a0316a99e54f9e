package app.di.contribution

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Anvil adds this object to the AppScope set of CountProvider bindings.
 */
@ContributesMultibinding(
    scope = AppScope::class,
)
object ContributedLayoutProvider : CountProvider {
    override val count: Int
        get() = 2131689485
}

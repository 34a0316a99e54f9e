package app.search2

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Adds this CountProvider to the AppScope multibinding set.
 */
@ContributesMultibinding(AppScope::class)
class SearchV2FragmentBinding : CountProvider {
    override val count: Int
        get() = 2131689502
}

package app.di.layouts

import app.R
import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Anvil adds this object to the AppScope set of CountProvider bindings.
 */
@ContributesMultibinding(scope = AppScope::class)
object HomeLayoutProvider : CountProvider {
    override fun getCount(): Int {
        return R.layout.activity_home
    }
}

package app.di.layouts

import ir.cyvimex.app.R
import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Anvil adds this object to the AppScope set of CountProvider bindings: the home tab's graph.
 */
@ContributesMultibinding(scope = AppScope::class)
object HomeLayoutProvider : CountProvider {
    override fun getCount(): Int {
        return R.navigation.s24_home_graph
    }
}

package guestdi

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import ir.cyvimex.app.R

/**
 * The favorites tab's graph, in the AppScope set of CountProvider bindings.
 */
@ContributesMultibinding(scope = AppScope::class)
object FavoritesGraphProvider : CountProvider {
    override fun getCount(): Int = R.navigation.s24_guest_favorites_graph
}

/**
 * The profile tab's graph, in the AppScope set of CountProvider bindings.
 */
@ContributesMultibinding(scope = AppScope::class)
object ProfileGraphProvider : CountProvider {
    override fun getCount(): Int = R.navigation.s24_profile_graph
}

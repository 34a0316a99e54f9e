package app.search2

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Adds this CountProvider to the AppScope multibinding set: the search screen's graph
 * (search_nav_graph, res/navigation/s25_search_nav_graph.xml, pinned to this number).
 */
@ContributesMultibinding(AppScope::class)
class SearchV2FragmentBinding : CountProvider {
    override fun getCount(): Int = 2131689502
}

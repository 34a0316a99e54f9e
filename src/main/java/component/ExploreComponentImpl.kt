package component

import injection.CoreComponent
import ir.cyvimex.explore.ExploreViewModel

/**
 * Written (it stands nowhere): the older explore tab's component over the app's core component.
 */
class ExploreComponentImpl(val coreComponent: CoreComponent) {
    fun exploreViewModel(): ExploreViewModel = ExploreViewModel()
}

/**
 * Written (it stands nowhere): the explore component's provider by id, as the explore fragment
 * asks it: 9 is the explore tab's view model.
 */
class SwitchingProvider(private val component: ExploreComponentImpl, private val id: Int) : dagger.internal.Provider<Any> {
    override fun get(): Any = when (id) {
        9 -> component.exploreViewModel()
        else -> throw AssertionError(id)
    }
}

package bottomnav.fragment

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.y_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import M1.d_2
import navigation2.NavGraphHostFragment
import v2.p_2
import y2.l_2

class BottomNavSetup {
    /**
     * Builds one host per menu entry and leaves only the selected one attached. It then wires the
     * selection, reselection and back stack listeners and returns onDestroy.
     */
    fun setupBottomNavigation(
        menuIdsToStartDestinationIds: List<Pair<Int, Int>>,
        graphIds: Set<Int>,
        navigation: BottomNavigationView,
        fragmentManager: FragmentManager,
        navHostId : Int,
        activityIntent: Intent,
        bottomNavCallbacks: BottomNavCallbacks
    ): y_2<p_2> {
        var scopeBackStack = SparseArray<String>()
        var onDestroy = y_2<p_2>()
        val selectedItemTag = navigation.selectedItemId

        menuIdsToStartDestinationIds.forEachIndexed { index, (menuId, startId) ->
            val fragmentTag = "bottomNavigation#${index}"
            var navHostFragment = fragmentManager.E(fragmentTag) as l_2?
            if (navHostFragment == null) {
                val newNavHostFragment = NavGraphHostFragment().apply {
                    h1(
                        d_2.a(
                            "START_ID" to startId,
                            "GRAPH_IDS" to graphIds.toIntArray()
                        )
                    )
                }
                navHostFragment = newNavHostFragment
                val fragmentId = navHostId
                // Add the host fragment under its tag right away.
                val addTransaction = androidx.fragment.app.a_2(fragmentManager)
                addTransaction.e(fragmentId, newNavHostFragment, fragmentTag, 1)
                addTransaction.k()
            }

            navHostFragment.let {
                bottomNavCallbacks.let { callbacks ->
                    it.i1().b(
                        callbacks
                    )
                }
            }

            // Listeners resolve a menu id to its host through this map, so every entry is
            // registered before they are created.
            scopeBackStack.put(menuId, fragmentTag)

            if (selectedItemTag == menuId) {
                navHostFragment?.let { onDestroy.j(it.i1()) }
                // Op 7 attaches the fragment, which also becomes the primary navigation fragment.
                val attachTransaction = androidx.fragment.app.a_2(fragmentManager)
                attachTransaction.c(androidx.fragment.app.n_2.a_2(7, navHostFragment))
                attachTransaction.p(navHostFragment)
                attachTransaction.k()
            } else {
                val detachTransaction = androidx.fragment.app.a_2(fragmentManager)
                detachTransaction.l(navHostFragment)
                detachTransaction.k()
            }
        }

        val selectedFragmentTag = Ref.ObjectRef<String?>()
        // Both values come from the same entry, so statevariable always starts true. Both are null
        // when no menu id matches the selected item.
        selectedFragmentTag.element = scopeBackStack.get(selectedItemTag)
        val startScopeKey = scopeBackStack.get(selectedItemTag)

        // Ref wrappers let the listeners share and update these values after this method returns.
        val statevariable = Ref.BooleanRef()
        statevariable.element = selectedFragmentTag.element == startScopeKey

        navigation.setOnNavigationItemSelectedListener(
            BottomNavItemSelectedListener(
                fragmentManager,
                scopeBackStack,
                selectedFragmentTag,
                startScopeKey,
                statevariable,
                onDestroy
            )
        )
        navigation.setOnNavigationItemReselectedListener(
            BottomNavItemReselectedListener(scopeBackStack, fragmentManager)
        )

        val bottomNavOnDestroy = onDestroy

        val backStackChangedListener = BackStackListener(
            statevariable,
            this,
            fragmentManager,
            startScopeKey,
            navigation,
            selectedItemTag,
            onDestroy
        )

        fragmentManager.o.add(backStackChangedListener)
        return bottomNavOnDestroy
    }
}

/*
 * Keeps one navigation host fragment per bottom-navigation menu item and leaves only the selected
 * one attached. Each (menuId, startId) pair gets a host tagged by its list index, and its
 * NavController reports destination changes to bottomNavCallbacks. The menuId-to-tag map, the
 * selected tag, a flag and the returned LiveData are shared by reference with the selection,
 * reselection and back-stack listeners. Those listeners keep switching tabs after setup.
 */
package bottomnav.fragment

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Ref
import navigation2.NavGraphHostFragment

class BottomNavSetup {
    fun setupBottomNavigation(
        menuIdsToStartDestinationIds: List<Pair<Int, Int>>,
        graphIds: Set<Int>,
        navigation: BottomNavigationView,
        fragmentManager: FragmentManager,
        navHostId : Int,
        activityIntent: Intent,
        bottomNavCallbacks: BottomNavCallbacks
    ): MutableLiveData<NavController> {
        var scopeBackStack = SparseArray<String>()
        var onDestroy = MutableLiveData<NavController>()
        // This is a menu item id, compared with each menuId below; if none matches, no host is
        // attached and the LiveData stays unset.
        val selectedItemTag = navigation.selectedItemId

        menuIdsToStartDestinationIds.forEachIndexed { index, (menuId, startId) ->
            val fragmentTag = "bottomNavigation#${index}"
            // A host already present under this tag, such as one restored after recreation, is
            // reused rather than added twice.
            var navHostFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
            if (navHostFragment == null) {
                val newNavHostFragment = NavGraphHostFragment().apply {
                    arguments = (
                        bundleOf(
                            "START_ID" to startId,
                            "GRAPH_IDS" to graphIds.toIntArray()
                        )
                    )
                }
                navHostFragment = newNavHostFragment
                // commitNow runs synchronously, so the host is created before its navController is
                // read below.
                val fragmentId = navHostId
                // Add the host fragment under its tag right away.
                fragmentManager.beginTransaction()
                    .add(fragmentId, newNavHostFragment, fragmentTag)
                    .commitNow()
            }

            navHostFragment.let {
                bottomNavCallbacks.let { callbacks ->
                    it.navController.addOnDestinationChangedListener(
                        callbacks
                    )
                }
            }

            // Tags follow list order, so a duplicate menuId keeps only its last tag.
            scopeBackStack.put(menuId, fragmentTag)

            if (selectedItemTag == menuId) {
                navHostFragment?.let { onDestroy.value = it.navController }
                // Attaches the fragment, which also becomes the primary navigation fragment.
                fragmentManager.beginTransaction()
                    .attach(navHostFragment)
                    .setPrimaryNavigationFragment(navHostFragment)
                    .commitNow()
            } else {
                // The other hosts are detached: their views go away, but the fragments stay
                // managed under their tags for later switching.
                fragmentManager.beginTransaction()
                    .detach(navHostFragment)
                    .commitNow()
            }
        }

        // Ref cells let the listeners read and change the selected tag and the flag after this
        // method returns.
        val selectedFragmentTag = Ref.ObjectRef<String?>()
        selectedFragmentTag.element = scopeBackStack.get(selectedItemTag)
        val startScopeKey = scopeBackStack.get(selectedItemTag)

        val statevariable = Ref.BooleanRef()
        // Both sides come from the same lookup, so the flag starts true.
        statevariable.element = selectedFragmentTag.element == startScopeKey

        navigation.setOnNavigationItemSelectedListener(
            NavigationTabHolder(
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

        // This listener receives the setup object, the navigation view and the initial selection
        // alongside the shared cells.
        val backStackChangedListener = BackStackListener(
            statevariable,
            this,
            fragmentManager,
            startScopeKey,
            navigation,
            selectedItemTag,
            onDestroy
        )

        fragmentManager.addOnBackStackChangedListener(backStackChangedListener)
        return bottomNavOnDestroy
    }
}

package bottomnav.fragment

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Selecting the tab that is already selected takes its host back to the tab's first screen (the
 * start of the tab's graph, which is itself the start of the host's graph).
 */
class BottomNavItemReselectedListener(
    private val tabIds: SparseArray<String>,
    private val fragmentManager: FragmentManager,
) : BottomNavigationView.OnNavigationItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        val host = fragmentManager.findFragmentByTag(tabIds.get(item.itemId)) as? NavHostFragment ?: return
        val navController = host.navController
        navController.popBackStack(navController.graph.findStartDestination().id, false)
    }
}

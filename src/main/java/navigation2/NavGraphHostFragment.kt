/*
 * A nav host that builds its graph from its own arguments when it is created. START_ID gives the
 * start destination, and GRAPH_IDS lists navigation resources. Each resource is inflated and added
 * as a destination.
 */
package navigation2

import android.os.Bundle
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment

class NavGraphHostFragment : NavHostFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val argument = requireNotNull(arguments)

        // prepare to instantiate navigation.
        val startDestinationId: Int = argument.getInt("START_ID")
        val graphIds: IntArray = argument.getIntArray("GRAPH_IDS")!!
        navController.graph = with(navController) {
            // toSet drops repeated ids, so each resource is inflated only once.
            val graphIdSet = graphIds.toSet()
            createGraph(startDestination = startDestinationId) {
                graphIdSet
                    .forEach { addDestination(navInflater.inflate(it)) }
            }
        }
    }
}

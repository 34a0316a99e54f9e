/*
 * Names the destination-change listener that BottomNavSetup registers on each tab's NavController.
 */
package bottomnav.fragment

import androidx.navigation.NavController

interface BottomNavCallbacks : NavController.OnDestinationChangedListener {
}

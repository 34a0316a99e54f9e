/*
 * Entry composable for the home screen; it passes the fragment, both sheet states and the
 * coroutine scope unchanged to HomeContentLayout.
 */
package ir.cyvimex.home

import androidx.compose.runtime.Composable
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

@Composable
fun HomeScreen(
    homeFragment: HomeFragment,
    actions: SwipeableState,
    bottomSheetActions: SwipeableState,
    scope: CoroutineScope
) {
    HomeContentLayout(
        homeFragment = homeFragment,
        actions = actions,
        bottomSheetActions = bottomSheetActions,
        scope = scope
    )
}

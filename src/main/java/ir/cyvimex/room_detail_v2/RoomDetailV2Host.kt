/*
 * Shows the room-detail screen in Compose. Everything inside is laid out right to left. A
 * navigation controller is created and passed to RoomDetailContent along with the fragment and the
 * Scaffold's content padding.
 */
package ir.cyvimex.room_detail_v2

import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.compose.rememberNavController

@Composable
fun RoomDetailV2Host(fragment: RoomDetailV2Fragment) {
    // Force RTL layout
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Remembered, so the same navigation back stack is kept across recompositions.
        val navController = rememberNavController()

        Scaffold(scaffoldState = rememberScaffoldState()) { paddingValues ->
            RoomDetailContent(fragment, navController, paddingValues)
        }
    }
}

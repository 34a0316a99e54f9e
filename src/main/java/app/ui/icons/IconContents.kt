package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Icon slots (written from its caller, app/calendar/ui/ThreeWayContent, whose icon button closes
 * the feedback sheet): [iconButtonContent] is a close icon.
 */
object IconContents {
    val iconButtonContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}

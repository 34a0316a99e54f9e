/*
 * Holds one reusable composable lambda that draws the double-arrow drawable as a decorative icon
 * with no content description.
 */
package app.booking

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ir.cyvimex.app.R

private object CalendarIcons {
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_double_arrow),
            contentDescription = null
        )
    }
}

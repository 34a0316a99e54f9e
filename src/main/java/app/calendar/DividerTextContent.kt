/*
 * Draws a circle icon and a 4dp gap, then adds the text in body1 style and a trailing 2dp gap only
 * when the text is non-null.
 */
package app.calendar

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp

class DividerTextContent(private val text: String?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(CalendarComposables2.circleIcon, null)
        Spacer(Modifier.width(4.dp))
        // A null text leaves only the icon and the first gap. An empty string still adds the Text
        // and the 2dp spacer.
        text?.let {
            Text(
                it,
                style = MaterialTheme.typography.body1
            )
            Spacer(Modifier.width(2.dp))
        }
    }
}

package calendarui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Written (it stands nowhere): a caption line of the hosting calendar, faded while what it
 * tells of is still loading.
 */
@Composable
fun CaptionText(text: String, isLoading: Boolean) {
    Text(
        text = text,
        modifier = Modifier.alpha(if (isLoading) 0.4f else 1f),
        style = MaterialTheme.typography.caption,
    )
}

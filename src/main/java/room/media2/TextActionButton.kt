package room.media2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/** The media step's text button: [text] over the full width; a tap runs [onClick]. */
@Composable
fun TextActionButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text = text, style = AppTheme.typography.buttonSm, color = AppTheme.colors.link)
    }
}

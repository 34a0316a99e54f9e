package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography

/**
 * A message with the button that acts on it below ([content]), centred: the registration screen
 * shows its load error with the retry button so.
 */
@Composable
fun Button(
    text: String,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.bodyNr,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        content()
    }
}

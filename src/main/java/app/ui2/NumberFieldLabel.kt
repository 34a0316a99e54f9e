package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalTypography

/**
 * The value of a number field with its two steps: minus (not below 0) and plus (not above
 * maxValue, when there is one); each step hands the new value to onValueChange. text is the value
 * as shown.
 */
@Composable
fun NumberFieldLabel(
    value: Int,
    maxValue: Int?,
    onValueChange: (Int) -> Unit,
    text: String,
    modifier: Modifier = Modifier
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { if (value > 0) onValueChange(value - 1) }) {
            Icon(Icons.Filled.Remove, contentDescription = null)
        }
        Text(text, style = LocalTypography.current.bodyLg)
        IconButton(onClick = { if (maxValue == null || value < maxValue) onValueChange(value + 1) }) {
            Icon(Icons.Filled.Add, contentDescription = null)
        }
    }
}

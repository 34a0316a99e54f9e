/*
 * Previews OtgButton on a shown background, with an empty click handler.
 */
package app.transaction

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(backgroundColor = 0xFFF0FFF4, showBackground = true)
@Composable
fun OutlinedButtonPreview() {
    OtgButton {  }

}

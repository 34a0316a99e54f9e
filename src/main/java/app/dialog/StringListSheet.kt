/*
 * Draws a dismissable sheet of text entries. An outer column holds the close button, and an inner
 * full-width column padded 20dp on each side stacks the entries. Each entry is parsed from HTML
 * into styled text and followed by a fixed gap. The caller owns the list and the dismiss callback,
 * and the sheet keeps no state of its own.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui.component.CloseButton

/**
 * A sheet that lists texts (each may hold HTML markup), one under the other, below a close button
 * that runs [dismiss].
 */
object StringListSheet {
    @Composable
    fun show(modifier: Modifier?, stringList: List<String>, dismiss: () -> Unit) {
        // A null modifier falls back to the empty Modifier, so callers may pass none.
        Column(modifier ?: Modifier) {
            CloseButton(onClick = dismiss)
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                for (text in stringList) {
                    Text(
                        text = AnnotatedString.fromHtml(text),
                        color = LocalAppColors.current.textPrimary,
                        textAlign = TextAlign.Justify,
                        style = LocalTypography.current.captionMd,
                    )
                    // The 8dp gap follows every entry, the last one included.
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
    }
}

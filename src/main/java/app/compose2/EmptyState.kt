/*
 * Draws a centred column for an empty result: an image, a title, an optional description, then
 * whatever the caller passes as content. The texts take their colours and styles from the theme's
 * composition locals.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography

/**
 * An empty result: the [illustration], the [title] and, when given, the [description] under it,
 * centred, then the caller's [content] (a button that acts on it).
 */
@Composable
fun EmptyState(
    title: String,
    illustration: ImageVector,
    description: String? = null,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // fillMaxWidth with centred horizontal alignment centres every child across the width. The
    // 24dp side padding keeps the text off the edges.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription leaves the illustration undescribed for accessibility
        // services, as a decorative image.
        Image(imageVector = illustration, contentDescription = null)
        Spacer(Modifier.height(16.dp))
        Text(
            text = title,
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.buttonMd,
            textAlign = TextAlign.Center,
        )
        // Without a description, both its 8dp spacer and its text are left out, so content follows
        // the title directly.
        if (description != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = description,
                color = LocalOtgColors.current.textSecondary,
                style = LocalTypography.current.bodySm,
                textAlign = TextAlign.Center,
            )
        }
        // Called inside the Column, so the caller's items, such as a button, stack centred below
        // the texts.
        content()
    }
}

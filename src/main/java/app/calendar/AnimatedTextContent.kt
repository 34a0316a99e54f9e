/*
 * Builds the content lambda for an AnimatedContent over note strings: each target string is drawn
 * in a full-width, rounded, tertiary-container card that calls onClick when tapped. The Result2
 * only decides whether the placeholder is shown, while the drawn text is the animated target
 * string.
 */
package app.calendar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.placeholder.placeholder

/**
 * The first 16dp padding sits outside the clip and background as a margin, while the last sits
 * inside the clickable area as the card's inner space. The corners copy the sizes of the theme's
 * extraSmall shape.
 */
internal fun animatedNoteContent(
    text: Result2<String>,
    onClick: () -> Unit,
): @Composable AnimatedContentScope.(text: String) -> Unit = { content ->
    val shape = MaterialTheme.shapes.extraSmall
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(RoundedCornerShape(shape.topStart, shape.topEnd, shape.bottomEnd, shape.bottomStart))
            .background(MaterialTheme.colorScheme.tertiaryContainer)
            .placeholder(text is Result2.Loading)
            .clickable(
                onClick = remember(onClick) {
                    { onClick() }
                },
            )
            .padding(16.dp),
    ) {
        // Colored by contentColorFor so it contrasts with the card's tertiaryContainer background.
        Text(
            text = content,
            modifier = Modifier.fillMaxWidth(),
            color = contentColorFor(MaterialTheme.colorScheme.tertiaryContainer),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

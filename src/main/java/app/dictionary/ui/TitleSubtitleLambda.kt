package app.dictionary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows [TitleAndSubtitle] for the given title and subtitle.
 */
@Composable
fun TitleSubtitleLambda(modifier: Modifier, title: String, subtitle: String) {
    // Modifier, title and subtitle pass through unchanged, with no extra layout.
    TitleAndSubtitle(modifier, title, subtitle)
}

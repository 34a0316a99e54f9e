/*
 * Two composables lay out a title above a subtitle. TitleAndSubtitle draws the pair in a column,
 * and TitleSection surrounds it with 20 dp spacers and a divider beneath. Both texts are justified
 * and styled from the theme's colors and typography.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.subtitle
import app.theme.title

@Composable
fun TitleAndSubtitle(
    modifier: Modifier,
    title: String,
    subtitle: String,
) {
    // The 6 dp horizontal padding comes after the caller's modifier, so it applies inside whatever
    // size or padding the caller set.
    Column(
        modifier = modifier
            .padding(horizontal = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Justify,
            style = LocalAppTypography.current.title,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Subtitle
        Text(
            text = subtitle,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Justify,
            style = LocalAppTypography.current.subtitle,
        )
    }
}

@Composable
fun TitleSection(
    modifier: Modifier,
    title: String,
    subtitle: String,
) {
    // These elements go straight into the caller's layout with no container of their own, so they
    // stack vertically only inside a column-like parent.
    Spacer(Modifier.height(20.dp))
    TitleAndSubtitle(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
    )
    Spacer(Modifier.height(20.dp))
    // The same caller modifier is applied to both the column and the divider, so a width set by
    // the caller governs both.
    Divider(
        modifier = modifier,
    )
}

/*
 * Composable page with a title bar holding an icon button, a scrollable column of three
 * heading-and-caption pairs from string resources, and a button pinned below a divider. The icon
 * button and the bottom button both call the same onCloseClick callback, so the page keeps no
 * state of its own and the caller decides what closing does. Headings use the buttonMd style,
 * while captions use captionMd, the secondary text color and justified alignment. Only pageTitle
 * varies between uses, because all the body text comes from fixed resources.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme.ButtonWithEnabled
import app.theme.LocalOtgColors
import app.theme.ThemeDefaults
import app.ui2.TitledTopBar

/**
 * Stateless holder for showPage; it has no fields, so any caller can use it directly.
 */
object PageScreen {

    /**
     * Both close controls wrap onCloseClick in a new lambda, so either one fires the same action
     * with no arguments.
     */
    @Composable
    fun showPage(pageTitle: String, onCloseClick: () -> Unit) {
        Column {
            // In Compose Text, an explicit fontSize and fontWeight override those values from the
            // buttonXs style, so the title is 16sp and thin whatever that style sets.
            TitledTopBar(
                modifier = Modifier.fillMaxWidth(1f),
                title = {
                    Text(
                        text = pageTitle,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Thin,
                        style = ThemeDefaults.LocalTypography.current.buttonXs,
                    )
                },
                actions = {
                    IconButton(
                        onClick = { onCloseClick() },
                        content = ComposableSingletons.iconContent,
                    )
                },
            )
            // The next Column gets its scroll position from rememberScrollState, so the position
            // is kept across recompositions of this page.
            Spacer(modifier = Modifier.height(12.dp))
            // Scrollable instructions fill the space between the top bar and the close button
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
            ) {
                // Each pair is a heading, a 4dp gap and a caption, with 12dp before the next
                // heading.
                Text(
                    text = stringResource(R.string.please_state_how_many_buildings_the_building_has),
                    style = ThemeDefaults.LocalTypography.current.buttonMd,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.enter_the_number_of_buildings_in_the_building),
                    color = LocalOtgColors.current.textSecondary,
                    textAlign = TextAlign.Justify,
                    style = ThemeDefaults.LocalTypography.current.captionMd,
                )
                // Gap before the second heading, which asks for the count of buildings with a
                // recipient.
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.state_how_many_buildings_with_recipient),
                    style = ThemeDefaults.LocalTypography.current.buttonMd,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.consult_with_your_family_members_for_correct_info),
                    color = LocalOtgColors.current.textSecondary,
                    textAlign = TextAlign.Justify,
                    style = ThemeDefaults.LocalTypography.current.captionMd,
                )
                // Gap before the third heading, which asks for the count of buildings with a
                // bathroom.
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.state_how_many_buildings_with_bathroom),
                    style = ThemeDefaults.LocalTypography.current.buttonMd,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.consult_with_your_family_members_for_accurate_info),
                    color = LocalOtgColors.current.textSecondary,
                    textAlign = TextAlign.Justify,
                    style = ThemeDefaults.LocalTypography.current.captionMd,
                )
                // Closing 8dp gap, smaller than the 12dp between pairs, so the last caption stays
                // clear of the divider.
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Divider that separates the scrolling text from the fixed button below it.
            Divider()
            // Because padding comes before fillMaxWidth, the button fills the width left after
            // 16dp is taken from each side.
            ButtonWithEnabled(
                onClick = { onCloseClick() },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp).fillMaxWidth(1f),
                content = ComposableSingletons.outlinedButtonContent,
            )
        }
    }
}

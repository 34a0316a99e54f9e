/*
 * Small composables for a rating page: a top bar whose back arrow calls the caller's handler, a
 * themed divider, a score row, and a row of option icons that can be picked. Each one takes its
 * state and callbacks from the caller and keeps none of its own, and all colours come from
 * LocalAppColors.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp
import app.config2.ChoiceOption
import app.config2.OptionIcon
import app.common.text.toPersianDigits
import app.theme.LocalAppColors
import app.ui2.TitledTopBar
import ir.cyvimex.app.R
import java.util.Locale

/** The rating page's top bar: its title and the back arrow. */
@Composable
internal fun CacheSettingsTopBar(onBack: () -> Unit) {
    TitledTopBar(
        title = { Text(text = stringResource(R.string.rate_and_comment)) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The arrow has no label for accessibility services, and the AutoMirrored icon
                // flips itself in right-to-left layouts.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

/** The line between two criteria. */
@Composable
internal fun AppDivider(modifier: Modifier) {
    Divider(modifier = modifier, color = LocalAppColors.current.border)
}

/** The mean of the six scores, with one decimal. */
@Composable
internal fun RatingSummary(average: Float) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the label all the width the score leaves, which pushes the score to the
        // row's end.
        Text(text = stringResource(R.string.add_comment_average_score), modifier = Modifier.weight(1f))
        // Locale.US keeps the decimal separator a period on any device locale, so 3.46 becomes
        // "3.5" before toPersianDigits is applied.
        Text(text = String.format(Locale.US, "%.1f", average).toPersianDigits())
    }
}

/** The recommendation: one face a choice, the picked one in the accent colour. */
@Composable
internal fun CacheSettingsBackButton(selected: ChoiceOption, onBack: (ChoiceOption) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // One icon is drawn for each ChoiceOption constant, in declaration order. Only the option
        // equal to selected is marked selected in semantics and drawn in link colour; the rest use
        // iconTint.
        for (option in ChoiceOption.values()) {
            OptionIcon.drawOption(
                modifier = Modifier
                    .size(36.dp)
                    .semantics {
                        contentDescription = option.name
                        this.selected = option == selected
                    }
                    .clickable { onBack(option) },
                option = option,
                color = if (option == selected) LocalAppColors.current.link else LocalAppColors.current.iconTint,
            )
        }
    }
}

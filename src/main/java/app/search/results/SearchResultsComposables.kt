/*
 * Holds reusable composable lambdas for the transactions screen: a title text and arrow icon for
 * the top bar built in SwitchableContent, and three lazy-list item bodies that LazyListContent
 * adds as a top spacer, an info header and a trailing loading indicator. As object properties,
 * each lambda is a single instance, so callers pass the same reference on every composition.
 */
package app.search.results

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.images.StaticImages
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import ui.icons.BlockedIcon
import app.ui2.BottomSheetIndicator
import app.ui2.mirrorInRtl
import ir.cyvimex.R

internal object SearchResultsComposables {
    /**
     * Uses the same rules_information string as the info header's text.
     */
    val textContent = @Composable {
        Text(text = stringResource(R.string.rules_information))
    }
    /**
     * A null contentDescription makes this icon decorative to accessibility services.
     */
    val iconContent = @Composable {
        Icon(
            imageVector = StaticImages.arrowIcon(),
            contentDescription = null,
            modifier = Modifier.mirrorInRtl(),
        )
    }
    /**
     * Adds 16dp of space as the first row of the list, above the info header.
     */
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(16.dp)
        )
    }
    val infoRowContent: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Icon and text both read the accent color from LocalOtgColors during composition, so
            // a change to that local recomposes both.
            Icon(
                imageVector = BlockedIcon.Blocked,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LocalOtgColors.current.accent,
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = stringResource(id = R.string.rules_information),
                style = LocalTypography.current.headerSm,
                color = LocalOtgColors.current.accent,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * The indicator is centred horizontally in a box as wide as the list.
     */
    val loadingContent: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center)
        {
            BottomSheetIndicator()
        }
    }

}

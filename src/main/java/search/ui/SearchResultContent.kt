/*
 * Two composables for the search flow: a placeholder text for the search field, and a result row.
 * The row lays out a 40 dp rounded thumbnail, a title that takes the remaining width, and a count
 * label at the end. Colors, shapes and text styles come from the app theme's composition locals.
 */
package search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.ui2.GlideImage
import ir.cyvimex.app.R

/** The search field's placeholder. */
@Composable
fun SearchPlaceholder() {
    Text(text = stringResource(R.string.search_flow_placeholder))
}

/**
 * The row of a search result card (SearchResultItem): the image, the one-line [title] and the
 * [count] of stays, rounded as formatCount rounds it.
 */
@Composable
fun ContentBlock(imageUrl: String, count: Int, title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The placeholder drawable shows while the image loads, and the error drawable shows if
        // the load fails.
        GlideImage(
            imageUrl,
            Modifier
                .size(40.dp)
                .clip(LocalOtgShapes.current.small),
            placeholder = painterResource(R.drawable.search_item_placeholder),
            error = painterResource(R.drawable.booking_board_error)
        )
        // The weight with fill makes the title take whatever width the image and count leave. A
        // long title is therefore cut to one line with an ellipsis rather than pushing the count
        // off the row.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(horizontal = 8.dp),
            color = LocalOtgColors.current.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.bodyNr
        )
        // formatCount is applied before the count goes into the string resource's placeholder.
        Text(
            text = stringResource(R.string.search_item_count, formatCount(count)),
            color = LocalOtgColors.current.textPrimary,
            maxLines = 1,
            style = LocalTypography.current.captionXs
        )
    }
}

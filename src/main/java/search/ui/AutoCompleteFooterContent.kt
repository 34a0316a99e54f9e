/*
 * Draws one full-width footer row with 8dp padding and every child vertically centred. From left
 * to right it holds a clipped image loaded from imageUrl, the display name filling the leftover
 * width, and a count label at its natural width. Colours, shape and text styles all come from the
 * app theme locals.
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
import app.theme.LocalAppColors
import app.theme.LocalAppShapes
import app.theme.LocalTypography
import app.ui2.GlideImage

/**
 * Footer content
 */
@Composable
internal fun AutoCompleteFooterContent(
    imageUrl: String,
    count: Int,
    displayName: String
) {
    Row(
        Modifier.fillMaxWidth().padding(8.dp),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // The image is fixed at 40dp and clipped to the theme's medium shape. Separate painters
        // are supplied for the loading state and the failed state.
        GlideImage(
            imageUrl,
            error = painterResource(2131165599),
            placeholder = painterResource(2131165600),
            modifier = Modifier.size(40.dp).clip(LocalAppShapes.current.medium)
        )
        // weight(1f) gives the name only the width left after the image and the count. A long name
        // is cut to one ellipsized line and does not push the count out of the row.
        Text(
            displayName,
            Modifier.weight(1f).padding(horizontal = 8.dp),
            color = LocalAppColors.current.contentColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.buttonMd
        )
        // count is passed through formatCount before it is inserted into the indicator string. The
        // label keeps its natural width and is limited to one line.
        Text(
            stringResource(search.core.R.string.account_photo_count_indicator, count.formatCount()),
            color = LocalAppColors.current.secondaryContentColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.captionNr
        )
    }
}

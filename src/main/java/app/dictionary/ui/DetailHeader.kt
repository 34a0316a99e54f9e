/*
 * Renders a header for a PdpSection: its name as a centered title, then a row with a column of
 * item chips on the left and an optional video link on the right. Each chip shows an item's icon
 * and name, and items with a non-blank description also get an info button tied to a tooltip state
 * of their own that displays TooltipContent for that item. The video link appears only when the
 * video has a non-blank name, and a click reports the video's roomId through onPlayVideoClick.
 * Colors, shapes and text styles are read from the app's composition locals rather than passed in.
 */
package app.dictionary.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.pdp.PdpSection
import app.theme.LocalAppColors
import app.theme.LocalAppShapes
import app.theme.LocalTypography
import app.ui2.GlideImage
import icons2.VideoIcon
import ui.tooltip.Tooltip
import ui.tooltip.rememberTooltipState

@Composable
fun DetailHeader(
    modifier: Modifier,
    headerData: PdpSection,
    onPlayVideoClick: (Long) -> Unit
) {
    // Read once here and reused below for both the chip background and the chip label color.
    val customTheme = LocalAppColors.current

    Column (
        modifier = modifier,
    ) {
        // A null name still produces this Text, as an empty string, so the 16dp spacer below keeps
        // the layout the same.
        Text(
            text = headerData.name ?: "",
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = LocalTypography.current.headerMd,
        )

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        // The left column is weighted and the video link is not, so Compose measures the link
        // first and the chips get whatever width is left.
        Row (
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Taking weight 1f pushes the video link to the row's right edge even when the chips
            // are narrow.
            Column(
                modifier = Modifier
                    .weight(1f),
            ) {
                // A null items list draws no chips; each item's tooltip state is remembered by its
                // position in this loop, so reordering items moves state to whichever item now
                // sits there.
                headerData
                    .items
                    ?.forEach { item ->
                        val tooltipState = rememberTooltipState()

                        // Padding comes before clip and background, so the 6dp bottom gap between
                        // chips stays uncolored and the colored area is exactly the 20dp height
                        // set last.
                        Row(
                            modifier = Modifier
                                .padding(0.dp, 0.dp, 0.dp, 6.dp)
                                .clip(LocalAppShapes.current.normal)
                                .background(
                                    color = customTheme.primary.copy(alpha = 0.7f),
                                )
                                .height(20.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {

                            // The icon is held to 20dp wide, and the chip's 20dp height caps how
                            // tall it can be.
                            GlideImage(
                                model = item.icon,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .width(20.dp),
                            )

                            Spacer(
                                modifier = Modifier
                                    .width(6.dp)
                            )

                            // onPrimary is drawn over primary at 70% alpha, so the label contrasts
                            // with the chip color.
                            Text(
                                text = item.name ?: "",
                                color = customTheme.onPrimary,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                style = LocalTypography.current.buttonSm,
                            )

                            // This trailing gap is kept even when no info button follows, so every
                            // chip ends with 6dp of padding.
                            Spacer(
                                modifier = Modifier
                                    .width(6.dp)
                            )

                            val description = item.description

                            // The info button and tooltip are only shown for a non-blank description
                            if (!description.isNullOrBlank()) {
                                // The info button calls toggleTooltip, while a click on the
                                // tooltip itself calls showTooltip, and both act on this item's
                                // tooltipState.
                                val onClick = {
                                    toggleTooltip(
                                        state = tooltipState
                                    )
                                }

                                // At 15dp the button fits inside the 20dp chip height.
                                IconButton(
                                    onClick = onClick,
                                    modifier = Modifier
                                        .size(15.dp),
                                ) {
                                    Icon(
                                        imageVector = Icons.Outlined.Info,
                                        contentDescription = null,
                                    )
                                }

                                val clickAction = {
                                    showTooltip(state = tooltipState)
                                }

                                // TooltipContent gets the whole item through its rating parameter,
                                // not only the description tested above.
                                Tooltip(
                                    modifier = Modifier
                                        .clickable(onClick = clickAction),
                                    state = tooltipState,
                                    content = {
                                        TooltipContent(
                                            rating = item,
                                        )
                                    }
                                )
                            }
                        }
                    }
            }

            // The video's name decides whether the link is shown, and the link displays it,
            // which falls back to an empty string when null.
            val text = headerData.video?.name

            if (!text.isNullOrBlank()) {
                // headerData.video is read again when the click happens; a video with a name but a
                // null roomId sends 0L, so the callback cannot tell that apart from a real id of
                // 0.
                Row (
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                onPlayVideoClick.invoke(
                                    headerData.video?.roomId ?: 0L
                                )
                            },
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is drawn at a fixed 10 by 13dp, independent of the text size.
                    Image(
                        imageVector = VideoIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(
                                width = 10.dp,
                                height = 13.dp,
                            ),
                    )

                    Spacer(
                        modifier = Modifier
                            .width(6.dp)
                    )

                    // No style is given here, so this label uses the default Text style instead of
                    // the LocalTypography styles used above.
                    Text(
                        text = headerData.video?.name ?: "",
                    )
                }
            }
        }
    }
}

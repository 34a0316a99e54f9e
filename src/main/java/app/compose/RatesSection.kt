/*
 * Shows a room's rates only when the PointModel holds data. It first draws the rateDetails
 * summary, then a horizontally scrolling row of rateHeader entries, one per point, with thin
 * vertical dividers between them. Both parts use the same width value as horizontal padding, so
 * their left edges line up. The children go straight into the caller's layout, so the caller
 * decides how they stack.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.actionmode.PointModel
import app.rate.RoomRate
import app.theme.LocalAppColors
import app.util.toDisplayText

@Composable
fun ratesList(
    width: Float,
    rates: PointModel<RoomRate>
) {
    // Every spacer sits inside this let, so a model without data takes up no space at all.
    rates.dataOrNull()?.let { data: RoomRate ->

        Spacer(Modifier.height(16.dp))

        // width is a plain Float turned into dp here, so 16f gives 16dp of padding on each side.
        rateDetails(
            modifier = Modifier.padding(horizontal = width.dp),
            title = data.title.toDisplayText(),
            value = (data.score).toFloat(),
            label = data.subTitle.toDisplayText(),
            items = data.progresses
        )

        Spacer(Modifier.height(16.dp))

        val itemlabdba = Arrangement.spacedBy(6.dp)

        // Because the lambda is keyed on data, it is built once per RoomRate. LazyRow then gets
        // the same lambda instance on every recomposition until the data changes.
        val lambda = remember<LazyListScope.() -> Unit>(data) {
            {
                itemsIndexed(data.points) { index, point ->
                    rateHeader(
                        modifier = null,
                        title = point.title,
                        value = point.point,
                        label = point.iconName
                    )
                    // vertical separator between neighbouring points, none after the last one
                    if (index != data.points.lastIndex) {
                        Spacer(Modifier.width(8.dp))
                        // The divider is 1dp wide with its height capped at 72dp, and
                        // fillMaxHeight stretches it to the height it is given, up to that cap.
                        Divider(
                            modifier = Modifier
                                .width(1.dp)
                                .background(LocalAppColors.current.divider, RectangleShape)
                                .heightIn(max = 72.dp)
                                .fillMaxHeight(1f)
                        )
                    }
                }
            }
        }
        // Items scroll into the contentPadding area at both ends. spacedBy adds 6dp between
        // neighbouring items, on top of the 8dp spacer that comes with each divider.
        LazyRow(
            contentPadding = PaddingValues(horizontal = width.dp),
            horizontalArrangement = itemlabdba,
            content = lambda
        )

        // A smaller 6dp gap closes the section, against the 16dp used above and below the summary.
        Spacer(Modifier.height(6.dp))

    }
}

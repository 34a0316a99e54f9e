package app.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.di.FormatUtils
import app.model.DayEntity
import app.model.HostRoomDay
import app.theme.AppColors

/**
 * Written (it stands nowhere): one day of the hosting calendar's day strip: the weekday [title],
 * the day's number [subtitle] and the day's price, struck through when the day is blocked; the
 * [selected] day is drawn in the primary colour.
 */
@Composable
internal fun DayPriceCard(
    title: String,
    subtitle: String,
    day: DayEntity<HostRoomDay>?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val colors = AppColors.current
    Card(
        modifier = modifier.clickable(onClick = onClick),
        backgroundColor = if (selected) colors.primary else colors.cardBackground,
        contentColor = if (selected) colors.onPrimary else colors.textPrimary,
        border = BorderStroke(1.dp, colors.outline),
    ) {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = title)
            Text(text = subtitle)
            Text(
                text = day?.let { FormatUtils.formatGrouped(it.data.price) } ?: "",
                textDecoration = if (day?.data?.blockedType == HostRoomDay.BlockedType.NotBlocked) null else TextDecoration.LineThrough,
            )
        }
    }
}

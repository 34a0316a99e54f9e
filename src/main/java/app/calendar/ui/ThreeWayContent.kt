/*
 * Renders one of three contents chosen by kind: 0 a DayEntity's day formatted with grouping in
 * displayMedium, 1 a String as thin 16sp bodyXl text, any other an IconButton whose click handler
 * is a ReferralInfoMapper wrapping value, remembered while value is unchanged.
 */
package app.calendar.ui

import app.theme.LocalAppTypography
import app.hash.ReferralInfoMapper
import app.ui.components2.formatIntGrouped
import app.ui.icons.IconContents
import app.model.DayEntity
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class ThreeWayContent(val kind : Int, val value : Any) {
    @Composable
    operator fun invoke() {
        // Callers must pair kind with the matching value type; a mismatch throws at the cast.
        when (kind) {
            0 -> Text(
                (value as DayEntity<*>).day.formatIntGrouped(),
                maxLines = 1,
                style = LocalAppTypography.current.displayMedium
            )

            1 -> Text(
                value as String, fontSize = 16.sp, fontWeight = FontWeight.Thin,
                style = LocalAppTypography.current.bodyXl
            )

            else -> IconButton(remember(value) { ReferralInfoMapper(1, value as (() -> Unit)) }  , content = IconContents.iconButtonContent)
        }
    }
}

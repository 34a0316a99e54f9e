/*
 * Holds fixed composable lambdas for a date picker: two month-navigation icons drawn from drawable
 * resources, and a row of seven labels read from string resources.
 */
package app.datepicker

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeDefaults

object DatePickerSingletons {
    // Month navigation icons
    val previousMonthIconLambda: @Composable () -> Unit = {
        Icon(painterResource(2131165393), contentDescription = "previous month")
    }

    val nextMonthIconLambda: @Composable () -> Unit = {
        Icon(painterResource(2131165392), contentDescription = "next month")
    }

    // Weekday labels row
    val weekdayLabelsLambda: @Composable () -> Unit = {
        Row {
            // Ids are read in list order; weight(1f) on every Text splits the Row evenly, so each
            // of the seven labels gets one seventh of the width, and maxLines = 1 keeps each on
            // one line.
            listOf(
                2131888438, 2131888432, 2131888433,
                2131888434, 2131888435, 2131888436, 2131888437
            ).forEach { id ->
                Text(
                    text = stringResource(id),
                    modifier = Modifier.weight(1f).padding(2.dp).padding(bottom = 8.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = ThemeDefaults.LocalTypography.current.labelStyle
                )
            }
        }
    }
}

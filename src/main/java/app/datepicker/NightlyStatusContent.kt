/*
 * Renders a column of icon-and-label status rows; the first row is optional and the second always
 * appears. StatusRow places the icon, a 4 dp gap and the label in a vertically centred row. It
 * supplies the theme's primary colour as LocalContentColor to the label only.
 */
package app.datepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors

@Composable
fun StatusSection(isVisible: Boolean) {
    Column(modifier = Modifier) {
        // When this is false, only the warning row is drawn.
        if (isVisible) {
            StatusRow(icon = ComposeLambdas.tintedIconLambda, label = ComposeLambdas.textLambda)
        }
        StatusRow(icon = ComposeLambdas.warningIconLambda, label = ComposeLambdas.bodyTextLambda)
    }
}

@Composable
fun StatusRow(icon: @Composable () -> Unit, label: @Composable () -> Unit) {
    Row(modifier = Modifier.padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon is composed outside the provider below, so it keeps the surrounding content
        // colour.
        icon()
        Spacer(modifier = Modifier.width(4.dp))
        // The label inherits the theme colour as its content colour
        CompositionLocalProvider(LocalContentColor provides LocalOtgColors.current.primary) {
            label()
        }
    }
}

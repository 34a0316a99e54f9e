/*
 * Lays out the two-button foot of a one-time-code step in a padded, full-width row. The next
 * button takes the width left over through its weight, and the back button keeps its natural
 * width. The composable holds no state: the caller owns showLoading and both callbacks.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R

/**
 * The foot of a one-time code step: the next button (its title and icon glyph; a progress
 * indicator instead, taking no click, while showLoading) and the back button beside it.
 */
@Composable
fun OtpScaffold(
    nextTitle: String,
    nextIcon: String,
    showLoading: Boolean,
    onNext: () -> Unit,
    navigateBack: () -> Unit,
) {
    // RoundedCornerShape(50) means 50 percent of the shorter side, so both buttons get fully round
    // ends. The one shape value is shared by both buttons.
    val shape = RoundedCornerShape(50)
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Disabling the button while loading stops repeated onNext calls until the caller sets
        // showLoading back to false.
        Button(onClick = onNext, enabled = !showLoading, shape = shape, modifier = Modifier.weight(1f)) {
            if (showLoading) {
                // The indicator replaces both texts. The button's width still comes from its
                // weight, so the row does not shift when loading starts.
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(text = nextTitle)
                // nextIcon is drawn as text, a glyph placed 8dp after the title.
                Text(text = nextIcon, modifier = Modifier.padding(start = 8.dp))
            }
        }
        OutlinedButton(onClick = navigateBack, shape = shape) {
            // The back label comes from string resources, while the next button's title is passed
            // in by the caller.
            Text(text = stringResource(R.string.back))
        }
    }
}

/*
 * Lets the user type points, add each one through the caller, and remove one by tapping its chip.
 * Only the typed text is local state. The chips come from points, so they change only when the
 * caller updates that list in onAddPoint and onRemovePoint. The whole editor is laid out right to
 * left.
 */
package app.config2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui2.OtgTextField
import ir.cyvimex.app.R

/**
 * The comment's positive points: a field with its add button and the added points, each removed
 * by its close icon (the positive counterpart of PointEditor).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PositivePointsEditor(
    modifier: Modifier?,
    points: List<String>,
    onRemovePoint: (String) -> Unit,
    onAddPoint: (String) -> Unit,
) {
    // remember keeps the text across recompositions, but not across configuration changes, since
    // rememberSaveable is not used.
    val input = remember { mutableStateOf("") }
    // Forces right-to-left order on the title, the field and button row, and the chips, whatever
    // the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(modifier = (modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = stringResource(R.string.positive_points_title))
            Row(
                modifier = Modifier.fillMaxWidth().height(52.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A weight of 2 against the button's 1 gives the field two thirds of the row's
                // width.
                OtgTextField(
                    value = input.value,
                    onValueChange = { input.value = it },
                    modifier = Modifier.weight(2f).fillMaxHeight(),
                )
                // The input is cleared right after it is handed on. The button is disabled only
                // while the text is empty, so whitespace-only text is still passed on as it is.
                Button(
                    onClick = {
                        onAddPoint(input.value)
                        input.value = ""
                    },
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    enabled = input.value.isNotEmpty(),
                ) {
                    Text(text = stringResource(R.string.add_point))
                }
            }
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each chip removes by its text, so duplicate points hand the caller the same
                // string.
                points.forEach { point -> ActionButton(onClick = { onRemovePoint(point) }, label = point) }
            }
        }
    }
}

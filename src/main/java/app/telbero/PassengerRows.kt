package app.telbero

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R

/** The passenger picker's top bar title. */
@Composable
fun PassengerPickerTitle() {
    Text(stringResource(R.string.telbero_title))
}

/**
 * One row of the passenger table: a radio mark, then name, national code and birth date in equal
 * columns. A row that is not clickable (the header) has no radio mark, only its space, and takes
 * no clicks.
 */
@Composable
fun PassengerRow(
    selected: Boolean,
    clickable: Boolean = true,
    title: String,
    nationalCode: String,
    birthDate: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.clickable(enabled = clickable, onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (clickable) {
            RadioButton(selected = selected, onClick = null, modifier = Modifier.width(48.dp))
        } else {
            Spacer(Modifier.width(48.dp))
        }
        Text(title, Modifier.weight(1f))
        Text(nationalCode, Modifier.weight(1f))
        Text(birthDate, Modifier.weight(1f))
    }
}

/** Space under the last passenger row, above the confirm bar. */
@Composable
fun PassengerListFooter() {
    Spacer(Modifier.height(16.dp))
}

/** The confirm button's label. */
@Composable
fun ConfirmButtonText() {
    Text(stringResource(R.string.telbero_confirm))
}

package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Written (its callers: app/withdrawal/WithdrawContent, bankcard/form/BankInfoForm): a sheet's foot,
 * the confirm button (titleText) and the dismiss button (descriptionText). Confirm takes clicks only
 * while it is active and enabled; while isLoading it shows a progress indicator instead of its text.
 */
@Composable
fun LabeledOption(
    titleText: String,
    descriptionText: String,
    isButtonActive: Boolean = true,
    isButtonEnabled: Boolean,
    isLoading: Boolean,
    onButtonClicked: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    Column {
        HorizontalDivider()
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Button(onClick = onButtonClicked, enabled = isButtonActive && isButtonEnabled && !isLoading, modifier = Modifier.weight(1f)) {
                if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                else Text(titleText)
            }
            OutlinedButton(onClick = onDismissClicked, modifier = Modifier.weight(1f)) {
                Text(descriptionText)
            }
        }
    }
}

/*
 * Lists the view model's house rules, each with a delete button, followed by a text field and
 * buttons to add a rule and to save. A deletion goes through the caller's confirmation callback
 * and reaches the view model only when that callback reports true.
 */
package ir.cyvimex.bradador.v3.rules

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R
import torvidex.RulesViewModel

/**
 * Written (it stands nowhere): the house rules step's page: the host's rules, each removed after
 * the fragment's confirmation, a field to add one, and save.
 */
@Composable
fun RulesScreen(viewModel: RulesViewModel, onShowConfirmDialog: (String, String?, (Boolean) -> Unit) -> Unit) {
    val state by viewModel.state.collectAsState()
    // The draft lives only in composition memory, so it is lost when the screen leaves
    // composition.
    var newRule by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.dialog_house_rules_title))
        state.rules.forEach { rule ->
            Row {
                Text(rule)
                // The rule text is the dialog's first argument and null its second; a false answer
                // leaves the rule in place.
                TextButton(onClick = {
                    onShowConfirmDialog(rule, null) { confirmed -> if (confirmed) viewModel.removeRule(rule) }
                }) { Text(stringResource(R.string.btn_delete)) }
            }
        }
        OutlinedTextField(value = newRule, onValueChange = { newRule = it })
        // The field is cleared right after its text is handed over, so the next tap does not send
        // the same text again.
        Button(onClick = { viewModel.addRule(newRule); newRule = "" }) { Text(stringResource(R.string.s31_f4_add_rule)) }
        Button(onClick = viewModel::onSave) { Text(stringResource(R.string.s31_f4_save_and_continue)) }
    }
}

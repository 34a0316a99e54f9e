/*
 * Shows the bank account step: a message, a text field bound to the state's iban and a save
 * button. Each keystroke goes to the view model's change handler, and the field shows only what
 * comes back in the state, so the view model decides the text.
 */
package ir.cyvimex.bradador.v3.bankaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bank.BankAccountViewModel
import ir.cyvimex.app.R

/** Written (it stands nowhere): the bank account step's page: the account number and save. */
@Composable
fun BankAccountScreen(viewModel: BankAccountViewModel) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.bank_account_message_4))
        // If the handler does not update the state, typing leaves the field unchanged.
        OutlinedTextField(value = state.iban, onValueChange = viewModel::onIbanChange)
        Button(onClick = viewModel::onSave) { Text(stringResource(R.string.s31_f4_save_and_continue)) }
    }
}

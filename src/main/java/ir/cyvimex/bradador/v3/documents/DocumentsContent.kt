/*
 * Draws the documents step from the fragment's view model. For each document type, in enum order,
 * it shows a row with the type's name and a choose button, plus a show button once the state holds
 * a document of that type. Choosing launches the fragment's picker for that type; showing and
 * saving go to the view model.
 */
package ir.cyvimex.bradador.v3.documents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.documents.DocumentsState.DocumentType

/**
 * Written (it stands nowhere): the documents step's page: each document with a button that picks
 * it (the fragment's pickers) and, once picked, one that shows it; and save.
 */
@Composable
fun DocumentsContent(fragment: DocumentsFragment) {
    // The page redraws when the state changes, so the show button appears as soon as a picked
    // document lands in the state.
    val state by fragment.viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.label_documents))
        DocumentType.entries.forEach { type ->
            val picker = when (type) {
                DocumentType.Host -> fragment.hostDocumentPicker
                DocumentType.Owner -> fragment.ownerDocumentPicker
                DocumentType.Ownership -> fragment.ownershipDocumentPicker
                DocumentType.Agreement -> fragment.agreementDocumentPicker
            }
            Row {
                Text(type.name)
                TextButton(onClick = { picker.launch(null) }) { Text(stringResource(R.string.s31_f4_choose_document)) }
                if (state.document(type) != null) {
                    TextButton(onClick = { fragment.viewModel.openDocument(type) }) { Text(stringResource(R.string.s31_f4_show_document)) }
                }
            }
        }
        Button(onClick = fragment.viewModel::onSave) { Text(stringResource(R.string.s31_f4_save_and_continue)) }
    }
}

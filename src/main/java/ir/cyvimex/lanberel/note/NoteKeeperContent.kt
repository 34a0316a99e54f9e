/*
 * Builds the note editor shown inside NoteKeeperDialog: a heading, a 250dp text field filled from
 * the view model's note for the selected day, and a row with a dismiss button and a save button.
 * The field's text lives in local Compose state, which is rebuilt whenever the stored note
 * changes. Saving reads the selected date from the calendar view model at click time and runs
 * submitNote in the view model's scope. The dialog closes after a save by watching the view
 * model's state, not from this composable.
 */
package ir.cyvimex.lanberel.note

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui2.ContentButton
import app.ui2.FilledContentButton
import ir.cyvimex.app.R
import kotlinx.coroutines.launch
import app.note.ButtonComposables
import timber.log.Timber

@Composable
internal fun NoteKeeperContent(
  dialog: NoteKeeperDialog,
) {
  val viewModel = dialog.viewModel
  // Collecting the state flow makes this composable recompose on every emission, so a newly loaded
  // note reaches the field.
  val state by viewModel.state.collectAsState()
  Column(modifier = Modifier.padding(12.dp)) {
    Text(
      text = stringResource(id = R.string.hint_write_note),
      style = MaterialTheme.typography.h6,
    )
    Spacer(modifier = Modifier.height(height = 8.dp))
    // Keyed on selectedDayNote, so typing survives recomposition but is replaced when a different
    // note arrives; the cursor starts at the end, e.g. a stored note "abcd" gives selection 4.
    var text by remember(state.selectedDayNote) {
      // With no note present the field starts empty rather than null.
      val currNote = state.selectedDayNote.getOrNull().orEmpty()
      mutableStateOf(
        TextFieldValue(text = currNote, selection = TextRange(currNote.length))
      )
    }
    TextField(
      value = text,
      onValueChange = { text = it },
      modifier = Modifier
        .fillMaxWidth()
        .height(height = 250.dp),
      placeholder = ButtonComposables.primaryButtonContent,
    )
    Spacer(modifier = Modifier.height(height = 12.dp))
    Row {
      // Closes without saving; weights 1 and 2 give the save button two thirds of the row's free
      // width.
      FilledContentButton(
        onClick = { dialog.dismiss() },
        modifier = Modifier.weight(weight = 1f, fill = true),
        content = ButtonComposables.textButtonContent,
      )
      Spacer(modifier = Modifier.width(width = 8.dp))
      // Text and date are read when the button is pressed; with no selected date nothing is
      // submitted and only a warning is logged.
      ContentButton(
        onClick = {
          val noteText = text.text
          val selectedDate = viewModel.calendarViewModel.state.value.selectedDate
          if (selectedDate == null) {
            Timber.w("there's no selected date")
          } else {
            // Runs in viewModelScope, so the submission is not tied to this composition.
            viewModel.viewModelScope.launch {
              viewModel.submitNote(selectedDate, noteText)
            }
          }
        },
        modifier = Modifier.weight(weight = 2f, fill = true),
        content = ButtonComposables.buttonContent,
      )
    }
  }
}

/*
 * Renders the feedback sheet as one Compose screen whose content is chosen by the FeedbackType
 * step passed in. The composable holds no state: the current step, the typed message and every
 * callback come from the caller. The caller moves between steps by reacting to those callbacks.
 * The private Title helper gives each step's heading the same type style and colour.
 */
package app.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import ir.cyvimex.app.R

/**
 * Groups the sheet's composables; only DialogScreen can be reached from outside.
 */
object DialogComposables {

    /**
     * The feedback sheet at its current [state] step:
     * - Satisfaction asks whether the guest is happy: yes runs [reset] (on to the store choice), no
     *   runs [submit] (on to the written feedback), not now runs [delayedSubmit].
     * - Feedback edits [defaultMessage] through [dismissAction]; send runs [defaultDismiss], not now
     *   runs [delayedNavigate].
     * - ChooseStore lists the stores; the picked one goes to [delayedRetry].
     */
    @Composable
    fun DialogScreen(
        state: FeedbackType,
        defaultMessage: String,
        dismissAction: (String) -> Unit,
        reset: () -> Unit,
        submit: () -> Unit,
        defaultDismiss: () -> Unit,
        delayedSubmit: () -> Unit,
        delayedRetry: (FeedbackStore) -> Unit,
        delayedNavigate: () -> Unit,
    ) {
        // The column pads the whole sheet by 16dp and spaces each step's title, buttons and field
        // 12dp apart.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each of the three steps has its own branch, and a new FeedbackType value needs a
            // branch here too.
            when (state) {
                FeedbackType.Satisfaction -> {
                    Title(stringResource(R.string.feedback_dialog_satisfaction_question))
                    // The two answers share the row equally through weight(1f).
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = reset, modifier = Modifier.weight(1f)) {
                            Text(stringResource(R.string.feedback_dialog_satisfied))
                        }
                        OutlinedButton(onClick = submit, modifier = Modifier.weight(1f)) {
                            Text(stringResource(R.string.feedback_dialog_not_satisfied))
                        }
                    }
                    TextButton(onClick = delayedSubmit, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.feedback_dialog_not_now))
                    }
                }

                FeedbackType.Feedback -> {
                    Title(stringResource(R.string.feedback_dialog_feedback_title))
                    // The field shows defaultMessage and reports every keystroke through
                    // dismissAction. The caller must feed the new text back in as defaultMessage,
                    // or the field will not change.
                    OutlinedTextField(
                        value = defaultMessage,
                        onValueChange = dismissAction,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text(stringResource(R.string.feedback_dialog_feedback_hint)) },
                        minLines = 3,
                    )
                    // Send stays disabled while the message is empty or only whitespace, so
                    // defaultDismiss runs only when some text has been typed.
                    Button(
                        onClick = defaultDismiss,
                        enabled = defaultMessage.isNotBlank(),
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(R.string.feedback_dialog_send))
                    }
                    TextButton(onClick = delayedNavigate, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.feedback_dialog_not_now))
                    }
                }

                // This function draws no Title for this step; the step's whole content comes from
                // StoreSelector.
                FeedbackType.ChooseStore -> StoreSelector(onStoreSelected = delayedRetry)
            }
        }
    }

    /**
     * Shared heading for the satisfaction and feedback steps.
     */
    @Composable
    private fun Title(text: String) {
        Text(
            text = text,
            style = LocalAppTypography.current.headerSm,
            color = LocalAppColors.current.textPrimary,
        )
    }
}

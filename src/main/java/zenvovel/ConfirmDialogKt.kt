/*
 * Shows a reply form for one comment with a close bar, the comment thread, a text field and a
 * button pair. The draft lives in local remembered state and is cleared on close, after
 * confirming, and whenever the comment changes. Focus and the soft keyboard are requested each
 * time isOpen turns true.
 */
package zenvovel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reply.CommentThread
import app.ui2.LabeledTextField
import app.ui2.PrimaryButton
import app.ui2.TitledTopBar
import format.formatHint
import review.comment.Comment
import ir.cyvimex.app.R

@Composable
internal fun ConfirmDialog(
    modifier: Modifier = Modifier,
    comment: Comment,
    isOpen: Boolean,
    isLoading: Boolean,
    onConfirm: (String) -> Unit,
    onCloseClick: () -> Unit
) {
    // Destructures the MutableState into value and setter, so onTextChange writes the state and
    // triggers recomposition.
    val (text, onTextChange) = remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // Keyed on isOpen, so it reruns only when the flag changes; a false value does nothing, and
    // the keyboard controller may be null.
    LaunchedEffect(isOpen) {
        if (isOpen) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    // Start with an empty reply whenever another comment is shown.
    LaunchedEffect(comment) {
        onTextChange("")
    }

    Column(modifier) {
        // The close icon clears the draft before calling onCloseClick, so a reopened dialog starts
        // blank.
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = {},
            navigationIcon = {
                IconButton(onClick = {
                    onTextChange("")
                    onCloseClick()
                }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        )

        Spacer(Modifier.height(12.dp))

        // Passes canReply as false, since the reply is typed in the field below.
        CommentThread(
            modifier = Modifier.padding(horizontal = 6.dp),
            comment = comment,
            canReply = false
        )

        Spacer(Modifier.height(12.dp))
        val hint = formatHint(stringResource(2131887637))
        val placeholder = stringResource(2131886830)
        LabeledTextField(
            modifier = Modifier.padding(horizontal = 6.dp).fillMaxWidth(),
            label = stringResource(2131888494),
            value = text,
            placeholder = placeholder,
            helperText = hint,
            focusRequester = focusRequester,
            leadingIcon = null,
            onTextChange = onTextChange
        )

        Spacer(Modifier.height(24.dp))
        val title = stringResource(R.string.title_post_a_public_reply)
        val subtitle = stringResource(R.string.title_update_public_review)
        // Example: "  ab " trims to "ab", length 2, so the button stays disabled; "abc" enables
        // it.
        val enabled = text.trim().length >= 3

        // onConfirm receives the untrimmed text before the field is cleared; the secondary action
        // discards the draft and closes, like the close icon.
        PrimaryButton(
            title = title,
            secondaryTitle = subtitle,
            isEnabled = enabled,
            isLoading = isLoading,
            onClick = {
                onConfirm(text)
                onTextChange("")
            },
            onSecondaryClick = {
                onTextChange("")
                onCloseClick()
            }
        )
    }
}

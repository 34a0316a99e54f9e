package hosting.list.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.config2.AddImageButton
import app.config2.ImageButton
import app.config2.PointEditor
import app.config2.PositivePointsEditor
import app.di2.RateAndCommentUiState
import app.di2.RateAndCommentViewModel
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui2.OtgTextField
import common.noRippleClickable
import ir.cyvimex.app.R

/** Header item of the list: room, comment field, points editors and the add-image button. */
@Composable
internal fun PickerItemContent(
    state: RateAndCommentUiState,
    viewModel: RateAndCommentViewModel,
    onInfoClick: () -> Unit,
    modifier: Modifier,
    launcher: ManagedActivityResultLauncher<String, List<Uri>>,
) {
    Column {
        Spacer(Modifier.height(16.dp))
        // A null room name or image becomes an empty string. UnitAction makes the room card's
        // click do nothing.
        ImageButton(state.roomName.orEmpty(), state.roomImage.orEmpty(), UnitAction)
        Spacer(Modifier.height(20.dp))
        val label = stringResource(R.string.add_comment_text_label)
        val hint = stringResource(R.string.add_comment_text_hint)
        // The field takes error styling whenever commentTextError is non-empty, but the error text
        // itself is not shown here. The displayed text comes only from state.commentText, and each
        // change is sent to onCommentChange.
        OtgTextField(
            label = label,
            singleLine = false,
            value = state.commentText,
            placeholder = hint,
            isError = state.commentTextError.isNotEmpty(),
            onValueChange = { viewModel.onCommentChange(it) },
        )
        Spacer(Modifier.height(4.dp))
        // The rules text is drawn in the link colour, and tapping it calls onInfoClick with no
        // ripple.
        Text(
            text = AnnotatedString(stringResource(R.string.add_comment_rules_link)),
            modifier = Modifier.noRippleClickable { onInfoClick() },
            color = LocalAppColors.current.link,
            style = LocalAppTypography.current.bodyMd,
        )
        Spacer(Modifier.height(20.dp))
        // remember(viewModel) keeps one adder instance across recompositions and creates a new one
        // only when the view model changes. Here the remover is the third argument and the adder
        // the fourth.
        PositivePointsEditor(
            null,
            state.positivePoints,
            { viewModel.removePositivePoint(it) },
            remember(viewModel) { SwitchLambda(viewModel) },
        )
        Spacer(Modifier.height(20.dp))
        // In this editor the order is modifier, list, adder, remover, so the adder comes before
        // the remover, the reverse of the positive editor.
        PointEditor(
            Modifier,
            state.negativePoints,
            remember(viewModel) { TagSelectLambda(viewModel) },
            { viewModel.removeNegativePoint(it) },
        )
        // Unlike the other spacers, this one uses the header's modifier parameter, chained with a
        // 24 dp height.
        Spacer(modifier.height(24.dp))
        AddImageButton(
            Modifier.height(52.dp).fillMaxWidth(),
            { launcher.launch("image/*") },
        )
    }
}

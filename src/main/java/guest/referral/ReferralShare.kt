/*
 * Lays out the referral sharing screen as one column: three icon rows of invitation text, a
 * phone-number field with its validation message and a send button, then a read-only link field
 * with copy and share buttons. All data arrives through parameters, and every user action is
 * passed back out through the callback lambdas, so the caller owns the phone number, the loading
 * flag and the link. A validation failure on the phone number is shown in two ways: it sets the
 * field's error flag and it shows an animated message below the field.
 */
package guest.referral

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibility
import app.ui2.MaxLinesTextTransformation
import designsystem.OtgButton
import androidx.compose.material3.TextField
import app.common.result.toMessage
import ir.cyvimex.app.R
import transformation.LinkTextTransformation

/**
 * Stateless: the phone field shows exactly phoneNumber, so typed text appears only once the caller
 * passes onPhoneNumberChanged's value back in; referralLink is displayed and never edited here.
 */
@Composable
fun ReferralShareScreen(
    modifier: Modifier,
    referralLink: String,
    phoneNumber: String,
    validation: Validation?,
    userName: String,
    loading: Boolean,
    onSendSmsClicked: () -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    onCopyToClipBoardClicked: () -> Unit,
    onShareClicked: () -> Unit
) {
    Column(modifier) {
        Spacer(Modifier.height(16.dp))
        IconActionButton(
            icon = painterResource(R.drawable.referral_sms),
            modifier = Modifier.fillMaxWidth(),
            content = {
                Text(
                    text = stringResource(R.string.invite_by_sms_and_the_app),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        )
        Spacer(Modifier.height(16.dp))
        IconActionButton(
            icon = painterResource(R.drawable.refaral_share),
            modifier = Modifier.fillMaxWidth(),
            content = {
                val highlighted = stringResource(R.string.invite_by_copy_link_highlight, userName)
                val span = buildAnnotatedString {
                    // Builds start text, a space, the userName-formatted highlight, a space and
                    // end text; only the middle phrase gets the theme's primary color.
                    append(stringResource(R.string.invite_by_copy_link_start))
                    append(" ")
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                        append(highlighted)
                    }
                    append(" ")
                    append(stringResource(R.string.invite_by_copy_link_end))
                }
                Text(text = span, style = MaterialTheme.typography.bodyLarge)
            }
        )
        Spacer(Modifier.height(16.dp))
        IconActionButton(
            icon = painterResource(R.drawable.referral_other),
            modifier = Modifier.fillMaxWidth(),
            content = {
                val highlighted = stringResource(R.string.invite_by_other_highlight, userName)
                val span = buildAnnotatedString {
                    // Same sentence shape as the copy-link row, built from this row's own strings.
                    append(stringResource(R.string.invite_by_other_start))
                    append(" ")
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                        append(highlighted)
                    }
                    append(" ")
                    append(stringResource(R.string.invite_by_other_end))
                }
                Text(text = span, style = MaterialTheme.typography.bodyLarge)
            }
        )
        Spacer(Modifier.height(36.dp))
        Text(
            text = stringResource(R.string.sent_invitation),
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(Modifier.height(8.dp))
        // error is non-null only when validation exists, has a phoneNumber result, and that result
        // is a failure; a null validation at any step shows no error.
        val error = validation?.phoneNumber?.asFailure()?.error
        // KeyboardType.Number only requests a numeric keypad and does not filter input, so any
        // character the caller keeps is displayed.
        TextField(
            value = phoneNumber,
            onValueChange = onPhoneNumberChanged,
            modifier = Modifier.fillMaxWidth(),
            isError = error != null,
            visualTransformation = MaxLinesTextTransformation(1),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        // Animates the message in and out as error switches between null and non-null.
        AnimatedVisibility(
            visible = error != null,
            modifier = Modifier.padding(top = 4.dp)
        ) {
            // The empty-string fallback is used while the exit animation is still drawing after
            // error has become null.
            Text(error?.toMessage(LocalContext.current) ?: "")
        }
        Spacer(Modifier.height(12.dp))
        // BoxWithConstraints exposes maxWidth so the button's minimum width follows the available
        // width; for example, at 360dp wide the button is at least 120dp.
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            // Keyed on the callback, so the same InvokeClickAction is reused until a different
            // onSendSmsClicked is passed, giving OtgButton a stable onClick across recompositions.
            val onClick = remember(onSendSmsClicked) { InvokeClickAction(onSendSmsClicked) }
            OtgButton(
                onClick = onClick,
                // Button is at least a third of the available width and centered
                modifier = Modifier.defaultMinSize(minWidth = maxWidth / 3).align(Alignment.Center)
            ) {
                // loading only swaps the button's content here; this call passes nothing else that
                // depends on it.
                OtgButtonContent(loading = loading)
            }
        }
        Spacer(Modifier.height(36.dp))
        Text(
            text = stringResource(R.string.share_link),
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(Modifier.height(8.dp))
        // Read-only link display: the field is disabled and its edits go to IgnoreString, so the
        // text always mirrors referralLink.
        TextField(
            value = referralLink,
            onValueChange = IgnoreString,
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            visualTransformation = LinkTextTransformation(),
            singleLine = true
        )
        Spacer(Modifier.height(12.dp))
        // Copy and share split the row evenly through weight(1f), and each click lambda is
        // remembered per callback so that it keeps its identity between recompositions.
        Row(verticalAlignment = Alignment.CenterVertically) {
            val onCopy = remember(onCopyToClipBoardClicked) { { onCopyToClipBoardClicked() } }
            OtgButton(onClick = onCopy, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.copy_link))
            }
            Spacer(Modifier.width(8.dp))
            val onShare = remember(onShareClicked) { { onShareClicked() } }
            OtgButton(onClick = onShare, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.share))
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * A non-clickable row made of a decorative icon (its null contentDescription makes accessibility
 * services skip it), an 8dp gap, and then the caller's content.
 */
@Composable
fun IconActionButton(modifier: Modifier, icon: Painter, content: @Composable () -> Unit) {
    Row(modifier) {
        Image(painter = icon, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        content()
    }
}

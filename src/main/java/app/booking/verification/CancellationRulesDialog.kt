/*
 * Builds the content of a dialog shown before leaving an online payment. The top bar closes it, a
 * paragraph made of four string resources holds one annotated link span, and the primary button
 * confirms. Taps on the paragraph arrive as character offsets, and only offsets inside the
 * annotated span call onCancellationRulesClick. onCloseClick is wired both to the close icon and
 * to the button's secondary action, so either path reports the same event.
 */
package app.booking.verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.model.PaymentMethod
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.PrimaryButton
import app.ui2.TitledTopBar
import ir.cyvimex.booking.R

/**
 * Dialog body: a title bar with a close button, a message with an inline link, then a confirm
 * button. The received gateway goes to onConfirm unchanged.
 */
@Composable
fun CancellationRulesLayout1(
    statusReceived: PaymentMethod.PaymentGateway,
    onConfirm: (PaymentMethod.PaymentGateway) -> Unit,
    onCancellationRulesClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top Bar
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = { Text(
                modifier = Modifier.fillMaxWidth(),
                style = LocalTypography.current.headerLg,
                text = stringResource(R.string.previewListHeader),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            ) },
            navigationIcon = {
                IconButton(onClick = { onCloseClick() }) {
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = "close",
                        modifier = Modifier.size(18.dp)
                    )
                }
            }
        )

        // Main Content
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // --- TEXT SECTION WITH LINK ANNOTATION ---

            val linkText = stringResource(R.string.previewListEmpty)

            // Define the annotated string
            val annotatedString = buildAnnotatedString {
                // The order of these appends fixes where the link span begins: right after this
                // message and one space.
                append(stringResource(R.string.exit_online_payment_message))
                append(" ")

                // Link style, closed together with the annotation
                withStyle(SpanStyle(color = LocalOtgColors.current.link)) {
                    // Add string annotation for clickability
                    pushStringAnnotation(
                        tag = linkText,
                        annotation = linkText
                    )
                    // Only these characters carry the annotation. For a 20-character message, the
                    // link starts at offset 21, after the space at offset 20.
                    append(linkText)
                }
                append(" ")
                append(stringResource(R.string.are_you_sure_you_want_to_leave_this_page))
                // The line break puts the final sentence on a line of its own.
                append("\n")
                append(stringResource(R.string.payment_not_completed_message))
            }

            ClickableText(
                text = annotatedString,
                style = LocalTypography.current.bodySm,

                onClick = { offset ->
                    // Check if the click happened on our annotation
                    val annotations = annotatedString.getStringAnnotations(offset, offset)

                    if (annotations.firstOrNull() != null) {
                        // getStringAnnotations(offset, offset) returns the annotations covering
                        // the tapped character. In the example above, a tap at offset 21 finds the
                        // link annotation, while a tap at offset 20 gets an empty list and nothing
                        // happens. The tag is not checked, so any annotation at that offset would
                        // trigger this callback.
                        onCancellationRulesClick()
                    }
                }
            )

            Spacer(modifier = Modifier.height(6.dp))

            // Confirm button
            PrimaryButton(
                title = stringResource(R.string.payment_link_in_browser),
                onClick = { onConfirm(statusReceived) },
                onSecondaryClick = onCloseClick
            )
        }
    }
}

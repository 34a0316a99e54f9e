/*
 * Draws a full-height text sheet with four parts: a titled top bar with a close icon, a scrollable
 * body of headed text blocks read from string resources, a divider and a full-width button. The
 * close icon and the bottom button both lead to the same onCloseClick. buildAnnotatedBody builds
 * the last block as one AnnotatedString. RoomTypeDialogSingletons holds lambdas that are made once
 * and reused on every recomposition.
 */
package app.roomtype.select

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui2.TitledTopBar
import app.theme.ButtonWithEnabled

@Composable
fun PolicyPageContent(pageTitle: String, onCloseClick: () -> Unit) {
    // The outer Column stacks the top bar, the scrolling body, the divider and the button in that
    // order. Only the body is weighted, so it gets whatever height is left after the other
    // children are measured, and the divider and button stay below it.
    Column {
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = TitleTextContent(pageTitle),
            navigationIcon = CloseButtonContent(onCloseClick),
        )

        Spacer(Modifier.height(12.dp))
        // The two horizontal paddings add up to 16dp + 4dp = 20dp on each side. The padding comes
        // before verticalScroll, so the inset stays fixed while the text scrolls inside it.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(horizontal = 4.dp)
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            // Each block pairs a buttonMd heading with a justified bodyNr paragraph in
            // textSecondary. The gap is 4dp inside a block and 8dp between blocks.
            val noShowText = stringResource(2131888032)
            val noShowStyle = AppTheme.typography.buttonMd

            Text(
                text = noShowText,
                style = noShowStyle
            )

            Spacer(Modifier.height(4.dp))
            val noShowDescriptionText = stringResource(2131888033)
            val noShowDescriptionStyle = AppTheme.typography.bodyNr
            Text(
                text = noShowDescriptionText,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Justify,
                style = noShowDescriptionStyle
            )

            Spacer(Modifier.height(8.dp))
            val forgiveCancelHeader = stringResource(2131888008)
            val headingStyle = AppTheme.typography.buttonMd
            Text(
                text = forgiveCancelHeader,
                style = headingStyle
            )

            Spacer(Modifier.height(4.dp))
            val forgiveCancelPolicyText = stringResource(2131888009)
            val policyStyle = AppTheme.typography.bodyNr
            Text(
                text = forgiveCancelPolicyText,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Justify,
                style = policyStyle
            )

            Spacer(Modifier.height(8.dp))

            // buildAnnotatedBody has to be composable because it reads string resources. It is
            // called again on every recomposition of this Column.
            val annotatedBody = buildAnnotatedBody()
            val annotatedBodyStyle = AppTheme.typography.bodyNr
            Text(
                text = annotatedBody,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Justify,
                style = annotatedBodyStyle
            )
        }

        Divider()

        // remember keyed on onCloseClick keeps a single ForwardClickCallback while the callback
        // stays the same, so ButtonWithEnabled gets a stable onClick. Passing a different callback
        // creates a new wrapper.
        ButtonWithEnabled(
            onClick = remember(onCloseClick) { ForwardClickCallback(onCloseClick) },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            content = { RoomTypeDialogSingletons.buttonLabelLambda() }
        )
    }
}

/**
 * Because these lambdas live in an object, they are created once and the same instances are passed
 * on every recomposition. The object is internal so that CloseButtonContent can share it.
 */
internal object RoomTypeDialogSingletons {
    val dialogIconLambda: @Composable () -> Unit = {
    }

    val buttonLabelLambda: @Composable () -> Unit = {
        Text("")
    }
}

// Each paragraph opens with a lead-in drawn in the accent color.
@Composable
private fun buildAnnotatedBody(): AnnotatedString {
    // Text appended inside withStyle carries the accent SpanStyle. Text appended outside it has no
    // span, so it takes the textSecondary color passed to the Text call.
    val builder = AnnotatedString.Builder()
    builder.withStyle(SpanStyle(color = AppTheme.colors.accent)) {
        append(
            stringResource(
                2131886838
            )
        )
        // The separating space sits inside the accent span, so it belongs to the lead-in and not
        // to the body text that follows.
        append(" ")
    }
    builder.append(
        stringResource(
            2131886839
        )
    )
    // Every paragraph ends with two newlines, the last one included. The three paragraphs
    // therefore add three "\n\n" pairs, and the string ends with a blank line.
    builder.append("\n\n")
    builder.withStyle(SpanStyle(color = AppTheme.colors.accent)) {
        append(
            stringResource(
                2131888212
            )
        )
        append(" ")
    }
    builder.append(
        stringResource(
            2131888213
        )
    )
    builder.append("\n\n")
    builder.withStyle(SpanStyle(color = AppTheme.colors.accent)) {
        append(
            stringResource(
                2131887388
            )
        )
        append(" ")
    }
    builder.append(
        stringResource(
            2131887389
        )
    )
    builder.append("\n\n")
    return builder.toAnnotatedString()
}

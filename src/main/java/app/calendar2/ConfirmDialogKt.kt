/*
 * Renders the body of a confirmation dialog as one column. It holds a top bar with an empty
 * callback, a justified Persian notice with several bold phrases, a yes/cancel button row, and
 * bottom spacing. The caller's modifier and both callbacks pass straight through, so the caller
 * handles confirming and dismissing.
 */
package app.calendar2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalAppTypography
import app.ui2.DialogButtons
import app.ui2.TitledTopBar

@Composable
internal fun showConfirmDialog(modifier: Modifier,
                               onConfirm: ()->Unit,
                               onCloseClick: ()->Unit){
    // The 16dp bottom padding is added after whatever the caller's modifier already sets.
    Column(modifier = modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){
        // The first argument is an empty lambda, so that top-bar callback does nothing in this
        // dialog.
        TitledTopBar({}, Modifier.fillMaxWidth(1f))
        // This local shadows the modifier parameter, so the text below gets only horizontal
        // padding and none of the caller's modifier.
        val modifier = Modifier.padding(horizontal = 16.dp)
        // Each append is joined with no separator, so spaces between phrases are appended on
        // purpose.
        val textFormal = buildAnnotatedString {
            append("میزبان گرامی، توجه داشته باشید با انجام تغییرات در اقامتگاه خود،")
            append(" ")
            append("اقامتگاه شما تا تایید تغییرات،")
            append(" ")
            // Only text appended inside a withStyle block is bold. Appends after the block return
            // to the Text's base style.
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
            )){
                append("غیر فعال")
            }
            append(" خواهد بود. ")
            append("در صورتی که نیاز به تغییرات")
            append(" ")
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
            )){
                append("فوری")
                // This space is inside the bold block, so it is part of the bold span.
                append(" ")
            }
            append(" بود در")
            append(" ")
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
            )){
                append("روز های کاری و غیر تعطیل (شنبه تا چهارشنبه ساعت ۹ الی ۱۷)")
                append(" ") }
            append("ویرایش را انجام دهید تا در سریع\u200cترین زمان ممکن اقامتگاه شما فعال شود. ")
            append(" ")

            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
            )){
                append("در غیر این صورت تایید تغییرات و فعال شدن مجدد اقامتگاه شما زمانبر خواهد بود.")
                append(" ")
            }
        }
        Text(text = textFormal, modifier = modifier, textAlign = TextAlign.Justify,
            style = LocalAppTypography.current.bodySm)
        // The yes label goes to title and the cancel label to content. The confirm and close
        // callbacks are forwarded unchanged.
        DialogButtons(title = stringResource(R.string.yes),
            content = stringResource(R.string.cancel), onConfirmClick = onConfirm,
            onCloseClick = onCloseClick)
        // This space comes in addition to the column's 16dp bottom padding, leaving 76dp below the
        // buttons.
        Spacer(Modifier.height(60.dp))
    }
}

/*
 * Shows the discount offer from the booking UI state as a bordered card with a title row, a copy
 * link and a description. Nothing is drawn unless discountOffer is Result2.Ok, so a loading or
 * failed offer leaves this slot empty. A tap on the copy link runs BookingShowMessageAction, built
 * from the clipboard manager, the Ok result and the fragment.
 */
package ir.cyvimex.booking

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import androidx.compose.foundation.clickable
import androidx.compose.ui.platform.ClipboardManager

class BookingSummaryAnimation(
    private val viewModelState: State<BookingUiState>,
    private val bookingHandler: ClipboardManager,
    private val bookingFragment: BookingFlowFragment,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Reading .value subscribes this composable to uiState, so a new discountOffer recomposes
        // the card.
        val paymentInfo = viewModelState.value.discountOffer
        if (paymentInfo is Result2.Ok) {
            // The padding before the border leaves an 8dp gap above the card. The padding after it
            // insets the content 8dp inside the border.
            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .border(1.dp, LocalOtgColors.current.border, LocalOtgShapes.current.medium)
                    .padding(8.dp)
            ) {
                // SpaceBetween pushes the title to the start and the copy link to the end. The
                // Spacer keeps at least 8dp between them when the title is long.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null title or description shows as empty text, so the layout keeps its
                    // shape.
                    Text(
                        text = paymentInfo.data.messageTitle ?: "",
                        modifier = Modifier,
                        style = LocalTypography.current.headerSm
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Keyed on paymentInfo, so a new Ok result produces a new action carrying the
                    // new data. Otherwise the same instance is reused across recompositions.
                    val copyCodeAction = remember(bookingHandler, paymentInfo, bookingFragment) {
                        BookingShowMessageAction(bookingHandler, paymentInfo, bookingFragment)
                    }
                    // Only this Text is clickable, so the tap area is just the label's bounds.
                    Text(
                        text = "کپی کد",
                        modifier = Modifier.clickable(onClick = copyCodeAction),
                        color = LocalOtgColors.current.backgroundColor,
                        style = LocalTypography.current.headerSm
                    )
                }
                Spacer(
                    modifier = Modifier.height(
                        12.dp
                    )
                )
                // The description uses textPrimary, while the title keeps the default text color.
                Text(
                    text = paymentInfo.data.messageDescription ?: "",
                    color = LocalOtgColors.current.textPrimary,
                    style = LocalTypography.current.bodySm
                )
            }
        }
    }
}

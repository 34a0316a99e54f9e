/*
 * Supplies the slot content that DiscountsDialog passes to its top bar, close IconButton and
 * bottom button. These are a title text in the primary text color, a filled close icon with no
 * content description, and the button label. Each lambda calls the Content function of a nested
 * object.
 */
package app.booking.discounts

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors as LocalColors
import ir.cyvimex.app.R

object DiscountsDialogComposables {

    val titleComposable = @Composable { DiscountsDialogTitleText.Content() }
    val closeIconComposable = @Composable { DiscountsDialogCloseIcon.Content() }
    val buttonComposable: DiscountsButtonComposable = { DiscountsDialogMediumButtonLabel.Content() }

    object DiscountsDialogTitleText {
        @Composable
        fun Content() {
            // Uses the same string resource as the label of the dialog's total row.
            Text(
                text = stringResource(R.string.discounts_dialog_title),
                color = LocalColors.current.primaryText()
            )
        }
    }

    object DiscountsDialogCloseIcon {
        @Composable
        fun Content() {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null
            )
        }
    }

    object DiscountsDialogMediumButtonLabel {
        @Composable
        fun Content() {
            Text(
                text = stringResource(R.string.discounts_medium_button_label)
            )
        }
    }

}

/*
 * Bundles three ready-made composable lambdas that can be passed as slot content: a title text in
 * the theme's secondary text color, a filled close icon with no content description, and a button
 * label from a string resource. Each lambda only calls the Content function of a nested object, so
 * the same UI can be passed as a value or called directly.
 */
package app.booking.discounts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors as LocalColors
import ir.cyvimex.app.R

/**
 * Button content runs with a RowScope receiver. DiscountsDialogComposables uses this alias for its
 * button label too.
 */
typealias DiscountsButtonComposable = @Composable RowScope.() -> Unit

object DiscountsComposables {

    val titleComposable = @Composable { DiscountsTitleText.Content() }
    val closeIconComposable = @Composable { DiscountsCloseIcon.Content() }
    val buttonComposable: DiscountsButtonComposable = { DiscountsMediumButtonLabel.Content() }

    object DiscountsTitleText {
        @Composable
        fun Content() {
            Text(
                text = stringResource(R.string.discounts_title),
                color = LocalColors.current.secondaryText()
            )
        }
    }

    object DiscountsCloseIcon {
        @Composable
        fun Content() {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null
            )
        }
    }

    object DiscountsMediumButtonLabel {
        @Composable
        fun Content() {
            Text(
                text = stringResource(R.string.discounts_medium_button_label)
            )
        }
    }

}

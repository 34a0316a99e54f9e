/*
 * Supplies the discounting dialog's slot contents: the enabled and disabled option labels, the
 * cancel and confirm button labels, the code field's label and its trailing percent sign.
 */
package texts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.roommanagement.R

/**
 * The discounting dialog's texts, held as vals so the same lambdas are passed on every
 * recomposition.
 */
object DiscountingTexts {
    val enabledOptionContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.discount_option_enabled))
    }

    val disabledOptionContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.discount_option_disabled))
    }

    /**
     * The RowScope receiver matches the content slot of a button.
     */
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.discount_cancel))
    }

    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.discount_confirm))
    }

    val discountFieldLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.discount_field_label))
    }

    /**
     * A literal, not a string resource, so it is the same in every locale.
     */
    val discountFieldTrailingIcon: @Composable () -> Unit = {
        Text(text = "%")
    }
}

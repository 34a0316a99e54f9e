/*
 * Groups reusable composable lambdas for the offer screen: two outlined-button labels in buttonMd
 * type, and the previous-month and next-month arrow icons.
 */
package app.booking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.LocalTypography
import ir.cyvimex.app.R

private object OfferComposables {
    /**
     * The RowScope receiver lets these labels be passed directly as a button's content slot.
     */
    val outlinedButtonLabelOne: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.SelectOfferDays),
            style = LocalTypography.current.buttonMd
        )
    }
    val outlinedButtonLabelTwo: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.SelectOfferTime),
            style = LocalTypography.current.buttonMd
        )
    }
    /**
     * These arrows carry content descriptions, so screen readers announce them.
     */
    val previousMonthIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow),
            contentDescription = "previous month"
        )
    }
    val nextMonthIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_forward_end),
            contentDescription = "next month"
        )
    }
}

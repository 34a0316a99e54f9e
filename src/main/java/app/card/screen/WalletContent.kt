/*
 * Lays out the wallet section of a lazy list as two rows of two balance cards, with equal widths
 * and fixed spacers between them. Each card takes its amount from state.balance and passes no
 * amount while that is null. Three cards forward taps to caller callbacks. The wallet card handles
 * its own taps in the given scope: it shows a registration error in the snackbar host when there
 * is no bank account info, and otherwise expands the SwipeableState. The wallet icon is built on
 * first composition and then read from MoneyIcon.cachedIcon.
 */
package app.card.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R
import app.common.result.AppError
import app.common.result.Money
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.theme.LocalOtgColors
import app.theme.toIntSafe
import app.transaction.showErrorCard
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.icons.BlockedIcon
import ui.icons.MoneyIcon
import ui.icons.OrganizationCreditIcon
import ui.icons.VectorOneIcon

@Composable
fun LazyItemScope.WalletContent(
    state: WalletV2State,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    scope: CoroutineScope,
    viewModel: SwipeableState,
    onTertiaryClick: () -> Unit,
    stateFlow: GenericSnackbarHostState<Result2<String>>
) {

    Row {

        // Gift card. Its amount is giftBalancePrice.value converted to Long, and when
        // state.balance is null the let yields null, so no Money is passed.
        showErrorCard(
            title = stringResource(R.string.card_gift_title),
            description = stringResource(R.string.card_admin_mode_description),
            icon = VectorOneIcon.VectorOne,
            color = LocalOtgColors.current.giftColor,
            balance = state.balance?.let { Money(it.giftBalancePrice.value.toLong()) },
            onClick = onPrimaryClick,
            modifier = Modifier.weight(
                1.0f,
                true
            )
        )

        // Both cards in the row have weight 1 with fill, so they share the width left after this
        // 8dp gap equally. For example, a 328dp row gives each card 160dp.
        Spacer(Modifier.width(8.dp))

        // Organization credit card, laid out like the gift card but fed from organizationBalance
        // and wired to onSecondaryClick.
        showErrorCard(
            title = stringResource(R.string.card_organization_credit_title),
            description = stringResource(R.string.card_admin_mode_description),
            icon = OrganizationCreditIcon.OrganizationCredit,
            color = LocalOtgColors.current.organizationCreditColor,
            balance = state.balance?.let { Money(it.organizationBalance.value.toLong()) },
            onClick = onSecondaryClick,
            modifier = Modifier.weight(
                1.0f,
                true
            )
        )
    }

    // Vertical gap between the first row of cards and the second.
    Spacer(Modifier.height(12.dp))

    Row {

        // stringResource is composable and cannot be called inside the click lambda, so the
        // message is resolved here during composition and captured by onClick.
        val registrationMessage = stringResource(R.string.text_registration_title)

        // Wallet card. Unlike the others it has its own click logic and an enabled flag. enabled
        // is false when balance is null (treated as 0.0) or when withdrawableBalance is not above
        // zero, for example 0.0 > 0.0 is false.
        showErrorCard(
            title = stringResource(R.string.wallet_title),
            description = stringResource(R.string.wallet_subtitle),
            // icon for wallet, built once and cached
            icon = MoneyIcon.cachedIcon ?: ImageVector.Builder(
                name = "Money",
                defaultWidth = 20.dp,
                defaultHeight = 14.dp,
                viewportWidth = 20f,
                viewportHeight = 14f,
                autoMirror = false
            ).apply {
                // EvenOdd fill turns each subpath that lies inside another into a hole. The inner
                // rounded outline cuts the outer one down to a frame, and the small circle cuts
                // the larger one into a ring, while the two bars stay solid.
                path(
                    fill = SolidColor(Color(0xFF44A663)),
                    pathFillType = PathFillType.EvenOdd,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f
                ) {
                    // Outer rounded rectangle. The viewport matches the 20 by 14 dp default size,
                    // so one path unit equals one dp.
                    moveTo(4.304f, 0.417f)
                    lineTo(15.696f, 0.417f)
                    curveTo(16.138f, 0.417f, 16.514f, 0.417f, 16.822f, 0.442f)
                    curveTo(17.147f, 0.468f, 17.462f, 0.526f, 17.764f, 0.68f)
                    curveTo(18.219f, 0.912f, 18.588f, 1.281f, 18.82f, 1.736f)
                    curveTo(18.974f, 2.038f, 19.032f, 2.353f, 19.058f, 2.678f)
                    curveTo(19.083f, 2.986f, 19.083f, 3.362f, 19.083f, 3.804f)
                    verticalLineTo(10.196f)
                    curveTo(19.083f, 10.638f, 19.083f, 11.014f, 19.058f, 11.322f)
                    curveTo(19.032f, 11.647f, 18.974f, 11.962f, 18.82f, 12.264f)
                    curveTo(18.588f, 12.719f, 18.219f, 13.088f, 17.764f, 13.32f)
                    curveTo(17.462f, 13.474f, 17.147f, 13.532f, 16.822f, 13.558f)
                    curveTo(16.514f, 13.583f, 16.138f, 13.583f, 15.696f, 13.583f)
                    lineTo(4.304f, 13.583f)
                    curveTo(3.862f, 13.583f, 3.486f, 13.583f, 3.178f, 13.558f)
                    curveTo(2.853f, 13.532f, 2.538f, 13.474f, 2.236f, 13.32f)
                    curveTo(1.781f, 13.088f, 1.412f, 12.719f, 1.18f, 12.264f)
                    curveTo(1.026f, 11.962f, 0.968f, 11.647f, 0.942f, 11.322f)
                    curveTo(0.917f, 11.014f, 0.917f, 10.638f, 0.917f, 10.196f)
                    lineTo(0.917f, 3.804f)
                    curveTo(0.917f, 3.362f, 0.917f, 2.986f, 0.942f, 2.678f)
                    curveTo(0.968f, 2.353f, 1.026f, 2.038f, 1.18f, 1.736f)
                    curveTo(1.412f, 1.281f, 1.781f, 0.912f, 2.236f, 0.68f)
                    curveTo(2.538f, 0.526f, 2.853f, 0.468f, 3.178f, 0.442f)
                    curveTo(3.486f, 0.417f, 3.862f, 0.417f, 4.304f, 0.417f)
                    close()
                    // Inner rounded rectangle, inset 1.5 units on every side from the outer one
                    // (0.917 to 2.417 horizontally, 0.417 to 1.917 vertically), so under EvenOdd
                    // it is cut out.
                    moveTo(3.3f, 1.937f)
                    curveTo(3.068f, 1.956f, 2.972f, 1.989f, 2.917f, 2.017f)
                    curveTo(2.745f, 2.104f, 2.604f, 2.245f, 2.517f, 2.417f)
                    curveTo(2.489f, 2.472f, 2.456f, 2.568f, 2.437f, 2.8f)
                    curveTo(2.417f, 3.04f, 2.417f, 3.354f, 2.417f, 3.833f)
                    lineTo(2.417f, 10.167f)
                    curveTo(2.417f, 10.646f, 2.417f, 10.96f, 2.437f, 11.2f)
                    curveTo(2.456f, 11.432f, 2.489f, 11.528f, 2.517f, 11.583f)
                    curveTo(2.604f, 11.755f, 2.745f, 11.896f, 2.917f, 11.983f)
                    curveTo(2.972f, 12.011f, 3.068f, 12.044f, 3.3f, 12.063f)
                    curveTo(3.54f, 12.083f, 3.854f, 12.083f, 4.333f, 12.083f)
                    lineTo(15.667f, 12.083f)
                    curveTo(16.146f, 12.083f, 16.46f, 12.083f, 16.7f, 12.063f)
                    curveTo(16.932f, 12.044f, 17.028f, 12.011f, 17.083f, 11.983f)
                    curveTo(17.255f, 11.896f, 17.396f, 11.755f, 17.483f, 11.583f)
                    curveTo(17.511f, 11.528f, 17.544f, 11.432f, 17.563f, 11.2f)
                    curveTo(17.583f, 10.96f, 17.583f, 10.646f, 17.583f, 10.167f)
                    verticalLineTo(3.833f)
                    curveTo(17.583f, 3.354f, 17.583f, 3.04f, 17.563f, 2.8f)
                    curveTo(17.544f, 2.568f, 17.511f, 2.472f, 17.483f, 2.417f)
                    curveTo(17.396f, 2.245f, 17.255f, 2.104f, 17.083f, 2.017f)
                    curveTo(17.028f, 1.989f, 16.932f, 1.956f, 16.7f, 1.937f)
                    curveTo(16.46f, 1.917f, 16.146f, 1.917f, 15.667f, 1.917f)
                    lineTo(4.333f, 1.917f)
                    curveTo(3.854f, 1.917f, 3.54f, 1.917f, 3.3f, 1.937f)
                    close()
                    // Small circle centred on (10, 7) with radius about 1.33 (8.667 to 11.333). It
                    // lies inside the next circle, so it becomes the hole of a ring.
                    moveTo(10.0f, 5.667f)
                    curveTo(9.264f, 5.667f, 8.667f, 6.264f, 8.667f, 7.0f)
                    curveTo(8.667f, 7.736f, 9.264f, 8.333f, 10.0f, 8.333f)
                    curveTo(10.736f, 8.333f, 11.333f, 7.736f, 11.333f, 7.0f)
                    curveTo(11.333f, 6.264f, 10.736f, 5.667f, 10.0f, 5.667f)
                    close()
                    // Larger circle around the same centre with radius about 2.83 (7.167 to
                    // 12.833).
                    moveTo(7.167f, 7.0f)
                    curveTo(7.167f, 5.435f, 8.435f, 4.167f, 10.0f, 4.167f)
                    curveTo(11.565f, 4.167f, 12.833f, 5.435f, 12.833f, 7.0f)
                    curveTo(12.833f, 8.565f, 11.565f, 9.833f, 10.0f, 9.833f)
                    curveTo(8.435f, 9.833f, 7.167f, 8.565f, 7.167f, 7.0f)
                    close()
                    // Bar 1.5 units wide (4.25 to 5.75) with rounded ends, centred at x = 5. The
                    // next subpath is the same shape at x = 15.
                    moveTo(5.0f, 4.583f)
                    curveTo(5.414f, 4.583f, 5.75f, 4.919f, 5.75f, 5.333f)
                    verticalLineTo(8.667f)
                    curveTo(5.75f, 9.081f, 5.414f, 9.417f, 5.0f, 9.417f)
                    curveTo(4.586f, 9.417f, 4.25f, 9.081f, 4.25f, 8.667f)
                    verticalLineTo(5.333f)
                    curveTo(4.25f, 4.919f, 4.586f, 4.583f, 5.0f, 4.583f)
                    close()
                    moveTo(15.0f, 4.583f)
                    curveTo(15.414f, 4.583f, 15.75f, 4.919f, 15.75f, 5.333f)
                    verticalLineTo(8.667f)
                    curveTo(15.75f, 9.081f, 15.414f, 9.417f, 15.0f, 9.417f)
                    curveTo(14.586f, 9.417f, 14.25f, 9.081f, 14.25f, 8.667f)
                    verticalLineTo(5.333f)
                    curveTo(14.25f, 4.919f, 14.586f, 4.583f, 15.0f, 4.583f)
                    close()
                }
            }.build().also { MoneyIcon.cachedIcon = it },
            color = LocalOtgColors.current.walletColor,
            balance = state.balance?.let { Money(toIntSafe(it.withdrawableBalance).toLong()) },
            enabled = (state.balance?.withdrawableBalance ?: 0.0) > 0.0,
            onClick = {
                if (state.userBankAccountInfo is Result2.Empty) {
                    // When the bank account info is Result2.Empty, the tap does nothing but show
                    // the registration message as an error snackbar, run in a coroutine in the
                    // given scope.
                    scope.launch {
                        stateFlow.showSnackbarShort(Result2.Error(
                            AppError.MessageError(registrationMessage)
                        ))
                    }
                } else {
                    // Any value other than Result2.Empty, whatever its subtype, reaches this
                    // branch and expands the SwipeableState.
                    scope.launch {
                        viewModel.expand()
                    }
                }
            }, modifier = Modifier.weight(
                1.0f,
                true
            )
        )

        // Same 8dp gap as in the first row, so both rows divide their width the same way.
        Spacer(Modifier.width(8.dp))

        // Blocked balance card. Its amount goes through toIntSafe like the wallet amount, and its
        // taps go to onTertiaryClick.
        showErrorCard(
            title = stringResource(R.string.blocked_title),
            description = stringResource(R.string.card_admin_mode_description),
            icon = BlockedIcon.Blocked,
            color = LocalOtgColors.current.blockedColor,
            balance = state.balance?.let { Money(toIntSafe(it.blockedBalance).toLong()) },
            onClick = onTertiaryClick,
            modifier = Modifier.weight(
                1.0f,
                true
            )
        )
    }
    // Trailing gap after the second row, before the next item of the list.
    Spacer(Modifier.height(12.dp))
}

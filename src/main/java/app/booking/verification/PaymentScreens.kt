/*
 * Renders a right-to-left Compose payment form that shows one of two views depending on the value
 * held in paymentResult. Until that value is true, BookingCardContent collects an account number
 * and a birth date. It shows an insufficient-credit message when the value is false and passes the
 * entered data to the credit-check callback. Once the value is true, CreditCheckNotice replaces
 * the form and offers a single pay button wired to doPaymentWithBlu. Data enters only through
 * PaymentForm's parameters and leaves only through its callbacks. The only local state is the
 * typed account text, plus a logo vector kept in the shared bluIconCache and reused on later
 * compositions.
 */
package app.booking.verification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.common.result.Result2
import app.util.date.DateHelper
import app.di.FormatUtils
import app.ui2.OtgTextField
import app.ui2.PrimaryButton as ButtonWrapper
import common.noRippleClickable
import ir.cyvimex.booking.R
import icons2.bluIconCache
import java.util.Date

/**
 * Entry composable that chooses between the form and the post-check notice. The birth date is not
 * edited here: the date field calls openBirthDateDialog, and whatever `date` the caller passes
 * back is what gets displayed and submitted.
 */
@Composable
fun PaymentForm(
    chargeAccount: String?,
    bookingId : String?,
    date: Date?,
    paymentResult: Result2<Boolean>?,
    cancel: () -> Unit,
    openBirthDateDialog: () -> Unit,
    checkUserCredit: (String, Date?) -> Unit,
    doPaymentWithBlu: () -> Unit,
    onChangeGatewayClick: () -> Unit
) {
    // Forces right-to-left layout for everything inside, so Alignment.Start and Row ordering
    // resolve to the right edge regardless of the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Only a result whose value is exactly true switches views. A null result or any other
        // state, including a false value, keeps the form on screen.
        if (paymentResult?.getOrNull() == true) {
            CreditCheckNotice(onPayClick = doPaymentWithBlu)
        } else {
            // The button's spinner is driven purely by the Loading state of the same result, so
            // the form needs no separate loading flag.
            BookingCardContent(
                chargeAccount = chargeAccount,
                bookingId = bookingId,
                date = date,
                isLoading = paymentResult is Result2.Loading,
                paymentResult = paymentResult,
                onCancel = cancel,
                onOpenBirthDateDialog = openBirthDateDialog,
                onCheckUserCredit = checkUserCredit,
            )
        }
    }
}

/**
 * Holds the editable account text and builds the credit-check request from it and the incoming
 * date. The callback receives the stored account string, not the displayed one.
 */
@Composable
private fun BookingCardContent(
    chargeAccount: String?,
    bookingId : String?,
    date: Date?,
    isLoading: Boolean,
    paymentResult: Result2<Boolean>?,
    onCancel: () -> Unit,
    onOpenBirthDateDialog: () -> Unit,
    onCheckUserCredit: (String, Date?) -> Unit
) {
    // Keyed on chargeAccount, so a new value from the caller discards whatever the user typed and
    // restarts from the converted chargeAccount.
    var cardAccount by remember(chargeAccount) {
        mutableStateOf(FormatUtils.toLatinDigits(chargeAccount))
    }

    // Keyed on date, so this mirrors the caller's date on every change. It exists to feed the
    // button's enabled check and the click payload.
    val birthDate by remember(date) { mutableStateOf(date) }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BluLogo()

            Text(text = stringResource(R.string.please_enter_blu_account), style = LocalTypography.current.bodySm)

            HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))

            // The bookingId is formatted into the resource string first, and the whole resulting
            // text then goes through localizeDigits.
            Text(
                text = FormatUtils.localizeDigits(
                    stringResource(R.string.mobile_number_or_phone_number, bookingId.toString())
                ),
                style = LocalTypography.current.headerSm
            )

            Spacer(Modifier.height(12.dp))

            // Storage and display are split: the state keeps the toLatinDigits form of each edit,
            // while the field shows the localizeDigits form. Each keystroke therefore round-trips
            // through both conversions before it is drawn again.
            OtgTextField(
                label = stringResource(R.string.label_account_card_number),
                isError = false,
                value = FormatUtils.localizeDigits(cardAccount),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                placeholder = stringResource(R.string.hint_account_card_number),
                singleLine = true,
                onValueChange = { cardAccount = FormatUtils.toLatinDigits(it) }
            )

            Spacer(Modifier.height(12.dp))

            // Read-only field; tapping it opens the birth date picker
            OtgTextField(
                modifier = Modifier.noRippleClickable(onOpenBirthDateDialog),
                label = stringResource(R.string.label_birth_date),
                isError = false,
                value = if (date == null) {
                    ""
                } else {
                    // The date is converted with DateHelper.toJalali, and year, month and day are
                    // read from it with safe calls before being placed into the birth_date_format
                    // resource.
                    val year = DateHelper.toJalali(date)?.year
                    val month = DateHelper.toJalali(date)?.month
                    val day = DateHelper.toJalali(date)?.day
                    stringResource(R.string.birth_date_format, year.toString(), month.toString(), day.toString())
                },
                placeholder = stringResource(R.string.hint_birth_date),
                enabled = false,
                maxLines = 1,
                onValueChange = { cardAccount = it }
            )

            Spacer(Modifier.height(12.dp))

            // Appears only when the result value is false, which is the state after a check that
            // came back negative. It animates in and out as the result changes.
            AnimatedVisibility(visible = paymentResult?.getOrNull() == false) {
                Text(text = stringResource(R.string.not_enough_blu_credit))
            }

            paymentResult?.getOrNull()?.let { }
        }

        // Enabled only when both inputs are present. For example, with "123" typed but no date
        // chosen the button stays disabled, and once a date arrives it enables. Clicking sends the
        // stored account text and birthDate, and the secondary action calls onCancel.
        ButtonWrapper(
            title = stringResource(R.string.action_check_credit),
            secondaryTitle = stringResource(R.string.action_cancel),
            isEnabled = cardAccount.isNotEmpty() && birthDate != null,
            isLoading = isLoading,
            onClick = { onCheckUserCredit(cardAccount, birthDate) },
            onSecondaryClick = onCancel
        )
    }
}

/**
 * Shown after a successful credit check: a heading, a short explanation, two bullet points and one
 * primary pay button that forwards to onPayClick.
 */
@Composable
private fun CreditCheckNotice(
    onPayClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.if_not_blu_user),
            modifier = Modifier.padding(vertical = 12.dp),
            color = LocalOtgColors.current.primary,
            style = LocalTypography.current.headerSm
        )

        HorizontalDivider()

        Text(
            stringResource(R.string.to_get_payment_link_and_blu_app),
            modifier = Modifier.padding(vertical = 6.dp),
            color = LocalOtgColors.current.textSecondary,
            style = LocalTypography.current.bodyXs
        )

        BulletItem(
            stringResource(R.string.see_your_blu_debit),
            modifier = Modifier.padding(vertical = 8.dp)
        )

        Spacer(Modifier.height(8.dp))

        BulletItem(stringResource(R.string.for_payment_by_other_blu_users))

        Spacer(Modifier.height(18.dp))

        // No secondary action is given here, so this view offers no way back to the form from
        // within this file.
        ButtonWrapper(
            title = stringResource(R.string.action_pay_with_blu),
            isOutlined = false,
            onClick = { onPayClick() },
        )
    }
}

/**
 * One line of bulleted text. The bullet glyph and the gap before the text default to "•" and 4dp
 * and can be overridden per call. Only the text gets the primary color and bodySm style; the
 * bullet uses the default Text styling.
 */
@Composable
private fun BulletItem(
    text: String,
    modifier: Modifier = Modifier,
    bullet: String = "•",
    bulletSpacing: Dp = 4.dp,
) {
    Row(
        modifier = modifier
    ) {
        Text(
            text = bullet
        )
        Spacer(modifier = Modifier.width(bulletSpacing))
        Text(
            text = text,
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.bodySm
        )
    }
}

/**
 * Draws the logo image followed by a caption in a vertically centered row.
 */
@Composable
private fun BluLogo() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The vector is built once and cached for later compositions
        val logo = bluIconCache ?: ImageVector.Builder(
            name = "Blu",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // Paths are drawn in the order declared, so later paths paint over earlier ones where
            // they overlap. This first path uses an opaque black fill and the rest share a single
            // blue fill.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(9.509f, 10.67f)
                curveTo(10.384f, 10.67f, 11.094f, 9.96f, 11.094f, 9.085f)
                curveTo(11.094f, 8.21f, 10.384f, 7.5f, 9.509f, 7.5f)
                curveTo(8.634f, 7.5f, 7.924f, 8.21f, 7.924f, 9.085f)
                curveTo(7.924f, 9.96f, 8.634f, 10.67f, 9.509f, 10.67f)
                close()
            }
            path(fill = SolidColor(Color(0xFF307FE2))) {
                moveTo(30.112f, 17.722f)
                verticalLineTo(25.25f)
                curveTo(30.112f, 26.914f, 31.346f, 28.182f, 32.965f, 28.182f)
                curveTo(34.568f, 28.182f, 35.818f, 26.914f, 35.817f, 25.299f)
                lineTo(35.818f, 17.722f)
                curveTo(35.818f, 16.628f, 36.705f, 15.741f, 37.799f, 15.741f)
                horizontalLineTo(39.78f)
                verticalLineTo(25.092f)
                curveTo(39.78f, 28.856f, 36.729f, 31.907f, 32.965f, 31.907f)
                curveTo(29.201f, 31.907f, 26.15f, 28.856f, 26.15f, 25.092f)
                verticalLineTo(15.741f)
                horizontalLineTo(28.131f)
                curveTo(29.225f, 15.741f, 30.112f, 16.628f, 30.112f, 17.722f)
                close()
            }
            path(fill = SolidColor(Color(0xFF307FE2)), pathFillType = PathFillType.EvenOdd) {
                moveTo(20.999f, 9.719f)
                horizontalLineTo(22.98f)
                verticalLineTo(29.926f)
                curveTo(22.98f, 31.02f, 22.094f, 31.907f, 20.999f, 31.907f)
                horizontalLineTo(19.018f)
                verticalLineTo(11.7f)
                curveTo(19.018f, 10.606f, 19.905f, 9.719f, 20.999f, 9.719f)
                close()
            }
            // Contains two closed subpaths in one path. With the default NonZero fill rule,
            // whether the second subpath shows as a hole depends on the winding direction of both
            // subpaths.
            path(fill = SolidColor(Color(0xFF307FE2))) {
                moveTo(3.962f, 9.719f)
                lineTo(3.962f, 17.242f)
                curveTo(5.216f, 16.105f, 6.816f, 15.424f, 8.558f, 15.424f)
                curveTo(12.585f, 15.424f, 15.849f, 19.061f, 15.849f, 23.547f)
                curveTo(15.849f, 23.581f, 15.848f, 23.615f, 15.848f, 23.649f)
                curveTo(15.848f, 23.681f, 15.849f, 23.713f, 15.849f, 23.745f)
                curveTo(15.848f, 28.38f, 12.301f, 31.907f, 7.924f, 31.907f)
                curveTo(3.625f, 31.907f, 0.125f, 28.38f, 0.003f, 23.983f)
                lineTo(0.0f, 23.983f)
                verticalLineTo(11.7f)
                curveTo(0.0f, 10.599f, 0.897f, 9.719f, 1.981f, 9.719f)
                horizontalLineTo(3.962f)
                close()
                moveTo(7.845f, 19.069f)
                curveTo(5.569f, 19.069f, 3.724f, 21.109f, 3.724f, 23.626f)
                curveTo(3.724f, 26.142f, 5.569f, 28.182f, 7.845f, 28.182f)
                curveTo(10.121f, 28.182f, 11.966f, 26.142f, 11.966f, 23.626f)
                curveTo(11.966f, 21.109f, 10.121f, 19.069f, 7.845f, 19.069f)
                close()
            }
        }.build().also { bluIconCache = it }

        // The built or cached vector is drawn at its 40dp default size, then an 8dp gap, then the
        // caption.
        Image(
            imageVector = logo,
            contentDescription = ""
        )

        Spacer(Modifier.width(8.dp))

        Text(text = stringResource(R.string.pay_with_blu), style = LocalTypography.current.bodyXs)
    }
}

/*
 * Draws bank card UI with Jetpack Compose: an outlined button holding only an edit icon, and a
 * fixed-height card item that shows the bank logo, card number, holder name, an optional edit
 * chip, and rows for the account number and expiry date. Colors, shapes and typography come from
 * the app theme's composition locals (LocalOtgColors, LocalOtgShapes, OtgTheme), so both follow
 * whatever theme encloses the call. No state is kept here, and every click is handed straight to a
 * caller lambda.
 */
package app.transaction

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.OtgTheme
import app.ui2.ContentButton
import app.ui2.GlideImage
import app.ui2.clickableArea
import app.util.toPersianDigits
import icons2.EditIcon

/**
 * Only the height is fixed here, at 42dp; width and placement come from the caller's modifier, and
 * the button fills that box. The icon has a null content description, so it carries no spoken
 * label of its own.
 */
@Composable
fun IconButton(modifier: Modifier, onClick: () -> Unit) {
    // The container uses the theme's primaryContainer color with a 1dp primary border, the same
    // pairing the edit chip in BankCardItem uses.
    Box(
        modifier = modifier.height(42.dp),
        contentAlignment = Alignment.TopStart,
        content = {
            ContentButton(
                onClick = { onClick() },
                modifier = Modifier.fillMaxSize(),
                shape = LocalOtgShapes.current.normal,
                colors = ButtonDefaults.buttonColors(
                    containerColor = LocalOtgColors.current.primaryContainer,
                    contentColor = LocalOtgColors.current.primary
                ),
                border = BorderStroke(1.dp, LocalOtgColors.current.primary),
                content = {
                    Icon(
                        imageVector = EditIcon.icon(),
                        contentDescription = null
                    )
                }
            )
        }
    )
}

/**
 * accountNumber and expiryDate go through toPersianDigits before display, while cardNumber and
 * name are shown exactly as passed. showEdit defaults to false, so the edit chip, and with it
 * onEditBankCardClick, only appears when the caller opts in.
 */
@Composable
fun BankCardItem(
    modifier: Modifier,
    cardNumber: String,
    bankIconUrl: String,
    name: String,
    accountNumber: String,
    expiryDate: String,
    showEdit: Boolean = false,
    onEditBankCardClick: () -> Unit
) {
    // The outer height is fixed at 128dp. The 8dp rounded primary border is applied before the 8dp
    // padding, so it sits on the outer edge and the three 40dp rows are laid out inside the
    // padding.
    Column(
        modifier = modifier
            .height(128.dp)
            .border(1.dp, OtgTheme.colors.primary, RoundedCornerShape(8.dp))
            .padding(8.dp),
        content = {
            Row(
                modifier = Modifier.fillMaxWidth().height(40.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    if (bankIconUrl.isNotBlank()) {
                        // A URL that is empty or only whitespace fails isNotBlank and falls
                        // through to the local placeholder, so GlideImage only receives non-blank
                        // strings. Both branches use the same 40dp size and 4dp clip, so the row
                        // does not shift between them.
                        GlideImage(
                            model = bankIconUrl,
                            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(4.dp))
                        )
                    } else {
                        Image(
                            painter = painterResource(R.drawable.ic_placeholder),
                            contentDescription = null,
                            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(4.dp))
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = cardNumber,
                            color = OtgTheme.colors.onBackground,
                            style = OtgTheme.typography.titleSmall
                        )
                        // The row is 40dp tall, so this weighted spacer takes whatever height is
                        // left after both texts. That keeps the card number at the top and pushes
                        // the name down to the bottom edge.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = name,
                            color = OtgTheme.colors.onBackground,
                            style = OtgTheme.typography.bodyMedium
                        )
                    }
                    if (showEdit) {
                        // The chip is shown only when showEdit is true. It keeps its natural width
                        // because the weighted column beside it is measured last and only gets the
                        // remaining space, so the column narrows instead of the chip being
                        // squeezed. Taps anywhere on the chip, text or icon, go to
                        // onEditBankCardClick.
                        Row(
                            modifier = Modifier
                                .height(36.dp)
                                .clip(RoundedCornerShape(6.dp))
                                .background(OtgTheme.colors.primaryContainer)
                                .padding(horizontal = 10.dp, vertical = 8.dp)
                                .clickableArea { onEditBankCardClick() },
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                Text(
                                    text = stringResource(R.string.edit),
                                    color = OtgTheme.colors.primary,
                                    style = OtgTheme.typography.labelMedium
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Icon(
                                    imageVector = EditIcon.icon(),
                                    contentDescription = null,
                                    tint = OtgTheme.colors.primary
                                )
                            }
                        )
                    }
                }
            )
            Row(
                modifier = Modifier.height(40.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Text(
                        text = stringResource(R.string.account_number),
                        color = OtgTheme.colors.onBackground,
                        style = OtgTheme.typography.bodySmall
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = toPersianDigits(accountNumber),
                        color = OtgTheme.colors.primary,
                        style = OtgTheme.typography.bodyMedium
                    )
                }
            )
            Row(
                modifier = Modifier.fillMaxWidth().height(40.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Text(
                        text = stringResource(R.string.expiry_date),
                        color = OtgTheme.colors.onBackground,
                        style = OtgTheme.typography.bodySmall
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = toPersianDigits(expiryDate),
                        color = OtgTheme.colors.primary,
                        style = OtgTheme.typography.bodyMedium
                    )
                }
            )
        }
    )
}

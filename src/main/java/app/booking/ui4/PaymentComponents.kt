/*
 * Builds the Compose pieces of a booking payment screen: a terms checkbox with a tappable link, a
 * switch drawn on a canvas, gateway option lists, an online/offline mode selector, a bonus-points
 * toggle card, and a bank card transfer form with a reference id field. The composables hold no
 * state of their own. Each takes the current selection or text as a parameter and reports user
 * actions through callbacks, so the caller must feed back the new value for the UI to change.
 * GatewaySelector and GatewayPicker both render OptionList with different strings, ToggleItem uses
 * SwitchRow, and BankInfoForm places a LabeledValueRow under its input.
 */
package app.booking.ui4

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.outlined.Info
import app.errors.resolveText
import app.format.formatDigits
import app.model.PaymentMethod
import app.model.PaymentMethod.PaymentGateway
import app.ui2.CardButton
import app.ui2.CardButtonDefaults
import app.ui2.GlideImage
import app.ui2.NumberVisualTransformation
import app.ui2.OtgCheckbox
import app.util.format.formatGrouped
import designsystem.InfoBanner
import validation.ReferenceIdValidation
import ir.cyvimex.booking.BookingFlowUiState.PaymentMode
import ir.cyvimex.booking.R

/**
 * Shows the agreement text beside a checkbox. Only the link span reacts to taps: a tap there calls
 * onVisitConditionsClicked, while the checked state is reported through onConditionChecked.
 */
@Composable
fun TermsCheckbox(
    modifier: Modifier,
    checked: Boolean,
    onConditionChecked: (Boolean) -> Unit,
    onVisitConditionsClicked: () -> Unit
) {
    val linkStyle = SpanStyle(
        color = MaterialTheme.colors.secondary,
        textDecoration = TextDecoration.Underline
    )
    val linkText = stringResource(R.string.termsAgreement_link)
    val postfixText = stringResource(R.string.termsAgreement_postfix)
    // The link is appended first, so its range runs from 0 to its length. For a 10-character link
    // the annotation and style cover offsets 0 to 10, and the space and postfix after it stay
    // plain.
    val annotatedText = buildAnnotatedString {
        append(linkText)
        // Marks the link text so a click on it can be recognized
        addStringAnnotation(
            tag = "",
            annotation = "terms",
            start = length - linkText.length,
            end = length
        )
        addStyle(linkStyle, length - linkText.length, length)
        append(" ")
        append(postfixText)
    }
    OtgCheckbox(checked, onConditionChecked, modifier) {
        // The click handler looks up annotations with the same tag used above at the tapped
        // character offset. A tap on the postfix finds nothing, firstOrNull gives null, and no
        // callback fires.
        ClickableText(
            text = annotatedText,
            style = LocalTextStyle.current,
            onClick = { offset ->
                annotatedText.getStringAnnotations(tag = "", start = offset, end = offset)
                    .firstOrNull()
                    ?.let { onVisitConditionsClicked() }
            }
        )
    }
}

/**
 * Lays text over an image. The Box draws its children in order, so the Column sits on top of the
 * GlideImage loaded from the paymentDeadline string. The placeholder drawable shows while the
 * image loads and the error drawable if it fails.
 */
@Composable
fun LabeledValueRow(
    modifier: Modifier,
    paid: String,
    reamining: String,
    paymentDeadline: String
) {
    Card(
        modifier = modifier,
        elevation = 0.dp
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            GlideImage(
                paymentDeadline,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium),
                error = painterResource(R.drawable.ic_bank_card_error),
                placeholder = painterResource(R.drawable.ic_bank_card_placeholder)
            )
            // The 36dp top padding pushes the label rows below the top of the image, and the 12dp
            // side padding keeps them off the rounded edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 36.dp, end = 12.dp)
                    .align(Alignment.Center)
            ) {
                Row {
                    Text(
                        text = stringResource(R.string.paidAmount_label),
                        style = MaterialTheme.typography.subtitle1
                    )
                    // The weighted spacer takes all free width, pushing the value text to the far
                    // end of the row whatever the label length.
                    Spacer(Modifier.weight(1f))
                    // The reamining value is shown with its digits localized.
                    // BankInfoForm passes the bank name in this slot.
                    Text(
                        text = formatDigits(reamining),
                        style = MaterialTheme.typography.subtitle1
                    )
                }
                Spacer(Modifier.height(8.dp))
                // Leading and trailing whitespace is trimmed before display, so padded input does
                // not shift the line.
                Text(
                    text = paid.trim(),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
    }
}

/**
 * Wraps OptionList with the select-payment-method title and description and passes the selection
 * through unchanged.
 */
@Composable
fun GatewaySelector(
    modifier: Modifier,
    onlineGatewayList: List<PaymentGateway>,
    onGatewaySelected: (PaymentGateway) -> Unit,
    selectedGateway: PaymentGateway?
) {
    val title = stringResource(R.string.selectPaymentMethod_title)
    val description = stringResource(R.string.selectPaymentMethod_description)
    OptionList(
        modifier = modifier,
        title = title,
        description = description,
        onlineGatewayList = onlineGatewayList,
        onGatewaySelected = {
            onGatewaySelected(it)
        },
        selectedGateway = selectedGateway
    )
}

/**
 * Draws a custom switch on a Canvas instead of using the Material Switch. The track is 40 by 22
 * dp, and the thumb slides between two positions with an animation.
 */
@Composable
fun SwitchRow(
    modifier: Modifier = Modifier,
    checked: Boolean,
    colors: SwitchColors,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onSwitchChecked: (Boolean) -> Unit
) {
    val switchWidth = 40.dp
    val switchHeight = 22.dp
    val strokeWidth = 2.dp
    // A thumb radius of 22 / 2 - 2 = 9dp leaves a 2dp gap between the thumb and the track edge.
    val thumbRadius = switchHeight / 2 - strokeWidth
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Horizontal position of the thumb center, measured from the start edge
    val thumbOffset = if (checked) {
        with(LocalDensity.current) { (switchWidth - thumbRadius - strokeWidth).toPx() }
    } else {
        with(LocalDensity.current) { (thumbRadius + strokeWidth).toPx() }
    }
    // Changing checked changes the target, and the thumb animates to it instead of jumping.
    val animatedThumbOffset = animateFloatAsState(targetValue = thumbOffset)

    // trackColor and thumbColor return State values, which are read with .value inside the draw
    // block so the colors follow enabled and checked.
    val trackColor = colors.trackColor(enabled, checked)
    val thumbColor = colors.thumbColor(enabled, checked)

    // toggleable gives the canvas switch semantics and click handling. With indication set to
    // null, no press ripple is drawn. When enabled is false, taps are ignored.
    Canvas(
        modifier = modifier
            .size(switchWidth, switchHeight)
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = onSwitchChecked
            )
    ) {
        // For right-to-left layouts the offset is taken from the right edge. On a 40dp canvas a
        // checked thumb lands at 11dp from the left, which is the end edge in RTL.
        val thumbCenterX = if (isRtl) {
            size.width - animatedThumbOffset.value
        } else {
            animatedThumbOffset.value
        }
        // A corner radius of half the height gives fully rounded ends to the track.
        drawRoundRect(
            color = trackColor.value,
            cornerRadius = CornerRadius(size.height / 2)
        )
        drawCircle(
            color = thumbColor.value,
            radius = thumbRadius.toPx(),
            center = Offset(thumbCenterX, center.y)
        )
    }
}

/**
 * Collects the reference id of a bank card transfer. The form shows a title, a prompt that
 * includes the card index, a notice banner, the reference id field with its validation error, and
 * the card details row.
 */
@Composable
fun BankInfoForm(
    modifier: Modifier,
    referenceId: String,
    cardIndex: Int,
    onReferenceIdChanged: (String) -> Unit,
    bankInfo: PaymentMethod.Card,
    referenceIdValidation: ReferenceIdValidation?
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.onlineWithBankCards_title),
            style = MaterialTheme.typography.subtitle1
        )
        Spacer(Modifier.height(8.dp))
        // cardIndex is formatted with formatGrouped and inserted into the prompt string as its
        // format argument.
        Text(
            text = stringResource(
                R.string.bankCard_reference_id_prompt,
                cardIndex.formatGrouped()
            ),
            color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            style = MaterialTheme.typography.body1
        )
        Spacer(Modifier.height(16.dp))
        InfoBanner(
            Modifier.fillMaxWidth(),
            stringResource(R.string.bankCard_notice),
            null,
            colorResource(R.color.notice_background),
            Icons.Outlined.Info
        )
        Spacer(Modifier.height(16.dp))
        // Any null along the chain means no error: no validation, no referenceId result, or a
        // result that is not a failure. In each of these cases the field is not marked and the
        // error text stays hidden.
        val referenceIdError = referenceIdValidation?.referenceId?.asFailure()?.error
        // The field is controlled. It shows only the referenceId passed in, so typing has no
        // visible effect unless onReferenceIdChanged leads the caller to pass the new text back.
        // NumberVisualTransformation changes only how the digits are displayed, and the keyboard
        // is set to numbers.
        TextField(
            value = referenceId,
            onValueChange = onReferenceIdChanged,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(R.string.referenceId_label)) },
            placeholder = { Text(text = stringResource(R.string.referenceId_placeholder)) },
            isError = referenceIdError != null,
            visualTransformation = NumberVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        AnimatedVisibility(
            referenceIdError != null,
            Modifier.padding(top = 4.dp)
        ) {
            Text(text = resolveText(referenceIdError))
        }
        Spacer(Modifier.height(16.dp))
        // Argument order maps ownerName to paid, bankName to reamining and bankUrl to
        // paymentDeadline, which LabeledValueRow loads as the image. The row has a fixed width of
        // 275dp and is centered horizontally.
        LabeledValueRow(
            Modifier
                .width(275.dp)
                .align(Alignment.CenterHorizontally),
            bankInfo.ownerName,
            bankInfo.bankName,
            bankInfo.bankUrl
        )
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Lists payment gateways as bordered cards, each with a radio button. Gateways whose enabled flag
 * is false are skipped entirely, not drawn disabled.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OptionList(
    modifier: Modifier,
    title: String,
    description: String,
    onlineGatewayList: List<PaymentGateway>,
    onGatewaySelected: (item: PaymentGateway) -> Unit,
    selectedGateway: PaymentGateway?
) {
    Column(modifier = modifier) {
        Text(
            text = title,
            style = MaterialTheme.typography.subtitle1
        )
        Spacer(Modifier.height(8.dp))
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Text(text = description)
        }
        Spacer(Modifier.height(8.dp))
        onlineGatewayList.forEach {
            if (it.enabled) {
                // Selection is matched by equality with selectedGateway. A selected card gets a
                // 2dp primary border and every other card gets the 1dp border from
                // selectableColors. When selectedGateway is null, no card is highlighted.
                val border = if (selectedGateway == it) {
                    BorderStroke(2.dp, MaterialTheme.colors.primary)
                } else {
                    selectableColors()
                }
                // Both the card click and the radio button click call onGatewaySelected with the
                // same gateway, so a tap anywhere on the card selects it.
                Card(
                    onClick = {
                        onGatewaySelected(it)
                    },
                    modifier = Modifier
                        .padding(8.dp),
                    border = border,
                    elevation = 0.dp
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(
                            selected = selectedGateway == it,
                            onClick = { onGatewaySelected(it) }
                        )
                        Text(text = it.title)
                    }
                }
            }
        }
    }
}

/**
 * Same list as GatewaySelector, but with the online-gateway title and description strings.
 */
@Composable
fun GatewayPicker(
    modifier: Modifier,
    onlineGatewayList: List<PaymentGateway>,
    onGatewaySelected: (PaymentGateway) -> Unit,
    selectedGateway: PaymentGateway?
) {
    val title = stringResource(R.string.payment_onlineGatewayList_title)
    val description = stringResource(R.string.payment_onlineGatewayList_description)
    OptionList(
        modifier, title, description, onlineGatewayList, { onGatewaySelected(it) }, selectedGateway
    )
}

/**
 * Splits a row into two equal-weight buttons for online and offline payment. A button is marked
 * selected only when its mode equals selectedMethod. Clicking a button reports that mode and does
 * not change the selection itself.
 */
@Composable
fun MethodSelector(
    selectedMethod: PaymentMode,
    onMethodClick: (PaymentMode) -> Unit
) {
    Card(
        shape = MaterialTheme.shapes.small,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .padding(4.dp)
        ) {
            CardButton(
                onClick = {
                    onMethodClick(
                        PaymentMode.Online
                    )
                },
                modifier = Modifier.weight(1f),
                selected = PaymentMode.Online == selectedMethod,
                colors = CardButtonDefaults.colors(
                    MaterialTheme.colors.primary.copy(alpha = CardButtonDefaults.SelectedAlpha),
                    MaterialTheme.colors.primaryVariant
                )
            ) {
                Text(text = stringResource(R.string.paymentMethod_online))
            }
            CardButton(
                onClick = { onMethodClick(PaymentMode.Offline) },
                modifier = Modifier.weight(1f),
                selected = PaymentMode.Offline == selectedMethod,
                colors = CardButtonDefaults.colors(
                    MaterialTheme.colors.primary.copy(alpha = CardButtonDefaults.SelectedAlpha),
                    MaterialTheme.colors.primaryVariant
                )
            ) {
                Text(text = stringResource(R.string.paymentMethod_offline))
            }
        }
    }
}

/**
 * Shows a bordered card with a formatted text and a switch. title is a string resource id that
 * takes the grouped points value as its format argument.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ToggleItem(
    modifier: Modifier,
    title: Int,
    points: Int,
    checked: Boolean,
    onToggleClick: (Boolean) -> Unit
) {
    val border = when {
        checked -> BorderStroke(
            2.dp,
            MaterialTheme.colors.primary
        )
        else -> selectableColors()
    }
    // A tap on the card reports the opposite of checked, and the switch reports its own new value,
    // so both paths send the same toggled value.
    Card(
        onClick = { onToggleClick(!checked) },
        modifier = modifier,
        border = border,
        elevation = 0.dp
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(title, points.formatGrouped()),
                modifier = Modifier.weight(1f)
            )
            SwitchRow(
                checked = checked,
                colors = SwitchDefaults.colors(),
                onSwitchChecked = onToggleClick
            )
        }
    }
    // The bullet and bonus description are emitted after the Card, not inside it, so they are
    // placed by the caller's layout. They appear only when points is above zero and are skipped
    // for zero or negative points.
    if (points > 0) {
        Spacer(Modifier.height(8.dp))
        Row {
            Icon(
                Icons.Filled.Circle,
                contentDescription = null,
                modifier = Modifier.size(8.dp)
            )
            Text(
                text = stringResource(R.string.bonusPoints_description),
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Gives the unselected border used by OptionList and ToggleItem: 1dp of onSurface at disabled
 * alpha, paired with the 2dp primary border used for a selected card.
 */
@Composable
fun selectableColors(): BorderStroke = BorderStroke(
    1.dp,
    MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
)

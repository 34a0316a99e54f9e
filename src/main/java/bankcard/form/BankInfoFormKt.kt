/*
 * Draws the add-bank-card form as a stateless composable. Every shown value comes from bankInfo
 * and addBankCardError, and every edit is reported by calling onBankInfoChange with a copy of
 * bankInfo that changes one field. The caller must store that copy and pass it back for input to
 * stick. The only state held here is whether the bank dropdown is open. Submit and dismiss go to
 * the caller's callbacks, and isSubmitting both disables the submit button and turns on its
 * loading state.
 */
package bankcard.form

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R
import app.bankcard.model.AddBankCardError
import app.bankcard.model.BankCardInfo
import app.model.BankEntity
import app.theme.ButtonDefaults
import app.theme.LocalAppTypography
import app.theme.LocalOtgShapes
import app.theme.getColors
import app.ui.components.ErrorMessage
import app.ui.components.GroupingVisualTransformation
import app.ui2.FieldLabel
import app.ui2.GlideImage
import app.ui2.LabeledTextField
import app.ui2.TopBarWithActions
import app.ui2.scrollbar
import icons2.ChevronDownIcon
import widgets.LabeledOption

/**
 * banks fills the dropdown and is keyed by bankId, so ids must be distinct. Each error string in
 * addBankCardError goes to the field it belongs to.
 */
@Composable
fun BankInfoForm(
    banks: List<BankEntity>,
    addBankCardError: AddBankCardError,
    bankInfo: BankCardInfo,
    isSubmitting: Boolean,
    onBankInfoChange: (BankCardInfo) -> Unit,
    submit: () -> Unit,
    dismiss: () -> Unit,
) {
    // The outer column scrolls as a whole, so the top bar, the fields and the submit row move
    // together when the content is taller than the screen.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        TopBarWithActions(
            title = { Text(text = stringResource(R.string.add_bank_card)) },
            navigationIcon = null,
            actions = {
                IconButton(onClick = dismiss) {
                    // contentDescription is null, so accessibility services get no label for this
                    // close button.
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        )
        HorizontalDivider()
        // The horizontal padding applies only to the notice, the dropdown and the fields. The top
        // bar, the divider and the LabeledOption row below stay full width.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // Reminder that the entered full name has to match the account holder's name
            Text(
                text = buildAnnotatedString {
                    // The notice is built from separate appends so that only the middle piece gets
                    // its own span style. In the modifier chain below, the first padding sits
                    // outside the border and the last padding sits between the border and the
                    // text.
                    append("\u062a\u0648\u062c\u0647 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f \u06a9\u0647")
                    append(" ")
                    // The span adds no spacing of its own, so the explicit spaces before and after
                    // it keep the bold accent phrase apart from its neighbours.
                    withStyle(SpanStyle(color = getColors().accent, fontWeight = FontWeight.Bold)) {
                        append("\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc")
                    }
                    append(" ")
                    append("\u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u0627\u06cc\u062f \u0628\u0627 \u0646\u0627\u0645 \u0635\u0627\u062d\u0628 \u062d\u0633\u0627\u0628 \u062a\u0637\u0627\u0628\u0642 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u062f.")
                },
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .border(1.dp, getColors().textPrimary, RoundedCornerShape(6.dp))
                    .background(getColors().boxBackground)
                    .padding(8.dp),
                color = getColors().textPrimary,
                textAlign = TextAlign.Justify,
                style = LocalAppTypography.current.captionMd
            )

            // 银行选择下拉菜单
            Box {
                // This flag is remember-ed rather than saved, so it survives recomposition but not
                // recreation. It is shared by the row click, the menu dismiss, the chevron
                // rotation and every item's BankInfoToggleAction.
                val expandedState = remember { mutableStateOf(false) }
                // clip comes before clickable so that the ripple follows the rounded shape. A
                // click flips the flag, so tapping an open menu's anchor closes it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, getColors().border, LocalOtgShapes.current.small)
                        .clip(LocalOtgShapes.current.small)
                        .clickable { expandedState.value = !expandedState.value }
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 银行信息显示
                    val bank = bankInfo.bank
                    // A bank with an empty bankName counts as no selection, and the select_bank
                    // placeholder is shown instead of an icon and name.
                    if (bank.bankName.isEmpty()) {
                        Text(
                            text = stringResource(R.string.select_bank),
                            color = getColors().placeholder,
                            style = LocalAppTypography.current.bodyMd
                        )
                    } else {
                        Row {
                            GlideImage(model = bank.icon, modifier = Modifier.size(20.dp))
                            Spacer(modifier = Modifier.size(6.dp))
                            Text(
                                text = bank.bankName,
                                color = getColors().textPrimary,
                                style = LocalAppTypography.current.buttonMd
                            )
                        }
                    }
                    // SpaceBetween pushes the chevron to the far end. This spacer keeps at least
                    // 8dp between a long bank name and the chevron.
                    Spacer(modifier = Modifier.width(8.dp))
                    // The chevron turns 180 degrees while the menu is open. The turn is not
                    // animated, so it flips in a single frame.
                    Icon(
                        imageVector = ChevronDownIcon.ChevronDownIcon,
                        contentDescription = null,
                        modifier = Modifier.size(ButtonDefaults.mediumIconSize).rotate(if (expandedState.value) 180f else 0f)
                    )
                }
                // The menu's height is fixed at 350dp, matching the inner Box, so a long bank list
                // scrolls inside the menu instead of growing it.
                DropdownMenu(
                    expanded = expandedState.value,
                    onDismissRequest = { expandedState.value = false },
                    modifier = Modifier
                        .animateContentSize()
                        .height(350.dp)
                ) {
                    // The fixed size gives the LazyColumn bounded constraints. Without them a lazy
                    // list inside the menu's scrolling content would be measured with unbounded
                    // height and fail.
                    Box(modifier = Modifier.size(width = 350.dp, height = 350.dp)) {
                        // The same state object drives both the list and the scrollbar modifier,
                        // so the scrollbar tracks the list's scroll position.
                        val listState = rememberLazyListState()
                        LazyColumn(
                            modifier = Modifier.scrollbar(listState),
                            state = listState
                        ) {
                            // Compose throws if two items share a key, so banks with a repeated
                            // bankId would crash the list. Each item's action captures the
                            // bankInfo from this composition.
                            items(banks, key = BankItemNameSelector) { item ->
                                DropdownMenuItem(
                                    text = { Text(text = item.bankName) },
                                    onClick = BankInfoToggleAction(onBankInfoChange, bankInfo, item, expandedState)
                                )
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(6.dp))

            // 错误信息显示
            val errorMessage = addBankCardError.ownerBankAccountError
            // isNullOrBlank hides the message when it is null, empty or only whitespace.
            if (!errorMessage.isNullOrBlank()) {
                ErrorMessage(errorMessage)
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Each text field sends bankInfo with just its own field replaced. If the caller
            // ignores the callback, the typed text is lost on the next recomposition.
            LabeledTextField(
                label = stringResource(R.string.first_name),
                required = true,
                value = bankInfo.ownerName,
                placeholder = stringResource(R.string.first_name_hint),
                maxLines = 1,
                errorText = addBankCardError.ownerNameError,
                leadingIcon = null,
                onTextChange = { onBankInfoChange(bankInfo.copy(ownerName = it)) }
            )
            Spacer(modifier = Modifier.height(8.dp))
            LabeledTextField(
                label = stringResource(R.string.last_name),
                required = true,
                value = bankInfo.ownerLastName,
                placeholder = stringResource(R.string.last_name_hint),
                maxLines = 1,
                errorText = addBankCardError.ownerLastNameError,
                leadingIcon = null,
                onTextChange = { onBankInfoChange(bankInfo.copy(ownerLastName = it)) }
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The sheba field below is given a null label, so its label and required marker are
            // drawn here with their own start padding.
            FieldLabel(Modifier.padding(start = 6.dp), stringResource(R.string.sheba), enabled = true, required = true)
            // The "IR" prefix and the grouping in fives only change what is displayed. A visual
            // transformation leaves the value alone, so shebaNumber holds the text exactly as typed.
            LabeledTextField(
                label = null,
                value = bankInfo.shebaNumber,
                placeholder = stringResource(R.string.sheba),
                errorText = addBankCardError.shebaNumberError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                leadingIcon = { Text("IR") },
                maxLines = 1,
                visualTransformation = GroupingVisualTransformation(5),
            ) { onBankInfoChange(bankInfo.copy(shebaNumber = it)) }
            Spacer(modifier = Modifier.height(8.dp))
            // The numeric keyboard type is only a hint to the keyboard. It does not stop other
            // characters from being pasted in, so cardNumber holds whatever text arrives.
            LabeledTextField(
                label = stringResource(R.string.card_number),
                required = true,
                value = bankInfo.cardNumber,
                placeholder = stringResource(R.string.card_number_hint),
                maxLines = 1,
                errorText = addBankCardError.cardNumberError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                leadingIcon = null,
                onTextChange = { onBankInfoChange(bankInfo.copy(cardNumber = it)) }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Disabling the button while isSubmitting blocks repeated submits. The cancel action calls
        // the same dismiss as the close icon.
        LabeledOption(
            titleText = stringResource(R.string.submit),
            descriptionText = stringResource(R.string.cancel),
            isButtonEnabled = !isSubmitting,
            isLoading = isSubmitting,
            onButtonClicked = submit,
            onDismissClicked = dismiss
        )
    }
}

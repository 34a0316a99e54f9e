/*
 * Builds the late checkout pricing form. It is shown only when the prices have loaded and the
 * configuration has loaded with data. Two editable price fields start from the loaded prices, and
 * a dropdown picks a whole number of extra hours within the configured bounds. The typed strings
 * and the chosen hours go to LateCheckoutActions together with the confirm and close callbacks.
 * While prices are loading, a small spinner is shown instead. Every state ends with a fixed bottom
 * gap.
 */
package app.calendar2

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.common.result.Amount
import app.common.result.Result2
import app.model.LateCheckoutConfigEntity
import app.model.LateCheckoutPricesEntity
import app.theme.ButtonDefaults
import app.theme.LocalOtgColors
import app.theme.OtgTheme
import app.ui2.NumberVisualTransformation
import app.utils.formatHours
import icons2.ArrowsDownIcon
import icons2.ArrowsUpIcon

@Composable
internal fun LateCheckoutContent(
    lateCheckoutPrices: Result2<LateCheckoutPricesEntity>,
    lateCheckoutConfig: Result2<LateCheckoutConfigEntity>,
    context: Context,
    onConfirm: (Amount, Amount, Int) -> Unit,
    onCloseClick: () -> Unit,
) {
    // Only the Ok state of the prices builds the form. If the prices are Ok but the configuration
    // is not Ok or has null data, the Ok branch draws nothing.
    when (lateCheckoutPrices) {
        is Result2.Ok -> {
            if (lateCheckoutConfig.asOk()?.data != null) {
                // The check above has already ruled out null. The value is read a second time
                // because a smart cast cannot carry over through the asOk() call result.
                val config = lateCheckoutConfig.asOk()?.data!!
                val focusManager = LocalFocusManager.current
                val focusRequester = remember { FocusRequester() }

                // rememberSaveable keeps the typed text across configuration changes. The loaded
                // price seeds the field only on first composition, so later changes to
                // lateCheckoutPrices do not overwrite what the user typed. A null price becomes an
                // empty string, which shows the "0" placeholder. A base price of 25 starts as
                // "25".
                val (firstPrice, onFirstPriceChange) = rememberSaveable {
                    mutableStateOf(lateCheckoutPrices.data.lanroLioBasePrice?.toString().orEmpty())
                }
                val (secondPrice, onSecondPriceChange) = rememberSaveable {
                    mutableStateOf(lateCheckoutPrices.data.lanroLioExtraHourlyPrice?.toString().orEmpty())
                }
                // The menu state uses plain remember, so a recreated screen always starts with the
                // menu closed.
                val isExpanded = remember { mutableStateOf(false) }
                // A preset of 0 falls back to the configured hours
                val (selected, setSelected) = remember {
                    mutableStateOf(
                        if (lateCheckoutPrices.data.lanroLioMaxExtraHours != 0) lateCheckoutPrices.data.lanroLioMaxExtraHours
                        else config.maximumLanroLioHours
                    )
                }

                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 6.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    Spacer(Modifier.padding(top = 6.dp))

                    // The label is filled with the configured maximum hours, passed through
                    // formatHours.
                    Text(
                        text = stringResource(2131887902, formatHours(config.maximumLanroLioHours)),
                        color = OtgTheme.colors.textPrimary,
                        style = OtgTheme.typography.bodyNr,
                    )

                    Spacer(Modifier.padding(top = 6.dp))

                    // The visual transformation only changes what is displayed. The state holds
                    // the raw typed string, and that raw string is what LateCheckoutActions
                    // receives. Pressing Next on the keyboard moves focus down to the next field.
                    OutlinedTextField(
                        value = firstPrice,
                        onValueChange = onFirstPriceChange,
                        modifier = Modifier.focusRequester(focusRequester).fillMaxWidth(),
                        textStyle = OtgTheme.typography.bodyLg,
                        placeholder = { Text(text = "0") },
                        leadingIcon = { Text(text = "$") },
                        visualTransformation = NumberVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next,
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Down) },
                        ),
                        singleLine = true,
                        shape = OtgTheme.shapes.medium,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            focusedBorderColor = OtgTheme.colors.textPrimary,
                            unfocusedBorderColor = OtgTheme.colors.border,
                            errorBorderColor = OtgTheme.colors.error,
                        ),
                    )

                    Spacer(Modifier.padding(top = 8.dp))

                    // This label takes the same configured maximum hours argument as the first
                    // one.
                    Text(
                        text = stringResource(2131887905, formatHours(config.maximumLanroLioHours)),
                        color = OtgTheme.colors.textPrimary,
                        style = OtgTheme.typography.bodyNr,
                    )

                    Spacer(Modifier.padding(top = 6.dp))

                    // Pressing Done clears focus, which ends editing for the form.
                    OutlinedTextField(
                        value = secondPrice,
                        onValueChange = onSecondPriceChange,
                        modifier = Modifier.focusRequester(focusRequester).fillMaxWidth(),
                        textStyle = OtgTheme.typography.bodyLg,
                        placeholder = { Text(text = "0") },
                        leadingIcon = { Text(text = "$") },
                        visualTransformation = NumberVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { focusManager.clearFocus() },
                        ),
                        singleLine = true,
                        shape = OtgTheme.shapes.medium,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            focusedBorderColor = OtgTheme.colors.textPrimary,
                            unfocusedBorderColor = OtgTheme.colors.border,
                            errorBorderColor = OtgTheme.colors.error,
                        ),
                    )

                    Spacer(Modifier.padding(top = 8.dp))

                    Text(
                        text = stringResource(2131887904),
                        color = OtgTheme.colors.textPrimary,
                        style = OtgTheme.typography.bodyNr,
                    )

                    Spacer(Modifier.padding(top = 6.dp))

                    // The whole row toggles the menu. Clip comes before clickable so the touch
                    // ripple stays inside the rounded border. Padding comes after clickable, so
                    // the padded area also responds to taps.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, OtgTheme.colors.outline, OtgTheme.shapes.small)
                            .clip(OtgTheme.shapes.small)
                            .clickable { isExpanded.value = !isExpanded.value }
                            .padding(horizontal = 12.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The arrow points up while the menu is open and down while it is closed.
                        Icon(
                            imageVector = if (isExpanded.value) ArrowsUpIcon else ArrowsDownIcon,
                            contentDescription = null,
                            modifier = Modifier.size(ButtonDefaults.mediumIconSize),
                        )
                        Spacer(Modifier.width(8.dp))
                        // A null selection is formatted into the string as an empty argument.
                        Text(
                            text = stringResource(2131887876, selected?.toString() ?: ""),
                            style = OtgTheme.typography.bodyLg,
                        )
                    }

                    // Tapping outside the menu closes it without changing the selection.
                    DropdownMenu(
                        expanded = isExpanded.value,
                        onDismissRequest = { isExpanded.value = false },
                        modifier = Modifier.animateContentSize(),
                    ) {
                        // Offers every whole hour from the configured minimum to maximum inclusive,
                        // so 2 and 3 give 2 and 3. If the maximum is below the minimum the range is
                        // empty and the menu has no items.
                        for (hours in config.minimumLanroLioHours..config.maximumLanroLioHours) {
                            // Choosing an hour stores it as the selection and closes the menu in
                            // the same click.
                            DropdownMenuItem(
                                onClick = {
                                    setSelected(hours)
                                    isExpanded.value = false
                                },
                            ) {
                                Text(text = hours.toString())
                            }
                        }
                    }

                    Spacer(Modifier.padding(top = 32.dp))
                }

                // The dialog places this content in a left-to-right scope. This block overrides
                // that for the actions only, so they are laid out right to left. The actions
                // receive the unparsed field strings and the possibly null selected hours.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    LateCheckoutActions(
                        firstPrice = firstPrice,
                        secondPrice = secondPrice,
                        context = context,
                        onConfirm = onConfirm,
                        selectedHours = selected,
                        onCloseClick = onCloseClick,
                    )
                }
            }
        }

        is Result2.Error -> {
        }

        is Result2.Loading -> {
            // This spinner stands in for the whole form while the prices are loading.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = LocalOtgColors.current.accent,
            )
        }

        // Empty is matched by equality, without is, so it is a single object rather than a class.
        Result2.Empty -> {
        }
    }

    // This runs after the when for every state. In the Error and Empty states it is the only thing
    // drawn.
    Spacer(Modifier.height(60.dp))
}

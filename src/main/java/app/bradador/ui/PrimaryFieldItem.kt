/*
 * Renders one lazy-list item for the base price: a small title, a numeric field bound to basePrice
 * and basePriceError, and, when that text is not blank, two captions framed by 4 dp spacers. The
 * item only reads state. Each edit goes through the remembered BasePriceChangeHandler to the view
 * model, and a new state value recomposes the item. The second caption shows the parsed amount
 * scaled by hostShare as a percent.
 */
package app.bradador.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.ui.LabelText
import app.booking.ui.labeledTextField
import app.di.FormatUtils
import app.theme.LocalAppColors
import app.theme.ThemeDefaults
import app.theme.parseHexColor
import app.ui2.ThousandsSeparatorTransformation
import persian.numbers.PersianNumberSpeller

/**
 * The state is read through .value inside invoke, so composition tracks it and the item recomposes
 * whenever a new RoomPriceState is published.
 */
class PrimaryFieldItem(
    val viewModel: RoomPriceViewModel,
    val state: State<RoomPriceState>
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
            val title = stringResource(2131886244)
            val typographyLocal = ThemeDefaults.LocalTypography
            LabelText(
                label = title,
                textStyle = typographyLocal.current.buttonSm.copy(fontSize = 12.sp),
            )
            val label = stringResource(2131888346)
            val placeholder = FormatUtils.localizeDigits(stringResource(2131887512))
            val isError = state.value.basePriceError
            val errorMessage = stringResource(2131888318)
            val text = FormatUtils.localizeDigits(state.value.basePrice)
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            val visualTransformation = ThousandsSeparatorTransformation(TextAlign.Center)
            // Remember the change handler for the current view model
            val viewModel = this.viewModel
            // Keyed on viewModel, so recompositions reuse one handler instance and a new one is
            // built only when the view model changes. The cast below requires that instance to be
            // a (String) -> Unit.
            val onValueChange: Any = remember(viewModel) { BasePriceChangeHandler(viewModel) }
            labeledTextField(
                Modifier,
                label,
                placeholder,
                isError,
                errorMessage,
                text,
                visualTransformation,
                keyboardOptions,
                onValueChange as (String) -> Unit,
            )
            // Empty or whitespace-only text skips both captions and both spacers, so an empty
            // field adds no extra height.
            if (!state.value.basePrice.isBlank()) {
                val modifier = Modifier
                val spacing = 4f
                Spacer(modifier.height(spacing.dp))
                val basePriceValue = state.value.basePrice
                Text(
                    text = stringResource(
                        2131888347,
                        *arrayOf(PersianNumberSpeller.spellSafe(basePriceValue)),
                    ),
                    style = typographyLocal.current.captionMd,
                )
                val current = state.value
                // When parseHexColor returns null, the share caption gets an empty argument.
                // Otherwise, for example, an amount of 2,000,000 with hostShare 10 gives 2,000,000
                // × 10 / 100 = 200,000, which formatGrouped groups before localizeDigits converts
                // the digits.
                val amount = current.basePrice.parseHexColor()
                // Share of the entered amount, formatted for display
                val shareText = stringResource(
                    2131887106,
                    *arrayOf(
                        if (amount != null) FormatUtils.localizeDigits(
                            FormatUtils.formatGrouped(amount.value.toUInt().toDouble() * current.hostShare / 100.0)
                        ) else ""
                    ),
                )
                val style = typographyLocal.current.captionMd
                Text(
                    text = shareText,
                    color = LocalAppColors.current.textSecondary,
                    style = style,
                )
                Spacer(modifier.height(spacing.dp))
            }
    }
}

package app.bradador.ui

import L.v0_2
import Q.A4_2
import Q.U4
import Y.o0_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.booking.ui.LabelText
import app.booking.ui.labeledTextField
import app.di.FormatUtils
import app.resources.StringResources
import app.theme.ThemeColors
import app.theme.ThemeDefaults
import app.theme.parseHexColor
import app.ui.components2.LayoutUtils
import app.ui2.ThousandsSeparatorTransformation
import com.google.android.gms.internal.measurement.S1_2
import persian.numbers.PersianNumberSpeller

/**
 * One list item for the holiday price: a title, a numeric field, and, once a value is entered, a
 * spelled-out line and a share line.
 */
class TertiaryFieldItem(
    val viewModel: RoomPriceViewModel,
    val state: o0_2<RoomPriceState>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The title uses the button style shrunk to 12sp. The label, placeholder and error
            // strings below are the same in every price item.
            val title = StringResources.getString(2131887084, composer)
            val typographyLocal = ThemeDefaults.LocalTypography
            LabelText(
                null,
                title,
                false,
                false,
                composer.consume(typographyLocal).buttonSm.copy(fontSize = 12.sp),
                composer,
                0,
                13
            )
            val label = StringResources.getString(2131888346, composer)
            val placeholder = FormatUtils.toPersianDigits(StringResources.getString(2131887512, composer))
            val isError = state.value.holidayPriceError
            val errorMessage = StringResources.getString(2131888318, composer)
            // Persian digits are applied to the displayed text only; state.value.holidayPrice is
            // left as stored.
            val text = FormatUtils.toPersianDigits(state.value.holidayPrice)
            val keyboardOptions = v0_2(3, 0, 123)
            val visualTransformation = ThousandsSeparatorTransformation(3)
            // Remember the change handler for the current view model
            composer.startReplaceGroup(93596696)
            val viewModel = this.viewModel
            // The handler is rebuilt only on first composition or when a different view model
            // instance arrives, so the field keeps a stable callback otherwise.
            val viewModelChanged = composer.changedInstance(viewModel)
            var onValueChange = composer.rememberedValue()
            if (viewModelChanged || onValueChange == Composer.Empty) {
                onValueChange = SecondaryFieldChangeHandler(viewModel)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceGroup()
            // The remembered slot is untyped; the cast holds because this group only ever stores a
            // SecondaryFieldChangeHandler.
            labeledTextField(
                null,
                label,
                placeholder,
                isError,
                errorMessage,
                text,
                visualTransformation,
                keyboardOptions,
                onValueChange as (String) -> Unit,
                composer,
                12582912,
                1
            )
            // Whitespace-only input counts as blank, so the spelled-out line, the share line and
            // the trailing spacer all disappear together.
            if (!state.value.holidayPrice.isBlank()) {
                val modifier = Modifier
                val spacing = 4f
                // The cast assumes measureAndGetValue returns a RoomPriceState; any other type
                // throws ClassCastException.
                val spelledHoliday =
                    (LayoutUtils.measureAndGetValue(modifier, spacing, composer, state) as RoomPriceState).holidayPrice
                U4.b(
                    StringResources.getFormattedString(
                        2131888347,
                        arrayOf(PersianNumberSpeller.spellSafe(spelledHoliday)),
                        composer
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer.consume(typographyLocal).captionMd,
                    composer,
                    0,
                    0,
                    65534
                )
                val current = state.value
                // A null from parseHexColor leaves the share argument empty, but the share line is
                // still shown. Example: 1,500,000 from A4_2.b with hostShare 20 gives 1,500,000 ×
                // 20 / 100.0 = 300,000.0 before grouping and digit conversion.
                val amount = parseHexColor(current.holidayPrice)
                // Share of the entered amount, formatted for display
                val shareText = StringResources.getFormattedString(
                    2131887106,
                    arrayOf(
                        if (amount != null) FormatUtils.toPersianDigits(
                            FormatUtils.formatWithGrouping(A4_2.b(amount.value) * current.hostShare / 100.0)
                        ) else ""
                    ),
                    composer
                )
                val captionTypography = composer.consume(typographyLocal).captionMd
                U4.b(
                    shareText,
                    null,
                    composer.consume(ThemeColors.LocalAppColors).textColor(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    captionTypography,
                    composer,
                    0,
                    0,
                    65530
                )
                S1_2.a(composer, g_2.g(modifier, spacing))
            }
        }
    }
}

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
 * One list item for the Nowruz price: a title, a numeric field, and, once a value is entered, a
 * spelled-out line and a share line.
 */
class QuinaryFieldItem(
    val viewModel: RoomPriceViewModel,
    val state: o0_2<RoomPriceState>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override operator fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The title uses the button style shrunk to 12sp. The label, placeholder and error strings
        // below are the same in every price item.
        val title = StringResources.getString(2131887396, composer)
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
        val isError = state.value.nowruzPriceError
        val errorMessage = StringResources.getString(2131888318, composer)
        // Persian digits are applied to the displayed text only; state.value.nowruzPrice is left
        // as stored.
        val text = FormatUtils.toPersianDigits(state.value.nowruzPrice)
        val keyboardOptions = v0_2(3, 0, 123)
        val visualTransformation = ThousandsSeparatorTransformation(3)
        // Remember the change handler for the current view model
        composer.startReplaceGroup(93722583)
        val viewModel = this.viewModel
        // The handler is rebuilt only on first composition or when a different view model instance
        // arrives, so the field keeps a stable callback otherwise.
        val viewModelChanged = composer.changedInstance(viewModel)
        var onValueChange = composer.rememberedValue()
        if (viewModelChanged || onValueChange == Composer.Empty) {
            onValueChange = QuaternaryFieldChangeHandler(viewModel)
            composer.updateRememberedValue(onValueChange)
        }
        composer.endReplaceGroup()
        // The remembered slot is untyped; the cast holds because this group only ever stores a
        // QuaternaryFieldChangeHandler.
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
        // Whitespace-only input counts as blank, so both extra lines and the spacer disappear
        // together.
        if (!state.value.nowruzPrice.isBlank()) {
            val fillMaxWidth = Modifier
            val specifiedHeight = 4f
            // The cast assumes measureAndGetValue returns a RoomPriceState; any other type throws
            // ClassCastException.
            val price =
                (LayoutUtils.measureAndGetValue(fillMaxWidth, specifiedHeight, composer, state) as RoomPriceState).nowruzPrice
            U4.b(
                StringResources.getFormattedString(
                    2131888347,
                    arrayOf(PersianNumberSpeller.spellSafe(price)),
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
            val state2 = state.value
            // A null from parseHexColor leaves the share argument empty, but the share line is
            // still shown. Example: 5,000,000 from A4_2.b with hostShare 10 gives 500,000.0 before
            // grouping and digit conversion.
            val amount = parseHexColor(state2.nowruzPrice)
            // Share of the entered amount, formatted for display
            val shareText = StringResources.getFormattedString(
                2131887106,
                arrayOf(
                    if (amount != null) FormatUtils.toPersianDigits(
                        FormatUtils.formatWithGrouping(A4_2.b(amount.value) * state2.hostShare / 100.0)
                    ) else ""
                ),
                composer
            )
            val style = composer.consume(typographyLocal).captionMd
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
                style,
                composer,
                0,
                0,
                65530
            )
            S1_2.a(composer, g_2.g(fillMaxWidth, specifiedHeight))
        }
    }
}

/*
 * Lazy-list item content that renders one month of the date picker: a centered "monthName year"
 * heading, PagePreview, the MonthItem grid, an S1_2 call, HolidayIndicator driven by whether any
 * day is instant, and a closing S1_2 call. The items list picks the month by index, while pages is
 * passed whole to MonthItem and to the day lookup. The click callback, the lookup and the instant
 * flag are remembered in replace groups keyed on their inputs, so recompositions reuse them until
 * those inputs change.
 */
package app.datepicker

import Q.U4
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.calendar.CalendarConfirmInput
import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.DayPriceEntity
import app.model.MonthEntity
import app.theme.LocalTypography
import com.google.android.gms.internal.measurement.S1_2

class PageListItemLambda(
    val items: List<MonthEntity<DayPriceEntity>>,
    val pages: List<MonthEntity<DayPriceEntity>>,
    val pagerState: CalendarConfirmInput,
    val pageSpacing: Long,
    val onPageChange: (RangeCalendarSelection) -> Unit,
    val selectedOffset: RangeCalendarSelection?,
    val targetOffset: RangeCalendarSelection?,
    val enabled: Boolean,
) : kotlin.jvm.internal.Lambda<Unit>(4), kotlin.jvm.functions.Function4<
    LazyItemScope,
    Int,
    Composer,
    Int,
    Unit,
> {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        listScope: LazyItemScope,
        idx: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Fill in the change bits for the scope and index when the caller left them open.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(listScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index bits mirror the scope bits: 32 means changed and 16 unchanged, and the
        // composer is asked only when the caller left both bits at 0.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(idx)) 32 else 16)
        }
        // Masking with 0x93 keeps bits 0x1, 0x2, 0x10 and 0x80; the body skips only for exactly
        // 0x92, meaning scope and index unchanged, 0x80 set and 0x1 clear, and only while the
        // composer is skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val page = items[idx]
            // Keeps the scope and index change bits so they can be forwarded to MonthItem.
            val itemFlags = dirty and 0x7e
            composer.startReplaceGroup(685567430)
            val title = "${page.monthName} ${page.year}"
            val headerStyle = composer.consume(LocalTypography).headerSm
            val spacing = 8.dp
            U4.b(
                title,
                Modifier.fillMaxWidth().padding(vertical = spacing),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                headerStyle,
                composer,
                48,
                0,
                65020
            )
            PagePreview(0, composer)
            val gridModifier = Modifier.fillMaxWidth()

            composer.startReplaceGroup(-1363335441)
            val onSelect = onPageChange
            // The click callback is rebuilt when onPageChange changes, when the index is known to
            // have changed (bits equal 32), or when its bits are uncertain and the composer
            // reports it changed.
            val clickInvalid = composer.changed(onSelect) or
                ((((dirty and 0x70) xor 0x30) > 32 && composer.changed(idx)) || (dirty and 0x30) == 32)
            var clickLambda = composer.rememberedValue()
            if (clickInvalid || clickLambda === Composer.Empty) {
                // Packs this item's index together with the clicked day index into a position for
                // onPageChange.
                clickLambda = PageClickLambda(idx, onSelect)
                composer.updateRememberedValue(clickLambda)
            }
            val onDayClick = clickLambda as (Int) -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1363332977)
            val monthPages = pages
            // changedInstance compares by identity, so a new pages list rebuilds the lookup even
            // when its contents are equal.
            val lookupInvalid = composer.changedInstance(monthPages)
            var lookupLambda = composer.rememberedValue()
            if (lookupInvalid || lookupLambda === Composer.Empty) {
                lookupLambda = PageLookupLambda(monthPages)
                composer.updateRememberedValue(lookupLambda)
            }
            val dayLookup = lookupLambda as (RangeCalendarSelection) -> DayEntity<DayPriceEntity>
            composer.endReplaceGroup()

            // Flag 6 marks the modifier argument static; the index's change bits move from bits
            // 4–6 to bits 10–12, MonthItem's slot for its fourth argument, so dirty 0x20 becomes
            // 0x800.
            MonthItem(
                gridModifier,
                page,
                pages,
                idx,
                pagerState,
                pageSpacing,
                onDayClick,
                selectedOffset,
                targetOffset,
                enabled,
                dayLookup,
                composer,
                6 or ((itemFlags shl 6) and 0x1c00),
                0
            )
            S1_2.a(composer, Modifier.height(spacing))

            composer.startReplaceGroup(-1363327848)
            val days = page.days
            val daysChanged = composer.changed(days)
            var instantState = composer.rememberedValue()
            // Recomputed only when days changes; an empty days list gives false.
            if (daysChanged || instantState === Composer.Empty) {
                instantState = mutableStateOf(days.any { day ->
                    val price = day.data
                    price.isInstant
                })
                composer.updateRememberedValue(instantState)
            }
            val hasInstant = instantState as MutableState<Boolean>
            composer.endReplaceGroup()

            HolidayIndicator(hasInstant.value, composer, 0)
            S1_2.a(composer, Modifier.height(36.dp))
            // Ends the replace group opened before the heading.
            composer.endReplaceGroup()
        }
    }
}

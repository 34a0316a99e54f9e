/*
 * Converts text sizes to pixels and applies color, size and locale spans to a Spannable range.
 * Each setter sets at most one exclusive-exclusive span from start to end, and sets nothing when
 * the value matches none of its cases, so callers can pass every style attribute without checking
 * it first.
 */
package app.text2

import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import colors.ColorFactory
import intl.IntlLocaleList
import intl.LocaleDefaults
import kotlin.math.roundToInt
import unit.Density
import unit.TextUnitType
import unit.TextUnits

/** Unit type of absolute (scale-independent) sizes. */
private const val UNIT_TYPE_SP = 4294967296L

/** Unit type of sizes relative to the font size. */
private const val UNIT_TYPE_EM = 8589934592L

/**
 * Sp sizes normally become pixels through the density, and em sizes scale densityValue, so 1.5em
 * with a densityValue of 16 gives 24. Any other unit type yields NaN.
 */
fun convertToPixels(sourceValue: Long, densityValue: Float, density: Density): Float {
    val type = TextUnits.getType(sourceValue)
    return when {
        TextUnitType.isEqual(type, UNIT_TYPE_SP) -> if (density.fontScale > 1.05) {
            // Above this font scale the value is taken relative to the given font size
            TextUnits.getValue(sourceValue) / TextUnits.getValue(density.toSp(densityValue)) * densityValue
        } else {
            density.toPx(sourceValue)
        }
        TextUnitType.isEqual(type, UNIT_TYPE_EM) -> TextUnits.getValue(sourceValue) * densityValue
        else -> Float.NaN
    }
}

internal fun Spannable.setForegroundColor(color: Long, start: Int, end: Int) {
    if (color != 16L) {
        setSpan(
            ForegroundColorSpan(ColorFactory.toArgb(color)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}

internal fun Spannable.setFontSize(fontSize: Long, density: Density, start: Int, end: Int) {
    val type = TextUnits.getType(fontSize)
    // Sp sizes become an AbsoluteSizeSpan in whole pixels, where false means the size is not in
    // dip. Em sizes become a RelativeSizeSpan, and other units add no span.
    if (TextUnitType.isEqual(type, UNIT_TYPE_SP)) {
        setSpan(
            AbsoluteSizeSpan(
                density.toPx(fontSize).roundToInt(),
                false,
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    } else if (TextUnitType.isEqual(type, UNIT_TYPE_EM)) {
        setSpan(
            RelativeSizeSpan(TextUnits.getValue(fontSize)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}

internal fun Spannable.setLocale(localeList: IntlLocaleList?, start: Int, end: Int) {
    // A null locale list leaves the range untouched.
    localeList?.let {
        setSpan(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                TextLocaleMapper.convert(it)
            } else {
                LocaleSpan(
                    if (it.locales.isEmpty()) {
                        LocaleDefaults.instance.current().primary()
                    } else {
                        it.primary()
                    }.locale,
                )
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}

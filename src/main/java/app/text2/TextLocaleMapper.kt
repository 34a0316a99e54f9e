/*
 * Turns a locale list into platform locale objects in list order, either wrapped as a span object
 * or set on a paint.
 */
package app.text2

import intl.IntlLocaleList
import locales.PlatformLocales
import localespan.LocaleFactory
import text.StyledPaint

internal object TextLocaleMapper {

    /**
     * setLocale passes this result to setSpan on API 24 and above.
     */
    fun convert(textLocale: IntlLocaleList): Any =
        LocaleFactory.wrap(
            PlatformLocales.of(*textLocale.map { it.locale }.toTypedArray()),
        )

    fun applyTextLocales(
        paint: StyledPaint,
        textLocaleList: IntlLocaleList,
    ) {
        paint.setTextLocales(
            PlatformLocales.of(
                *textLocaleList
                    .map { it.locale }
                    .toTypedArray(),
            ),
        )
    }
}

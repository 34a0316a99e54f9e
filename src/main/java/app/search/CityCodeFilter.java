/*
 * Turns a city code into a filter clause; for example, "abc" yields cityCode eq 'abc'.
 */
package app.search;

import kotlin.jvm.functions.Function1;

public final class CityCodeFilter implements Function1<String, CharSequence> {
    @Override // kotlin.jvm.functions.Function1
    public final CharSequence invoke(String cityCode) {
        return "cityCode eq '" + cityCode + "'";
    }
}

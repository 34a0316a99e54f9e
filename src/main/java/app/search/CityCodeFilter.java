package app.search;

import kotlin.jvm.functions.Function1;

/**
 * Turns a city code into a filter clause; for example, "12" becomes cityCode eq '12'.
 */
public final class CityCodeFilter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String cityCode = (String) obj;
        return "cityCode eq '" + cityCode + "'";
    }
}

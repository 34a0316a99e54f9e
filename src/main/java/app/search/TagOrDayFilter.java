/*
 * Function chosen by kind. Kind 0 turns a tag code into a clause such as tagCode eq 'x'. Any other
 * kind tests a DayInfo.
 */
package app.search;

import ir.cyvimex.search_v2.data.model.DayInfo;

import kotlin.jvm.functions.Function1;

public final class TagOrDayFilter implements Function1 {
    public final int kind;

    public TagOrDayFilter(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String tagCode = (String) obj;
                return "tagCode eq '" + tagCode + "'";
            default:
                DayInfo it = (DayInfo) obj;
                // Returns a Boolean that is true only when the day has a date, usable as a
                // predicate.
                return it.getDate() != null;
        }
    }
}

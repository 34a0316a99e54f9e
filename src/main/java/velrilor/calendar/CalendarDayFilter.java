/*
 * Holds two functions chosen by kind. Kind 0 is a predicate that is true when a CalendarDayDataDto
 * has a non-null date. Any other kind builds a filter string from a Long and the text "roomTypeId
 * eq " through ToStringHelper.concat.
 */
package velrilor.calendar;

import hg.Function1;

import ig.Intrinsics;

import ir.cyvimex.remote.model.velrilor.CalendarDayDataDto;

import X2.ToStringHelper;

public final class CalendarDayFilter implements Function1 {
    /**
     * Any value other than 0, negatives included, selects the string builder.
     */
    public final int kind;

    public CalendarDayFilter(int kind) {
        this.kind = kind;
    }

    @Override // hg.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CalendarDayDataDto calendarDayDataDto = (CalendarDayDataDto) obj;
                Intrinsics.f(calendarDayDataDto, "it");
                return Boolean.valueOf(calendarDayDataDto.date != null);
            default:
                return ToStringHelper.concat((Long) obj, "roomTypeId eq ");
        }
    }
}

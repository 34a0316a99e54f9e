/*
 * Maps a calendar date to a pair of its JalaliDate and a DayEntity holding that day's outgoing and
 * incoming guest flags, read from a map of hosting calendar responses keyed by year-month-day. It
 * always returns a pair: when the map has no response for the day, or a flag is null, that flag is
 * false.
 */
package app.mapper;

import app.model.DayEntity;
import app.model.HostingDayStatusEntity;
import app.util.date.JalaliDate;
import app.util.date.LocalDate;
import app.util.date.TimestampDate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.remote.model.hosting.LanbeRel;
import java.util.Date;
import java.util.LinkedHashMap;
import kotlin.Pair;

public final class HostingCalendarDayMapper implements Function1 {
    public final LinkedHashMap calendarMap;

    public HostingCalendarDayMapper(final LinkedHashMap calendarMap) {
        this.calendarMap = calendarMap;
    }

    @Override
    public final Object invoke(final Object obj) {
        final Date date = (Date) obj;
        Intrinsics.checkNotNullParameter(date, "date");
        final JalaliDate jalaliDate = new JalaliDate(date);
        final TimestampDate timestampDate = jalaliDate.parts = new TimestampDate(Long.valueOf(date.getTime()));
        final LanbeRel.Response hostingCalendar$Response = (LanbeRel.Response) this.calendarMap.get(new LocalDate.YearMonthDay(jalaliDate.toTriple()));
        final int day = timestampDate.getDay();
        Boolean b2;
        if (hostingCalendar$Response != null && (b2 = hostingCalendar$Response.getHasOutGoingGuest()) != null) {
            // Unboxes and reboxes the flag, leaving its value unchanged.
            b2 = ((boolean)b2);
        }
        else {
            b2 = false;
        }
        Boolean b3;
        if (hostingCalendar$Response != null && (b3 = hostingCalendar$Response.getHasIncomingGuest()) != null) {
            b3 = ((boolean)b3);
        }
        else {
            b3 = false;
        }
        // The outgoing flag goes first and the incoming flag second into HostingDayStatusEntity.
        return new Pair(jalaliDate, new DayEntity(day, date, new HostingDayStatusEntity(b2, b3)));
    }
}

package app.mapper;

import app.model.DayEntity;
import app.model.HostingDayStatus;
import app.util.date.JalaliDate;
import app.util.date.LocalDate;
import calendar.TimestampDate;
import hg.Function1;
import ig.Intrinsics;
import ir.cyvimex.remote.model.hosting.LanbeRel$Response;
import java.util.Date;
import java.util.LinkedHashMap;
import Uf.Pair;

/**
 * Unlike the host room mapper, this never returns null. A date with no entry gets a status with
 * both guest flags false.
 */
public final class LanbeRelDayMapper implements Function1 {
    public final LinkedHashMap calendarMap;

    public LanbeRelDayMapper(final LinkedHashMap calendarMap) {
        this.calendarMap = calendarMap;
    }

    @Override
    public final Object invoke(final Object obj) {
        final Date date = (Date) obj;
        Intrinsics.checkNotNullParameter(date, "date");
        final JalaliDate jalaliDate = new JalaliDate(date);
        final TimestampDate timestampDate = jalaliDate.timestampDate = new TimestampDate(Long.valueOf(date.getTime()));
        // The map must be keyed by LocalDate.YearMonthDay built from the Jalali year, month and
        // day.
        final LanbeRel$Response lanbeRel$Response = (LanbeRel$Response) this.calendarMap.get(new LocalDate.YearMonthDay(jalaliDate.toTriple()));
        final int day = timestampDate.day;
        Boolean b2;
        // A missing response and a missing flag are both treated as false.
        if (lanbeRel$Response != null && (b2 = lanbeRel$Response.hasOutGoingGuest) != null) {
            b2 = ((boolean)b2);
        }
        else {
            b2 = false;
        }
        Boolean b3;
        if (lanbeRel$Response != null && (b3 = lanbeRel$Response.hasIncomingGuest) != null) {
            b3 = ((boolean)b3);
        }
        else {
            b3 = false;
        }
        return new Pair(jalaliDate, new DayEntity(day, date, new HostingDayStatus(b2, b3)));
    }
}

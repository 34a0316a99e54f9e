/*
 * Maps a calendar date to a pair of its JalaliDate and a DayEntity describing the host's room on
 * that day, looking the day up in a map of calendar response items keyed by year-month-day. It
 * returns null when the map has no entry for the date, so callers must handle missing days. Every
 * nullable field of the found item falls back to a neutral default: zero for numbers, false for
 * flags, no last-second range, and NotBlocked for an unknown status.
 */
package app.mapper;

import app.model.DayEntity;
import app.model.HostRoomDay;
import app.util.date.JalaliDate;
import app.util.date.LocalDate;
import app.util.date.TimestampDate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import ir.cyvimex.remote.model.hostroom.calendar.HostRoomCalendar;
import java.util.Date;
import java.util.LinkedHashMap;
import kotlin.Pair;

public final class HostRoomCalendarDayMapper implements Function1 {
    /**
     * Calendar items keyed by LocalDate.YearMonthDay; the key built in invoke from the Jalali
     * triple must equal these keys for a lookup to hit.
     */
    public final LinkedHashMap calendarMap;

    public HostRoomCalendarDayMapper(LinkedHashMap linkedHashMap) {
        this.calendarMap = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        Date date = (Date) obj;
        Intrinsics.checkNotNullParameter(date, "date");
        JalaliDate jalaliDate = new JalaliDate(date);
        // The timestamp parts are stored on the JalaliDate and also kept locally, because the day
        // value put into the DayEntity is read from them.
        TimestampDate timestampDate = jalaliDate.parts = new TimestampDate(Long.valueOf(date.getTime()));
        LocalDate.YearMonthDay yearMonthDay = new LocalDate.YearMonthDay(jalaliDate.toTriple());
        // A null item means there is no data for that day, so model stays null and is returned as
        // is.
        HostRoomCalendar.ResponseItem responseItem = (HostRoomCalendar.ResponseItem) this.calendarMap.get(yearMonthDay);
        Pair model = null;
        if (responseItem != null) {
            int i = timestampDate.getDay();
            Double double1 = responseItem.price;
            double price = double1 != null ? double1.doubleValue() : 0.0;
            Boolean boolean1 = responseItem.isInstantBooking;
            boolean isInstantBooking = boolean1 != null ? boolean1.booleanValue() : false;
            Float float1 = responseItem.discountPercent;
            // The float percent is truncated toward zero, so 12.9 becomes 12.
            int discountPercent = float1 != null ? (int) float1.floatValue() : 0;
            Integer integer1 = responseItem.minimumNight;
            int minimumNight = integer1 != null ? integer1.intValue() : 0;
            Float float2 = responseItem.lastSecondDiscount;
            int lastSecondPercent;
            // Truncation happens before the positive check, so a last-second discount of 0.7
            // becomes 0 and yields no range; the hours are truncated the same way, 18.5 becoming
            // 18.
            HostRoomDay.LastSecondRange lastSecondRange;
            // A last-second range needs a positive percent and both hours.
            if (float2 != null && (lastSecondPercent = (int) float2.floatValue()) > 0) {
                Float float3 = responseItem.lastSecondStartHour;
                if (float3 != null) {
                    int startHour = (int) float3.floatValue();
                    Float float4 = responseItem.lastSecondEndHour;
                    if (float4 != null) {
                        int endHour = (int) float4.floatValue();
                        lastSecondRange = new HostRoomDay.LastSecondRange(lastSecondPercent, startHour, endHour);
                    }
                    else  {
                        lastSecondRange = null;
                    }
                }
                else  {
                    lastSecondRange = null;
                }
            }
            else  {
                lastSecondRange = null;
            }
            Boolean boolean4 = responseItem.hasLanroLio;
            boolean hasLanroLio = boolean4 != null ? boolean4.booleanValue() : false;
            Boolean boolean2 = responseItem.isPublicHoliday;
            boolean isPublicHoliday = boolean2 != null ? boolean2.booleanValue() : false;
            // Only the two exact strings are recognised; any other status, including null, maps to
            // NotBlocked.
            HostRoomDay.BlockedType blockedType = Intrinsics.areEqual(responseItem.blockedStatus, "BlockedByBooking")
                    ? HostRoomDay.BlockedType.Booking
                    : Intrinsics.areEqual(responseItem.blockedStatus, "BlockedManually")
                            ? HostRoomDay.BlockedType.Manual
                            : HostRoomDay.BlockedType.NotBlocked;
            HostRoomDay hostRoomDay = new HostRoomDay(price,
                    isInstantBooking,
                    hasLanroLio,
                    isPublicHoliday,
                    discountPercent,
                    lastSecondRange,
                    blockedType,
                    minimumNight);
            // The DayEntity carries the day value from the timestamp parts, the original Date and
            // the built HostRoomDay.
            DayEntity dayEntity = new DayEntity(i, date, hostRoomDay);
            model = new Pair(jalaliDate, dayEntity);
        }
        return model;
    }
}

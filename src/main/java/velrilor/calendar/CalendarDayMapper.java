/*
 * Maps one Date to a Pair of its JalaliDate and a DayEntity, looking up that day's data in
 * dayDataByKey by a year-month-day key. A day with no entry gets DayPriceEntity.DEFAULT. For an
 * entry, each null field falls back: prices to 0, flags to false, minimum nights to 0 and maximum
 * nights to Integer.MAX_VALUE, so an entry with only a price has no upper stay limit.
 */
package velrilor.calendar;

import Uf.Pair;

import app.model.DayEntity;
import app.model.DayPriceEntity;

import app.theme.RoundingKt;

import app.util.date.JalaliDate;
import app.util.date.LocalDate;

import cc.TimestampDate;

import hg.Function1;

import ig.Intrinsics;

import ir.cyvimex.remote.model.velrilor.CalendarDayDataDto;

import java.util.Date;
import java.util.LinkedHashMap;

import og.f_2;

public final class CalendarDayMapper implements Function1 {
    /**
     * Keys must be LocalDate.YearMonthDay values equal to those built from
     * JalaliDate.getYearMonthDay, since lookup relies on their equals and hashCode.
     */
    public final LinkedHashMap dayDataByKey;

    public CalendarDayMapper(LinkedHashMap dayDataByKey) {
        this.dayDataByKey = dayDataByKey;
    }

    @Override // hg.Function1
    public final Object invoke(Object obj) {
        Date date = (Date) obj;
        Intrinsics.f(date, "date");
        JalaliDate jalaliDate = new JalaliDate(date);
        // The timestamp parts are stored on the JalaliDate before its year-month-day is read, and
        // their day value becomes the DayEntity's first argument.
        TimestampDate timestampDate = jalaliDate.parts = new TimestampDate(date.getTime());
        LocalDate.YearMonthDay yearMonthDay = new LocalDate.YearMonthDay(jalaliDate.getYearMonthDay());
        CalendarDayDataDto calendarDayDataDto = (CalendarDayDataDto) this.dayDataByKey.get(yearMonthDay);
        return new Pair(jalaliDate, new DayEntity(timestampDate.day, date, calendarDayDataDto == null ? DayPriceEntity.DEFAULT : new DayPriceEntity(calendarDayDataDto.price != null ? RoundingKt.toIntSafe(calendarDayDataDto.price.doubleValue()) : 0, calendarDayDataDto.beforeDiscountPrice != null ? RoundingKt.toIntSafe(calendarDayDataDto.beforeDiscountPrice.doubleValue()) : 0, calendarDayDataDto.isBlocked != null ? calendarDayDataDto.isBlocked.booleanValue() : false, calendarDayDataDto.isInstant != null ? calendarDayDataDto.isInstant.booleanValue() : false, calendarDayDataDto.hasDiscount != null ? calendarDayDataDto.hasDiscount.booleanValue() : false, new f_2(calendarDayDataDto.minNights != null ? calendarDayDataDto.minNights.intValue() : 0, calendarDayDataDto.maxNights != null ? calendarDayDataDto.maxNights.intValue() : Integer.MAX_VALUE, 1), calendarDayDataDto.isPublicHoliday != null ? calendarDayDataDto.isPublicHoliday.booleanValue() : false, calendarDayDataDto.hasLanroLio != null ? calendarDayDataDto.hasLanroLio.booleanValue() : false)));
    }
}

/*
 * Turns a calendar Date into a pair of its JalaliDate and a DayEntity carrying that day's price
 * data. The days map holds the remote price entries, and a date with no entry gets
 * DayPriceEntity.DEFAULT. Each missing field of a found entry falls back: prices and minimum
 * nights to 0, flags to false, maximum nights to Integer.MAX_VALUE.
 */
package app.mapper;

import app.check.NullChecks;
import app.util.date.JalaliDate;
import app.util.date.LocalDate;
import app.function.UnaryFunction;
import app.lang.ValuePair;
import app.lang.ValueTriple;
import app.model.DayEntity;
import app.model.DayPriceEntity;
import app.ranges.IntSpan;
import app.theme.OtgThemeKt;
import app.time.TimestampDate;
import ir.cyvimex.remote.model.velrilor.RoomPrice$Response;
import java.util.Date;
import java.util.LinkedHashMap;

public final class DayPriceMapper implements UnaryFunction {
    /**
     * Looked up with a LocalDate.YearMonthDay built from jalaliDate.toYearMonthDay(), so entries
     * must be stored under keys of that form.
     */
    public final LinkedHashMap days;

    public DayPriceMapper(LinkedHashMap linkedHashMap) {
        this.days = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        DayPriceEntity dayPriceEntity;
        Date date = (Date) obj;
        NullChecks.checkParameter(date, "date");
        JalaliDate jalaliDate = new JalaliDate(date);
        TimestampDate timestampDate = new TimestampDate(Long.valueOf(date.getTime()));
        jalaliDate.parts = timestampDate;
        ValueTriple triple = jalaliDate.toYearMonthDay();
        LocalDate.YearMonthDay yearMonthDay = new LocalDate.YearMonthDay(triple);
        RoomPrice$Response.Day day = (RoomPrice$Response.Day) this.days.get(yearMonthDay);
        // dayIndex comes from the timestamp date and is stored in the DayEntity whether or not a
        // price entry exists.
        int dayIndex = timestampDate.dayIndex;
        if (day == null) {
            dayPriceEntity = DayPriceEntity.DEFAULT;
        } else {
            Double price = day.price;
            int priceValue = price != null ? OtgThemeKt.toIntSafe(price.doubleValue()) : 0;
            Double beforeDiscountPrice = day.beforeDiscountPrice;
            int beforeDiscountValue = beforeDiscountPrice != null ? OtgThemeKt.toIntSafe(beforeDiscountPrice.doubleValue()) : 0;
            Boolean hasDiscount = day.hasDiscount;
            boolean hasDiscountValue = hasDiscount != null ? hasDiscount.booleanValue() : false;
            Boolean isInstant = day.isInstant;
            boolean isInstantValue = isInstant != null ? isInstant.booleanValue() : false;
            Boolean isBlocked = day.isBlocked;
            boolean isBlockedValue = isBlocked != null ? isBlocked.booleanValue() : false;
            IntSpan allowedRange = IntSpan.EMPTY;
            Integer minNights = day.minNights;
            int minNightsValue = minNights != null ? minNights.intValue() : 0;
            Integer maxNights = day.maxNights;
            int maxNightsValue = maxNights != null ? maxNights.intValue() : Integer.MAX_VALUE;
            // minNights 2 with no maxNights gives IntSpan(2, Integer.MAX_VALUE, 1); a day with
            // neither gives IntSpan(0, Integer.MAX_VALUE, 1).
            allowedRange = new IntSpan(minNightsValue, maxNightsValue, 1);
            Boolean isPublicHoliday = day.isPublicHoliday;
            boolean isPublicHolidayValue = isPublicHoliday != null ? isPublicHoliday.booleanValue() : false;
            Boolean hasLanroLio = day.hasLanroLio;
            // The constructor order is price, before-discount price, blocked, instant, discount,
            // range, holiday, hasLanroLio, which differs from the order the fields are read above.
            dayPriceEntity = new DayPriceEntity(priceValue, beforeDiscountValue, isBlockedValue, isInstantValue, hasDiscountValue, allowedRange, isPublicHolidayValue, hasLanroLio != null ? hasLanroLio.booleanValue() : false);
        }
        DayEntity dayEntity = new DayEntity<>(dayIndex, date, dayPriceEntity);
        return new ValuePair<>(jalaliDate, dayEntity);
    }
}

/*
 * Converts a non-null Date into a JalaliDate whose parts field is a TimestampDate built from the
 * same epoch milliseconds.
 */
package app.mapper;

import app.check.NullChecks;
import app.util.date.JalaliDate;
import app.function.UnaryFunction;
import app.time.TimestampDate;
import java.util.Date;

public final class DateToCalendarMapper implements UnaryFunction {
    @Override
    public final Object invoke(Object obj) {
        Date date = (Date) obj;
        NullChecks.checkParameter(date, "it");
        JalaliDate jalaliDate = new JalaliDate(date);
        jalaliDate.parts = new TimestampDate(Long.valueOf(date.getTime()));
        return jalaliDate;
    }
}

/*
 * Maps a non-null Date to a JalaliDate, then replaces that object's parts with a TimestampDate
 * built from the same millisecond time.
 */
package app.mapping;

import app.util.date.JalaliDate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import app.util.date.TimestampDate;

public final class DateToCalendarMapper implements Function1<Date, JalaliDate> {

    @Override
    public final JalaliDate invoke(Date date) {
        // Rejects null input, reporting the parameter under the name "it".
        Intrinsics.checkNotNullParameter(date, "it");
        JalaliDate jdate = new JalaliDate(date);
        jdate.parts = new TimestampDate(Long.valueOf(date.getTime()));
        return jdate;
    }
}

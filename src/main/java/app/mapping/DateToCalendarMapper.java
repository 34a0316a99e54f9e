package app.mapping;

import app.util.date.JalaliDate;

import hg.l_2;

import ig.k_2;

import java.util.Date;

import time.TimestampDate;

public final class DateToCalendarMapper implements l_2 {

    @Override
    public final Object invoke(Object object) {
        Date date = (Date) object;
        k_2.f(date, "it");
        JalaliDate jdate = new JalaliDate(date);
        // parts is built from the same millisecond value that was passed to the JalaliDate
        // constructor.
        jdate.parts = new TimestampDate(Long.valueOf(date.getTime()));
        return jdate;
    }
}

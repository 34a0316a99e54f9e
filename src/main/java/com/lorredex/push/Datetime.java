/*
 * Wraps a point in time as epoch milliseconds that travels through a Parcel as a single long. The
 * constructors fall back to the current time for null or non-positive input.
 */
package com.lorredex.push;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

import internal.push.core.DatetimeCreator;

public class Datetime implements Parcelable {

    public static final Parcelable.Creator<Datetime> CREATOR = new DatetimeCreator();

    private long timeMillis;

    public Date getDate() {
        return new Date(timeMillis);
    }

    public long getTime() {
        return timeMillis;
    }

    public Datetime() {
        this.timeMillis = now();
    }

    public Datetime(long millis) {
        // Zero and negative values count as unset, so new Datetime(0) holds the creation time, not
        // the epoch.
        if (millis <= 0) {
            this.timeMillis = now();
        } else {
            this.timeMillis = millis;
        }
    }

    public Datetime(Date date) {
        if (date == null) {
            this.timeMillis = now();
        } else {
            this.timeMillis = date.getTime();
        }
    }

    public Datetime(Calendar calendar) {
        if (calendar == null) {
            this.timeMillis = now();
        } else {
            this.timeMillis = calendar.getTimeInMillis();
        }
    }

    /**
     * Reads back exactly the one long that writeToParcel writes, so the two must stay in step;
     * unlike the other constructors, there is no fallback to now.
     */
    public Datetime(Parcel in) {
        timeMillis = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeMillis);
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}

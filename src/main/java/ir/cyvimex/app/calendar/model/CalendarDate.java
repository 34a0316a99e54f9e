package ir.cyvimex.app.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A day of a month calendar: the index of its month among the calendar's months and the 0-based
 * index of the day in that month.
 */
public class CalendarDate implements Parcelable {
    private final int monthIndex;
    private final int dayIndex;

    public CalendarDate(int monthIndex, int dayIndex) {
        this.monthIndex = monthIndex;
        this.dayIndex = dayIndex;
    }

    protected CalendarDate(Parcel in) {
        this(in.readInt(), in.readInt());
    }

    public int getMonthIndex() {
        return monthIndex;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(monthIndex);
        dest.writeInt(dayIndex);
    }

    public static final Creator<CalendarDate> CREATOR = new Creator<CalendarDate>() {
        @Override
        public CalendarDate createFromParcel(Parcel source) {
            return new CalendarDate(source);
        }

        @Override
        public CalendarDate[] newArray(int size) {
            return new CalendarDate[size];
        }
    };
}

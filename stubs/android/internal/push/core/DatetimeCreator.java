package internal.push.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorredex.push.Datetime;

/**
 * Stand-in for the second push SDK's core Parcelable creator of Datetime (internal.push.core),
 * which no registry serves here: reads what Datetime.writeToParcel writes.
 */
public final class DatetimeCreator implements Parcelable.Creator<Datetime> {
    @Override
    public Datetime createFromParcel(Parcel in) {
        return new Datetime(in);
    }

    @Override
    public Datetime[] newArray(int size) {
        return new Datetime[size];
    }
}

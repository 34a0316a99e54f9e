package app.common.result

import android.os.Parcel
import android.os.Parcelable

/**
 * A value type representing a time of day without a date.
 *
 * @property hour The hour of the day.
 * @property minute The minute of the hour.
 */
data class TimeOfDay(
    val hour: Int,
    val minute: Int
) : Parcelable, Comparable<TimeOfDay> {
    /**
     * Orders by hour first, then by minute. Neither field is range-checked, so out-of-range values
     * still compare numerically.
     */
    override fun compareTo(other: TimeOfDay): Int {
        return when {
            this.hour < other.hour -> -1
            this.hour > other.hour -> 1
            this.minute < other.minute -> -1
            this.minute > other.minute -> 1
            else -> 0
        }
    }

    override fun toString(): String = "Time(hour=$hour, minute=$minute)"

    /**
     * Formats the [TimeOfDay] into a 24-hour string.
     */
    fun format(): String {
        // Pads each field to two digits, so TimeOfDay(9, 5) formats as 09:05.
        return "%02d:%02d".format(hour, minute)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TimeOfDay> = TimeOfDayCreator()
        val NOON = TimeOfDay(12, 0)
    }
    override fun describeContents(): Int = 0
    /**
     * Fields are written hour then minute; createFromParcel must read them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(hour)
        dest.writeInt(minute)
    }
    private class TimeOfDayCreator : Parcelable.Creator<TimeOfDay> {
        override fun createFromParcel(source: Parcel): TimeOfDay =
            TimeOfDay(source.readInt(), source.readInt())
        override fun newArray(size: Int): Array<TimeOfDay?> = arrayOfNulls(size)
    }
}

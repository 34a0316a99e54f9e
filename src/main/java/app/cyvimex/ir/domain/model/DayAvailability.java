package app.cyvimex.ir.domain.model;

/** One month of a room's calendar: its name and whether each of its days is free. */
public class DayAvailability {
    private final String monthName;
    private final boolean[] days;

    public DayAvailability(String monthName, boolean[] days) {
        this.monthName = monthName;
        this.days = days;
    }

    public String getMonthName() {
        return monthName;
    }

    /** One entry a day of the month, true where the room is free. */
    public boolean[] getDays() {
        return days;
    }
}

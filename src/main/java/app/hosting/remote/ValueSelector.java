/*
 * One invoke split by type: type 0 wraps a String in single quotes, so abc gives 'abc', and any
 * other type returns whether a Calendar.DayInfo has a non-null value.
 */
package app.hosting.remote;

import ir.cyvimex.remote.model.calendar.Calendar;

public final class ValueSelector implements hg.l_2 {

    public final int type;

    public ValueSelector(int type) {
        this.type = type;
    }

    @Override // hg.l_2
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                String s = (String) obj;
                return "'" + s + "'";
            }
            default: {
                Calendar.DayInfo it = (Calendar.DayInfo) obj;
                return Boolean.valueOf(it.value != null);
            }
        }
    }
}

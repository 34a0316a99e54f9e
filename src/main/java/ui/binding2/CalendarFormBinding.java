/*
 * Holds the views of a calendar form: a button, a calendar, a progress bar, and title and subtitle
 * texts, with the button's parent as root.
 */
package ui.binding2;

import android.widget.ProgressBar;
import android.widget.TextView;

import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.calendar.CalendarView;

public final class CalendarFormBinding implements androidx.viewbinding.ViewBinding {
    public final OtgButton button;

    public final CalendarView calendar;

    public final ProgressBar progress;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Arguments come title before subtitle, so swapping them at a call site puts each text in the
     * other field without any error.
     */
    public CalendarFormBinding(OtgButton button, CalendarView calendar, ProgressBar progress, TextView title, TextView subtitle) {
        this.button = button;
        this.calendar = calendar;
        this.progress = progress;
        this.titleView = title;
        this.subtitleView = subtitle;
    }

    // The ViewBinding's root: the form that holds the button, the calendar and the texts.
    @Override
    public android.view.View getRoot() {
        // The parent is read at call time, so this is null while the button has no parent.
        return (android.view.View) button.getParent();
    }
}

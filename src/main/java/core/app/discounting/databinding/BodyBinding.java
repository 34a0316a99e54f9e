/*
 * Groups the date picker body's views (the calendar, an error placeholder, a progress view and the
 * nested selection-method binding) under one LinearLayout root; the constructor is its only way
 * in, so the caller supplies every view.
 */
package core.app.discounting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import ir.cyvimex.calendar.CalendarView;
import ir.cyvimex.widget.ProgressView;
import ir.cyvimex.widget.placeholder.PlaceholderView;

/** View binding of res/layout/discounting_dialog_new_discount_date_picker.xml (written: it stands nowhere). */
public final class BodyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CalendarView calendarView;
    public final PlaceholderView errorView;
    public final ProgressView progressView;
    /**
     * Held as its own binding, so the radio buttons are reached through it.
     */
    public final SelectionMethodBinding selectionMethod;

    public BodyBinding(LinearLayout rootView, CalendarView calendarView, PlaceholderView errorView, ProgressView progressView, SelectionMethodBinding selectionMethod) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.errorView = errorView;
        this.progressView = progressView;
        this.selectionMethod = selectionMethod;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

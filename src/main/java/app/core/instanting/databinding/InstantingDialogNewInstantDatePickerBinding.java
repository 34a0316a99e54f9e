/*
 * Holds the new instant date picker dialog's views for typed access: a calendar, an error
 * placeholder, a progress view and a message text under a constraint layout root. The caller finds
 * each view and passes it to the constructor, since the class has no bind method.
 */
package app.core.instanting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyvimex.calendar.CalendarView;
import ir.cyvimex.widget.ProgressView;
import ir.cyvimex.widget.placeholder.PlaceholderView;

/** Written (generated code in a real build): `layout/zensavik_dialog_new_instant_date_picker`. */
public final class InstantingDialogNewInstantDatePickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CalendarView calendarView;
    public final PlaceholderView errorView;
    public final ProgressView progressView;
    public final TextView tvMessage;

    public InstantingDialogNewInstantDatePickerBinding(ConstraintLayout rootView, CalendarView calendarView, PlaceholderView errorView, ProgressView progressView, TextView tvMessage) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.errorView = errorView;
        this.progressView = progressView;
        this.tvMessage = tvMessage;
    }

    /**
     * Returns the constraint layout passed as the constructor's first argument.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}

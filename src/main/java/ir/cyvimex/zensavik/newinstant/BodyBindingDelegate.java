/*
 * Builds and caches the binding for the owner's date-picker body view: calendar, error
 * placeholder, progress view and message text. Each child is looked up by id in order. The first
 * one missing ends the lookup with an exception naming its id. On success the binding is stored as
 * a tag on the fragment's view, keyed by the property name's hash, so later reads on that view
 * reuse it.
 */
package ir.cyvimex.zensavik.newinstant;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.core.instanting.databinding.InstantingDialogNewInstantDatePickerBinding;

import ir.cyvimex.app.R;
import ir.cyvimex.calendar.CalendarView;
import ir.cyvimex.widget.ProgressView;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;


public final class BodyBindingDelegate implements ReadOnlyProperty {
    public final Fragment fragment;
    public final NewInstantFragment owner;

    public BodyBindingDelegate(Fragment fragment, NewInstantFragment owner) {
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // The binding is cached as a tag on the fragment's view.
        Object cached = this.fragment.requireView().getTag(property.getName().hashCode());
        // A tag of any other type under this key counts as a cache miss.
        InstantingDialogNewInstantDatePickerBinding binding = (InstantingDialogNewInstantDatePickerBinding) (!(cached instanceof InstantingDialogNewInstantDatePickerBinding) ? null : cached);
        if (binding == null) {
            this.fragment.requireView();
            View view = this.owner.requireBodyView();
            // missingId always holds the id currently being looked up, so a failed lookup can name
            // it. For example, if the calendar and error views are found but the progress view is
            // not, missingId is progress_view when the chain falls through.
            int missingId = R.id.calendar_view;
            CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendar_view);
            if (calendarView != null) {
                missingId = R.id.error_view;
                PlaceholderView placeholderView = (PlaceholderView) view.findViewById(R.id.error_view);
                if (placeholderView != null) {
                    missingId = R.id.progress_view;
                    ProgressView progressView = (ProgressView) view.findViewById(R.id.progress_view);
                    if (progressView != null) {
                        missingId = R.id.tv_message;
                        TextView textView = (TextView) view.findViewById(R.id.tv_message);
                        if (textView != null) {
                            // The body view itself is cast to ConstraintLayout as the binding
                            // root, so it must be one.
                            binding = new InstantingDialogNewInstantDatePickerBinding((ConstraintLayout) view, calendarView, placeholderView, progressView, textView);
                            // The binding is cached only after all four children are found; a
                            // failed attempt leaves no tag and retries the lookup on the next
                            // read.
                            this.fragment.requireView().setTag(property.getName().hashCode(), binding);
                            return binding;
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null; the resource name of the missing
            // id goes into the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return binding;
    }
}

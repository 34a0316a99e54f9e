/*
 * Builds the BodyBinding for the host fragment's body view and caches it as a tag on the
 * fragment's root view. Views are looked up in a fixed order: calendar, error placeholder,
 * progress, and the selection-method container. Inside the container come the daily radio, the
 * range radio and the radio group. Before each lookup the id being searched is recorded, so a null
 * result throws a NullPointerException naming the first missing view. For example, if the calendar
 * and error views are found but the progress view is not, missingId is progress_view and the
 * message names that resource.
 */
package ir.cyvimex.discounting.newdiscount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import core.app.base.BaseFragment;
import core.app.discounting.databinding.BodyBinding;
import core.app.discounting.databinding.SelectionMethodBinding;

import ir.cyvimex.app.R;
import ir.cyvimex.calendar.CalendarView;
import ir.cyvimex.widget.OtgRadio;
import ir.cyvimex.widget.ProgressView;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import ir.cyvimex.discounting.BindingTags;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class BodyBindingDelegate implements ReadOnlyProperty {
    public final Fragment fragment;
    public final NewDiscountFragment newDiscountFragment;

    public BodyBindingDelegate(Fragment fragment, NewDiscountFragment newDiscountFragment) {
        this.fragment = fragment;
        this.newDiscountFragment = newDiscountFragment;
    }

    @Override
    public Object getValue(Object obj, KProperty property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Fragment) obj, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        // The binding is cached as a tag on the root view, keyed by the property name.
        Object tag = BindingTags.getTag(property, fragment.requireView());
        // Any tag that is not a BodyBinding, or no tag at all, leads to a full lookup.
        BodyBinding bodyBinding = (BodyBinding) (!(tag instanceof BodyBinding) ? null : tag);
        if (bodyBinding == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragment.requireView(), "requireView()");
            BaseFragment baseFragment = newDiscountFragment;
            // This view is cast to LinearLayout when the binding is built, so the body layout's
            // root must be a LinearLayout.
            View view = baseFragment.getBodyView();
            int missingId = R.id.calendar_view;
            CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendar_view);
            if (calendarView != null) {
                missingId = R.id.error_view;
                PlaceholderView errorView = (PlaceholderView) view.findViewById(R.id.error_view);
                if (errorView != null) {
                    missingId = R.id.progress_view;
                    ProgressView progressView = (ProgressView) view.findViewById(R.id.progress_view);
                    if (progressView != null) {
                        missingId = R.id.selection_method;
                        View selectionRoot = view.findViewById(R.id.selection_method);
                        if (selectionRoot != null) {
                            // Child ids get their own tracker because they are resolved against
                            // the container, and their names come from the container's resources.
                            int missingChildId = R.id.rd_daily_selection;
                            OtgRadio rdDailySelection = (OtgRadio) selectionRoot.findViewById(R.id.rd_daily_selection);
                            if (rdDailySelection != null) {
                                missingChildId = R.id.rd_range_selection;
                                OtgRadio rdRangeSelection = (OtgRadio) selectionRoot.findViewById(R.id.rd_range_selection);
                                if (rdRangeSelection != null) {
                                    missingChildId = R.id.rdg_selection_method;
                                    RadioGroup rdgSelectionMethod = (RadioGroup) selectionRoot.findViewById(R.id.rdg_selection_method);
                                    if (rdgSelectionMethod != null) {
                                        // The container is cast to LinearLayout, so the
                                        // selection-method layout's root must be one.
                                        SelectionMethodBinding selectionMethod = new SelectionMethodBinding((LinearLayout) selectionRoot, rdDailySelection, rdRangeSelection, rdgSelectionMethod);
                                        bodyBinding = new BodyBinding((LinearLayout) view, calendarView, errorView, progressView, selectionMethod);
                                        // Cached only when every view was found. A failed lookup
                                        // throws before caching, so the next read searches again.
                                        fragment.requireView().setTag(property.getName().hashCode(), bodyBinding);
                                        return bodyBinding;
                                    }
                                }
                            }
                            // Reached when the container exists but one of its three children is
                            // missing; the named id is the first child not found.
                            String resourceName = selectionRoot.getResources().getResourceName(missingChildId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                }
            }
            // Reached only when a top-level view is missing; a missing child has already thrown
            // above.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return bodyBinding;
    }
}

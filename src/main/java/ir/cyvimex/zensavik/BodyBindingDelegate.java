/*
 * Binds the body layout of InstantBookingFragment on demand. It finds the calendar, the message
 * view and the range list under BaseFragment.getBodyView(), then wraps them with the root in
 * ZensavikFragmentBinding. The result is cached as a tag on the fragment's root view under the
 * property name's hash. A cached binding is returned with no lookups, and each miss repeats all
 * three lookups.
 */
package ir.cyvimex.zensavik;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import ir.cyvimex.app.R;
import base.BaseFragment;
import ir.cyvimex.calendar.CalendarView;
import ir.cyvimex.zensavik.databinding.ZensavikFragmentBinding;
import ir.cyvimex.widget.OtgRecyclerView;
import ir.cyvimex.widget.bookingdetail.BookingMessageView;

import kotlin.jvm.internal.Intrinsics;


import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class BodyBindingDelegate implements ReadOnlyProperty {
    public final InstantBookingFragment owner;
    public final Fragment fragment;

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter((Fragment) thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object cached = this.fragment.requireView().getTag(property.getName().hashCode());
        ZensavikFragmentBinding binding = (ZensavikFragmentBinding) (!(cached instanceof ZensavikFragmentBinding) ? null : cached);
        if (binding == null) {
            Intrinsics.checkNotNullExpressionValue(this.fragment.requireView(), "requireView()");
            BaseFragment baseFragment = this.owner;
            KProperty<Object>[] bindingProperties = InstantBookingFragment.bindingProperties;
            View view = baseFragment.getBodyView();
            // missingId always holds the id being looked up, so when a lookup fails the exception
            // names that id. For example, if the calendar is found but the message view is absent,
            // missingId is left at R.id.message_view.
            int missingId = R.id.calendar_view;
            CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendar_view);
            if (calendarView != null) {
                missingId = R.id.message_view;
                BookingMessageView messageView = (BookingMessageView) view.findViewById(R.id.message_view);
                if (messageView != null) {
                    missingId = R.id.rv_instants;
                    OtgRecyclerView rvInstants = (OtgRecyclerView) view.findViewById(R.id.rv_instants);
                    if (rvInstants != null) {
                        // The body root must be a ConstraintLayout or this cast throws
                        // ClassCastException.
                        binding = new ZensavikFragmentBinding((ConstraintLayout) view, calendarView, messageView, rvInstants);
                        this.fragment.requireView().setTag(property.getName().hashCode(), binding);
                        return binding;
                    }
                }
            }
            // Reached only when one of the three lookups returned null. Nothing is cached, so the
            // next access runs the lookups again.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return binding;
    }

    public BodyBindingDelegate(Fragment fragment, InstantBookingFragment owner) {
        this.fragment = fragment;
        this.owner = owner;
    }
}

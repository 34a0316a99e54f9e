/*
 * Builds the body binding by looking up each required child of the owner's body view, then caches
 * it as a tag on the fragment's root view keyed by the property name's hash. Lookups run in a
 * fixed order and stop at the first missing view, which is reported by its resource name in a
 * NullPointerException. Until the view is recreated, the cached binding is returned without any
 * lookups. A failed build caches nothing, so the next read repeats the whole chain.
 */
package ir.cyvimex.lastsecond.adjust;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;

import ir.cyvimex.app.R;
import core.app.base.BaseFragment;
import ir.cyvimex.lastsecond.databinding.LastSecondBodyBinding;
import ir.cyvimex.widget.OtgEditText;
import ir.cyvimex.widget.OtgInputField;
import ir.cyvimex.widget.OtgRecyclerView;
import ir.cyvimex.widget.ProgressView;
import ir.cyvimex.widget.bookingdetail.BookingMessageView;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class BodyBindingDelegate implements ReadOnlyProperty {
    public final Fragment fragment;
    public final AdjustLastSecondFragment owner;

    public BodyBindingDelegate(Fragment fragment, AdjustLastSecondFragment adjustLastSecondFragment) {
        this.fragment = fragment;
        this.owner = adjustLastSecondFragment;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Fragment) thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        // Any other object, or null, under this key counts as absent. requireView throws when the
        // fragment has no view, so reads must happen while it exists.
        Object cached = this.fragment.requireView().getTag(property.getName().hashCode());
        if (!(cached instanceof LastSecondBodyBinding)) {
            cached = null;
        }
        LastSecondBodyBinding lastSecondBodyBinding = (LastSecondBodyBinding) cached;
        if (lastSecondBodyBinding == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.fragment.requireView(), "requireView()");
            BaseFragment baseFragment = this.owner;
            KProperty<?>[] properties = AdjustLastSecondFragment.bindingProperties;
            // The owner supplies the body view; every lookup searches only inside it, not the
            // whole fragment view.
            View bodyView = baseFragment.getBodyView();
            // i always holds the id being looked up, so when a lookup returns null the chain falls
            // through with i naming that view.
            int i = R.id.error_view;
            PlaceholderView placeholderView = (PlaceholderView) bodyView.findViewById(R.id.error_view);
            // Each nested check goes on only if the previous view was found. All twelve children
            // must exist before a binding is built.
            if (placeholderView != null) {
                i = R.id.et_discount;
                OtgEditText otgEditText = (OtgEditText) bodyView.findViewById(R.id.et_discount);
                if (otgEditText != null) {
                    i = R.id.if_discount;
                    OtgInputField otgInputField = (OtgInputField) bodyView.findViewById(R.id.if_discount);
                    if (otgInputField != null) {
                        i = R.id.message_view;
                        BookingMessageView bookingMessageView = (BookingMessageView) bodyView.findViewById(R.id.message_view);
                        if (bookingMessageView != null) {
                            i = R.id.progress_view;
                            ProgressView progressView = (ProgressView) bodyView.findViewById(R.id.progress_view);
                            if (progressView != null) {
                                i = R.id.rv_prices;
                                OtgRecyclerView otgRecyclerView = (OtgRecyclerView) bodyView.findViewById(R.id.rv_prices);
                                if (otgRecyclerView != null) {
                                    i = R.id.scroll_view;
                                    ScrollView scrollView = (ScrollView) bodyView.findViewById(R.id.scroll_view);
                                    if (scrollView != null) {
                                        i = R.id.sl_time;
                                        Slider slider = (Slider) bodyView.findViewById(R.id.sl_time);
                                        if (slider != null) {
                                            i = R.id.tv_current_time;
                                            TextView textView = (TextView) bodyView.findViewById(R.id.tv_current_time);
                                            if (textView != null) {
                                                i = R.id.tv_max_time;
                                                TextView textView2 = (TextView) bodyView.findViewById(R.id.tv_max_time);
                                                if (textView2 != null) {
                                                    i = R.id.tv_min_time;
                                                    TextView textView3 = (TextView) bodyView.findViewById(R.id.tv_min_time);
                                                    if (textView3 != null) {
                                                        i = R.id.z_label1;
                                                        TextView textView4 = (TextView) bodyView.findViewById(R.id.z_label1);
                                                        if (textView4 != null) {
                                                            // The body root must be a ConstraintLayout or this
                                                            // cast throws ClassCastException. The binding is
                                                            // built and cached only after every lookup has
                                                            // succeeded.
                                                            lastSecondBodyBinding = new LastSecondBodyBinding((ConstraintLayout) bodyView, placeholderView, otgEditText, otgInputField, bookingMessageView, progressView, otgRecyclerView, scrollView, slider, textView, textView2, textView3, textView4);
                                                            this.fragment.requireView().setTag(property.getName().hashCode(), lastSecondBodyBinding);
                                                            return lastSecondBodyBinding;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached on the first missing view. For example, if the body has no sl_time, earlier
            // lookups succeed, i is R.id.sl_time, and the message ends with that id's full
            // resource name.
            String resourceName = bodyView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Cache hit: the binding stored earlier for this same root view.
        return lastSecondBodyBinding;
    }
}

/*
 * Holds the adjust-last-second body views, passed in through the constructor, and returns the
 * ConstraintLayout as the root. All fields are final, set once, and none of them is null-checked
 * here.
 */
package ir.cyvimex.lastsecond.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

import ir.cyvimex.widget.OtgEditText;
import ir.cyvimex.widget.OtgInputField;
import ir.cyvimex.widget.OtgRecyclerView;
import ir.cyvimex.widget.ProgressView;
import ir.cyvimex.widget.bookingdetail.BookingMessageView;
import ir.cyvimex.widget.placeholder.PlaceholderView;

/** Written (view binding of layout last_second_body): the adjust-last-second screen's body views. */
public final class LastSecondBodyBinding implements ViewBinding {
    /**
     * The root stays private and is reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final PlaceholderView errorView;
    public final OtgEditText etDiscount;
    public final OtgInputField ifDiscount;
    public final BookingMessageView messageView;
    public final ProgressView progressView;
    public final OtgRecyclerView rvPrices;
    public final ScrollView scrollView;
    public final Slider slTime;
    /**
     * SliderChangeListener writes the formatted hour here as the slider moves.
     */
    public final TextView tvCurrentTime;
    public final TextView tvMaxTime;
    public final TextView tvMinTime;
    public final TextView zLabel1;

    /**
     * The views are taken by position. tvCurrentTime, tvMaxTime, tvMinTime and zLabel1 share one
     * type, so swapped arguments still compile but bind the wrong views.
     */
    public LastSecondBodyBinding(ConstraintLayout rootView, PlaceholderView errorView, OtgEditText etDiscount, OtgInputField ifDiscount,
                                 BookingMessageView messageView, ProgressView progressView, OtgRecyclerView rvPrices, ScrollView scrollView,
                                 Slider slTime, TextView tvCurrentTime, TextView tvMaxTime, TextView tvMinTime, TextView zLabel1) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.etDiscount = etDiscount;
        this.ifDiscount = ifDiscount;
        this.messageView = messageView;
        this.progressView = progressView;
        this.rvPrices = rvPrices;
        this.scrollView = scrollView;
        this.slTime = slTime;
        this.tvCurrentTime = tvCurrentTime;
        this.tvMaxTime = tvMaxTime;
        this.tvMinTime = tvMinTime;
        this.zLabel1 = zLabel1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

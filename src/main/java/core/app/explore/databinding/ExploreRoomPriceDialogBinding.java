/*
 * Gives typed access to the price sheet's body: a title and a value view each for the base,
 * weekend and holiday prices, a discount text and a badge image, under one ConstraintLayout that
 * getRoot returns.
 */
package core.app.explore.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/** View binding of res/layout/explore_room_price_dialog.xml (written: it stands nowhere). */
public final class ExploreRoomPriceDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivDiscountBadge;
    public final AppCompatTextView tvBasePrice;
    public final AppCompatTextView tvBasePriceTitle;
    /**
     * The only MaterialTextView here; the other text fields are AppCompatTextViews.
     */
    public final MaterialTextView tvDiscount;
    public final AppCompatTextView tvHolidayPrice;
    public final AppCompatTextView tvHolidayPriceTitle;
    public final AppCompatTextView tvWeekendPrice;
    public final AppCompatTextView tvWeekendPriceTitle;

    /**
     * Parameters follow the alphabetical order of the field names, and six of them share the
     * AppCompatTextView type, so swapped arguments still compile and bind the wrong views.
     */
    public ExploreRoomPriceDialogBinding(ConstraintLayout rootView, ImageView ivDiscountBadge,
            AppCompatTextView tvBasePrice, AppCompatTextView tvBasePriceTitle, MaterialTextView tvDiscount,
            AppCompatTextView tvHolidayPrice, AppCompatTextView tvHolidayPriceTitle,
            AppCompatTextView tvWeekendPrice, AppCompatTextView tvWeekendPriceTitle) {
        this.rootView = rootView;
        this.ivDiscountBadge = ivDiscountBadge;
        this.tvBasePrice = tvBasePrice;
        this.tvBasePriceTitle = tvBasePriceTitle;
        this.tvDiscount = tvDiscount;
        this.tvHolidayPrice = tvHolidayPrice;
        this.tvHolidayPriceTitle = tvHolidayPriceTitle;
        this.tvWeekendPrice = tvWeekendPrice;
        this.tvWeekendPriceTitle = tvWeekendPriceTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

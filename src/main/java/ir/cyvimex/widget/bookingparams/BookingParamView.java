/*
 * Shows three booking parameters (check-in, check-out and party size) as an icon, a value text and
 * a label each, inside one of two stub layouts chosen by orientation. The constructor inflates the
 * base layout and calls updateViews, which inflates the matching stub once and then fills the
 * texts, icons and visibility from the model and flags. The setters only store state, so callers
 * must call updateViews afterwards for changes to show. The child views are fetched through kotlin
 * Lazy fields, and the click-listener setters attach one callback to all three views of a section.
 */
package ir.cyvimex.widget.bookingparams;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import common.app.util.CommentComponents;
import common.app.widget.bookingparams.BookingParamModel;
import common.app.widget.bookingparams.CheckInImageClickListener;
import common.app.widget.bookingparams.CheckInLabelClickListener;
import common.app.widget.bookingparams.CheckInTextClickListener;
import common.app.widget.bookingparams.CheckOutImageClickListener;
import common.app.widget.bookingparams.CheckOutLabelClickListener;
import common.app.widget.bookingparams.CheckOutTextClickListener;
import common.app.widget.bookingparams.DividerLookup;
import common.app.widget.bookingparams.PopulationImageClickListener;
import common.app.widget.bookingparams.PopulationLabelClickListener;
import common.app.widget.bookingparams.PopulationTextClickListener;

import ir.cyvimex.app.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l0.n.q;
import l0.p.e;

import unnamed.ImageViewLookup;
import unnamed.TextViewLookup;

/**
 * Booking Param View is a params view for booking and search
 * which is 3 rows(phases!)
 * 1. Checkin,
 * 2. Checkout
 * 3. Party size
 *
 * There are 2 layouts you can use in the app
 * depending on orientation property
 *
 *
 * You can set listeners using:
 *    setCheckInClickListener(onCheckInClick)
 *    setCheckOutClickListener(onCheckOutClick)
 *    setPopulationClickListener(onPopulationClick)
 */
public final class BookingParamView extends FrameLayout implements q {

    /**
     * Picks which stub updateViews inflates and whether it uses the large or the small icon set.
     * updateViews branches on ordinal(), not on value, and the two happen to match (Vertical 0,
     * Horizontal 1).
     */
    public enum Orientation {
        Vertical(0), Horizontal(1);

        private final int value;

        Orientation(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Passed to the FrameLayout constructor as its default style attribute.
     */
    public static final int DEFAULT_FLAGS = 0;


    /**
     * Read only by updateViews; while it is null all three value texts are set to null.
     */
    public BookingParamModel model;

    /**
     * Set on the first updateViews call so that the stub inflation runs only once.
     */
    public boolean inflated;

    /**
     * When true, updateViews hides the party-size icon, value and label and makes the divider
     * invisible.
     */
    public boolean hidePersonsSection;

    /**
     * True selects the gray icon variants in updateViews.
     */
    public boolean readOnly = true;
    /**
     * This default is what the constructor's updateViews call inflates with, because that call
     * runs before any setter can change it.
     */
    public Orientation orientation = Orientation.Horizontal;
    /**
     * Each Lazy is read only through its private getter, which casts getValue(). The constructor
     * inflates the stub before any getter is reached.
     */
    public final  Lazy imgCheckIn = e.a.b(new ImageViewLookup(0,this));

    public final  Lazy imgCheckOut = e.a.b(new ImageViewLookup(1,this));

    public final  Lazy imgPopulation = e.a.b(new ImageViewLookup(2,this));


    public final Lazy tvCheckIn = e.a.b(new TextViewLookup(0,this));

    public final Lazy tvCheckOut = e.a.b(new TextViewLookup(2,this));

    public final Lazy tvPopulation = e.a.b(new TextViewLookup(4,this));

    public final Lazy tvCheckInLabel = e.a.b(new TextViewLookup(1,this));

    public final  Lazy tvCheckOutLabel = e.a.b(new TextViewLookup(3,this));

    public final Lazy tvPopulationLabel = e.a.b(new TextViewLookup(5,this));

    /**
     * The divider may resolve to null, so updateViews checks it before use.
     */
    public final Lazy divider = e.a.b(new DividerLookup(this));

    public BookingParamView(Context context) {
        super(context, null, DEFAULT_FLAGS);
        FrameLayout.inflate(context, R.layout.booking_param_view, this);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        updateViews();
    }


    private final View getDivider () {
        return (View) this.divider.getValue();
    }

    private final ImageView getImgCheckIn() {
        return (ImageView) this.imgCheckIn.getValue();
    }

    private final ImageView getImgCheckOut() {
        return (ImageView) this.imgCheckOut.getValue();
    }

    private final ImageView getImgPopulation() {
        return (ImageView) this.imgPopulation.getValue();
    }


    private final TextView getTvCheckIn() {
        return (TextView) this.tvCheckIn.getValue();
    }

    private final TextView getTvCheckInLabel() {
        return (TextView) this.tvCheckInLabel.getValue();
    }

    private final TextView getTvCheckOut() {
        return (TextView) this.tvCheckOut.getValue();
    }

    private final TextView getTvCheckOutLabel() {
        return (TextView) this.tvCheckOutLabel.getValue();
    }

    private final TextView getTvPopulation() {
        return (TextView) this.tvPopulation.getValue();
    }

    private final TextView getTvPopulationLabel() {
        return (TextView) this.tvPopulationLabel.getValue();
    }

    /**
     * The stub step runs once. The text, icon and visibility steps run on every call, so calling
     * this after changing the model or flags redraws everything from the current state.
     */
    public final void updateViews() {

        Orientation orientation = this.orientation;

        if (!inflated) {
            inflated = true;
            // This null check runs only on the first call. On later calls a null orientation
            // reaches ordinal() below instead.
            if (orientation == null) {
                throw new IllegalArgumentException("must specify view orientation from { Orientation.Vertical ,Orientation.Horizontal }");
            }
            switch (orientation) {
                case Vertical:
                    View inflate = this.findViewById(R.id.params_vertical);
                    // After a stub is inflated it is replaced in the hierarchy, so the lookup
                    // returns null and inflation is skipped.
                    if (inflate != null) {

                        ViewStub viewStub = (ViewStub) inflate;
                        viewStub.inflate();
                    }
                    break;

                case Horizontal:
                    inflate = this.findViewById(R.id.params_horizontal);
                    if (inflate != null) {
                        ViewStub viewStub = (ViewStub) inflate;
                        viewStub.inflate();
                    }
                    break;
            }

        }

        // Null model gives null text, null summary gives "", otherwise primary and secondary
        // joined by a space: primary "A", secondary "B" shows "A B".
        this.getTvCheckIn().setText(model == null ? null :
                model.checkInRatingSummary != null ?
                model.checkInRatingSummary.getPrimaryLabel() + " " + model.checkInRatingSummary.getSecondaryLabel() : "");

        this.getTvCheckOut().setText(model == null ? null :
                model.checkOutRatingSummary != null ?
                model.checkOutRatingSummary.getPrimaryLabel() + " " + model.checkOutRatingSummary.getSecondaryLabel() : "");

        // Example: guestCount 2 and adultsMaxCount 1 format "2+1" plus the suffix. If
        // adultsMaxCount is 0 or negative, only "2" plus the suffix is formatted. If either count
        // is null, the text is "".
        this.getTvPopulation().setText(model == null ? null :
                model.guestCount != null ?
                        model.adultsMaxCount != null ?
                                model.adultsMaxCount > 0 ?
                                        CommentComponents.formatDisplayText(model.guestCount + "+" + model.adultsMaxCount + " نفر") :
                                        CommentComponents.formatDisplayText(model.guestCount + " نفر") : "" : "");

        boolean b = this.readOnly;
        int ordinal = this.orientation.ordinal();

        // Ordinal 0 (Vertical) uses the full-size icons and ordinal 1 (Horizontal) the small ones.
        // In both, readOnly picks the gray variants.
        if (ordinal==0) {

            getImgPopulation().setImageResource(b ? R.drawable.item_people_gray : R.drawable.item_people);
            getImgCheckIn().setImageResource(b ? R.drawable.item_checkin_gray : R.drawable.item_checkin);
            getImgCheckOut().setImageResource(b ? R.drawable.item_checkout_gray : R.drawable.item_checkout);

        }else if (ordinal==1) {

            getImgPopulation().setImageResource(b ? R.drawable.item_people_small_gray : R.drawable.item_people_small);
            getImgCheckIn().setImageResource(b ? R.drawable.item_checkin_small_gray : R.drawable.item_checkin_small);
            getImgCheckOut().setImageResource(b ? R.drawable.item_checkout_small_gray : R.drawable.item_checkout_small);

        }

        View imgPopulation = getImgPopulation();
        // Party-size views use GONE, so they take no space when hidden.
        imgPopulation.setVisibility(hidePersonsSection ? View.GONE : View.VISIBLE);

        View tvPopulation = getTvPopulation();
        tvPopulation.setVisibility(hidePersonsSection ? View.GONE : View.VISIBLE);

        View tvPopulationLabel = getTvPopulationLabel();
        tvPopulationLabel.setVisibility(hidePersonsSection ? View.GONE : View.VISIBLE);

        View divider = this.getDivider();

        if (divider != null) {
            // INVISIBLE rather than GONE keeps the divider's space in the layout.
            divider.setVisibility(this.hidePersonsSection ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public final BookingParamModel getModel() {
        return this.model;
    }

    /**
     * Stores the model only. Nothing is redrawn until updateViews runs.
     */
    public final void setModel(BookingParamModel model) {
        this.model = model;
    }

    public final boolean getHidePersonsSection() {
        return this.hidePersonsSection;
    }

    public final void setHidePersonsSection(boolean hidePersonsSection) {
        this.hidePersonsSection = hidePersonsSection;
    }

    public final Orientation getOrientation() {
        return this.orientation;
    }

    /**
     * Because the constructor has already inflated a stub, a new orientation changes only the icon
     * set on the next updateViews call, not which stub is shown.
     */
    public final void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    /**
     * The same listener is wrapped three times so that the icon, the value text and the label all
     * trigger it. Calling again replaces all three.
     */
    public final void setCheckInClickListener(final Function1<? super View, Unit> listener) {
        this.getImgCheckIn().setOnClickListener(new CheckInImageClickListener(listener));
        this.getTvCheckIn().setOnClickListener(new CheckInTextClickListener(listener));
        this.getTvCheckInLabel().setOnClickListener(new CheckInLabelClickListener(listener));

    }


    public final void setCheckOutClickListener( final Function1<? super View, Unit> listener) {
        this.getImgCheckOut().setOnClickListener(new CheckOutImageClickListener(listener));
        this.getTvCheckOut ().setOnClickListener(new CheckOutTextClickListener(listener));
        this.getTvCheckOutLabel().setOnClickListener(new CheckOutLabelClickListener(listener));
    }

    public final void setPopulationClickListener(final Function1<? super View, Unit> listener) {
        this.getImgPopulation().setOnClickListener(new PopulationImageClickListener(listener));
        this.getTvPopulation().setOnClickListener(new PopulationTextClickListener(listener));
        this.getTvPopulationLabel().setOnClickListener(new PopulationLabelClickListener(listener));
    }

    /**
     * Takes effect on icons at the next updateViews call.
     */
    public final void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}

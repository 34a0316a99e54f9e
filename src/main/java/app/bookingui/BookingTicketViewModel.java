/*
 * Describes one booking ticket card to an Epoxy list and fills a BookingTicketCardView from it.
 * Builder setters store the model, theme, price and three click callbacks, and record each one in
 * a bit set. addTo rejects the model if the booking state or the theme is missing. bind pushes the
 * stored values into the view, either all of them or only those that differ from the previously
 * bound model. handlePostBind then reads the values back from the view and fills the card's image,
 * texts, action button and status progress bar.
 */
package app.bookingui;

import app.di.FormatUtils;

import progress.StateProgressBarModel;

import android.view.View;
import android.view.ViewGroup;

import app.util.date.JalaliDate;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.booking.BookingStatus;
import ir.cyvimex.widget.pairaction.PairActionView;
import ir.cyvimex.widget.stateprogressbar.StateProgressBar;

import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

import databinding.BookingTicketCardBinding;
import ir.cyvimex.app.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Epoxy model for a view built in code rather than inflated from a layout. Equality, hashing and
 * partial rebinding all look at the same six values, so these methods must change together when a
 * value is added.
 */
public final class BookingTicketViewModel extends EpoxyModel implements GeneratedModel<BookingTicketCardView> {
    public PairActionView.PairActionTheme pairActionTheme;

    /**
     * Bit i is set once setter i has run: 0 model, 1 pairActionTheme, 2 price, 3 actionClick, 4
     * chatClick, 5 chatInfoClick. Only bits 0 and 1 are checked, in addTo.
     */
    public final BitSet assignedAttributes = new BitSet(6);
    public BookingTicketStateModel model;
    /**
     * Optional values: a model built without price() binds 0.0, and one built without the click
     * setters binds null callbacks.
     */
    public double price = 0.0;
    public BaseTicketListener actionClick = null;
    public Function1<Long, Unit> chatClick = null;
    public Function2<Long, View, Unit> chatInfoClick = null;

    public final BookingTicketViewModel model(BookingTicketStateModel model) {
        // Each setter records its bit and calls onMutation before it writes the field, so Epoxy's
        // validation can notice a change made after the model was added. It returns this so calls
        // can be chained.
        assignedAttributes.set(0);
        onMutation();
        this.model = model;
        return this;
    }

    public final BookingTicketViewModel pairActionTheme(PairActionView.PairActionTheme pairActionTheme) {
        assignedAttributes.set(1);
        onMutation();
        this.pairActionTheme = pairActionTheme;
        return this;
    }

    public final BookingTicketViewModel price(double price) {
        assignedAttributes.set(2);
        onMutation();
        this.price = price;
        return this;
    }

    public final BookingTicketViewModel actionClick(BaseTicketListener actionClick) {
        assignedAttributes.set(3);
        onMutation();
        this.actionClick = actionClick;
        return this;
    }

    public final BookingTicketViewModel chatClick(Function1<Long, Unit> chatClick) {
        assignedAttributes.set(4);
        onMutation();
        this.chatClick = chatClick;
        return this;
    }

    public final BookingTicketViewModel chatInfoClick(Function2<Long, View, Unit> chatInfoClick) {
        assignedAttributes.set(5);
        onMutation();
        this.chatInfoClick = chatInfoClick;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookingTicketViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookingTicketViewModel bookingTicketViewModel = (BookingTicketViewModel) obj;
        bookingTicketViewModel.getClass();
        BookingTicketStateModel bookingTicketStateModel = this.model;
        if (bookingTicketStateModel == null ? bookingTicketViewModel.model != null : !bookingTicketStateModel.equals(bookingTicketViewModel.model)) {
            return false;
        }
        PairActionView.PairActionTheme pairActionTheme = this.pairActionTheme;
        if (pairActionTheme == null ? bookingTicketViewModel.pairActionTheme != null : !pairActionTheme.equals(bookingTicketViewModel.pairActionTheme)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the doubleToLongBits hash below.
        if (Double.compare(bookingTicketViewModel.price, this.price) != 0) {
            return false;
        }
        if ((this.actionClick == null) != (bookingTicketViewModel.actionClick == null)) {
            return false;
        }
        if ((this.chatClick == null) != (bookingTicketViewModel.chatClick == null)) {
            return false;
        }
        return (this.chatInfoClick == null) == (bookingTicketViewModel.chatInfoClick == null);
    }

    @Override
    public final void handlePostBind(BookingTicketCardView obj, int position) {
        BookingTicketCardView bookingTicketCardView = obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        BookingTicketCardBinding bookingTicketBinding = bookingTicketCardView.getBinding();
        ((RequestBuilder) Glide.with(bookingTicketBinding.coverImage).load(bookingTicketCardView.getModel().getCoverUrl()).placeholder(R.drawable.shape_gray700_a12_6dp_circle)).into(bookingTicketBinding.coverImage);
        bookingTicketBinding.personName.setVisibility(View.VISIBLE);
        // The primary button is only clickable when the booking state reports chat as available.
        bookingTicketBinding.primaryButton.setEnabled(bookingTicketCardView.getModel().isChatAvailable());
        BookingStatus bookingStatus = bookingTicketCardView.getModel().getStatus();
        // The status must be an UpcomingStatus or a ClosedStatus. Any other subtype throws
        // NoWhenBranchMatchedException, the exception Kotlin uses for a when expression that
        // matched no branch.
        if (bookingStatus instanceof BookingStatus.UpcomingStatus) {
            bookingTicketBinding.statusLabel.setText(R.string.bookingTicketLabel2);
            bookingTicketBinding.primaryButton.setText(R.string.seeGuestsChat);
        } else {
            if (!(bookingStatus instanceof BookingStatus.ClosedStatus)) {
                throw new NoWhenBranchMatchedException();
            }
            bookingTicketBinding.statusLabel.setText(R.string.bookingTicketLabel1);
            bookingTicketBinding.primaryButton.setText(R.string.seeHostChat);
        }
        bookingTicketBinding.personName.setText(bookingTicketCardView.getModel().getPersonName());
        bookingTicketBinding.titleText.setText(bookingTicketCardView.getModel().getTitle());
        BookingTicketStateModel model = bookingTicketCardView.getModel();
        JalaliDate jalaliDate = model.getCheckIn();
        String checkOutText = "";
        // A missing check-in date becomes an empty string, not the text "null". For a date whose
        // day text is "12", the result is "12", a space, then the month name.
        String checkInText = jalaliDate != null ? jalaliDate.getDayText() + " " + jalaliDate.getMonthName2() : null;
        if (checkInText == null) {
            checkInText = "";
        }
        JalaliDate jalaliDate2 = model.getCheckOut();
        // The check-out date gets the same treatment. checkOutText starts out empty, so a null
        // date leaves that side of the date range blank.
        if (jalaliDate2 != null) {
            String joined = jalaliDate2.getDayText() + " " + jalaliDate2.getMonthName2();
            if (joined != null) {
                checkOutText = joined;
            }
        }
        // Both sides of the range go into one fixed-text template, so an empty date only removes
        // its own part of the sentence.
        bookingTicketBinding.datesText.setText("از " + checkInText + " تا " + checkOutText);
        BookingTicketStateModel model2 = bookingTicketCardView.getModel();
        Integer normalPeople = model2.getNormalPeople();
        Integer extraPeople = model2.getExtraPeople();
        // getExtraPeople must not return null, because the Integer is unboxed here and unboxing
        // null throws.
        int extraCount = extraPeople.intValue();
        String peopleText;
        // With extra guests the shown count is their sum: 2 normal and 1 extra gives "3" plus the
        // fixed suffix. With 0 extra, only the normal count is appended, e.g. "2" plus the suffix.
        if (extraCount > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(extraPeople.intValue() + normalPeople.intValue());
            sb.append(" نفر");
            peopleText = sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(normalPeople);
            sb.append(" نفر");
            peopleText = sb.toString();
        }
        // Digits are converted by FormatUtils.localizeDigits after the string is built, so the
        // count and the suffix are passed through together.
        bookingTicketBinding.peopleText.setText(FormatUtils.localizeDigits(peopleText));
        // The double price is cast to int before formatting, which drops any fraction (1500.75
        // becomes 1500). Values beyond the int range are clamped to Integer.MAX_VALUE or
        // MIN_VALUE.
        bookingTicketBinding.priceText.setText(FormatUtils.localizeDigits(FormatUtils.formatGroupedFromInt((int) (bookingTicketCardView.getPrice()))));
        BookingTicketStateModel model3 = bookingTicketCardView.getModel();
        // Room type and city are joined with a fixed separator word between them.
        bookingTicketBinding.roomText.setText(model3.getRoomType() + " در " + model3.getCity());
        bookingTicketBinding.bookingCodeText.setText("شماره رزرو: ".concat(bookingTicketCardView.getModel().getBookingCode()));
        // The helper returns null when the booking state offers no action. In that case the action
        // button is hidden and its text is cleared.
        BookingTicketActionHelper.ActionModel actionModel = bookingTicketCardView.getHelper().resolveActionModel();
        OtgButton otgButton = bookingTicketBinding.actionButton;
        otgButton.setVisibility(actionModel != null ? View.VISIBLE : View.GONE);
        // The button leaves its loading state before its label is set: on leaving it, it puts back
        // the text it had when it entered, which would cover the label of a status changed meanwhile.
        otgButton.setLoading(false);
        otgButton.setText(actionModel != null ? bookingTicketCardView.getResources().getString(actionModel.getActionTextId()) : null);
        // After the label is set, the loading state is turned back on whenever the booking state
        // says an accept is being performed.
        otgButton.setLoading(bookingTicketCardView.getModel().isPerformingAccept());
        BookingStatus bookingStatus2 = bookingTicketCardView.getModel().getStatus();
        // Every candidate progress bar state is rebuilt on each bind, and only the one chosen
        // below is used. fourSteps and threeSteps are shared by several candidates.
        List fourSteps = Arrays.asList(new String[]{"\u062a\u062d\u0648\u06cc\u0644 \u06a9\u0644\u06cc\u062f", "\u067e\u0631\u062f\u0627\u062e\u062a", "\u067e\u0630\u06cc\u0631\u0634 \u0645\u06cc\u0632\u0628\u0627\u0646", "\u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a"});
        List threeSteps = Arrays.asList(new String[]{"\u062a\u062d\u0648\u06cc\u0644 \u06a9\u0644\u06cc\u062f", "\u067e\u0631\u062f\u0627\u062e\u062a", "\u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a"});
        // The two-argument constructor takes the labels and an index. The index always stays
        // within its list, here 2 of a four-entry list.
        StateProgressBarModel awaitingHost = new StateProgressBarModel(Arrays.asList(new String[]{"\u062a\u062d\u0648\u06cc\u0644 \u06a9\u0644\u06cc\u062f", "\u067e\u0631\u062f\u0627\u062e\u062a", "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u067e\u0630\u06cc\u0631\u0634 \u0645\u06cc\u0632\u0628\u0627\u0646", "\u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a"}), 2);
        StateProgressBarModel awaitingPayment = new StateProgressBarModel(Arrays.asList(new String[]{"\u062a\u062d\u0648\u06cc\u0644 \u06a9\u0644\u06cc\u062f", "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u067e\u0631\u062f\u0627\u062e\u062a", "\u067e\u0630\u06cc\u0631\u0634 \u0645\u06cc\u0632\u0628\u0627\u0646", "\u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a"}), 1);
        StateProgressBarModel fourStepStart = new StateProgressBarModel(fourSteps, 0);
        // The five-argument form adds a flag, a text and a final flag. The variants differ from
        // the two-argument ones built on the same list only through these extra values.
        StateProgressBarModel fourStepStartVariant = new StateProgressBarModel(fourSteps, 0, false, "", false);
        StateProgressBarModel rejectedByHost = new StateProgressBarModel(fourSteps, 2, true, "\u0631\u062f \u062a\u0648\u0633\u0637 \u0645\u06cc\u0632\u0628\u0627\u0646", false);
        StateProgressBarModel rejectedByGuest = new StateProgressBarModel(fourSteps, 2, true, "\u0631\u062f \u062a\u0648\u0633\u0637 \u0645\u0647\u0645\u0627\u0646", false);
        StateProgressBarModel rejectedByPlatform = new StateProgressBarModel(fourSteps, 2, true, "\u0631\u062f \u062a\u0648\u0633\u0637 \u0646\u0645\u0648\u0646\u0647", false);
        StateProgressBarModel canceledByGuest = new StateProgressBarModel(fourSteps, 0, true, "\u0644\u063a\u0648 \u0645\u0647\u0645\u0627\u0646", false);
        StateProgressBarModel canceledByHost = new StateProgressBarModel(fourSteps, 0, true, "\u0644\u063a\u0648 \u0645\u06cc\u0632\u0628\u0627\u0646", false);
        StateProgressBarModel canceledByPlatform = new StateProgressBarModel(fourSteps, 0, true, "\u0644\u063a\u0648 \u0646\u0645\u0648\u0646\u0647", false);
        // In every five-argument candidate the index stays below the list size: at most 2 with
        // four labels and at most 1 with three.
        StateProgressBarModel paymentError = new StateProgressBarModel(fourSteps, 1, true, "\u067e\u0631\u062f\u0627\u062e\u062a", false);
        StateProgressBarModel threeStepAwaitingPayment = new StateProgressBarModel(Arrays.asList(new String[]{"\u062a\u062d\u0648\u06cc\u0644 \u06a9\u0644\u06cc\u062f", "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u067e\u0631\u062f\u0627\u062e\u062a", "\u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a"}), 1);
        StateProgressBarModel threeStepStart = new StateProgressBarModel(threeSteps, 0);
        StateProgressBarModel threeStepStartVariant = new StateProgressBarModel(threeSteps, 0, false, "", false);
        StateProgressBarModel threeStepRejectedByHost = new StateProgressBarModel(threeSteps, 1, true, "\u0631\u062f \u062a\u0648\u0633\u0637 \u0645\u06cc\u0632\u0628\u0627\u0646", false);
        StateProgressBarModel threeStepRejectedByGuest = new StateProgressBarModel(threeSteps, 1, true, "\u0631\u062f \u062a\u0648\u0633\u0637 \u0645\u0647\u0645\u0627\u0646", false);
        StateProgressBarModel threeStepRejectedByPlatform = new StateProgressBarModel(threeSteps, 1, true, "\u0631\u062f \u062a\u0648\u0633\u0637 \u0646\u0645\u0648\u0646\u0647", false);
        StateProgressBarModel threeStepCanceledByGuest = new StateProgressBarModel(threeSteps, 0, true, "\u0644\u063a\u0648 \u0645\u0647\u0645\u0627\u0646", false);
        StateProgressBarModel threeStepCanceledByHost = new StateProgressBarModel(threeSteps, 0, true, "\u0644\u063a\u0648 \u0645\u06cc\u0632\u0628\u0627\u0646", false);
        StateProgressBarModel threeStepCanceledByPlatform = new StateProgressBarModel(threeSteps, 0, true, "\u0644\u063a\u0648 \u0646\u0645\u0648\u0646\u0647", false);
        // Picks the progress bar state for the booking status; null hides the bar
        StateProgressBarModel selectedModel;
        // The checks run top to bottom and the first match wins, so a status type that extends
        // another listed type must stay above it. Several statuses share one candidate; the
        // ClosedStatus branches reuse the same objects as the Upcoming ones.
        if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.ProcessingStatus.ProcessingReviewed) {
            selectedModel = awaitingHost;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.ProcessingStatus.ProcessingUnpaid) {
            selectedModel = awaitingPayment;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.ProcessingStatus.ProcessingDone) {
            selectedModel = fourStepStart;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.ProcessingStatus.ProcessingHeld) {
            selectedModel = fourStepStartVariant;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.ProcessingStatus.ProcessingOther.ProcessingOtherB) {
            selectedModel = rejectedByHost;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.ProcessingStatus.ProcessingOther.ProcessingOtherA) {
            selectedModel = rejectedByGuest;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.ProcessingStatus.ProcessingOther.ProcessingOtherC) {
            selectedModel = rejectedByPlatform;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.ProcessingStatus.ProcessingStage.ProcessingReview) {
            selectedModel = canceledByHost;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.ProcessingStatus.ProcessingStage.ProcessingNew) {
            selectedModel = canceledByGuest;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.ProcessingStatus.ProcessingStage.ProcessingHold) {
            selectedModel = canceledByPlatform;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.ProcessingStatus.ProcessingPaid) {
            selectedModel = paymentError;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.UpcomingActive.UpcomingPaid) {
            selectedModel = threeStepAwaitingPayment;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.UpcomingActive.UpcomingCheckedOut) {
            selectedModel = threeStepStart;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.UpcomingActive.UpcomingWaiting) {
            selectedModel = threeStepStartVariant;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.UpcomingActive.UpcomingOther.UpcomingOtherB) {
            selectedModel = threeStepRejectedByHost;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.UpcomingActive.UpcomingOther.UpcomingOtherA) {
            selectedModel = threeStepRejectedByGuest;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.UpcomingActive.UpcomingOther.UpcomingOtherC) {
            selectedModel = threeStepRejectedByPlatform;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.UpcomingActive.UpcomingStage.UpcomingDeparture) {
            selectedModel = threeStepCanceledByHost;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.UpcomingActive.UpcomingStage.UpcomingArrival) {
            selectedModel = threeStepCanceledByGuest;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.UpcomingActive.UpcomingStage.UpcomingStay) {
            selectedModel = threeStepCanceledByPlatform;
        } else if (bookingStatus2 instanceof BookingStatus.UpcomingStatus.UpcomingReady) {
            // UpcomingReady gets no progress bar, and neither does CompletedStatus further down.
            selectedModel = null;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.RejectedStatus.EmptyStatus) {
            selectedModel = threeStepAwaitingPayment;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.RejectedStatus.DeclinedStatus) {
            selectedModel = threeStepStart;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.RejectedStatus.FailedStatus) {
            selectedModel = threeStepStartVariant;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.RejectedStatus.TimedOutStatus.TimedOutHeld) {
            selectedModel = threeStepRejectedByHost;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.RejectedStatus.TimedOutStatus.TimedOutPending) {
            selectedModel = threeStepRejectedByGuest;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.RejectedStatus.TimedOutStatus.TimedOutReleased) {
            selectedModel = threeStepRejectedByPlatform;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.RejectedStatus.ExpiredStatus.ExpiredPaid) {
            selectedModel = threeStepCanceledByHost;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.RejectedStatus.ExpiredStatus.ExpiredUnpaid) {
            selectedModel = threeStepCanceledByGuest;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.RejectedStatus.ExpiredStatus.ExpiredRefunded) {
            selectedModel = threeStepCanceledByPlatform;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.ActiveStatus.ReviewStatus) {
            selectedModel = awaitingHost;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.ActiveStatus.UnpaidStatus) {
            selectedModel = awaitingPayment;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.ActiveStatus.ConfirmedStatus) {
            selectedModel = fourStepStart;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.ActiveStatus.PendingStatus) {
            selectedModel = fourStepStartVariant;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.ActiveStatus.ActiveOtherStatus.ActiveOtherB) {
            selectedModel = rejectedByHost;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.ActiveStatus.ActiveOtherStatus.ActiveOtherA) {
            selectedModel = rejectedByGuest;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.ActiveStatus.ActiveOtherStatus.ActiveOtherC) {
            selectedModel = rejectedByPlatform;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.ActiveStatus.ActiveStage.ActiveCheckInLate) {
            selectedModel = canceledByHost;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.ActiveStatus.ActiveStage.ActiveCheckIn) {
            selectedModel = canceledByGuest;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.ActiveStatus.ActiveStage.ActiveCheckInEarly) {
            selectedModel = canceledByPlatform;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.ActiveStatus.PaidStatus) {
            selectedModel = paymentError;
        } else if (bookingStatus2 instanceof BookingStatus.ClosedStatus.CompletedStatus) {
            selectedModel = null;
        } else {
            // Any status subtype without a branch here fails the bind with
            // NoWhenBranchMatchedException, so a new status needs its own case.
            throw new NoWhenBranchMatchedException();
        }
        StateProgressBar stateProgressBar = bookingTicketBinding.stateProgressBar;
        // With no model chosen, the bar keeps whatever state it had before and is only hidden. It
        // gets a new state the next time a non-null model is chosen.
        if (selectedModel != null) {
            stateProgressBar.setStateModel(selectedModel);
        }
        stateProgressBar.setVisibility(selectedModel == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, BookingTicketCardView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        BitSet bitSet = this.assignedAttributes;
        if (!bitSet.get(0)) {
            throw new IllegalStateException("A value is required for setModel");
        }
        if (!bitSet.get(1)) {
            throw new IllegalStateException("A value is required for setPairActionTheme");
        }
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        // Views are created in code to fill the parent's width and take the height of their
        // content. MarginLayoutParams lets the parent apply margins to them.
        BookingTicketCardView bookingTicketCardView = new BookingTicketCardView(viewGroup.getContext());
        bookingTicketCardView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bookingTicketCardView;
    }

    @Override
    public final int getDefaultLayout() {
        // Layout resources cannot be used here, because buildView always creates the view
        // directly.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Asking for the full span count makes the card take a whole row in a grid layout.
        return spanCount;
    }

    @Override
    public final int hashCode() {
        int superHash = super.hashCode() * 28629151;
        BookingTicketStateModel bookingTicketStateModel = this.model;
        int withModel = (superHash + (bookingTicketStateModel != null ? bookingTicketStateModel.hashCode() : 0)) * 31;
        PairActionView.PairActionTheme pairActionTheme = this.pairActionTheme;
        int withTheme = withModel + (pairActionTheme != null ? pairActionTheme.hashCode() : 0);
        long priceBits = Double.doubleToLongBits(this.price);
        return ((((((withTheme * 31) + ((int) (priceBits ^ (priceBits >>> 32)))) * 31) + (this.actionClick != null ? 1 : 0)) * 31) + (this.chatClick != null ? 1 : 0)) * 31 + (this.chatInfoClick != null ? 1 : 0);
    }

    @Override
    public final BookingTicketViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final BookingTicketViewModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final String toString() {
        // Prints the booking state, theme, price and action listener, followed by the base model's
        // description.
        return "BookingTicketViewModel_{model_BookingTicketStateModel=" + this.model + ", pairActionTheme_Theme=" + this.pairActionTheme + ", price_Double=" + this.price + ", actionClick_BookingTicketActionListener=" + this.actionClick + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        BookingTicketCardView bookingTicketCardView = (BookingTicketCardView) obj;
        bookingTicketCardView.setActionClick(null);
        bookingTicketCardView.setChatClick(null);
        bookingTicketCardView.setChatInfoClick(null);
    }

    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        BookingTicketCardView bookingTicketCardView = (BookingTicketCardView) obj;
        if (!(epoxyModel instanceof BookingTicketViewModel)) {
            bind(bookingTicketCardView);
            return;
        }
        BookingTicketViewModel bookingTicketViewModel = (BookingTicketViewModel) epoxyModel;
        // A callback is set again only when it changes between null and non-null. A different
        // non-null listener is not pushed, which matches how equals treats callbacks.
        if ((this.actionClick == null) != (bookingTicketViewModel.actionClick == null)) {
            bookingTicketCardView.setActionClick(this.actionClick);
        }
        BookingTicketStateModel bookingTicketStateModel = this.model;
        if (bookingTicketStateModel == null ? bookingTicketViewModel.model != null : !bookingTicketStateModel.equals(bookingTicketViewModel.model)) {
            // The booking state and the price are pushed only when they differ from the previous
            // model's values.
            bookingTicketCardView.setModel(this.model);
        }
        if ((this.chatInfoClick == null) != (bookingTicketViewModel.chatInfoClick == null)) {
            bookingTicketCardView.setChatInfoClick(this.chatInfoClick);
        }
        if (Double.compare(bookingTicketViewModel.price, this.price) != 0) {
            bookingTicketCardView.setPrice(this.price);
        }
        if ((this.chatClick == null) != (bookingTicketViewModel.chatClick == null)) {
            bookingTicketCardView.setChatClick(this.chatClick);
        }
        PairActionView.PairActionTheme pairActionTheme = this.pairActionTheme;
        PairActionView.PairActionTheme pairActionTheme2 = bookingTicketViewModel.pairActionTheme;
        // Returns early when both themes are equal or both are null. Any other case, including a
        // change from null to a value, falls through to setPairActionTheme.
        if (pairActionTheme != null) {
            if (pairActionTheme.equals(pairActionTheme2)) {
                return;
            }
        } else if (pairActionTheme2 == null) {
            return;
        }
        bookingTicketCardView.setPairActionTheme(this.pairActionTheme);
    }

    @Override
    public final void bind(Object obj) {
        bind((BookingTicketCardView) obj);
    }

    public final void bind(BookingTicketCardView bookingTicketCardView) {
        // A full bind pushes all six values in a fixed order, including null callbacks, so nothing
        // left over from an earlier model stays on a reused view.
        bookingTicketCardView.setActionClick(this.actionClick);
        bookingTicketCardView.setModel(this.model);
        bookingTicketCardView.setChatInfoClick(this.chatInfoClick);
        bookingTicketCardView.setPrice(this.price);
        bookingTicketCardView.setChatClick(this.chatClick);
        bookingTicketCardView.setPairActionTheme(this.pairActionTheme);
    }
}

/*
 * Keeps the referral body's views that its constructor was given, one final field each, and
 * derives the root instead of storing it: getRoot climbs two parents up from content. The binding
 * therefore holds no view of its own beyond those fifteen references.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.OtgEditText;
import ir.cyvimex.widget.ProgressView;
import ir.cyvimex.widget.placeholder.PlaceholderView;
import ir.cyvimex.widget.referral.InfoCardView;

/**
 * Written (it stands nowhere): the referral screen's body views (res/layout/referral_body.xml), as
 * ReferralFragment looks them up and its listeners read them. The root is the content's scroll view.
 */
public final class ReferralBodyBinding implements ViewBinding {
    /**
     * These are final and set only by the constructor, so a listener reading them always sees the
     * views the binding was built with.
     */
    public final OtgButton btnClosePanel;
    public final OtgButton btnCopy;
    public final OtgButton btnInfo;
    public final OtgButton btnFilterDates;
    public final OtgButton btnSendByText;
    public final OtgEditText etLinkBox;
    public final OtgEditText etSecondary;
    public final InfoCardView infoCardView;
    public final ConstraintLayout content;
    public final ConstraintLayout cardRooms;
    public final ConstraintLayout cardBookings;
    public final LinearLayout cardRegister;
    public final LinearLayout cardLinks;
    public final PlaceholderView placeholder;
    public final ProgressView progressLoading;

    /**
     * The parameter order matches the field order. Swapping two views of the same type, such as
     * two of the five buttons or the two text fields, would still compile but bind the wrong view.
     */
    public ReferralBodyBinding(OtgButton btnClosePanel, OtgButton btnCopy, OtgButton btnInfo,
            OtgButton btnFilterDates, OtgButton btnSendByText, OtgEditText etLinkBox,
            OtgEditText etSecondary, InfoCardView infoCardView, ConstraintLayout content,
            ConstraintLayout cardRooms, ConstraintLayout cardBookings, LinearLayout cardRegister,
            LinearLayout cardLinks, PlaceholderView placeholder, ProgressView progressLoading) {
        this.btnClosePanel = btnClosePanel;
        this.btnCopy = btnCopy;
        this.btnInfo = btnInfo;
        this.btnFilterDates = btnFilterDates;
        this.btnSendByText = btnSendByText;
        this.etLinkBox = etLinkBox;
        this.etSecondary = etSecondary;
        this.infoCardView = infoCardView;
        this.content = content;
        this.cardRooms = cardRooms;
        this.cardBookings = cardBookings;
        this.cardRegister = cardRegister;
        this.cardLinks = cardLinks;
        this.placeholder = placeholder;
        this.progressLoading = progressLoading;
    }

    @Override
    public View getRoot() {
        // Content must sit two levels below the root; if content has no parent, or its parent has
        // none, getParent() returns null and this throws NullPointerException.
        return (View) content.getParent().getParent();
    }
}

/*
 * Keeps the row's root together with its count card and title, looked up once.
 */
package app.referral;

import android.view.View;
import android.widget.TextView;

import ir.cyvimex.app.R;
import ir.cyvimex.widget.referral.InfoCardView;

/** View binding of res/layout/referral_info.xml (the referral info row: its count card and title). */
public final class ReferralInfoBinding {
    public final View root;
    public final InfoCardView infoCard;
    public final TextView titleText;

    public ReferralInfoBinding(View root, InfoCardView infoCard, TextView titleText) {
        this.root = root;
        this.infoCard = infoCard;
        this.titleText = titleText;
    }

    public static ReferralInfoBinding bind(View view) {
        // The passed view itself becomes root; the card and title are searched inside it and are
        // null when their ids are missing.
        return new ReferralInfoBinding(view, view.findViewById(R.id.referral_info_card), view.findViewById(R.id.referral_info_title));
    }
}

package app.referral;

import android.widget.TextView;

/** The views of res/layout/view_info_card.xml: the count's type and its number. */
public final class InfoCardBinding {
    public final TextView countTypeText;
    public final TextView numberText;

    public InfoCardBinding(TextView countTypeText, TextView numberText) {
        this.countTypeText = countTypeText;
        this.numberText = numberText;
    }
}

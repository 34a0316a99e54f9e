package app.referral;

import android.view.View;

import ir.cyvimex.app.R;

/** The friend ticket's bottom part (res/layout/cutout_card.xml): done (mark and label) or still pending. */
public final class SignUpViewModel {
    public final View completedView;
    public final View completedLabel;
    public final View pendingView;

    public SignUpViewModel(View view) {
        completedView = view.findViewById(R.id.ticket_completed);
        completedLabel = view.findViewById(R.id.ticket_completed_label);
        pendingView = view.findViewById(R.id.ticket_pending);
    }
}

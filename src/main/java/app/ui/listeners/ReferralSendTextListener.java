package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;
import intrinsics.Intrinsics;
import ir.cyvimex.referral.ReferralFragment;
import ir.cyvimex.referral.ReferralViewModel;

/**
 * Submits the typed referral code through the view model scope, so the request is cancelled with
 * the view model, not the view.
 */
public final class ReferralSendTextListener implements View.OnClickListener {
    public final ReferralFragment fragment;

    public ReferralSendTextListener(ReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ReferralFragment referralFragment = fragment;
        ReferralViewModel referralViewModel = referralFragment.viewModel;
        if (referralViewModel != null) {
            // No blank check is made here, so an empty field is still sent.
            String code = String.valueOf(referralFragment.getBodyBinding11().codeField.getText());
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(referralViewModel), null, null, new SubmitReferralCode(referralViewModel, code, null), 3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}

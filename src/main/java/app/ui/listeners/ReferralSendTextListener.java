/*
 * Submits the code typed in a referral fragment's secondary text field by launching a
 * SubmitReferralCode coroutine in the view model's scope. An unset view model makes the click
 * throw an uninitialized property exception before anything is launched.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.referral.ReferralFragment;
import ir.cyvimex.referral.ReferralViewModel;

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
            // String.valueOf always yields a non-null string, even when the field returns no text.
            String code = String.valueOf(referralFragment.getBodyBinding().etSecondary.getText());
            BuildersKt.launch(ViewModelKt.getViewModelScope(referralViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitReferralCode(referralViewModel, code, null));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}

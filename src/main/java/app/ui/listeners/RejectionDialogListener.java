/*
 * Handles two clicks by action code: 0 reloads referral info for a referral fragment, and any
 * other code dismisses a rejection dialog. The stored fragment must match the type the code casts
 * to.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.cyvetia.rejection.RejectionDialog;
import ir.cyvimex.referral.ReferralFragment;
import ir.cyvimex.referral.ReferralViewModel;
import kotlin.reflect.KProperty;
import app.common.result.Result2;

public final class RejectionDialogListener implements View.OnClickListener {
    public final int action;
    public final Fragment target;

    public RejectionDialogListener(int action, Fragment fragment) {
        this.action = action;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = target;
        switch (action) {
            case 0:
                ReferralFragment referralFragment = (ReferralFragment) fragment;
                ReferralViewModel referralViewModel = referralFragment.viewModel;

                if (referralViewModel != null) {
                    // Loading is published before the fetch coroutine starts, so observers stop
                    // showing the previous result at once; GetReferralInfo then runs in the view
                    // model's scope and is cancelled with it.
                    referralViewModel.mutableReferral.setValue(new Result2.Loading<>());
                    BuildersKt.launch(ViewModelKt.getViewModelScope(referralViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetReferralInfo(referralViewModel, null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;

            default:
                // Any code other than 0 casts the fragment to RejectionDialog, so another fragment
                // type fails here with a ClassCastException.
                KProperty<Object>[] kPropertyArr = RejectionDialog.bindingProperties;
                ((RejectionDialog) fragment).dismiss();

                return;
        }
    }
}

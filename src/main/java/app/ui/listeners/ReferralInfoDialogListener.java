/*
 * Shares the referral link as text when clicked. It passes the same string resource as the first
 * two ShareData values and the link as the third, then hands them to IntentHelper with the
 * fragment's context. The view model must be set, and referral info must have loaded.
 */
package app.ui.listeners;

import android.view.View;

import app.common.IntentHelper;
import app.common.ShareData;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.referral.ReferralFragment;
import ir.cyvimex.referral.ReferralViewModel;
import app.model.ReferralInfoEntity;
import app.common.result.Result2;

import java.util.Arrays;

public final class ReferralInfoDialogListener implements View.OnClickListener {
    public final ReferralFragment fragment;

    public ReferralInfoDialogListener(ReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ReferralFragment referralFragment = fragment;
        ReferralViewModel referralViewModel = referralFragment.viewModel;
        // An unset view model throws an uninitialized property exception, and the two checkNotNull
        // calls throw when the referral result is missing or holds no value, so nothing is shared
        // before referral info loads.
        if (referralViewModel != null) {
            Object value = referralViewModel.getReferral().getValue();
            Intrinsics.checkNotNull(value);
            Object orNull = ((Result2) value).getOrNull();
            Intrinsics.checkNotNull(orNull);
            ReferralInfoEntity referralInfoEntity = (ReferralInfoEntity) orNull;
            String string = referralFragment.getString(2131888224);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The link is shared exactly as received, so percent sequences in it are kept.
            String format = referralInfoEntity.getReferralLink();
            ShareData shareData = new ShareData(string, string, format);
            IntentHelper.INSTANCE.shareText(referralFragment.requireContext(), shareData);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

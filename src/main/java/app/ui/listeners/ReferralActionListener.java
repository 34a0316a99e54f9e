package app.ui.listeners;

import android.view.View;

import fragmentnav.FragmentScopes;
import app.genderpicker.GenderPicker;
import intrinsics.Intrinsics;
import ir.cyvimex.referral.ReferralFragment;
import ir.cyvimex.referral.ReferralViewModel;
import app.model.ReferralInfoEntity;
import nav.Scope;
import navigation2.NavigationHelper;
import personalinfo.PersonalInfoFragment;
import reflect.KProperty;
import app.common.result.Result2;
import app.ui.ViewStubBaseFragment;

/**
 * Action 0 opens the referred-friends screen. Any other value opens the gender picker. target must
 * be the matching fragment type for the chosen action.
 */
public final class ReferralActionListener implements View.OnClickListener {
    public final int action;
    public final ViewStubBaseFragment target;

    public ReferralActionListener(ViewStubBaseFragment baseFragment, int i) {
        this.action = i;
        this.target = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        ViewStubBaseFragment baseFragment = this.target;
        switch (action) {
            case 0:
                ReferralFragment referralFragment = (ReferralFragment) baseFragment;
                ReferralViewModel referralViewModel = referralFragment.viewModel;
                ReferralInfoEntity referralInfoEntity = null;
                // A view model that is not set throws, as in the else branch.
                if (referralViewModel != null) {
                    Result2<ReferralInfoEntity> value = (Result2<ReferralInfoEntity>) referralViewModel.referral.getValue();
                    if (value != null) {
                        referralInfoEntity = value.getOrNull();
                    }
                    // Throws if the referral has not loaded yet or is in a state without a value,
                    // so this is only safe after a successful load.
                    Intrinsics.checkNotNull(referralInfoEntity);
                    // The destination only receives the referrer count, not the whole entity.
                    ActionReferralToFriends actionReferralToFriends = new ActionReferralToFriends(referralInfoEntity.referrerUserCount);
                    Scope scope = FragmentScopes.get(referralFragment);
                    NavigationHelper.navigateToDirection(scope, actionReferralToFriends);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                KProperty<Object>[] kPropertyArr = PersonalInfoFragment.bindingProperties;
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) baseFragment;
                // The picked gender is not handled here. This only shows the picker under the
                // parent fragment manager.
                new GenderPicker().show(personalInfoFragment.getParentFragmentManager(), "GenderPicker");
        }
    }
}

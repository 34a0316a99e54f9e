/*
 * Handles two clicks by action code. Code 0 reads the loaded referral info from a referral
 * fragment's view model and navigates to the friends destination, passing the referrer user count.
 * Any other code opens a gender picker from a personal info fragment. The fragment given must
 * match the type the code casts to.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import app.genderpicker.GenderPicker;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.referral.ReferralFragment;
import ir.cyvimex.referral.ReferralViewModel;
import app.model.ReferralInfoEntity;
import androidx.navigation.NavController;
import navigation2.NavigationHelperKt;
import kotlin.Unit;
import personalinfo.PersonalInfoFragment;
import kotlin.reflect.KProperty;
import app.common.result.Result2;
import app.ui.ViewStubBaseFragment;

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
                // The view model must be set, or the else branch throws; when the referral result
                // is missing or holds no value, checkNotNull throws a NullPointerException, so
                // navigation happens only once referral info has loaded.
                if (referralViewModel != null) {
                    Result2<ReferralInfoEntity> value = referralViewModel.getReferral().getValue();
                    if (value != null) {
                        referralInfoEntity = value.getOrNull();
                    }
                    Intrinsics.checkNotNull(referralInfoEntity);
                    // The count from the loaded info becomes the navigation argument, and
                    // navigation uses options built from an empty block.
                    ActionReferralToFriends actionReferralToFriends = new ActionReferralToFriends(referralInfoEntity.getReferrerUserCount());
                    NavController scope = NavHostFragment.findNavController(referralFragment);
                    NavigationHelperKt.navigateToDirection(scope, actionReferralToFriends, NavigationHelperKt.buildNavOptions(options -> Unit.INSTANCE));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                // Any code other than 0 shows a new gender picker in the parent fragment manager
                // under the tag "GenderPicker".
                KProperty<Object>[] kPropertyArr = PersonalInfoFragment.bindingProperties;
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) baseFragment;
                new GenderPicker().show(personalInfoFragment.getParentFragmentManager(), "GenderPicker");
        }
    }
}

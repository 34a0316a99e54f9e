/*
 * Click listener that navigates one step up from a fragment, looking up the NavController from the
 * stored fragment on each click.
 */
package app.booking.factor;

import android.view.View;

import app.ui.ViewStubBaseFragment;

import ir.cyvimex.factor.FactorFragment;
import ir.cyvimex.referral.friends.FriendsFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class NavigateClickListener implements View.OnClickListener {
    public final int variant;
    public final ViewStubBaseFragment fragment;

    public NavigateClickListener(ViewStubBaseFragment viewStubBaseFragment, int i10) {
        this.variant = i10;
        this.fragment = viewStubBaseFragment;
    }

    @Override
    public final void onClick(View view) {
        ViewStubBaseFragment viewStubBaseFragment = this.fragment;
        // Variant 0 expects a FactorFragment and any other variant a FriendsFragment; a fragment
        // of the other type fails the cast with ClassCastException.
        switch (this.variant) {
            case 0:
                NavHostFragment.findNavController((FactorFragment) viewStubBaseFragment).navigateUp();
                return;
            default:
                NavHostFragment.findNavController((FriendsFragment) viewStubBaseFragment).navigateUp();
                return;
        }
    }
}

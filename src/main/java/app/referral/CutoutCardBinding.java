/*
 * Pairs the ticket's top and bottom view holders under one root.
 */
package app.referral;

import android.view.View;

/** View binding of res/layout/cutout_card.xml (the friend ticket). */
public final class CutoutCardBinding {
    public final PointModel pointBinding;
    public final SignUpViewModel signUpBinding;

    public CutoutCardBinding(PointModel pointBinding, SignUpViewModel signUpBinding) {
        this.pointBinding = pointBinding;
        this.signUpBinding = signUpBinding;
    }

    /**
     * Both parts look up their own views under the same root, so the given view must contain the
     * ids of both.
     */
    public static CutoutCardBinding bind(View view) {
        return new CutoutCardBinding(new PointModel(view), new SignUpViewModel(view));
    }
}

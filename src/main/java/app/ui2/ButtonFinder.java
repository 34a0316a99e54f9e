/*
 * Two-mode no-argument callback chosen by kind: kind 0 runs the target as a Function0 and returns
 * Unit, and any other kind treats the target as a PairActionView and returns the OtgButton found
 * under a fixed resource id.
 */
package app.ui2;

import functions.Function0;
import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.pairaction.PairActionView;
import core.Unit;

public final class ButtonFinder implements Function0 {
    public final int kind;
    public final Object target;

    public ButtonFinder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                int stableVersion = PairActionView.STABLE_VERSION;
                return (OtgButton) ((PairActionView) target).findViewById(2131296428);
        }
    }
}

/*
 * Maps a stored index to one of the two action callbacks of a WithdrawController's listener. Index
 * 0 calls the primary handler and index 1 the secondary one; the owner is cast to
 * WithdrawController at call time.
 */
package ir.cyvimex.wallet.withdraw;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Runs one of the two form actions of the withdraw controller, chosen by index.
public final class WithdrawAction extends Lambda implements Function0<Unit> {
    public final int index;
    /**
     * Must be a WithdrawController, since invoke casts it without checking.
     */
    public final Object owner;

    public WithdrawAction(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        int index = this.index;
        if (index == 0) {
            ((WithdrawController) this.owner).withdrawListener.onPrimaryActionClicked();
            return Unit.INSTANCE;
        }
        if (index == 1) {
            ((WithdrawController) this.owner).withdrawListener.onSecondaryActionClicked();
            return Unit.INSTANCE;
        }
        // Any index other than 0 or 1 reaches this line, and throwing null raises a
        // NullPointerException.
        throw null;
    }
}

package app.binding2;

import ir.cyvimex.widget.OtgButton;

/**
 * Keeps the button reference so it can be passed as U2.a_2.
 */
public final class SecondButtonHolder implements U2.a_2 {
    public final OtgButton button;

    public SecondButtonHolder(OtgButton button) {
        this.button = button;
    }
}

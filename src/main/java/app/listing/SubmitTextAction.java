package app.listing;

import hg.a_2;
import hg.p_2;
import ig.k_2;
import Uf.D_2;

/**
 * Calls onSubmit with label first and text second; only text goes through k_2.c.
 */
public final class SubmitTextAction implements a_2 {
    public final p_2 onSubmit;
    public final String label;
    public final String text;

    public SubmitTextAction(p_2 onSubmit, String label, String text) {
        this.onSubmit = onSubmit;
        this.label = label;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        String value = this.text;
        k_2.c(value);
        this.onSubmit.i(this.label, value);
        return D_2.a;
    }
}

/*
 * Makes one PhotoSourceScreenKt.PhotoSourceScreen call again, with a stored text and three stored
 * actions, each time i runs with a Y.j_2 composer.
 */
package app.ui2;

public final class ComposeStateBlock implements hg.p_2 {
    public final String text;
    public final hg.a_2 firstAction;
    public final hg.a_2 secondAction;
    public final hg.a_2 thirdAction;
    public final int changed;

    public ComposeStateBlock(String text, hg.a_2 firstAction, hg.a_2 secondAction, hg.a_2 thirdAction, int changed) {
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed but never forwarded, and a null there throws
        // NullPointerException. changed gets bit 0 set before G.g_2.c.
        int flags = G.g_2.c(this.changed | 1);
        PhotoSourceScreenKt.PhotoSourceScreen(this.text, this.firstAction, this.secondAction, this.thirdAction, composer, flags);
        return Uf.D_2.a;
    }
}

package app.ui2;

/**
 * Does nothing when invoked and always returns Uf.D_2.a.
 */
public final class NoOpAction implements hg.a_2 {
    @Override
    public final Object invoke() {
        return Uf.D_2.a;
    }
}

package app.ui2;

/**
 * Behaves the same as NoOpAction: invoking it has no effect.
 */
public final class EmptyAction implements hg.a_2 {
    @Override
    public final Object invoke() {
        return Uf.D_2.a;
    }
}

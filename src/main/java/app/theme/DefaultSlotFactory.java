package app.theme;

public final class DefaultSlotFactory implements hg.a_2 {
    /**
     * Returns a fresh Typography(0) on every call, never a shared one.
     */
    @Override
    public final Object invoke() {
        return new Typography(0);
    }
}

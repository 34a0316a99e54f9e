package app.theme;

public final class DefaultColors implements hg.a_2 {
    /**
     * Always returns Boolean.FALSE, whatever the theme state.
     */
    @Override
    public final Object invoke() {
        // Reading the field makes sure ThemeLocals is initialized.
        Y.q1_2 localColors = ThemeLocals.LocalColors;
        return Boolean.FALSE;
    }
}

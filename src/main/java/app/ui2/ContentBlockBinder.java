/*
 * Keeps every argument of one BookingNumberView.Content call and repeats the call when i receives
 * a Y.j_2 composer. These are a modifier, two strings, six booleans, two actions and three ints.
 * Nothing is computed except adjusting the first int before it is forwarded.
 */
package app.ui2;

public final class ContentBlockBinder implements hg.p_2 {
    public final androidx.compose.ui.e_2 modifier;
    public final String title;
    public final String subtitle;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isLoading;
    public final boolean isExpanded;
    public final boolean isHighlighted;
    public final boolean isCompact;
    public final hg.a_2 onClick;
    public final hg.a_2 onSecondaryClick;
    public final int changed;
    /**
     * Passed through G.g_2.c as it is, without the | 1 that changed receives.
     */
    public final int changed1;
    /**
     * Forwarded untouched as the last argument.
     */
    public final int defaults;

    public ContentBlockBinder(androidx.compose.ui.e_2 modifier, String title, String subtitle, boolean isEnabled, boolean isSelected, boolean isLoading, boolean isExpanded, boolean isHighlighted,
            boolean isCompact, hg.a_2 onClick, hg.a_2 onSecondaryClick, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isLoading = isLoading;
        this.isExpanded = isExpanded;
        this.isHighlighted = isHighlighted;
        this.isCompact = isCompact;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Y.j_2 composer = (Y.j_2) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 0 set, so 8 becomes 9. After the composer, the three ints go in
        // the order changed, changed1, defaults.
        BookingNumberView.Content(this.modifier, this.title, this.subtitle, this.isEnabled, this.isSelected, this.isLoading, this.isExpanded, this.isHighlighted, this.isCompact, this.onClick, this.onSecondaryClick, composer, G.g_2.c(this.changed | 1), G.g_2.c(this.changed1), this.defaults);
        return Uf.D_2.a;
    }
}

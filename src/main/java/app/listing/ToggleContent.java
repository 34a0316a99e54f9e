/*
 * Stores a modifier and five booleans for one ListingComposablesKt.FeatureIcon call, then replays
 * it from i with the j_2 composer and changed | 1 passed through g_2.c.
 */
package app.listing;

import androidx.compose.ui.Modifier;
import G.g_2;
import hg.p_2;
import Uf.D_2;
import Y.j_2;

public final class ToggleContent implements p_2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean showTitle;
    public final boolean showIcon;
    public final boolean showSubtitle;
    public final boolean showBadge;
    public final int changed;

    /**
     * All five flags share a type, so order is the only safeguard. The constructor and the call
     * both use showTitle, showSubtitle, showIcon, showBadge, enabled, unlike the field
     * declarations.
     */
    public ToggleContent(Modifier modifier, boolean showTitle, boolean showSubtitle, boolean showIcon, boolean showBadge, boolean enabled, int changed) {
        this.modifier = modifier;
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.showIcon = showIcon;
        this.showBadge = showBadge;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object force) {
        ((Integer) force).getClass();
        ListingComposablesKt.FeatureIcon(this.modifier, this.showTitle, this.showSubtitle, this.showIcon, this.showBadge, this.enabled, (j_2) composer, g_2.c(this.changed | 1));
        return D_2.a;
    }
}

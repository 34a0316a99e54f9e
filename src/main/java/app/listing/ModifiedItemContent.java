/*
 * Replays a ModifiedItemKt.ModifiedItem call from stored arguments: a modifier, title, subtitle,
 * flag, a click callback and two long colour values, the text colour first.
 */
package app.listing;

import G.g_2;
import androidx.compose.ui.Modifier;
import hg.a_2;
import hg.p_2;
import Uf.D_2;
import Y.j_2;

public final class ModifiedItemContent implements p_2 {
    public final int changed;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final long textColor;
    public final a_2 onClick;
    public final long backgroundColor;
    public final int defaults;

    /**
     * Parameter order matches the call in i, with textColor before backgroundColor; swapping the
     * two long arguments would still compile, so keep them in order.
     */
    public ModifiedItemContent(Modifier modifier, String title, String subtitle, boolean enabled, long textColor, long backgroundColor, a_2 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object composer, Object force) {
        ((Integer) force).getClass();
        // Only changed has its lowest bit set before g_2.c; defaults is passed unmodified as the
        // final argument.
        ModifiedItemKt.ModifiedItem(this.modifier, this.title, this.subtitle, this.enabled, this.textColor, this.backgroundColor, this.onClick, (j_2) composer, g_2.c(this.changed | 1), this.defaults);
        return D_2.a;
    }
}

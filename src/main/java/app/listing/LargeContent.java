/*
 * Captures the arguments of one ListingComposablesKt.ListingDetails call and replays them from i.
 * Every field is final and set once in the constructor, so the object is a fixed snapshot of a
 * single call. i casts its first argument to j_2 as the composer and passes the fields in
 * constructor-parameter order. The call ends with four change words and a defaults word. Only the
 * first change word is altered before it is passed.
 */
package app.listing;

import G.g_2;
import androidx.compose.ui.Modifier;
import hg.a_2;
import hg.l_2;
import hg.p_2;
import tg.c_2;
import Uf.D_2;
import Y.j_2;

import java.util.List;

public final class LargeContent implements p_2 {
    /**
     * The four change words are kept apart. The call passes each one through g_2.c separately, in
     * the order changed, changed1, changed2, changed3.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    /**
     * Passed on as the last argument exactly as stored, with no bit set and no g_2.c wrapping.
     */
    public final int defaults;
    public final Modifier modifier;
    public final a_2 onClick;
    public final List items;
    public final int colorIndex;
    public final c_2 style;
    public final int columns;
    public final a_2 onLongClick;
    public final boolean enabled;
    public final p_2 onChange;
    public final int rows;
    public final a_2 onDismiss;
    public final l_2 onValue;
    public final String title;
    public final String subtitle;
    public final int spacing;
    public final float weight;
    public final boolean showHeader;
    public final boolean showFooter;
    public final int padding;
    public final int paddingStart;
    public final int paddingEnd;
    public final boolean selected;
    public final int paddingTop;
    public final boolean loading;
    public final int paddingBottom;
    public final String hint;
    public final int maxLines;
    public final String placeholder;
    public final int count;
    public final boolean expanded;
    public final boolean clickable;

    /**
     * Parameter order differs from field declaration order; the ListingDetails call in i follows
     * this parameter order, so a new argument must be added in the same place in both.
     */
    public LargeContent(Modifier modifier, List items, c_2 style, boolean enabled, String title, String subtitle, float weight, int count, int columns, int rows, int spacing, boolean showHeader, boolean showFooter, int padding, int paddingStart, int paddingEnd, int paddingTop, int paddingBottom, int maxLines, boolean expanded, boolean selected, boolean loading, int colorIndex, String hint, String placeholder, boolean clickable, a_2 onClick, a_2 onLongClick, p_2 onChange, a_2 onDismiss, l_2 onValue, int changed, int changed1, int changed2, int changed3, int defaults) {
        this.modifier = modifier;
        this.items = items;
        this.style = style;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.weight = weight;
        this.count = count;
        this.columns = columns;
        this.rows = rows;
        this.spacing = spacing;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.padding = padding;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.maxLines = maxLines;
        this.expanded = expanded;
        this.selected = selected;
        this.loading = loading;
        this.colorIndex = colorIndex;
        this.hint = hint;
        this.placeholder = placeholder;
        this.clickable = clickable;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onValue = onValue;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object composer, Object force) {
        ((Integer) force).getClass();
        p_2 onChange = this.onChange;
        // Only changed gets | 1 before g_2.c. For example, stored change words 0, 0, 0, 0 are
        // passed as 1, 0, 0, 0 (each through g_2.c), and the defaults word follows untouched.
        ListingComposablesKt.ListingDetails(this.modifier, this.items, this.style, this.enabled, this.title, this.subtitle, this.weight, this.count, this.columns, this.rows, this.spacing, this.showHeader, this.showFooter, this.padding, this.paddingStart, this.paddingEnd, this.paddingTop, this.paddingBottom, this.maxLines, this.expanded, this.selected, this.loading, this.colorIndex, this.hint, this.placeholder, this.clickable, this.onClick, this.onLongClick, onChange, this.onDismiss, this.onValue, (j_2) composer, g_2.c(this.changed | 1), g_2.c(this.changed1), g_2.c(this.changed2), g_2.c(this.changed3), this.defaults);
        return D_2.a;
    }
}

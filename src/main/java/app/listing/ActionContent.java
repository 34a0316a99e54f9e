/*
 * Stores every argument of one ListingComposablesKt.ListingCard call so that i can replay it. i
 * casts its first argument to j_2 and passes it as the composer, after the stored modifier, state,
 * flag and four callbacks. The stored changed value follows with its lowest bit set, passed
 * through g_2.c.
 */
package app.listing;

import androidx.compose.ui.Modifier;
import app.rooms.model.RoomStateModel;
import G.g_2;
import hg.a_2;
import hg.p_2;
import Uf.D_2;
import Y.j_2;

public final class ActionContent implements p_2 {
    public final Modifier modifier;
    public final RoomStateModel state;
    public final boolean enabled;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final p_2 onChange;
    public final a_2 onDismiss;
    public final int changed;

    public ActionContent(Modifier modifier, RoomStateModel state, boolean enabled, a_2 onClick, a_2 onLongClick, p_2 onChange, a_2 onDismiss, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object force) {
        ((Integer) force).getClass();
        p_2 onChange = this.onChange;
        a_2 onDismiss = this.onDismiss;
        ListingComposablesKt.ListingCard(this.modifier, this.state, this.enabled, this.onClick, this.onLongClick, onChange, onDismiss, (j_2) composer, g_2.c(this.changed | 1));
        return D_2.a;
    }
}

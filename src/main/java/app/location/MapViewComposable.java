/*
 * Repeats a MapComponent call with the arguments captured at construction. It takes a Composer and
 * an Integer, and only the Composer is passed on. The flags are passed through G.g_2.c before the
 * call, and changedFlags is passed on unchanged.
 */
package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class MapViewComposable implements Function2 {

    public final Modifier modifier;
    public final Zg.f_2 center;
    public final MapState mapState;
    public final boolean animate;
    public final boolean interactive;
    public final String label;
    public final boolean enabled;
    public final double zoom;
    public final int minZoom;
    public final int maxZoom;
    public final Function1 onLocationUpdate;
    public final Function0 onTap;
    public final int flags;
    public final int extraFlags;
    public final int changedFlags;

    public MapViewComposable(Modifier modifier, Zg.f_2 center, MapState mapState, boolean animate, boolean interactive, String label, boolean enabled, double zoom, int minZoom, int maxZoom, Function1 onLocationUpdate, Function0 onTap, int flags, int extraFlags, int changedFlags) {
        this.modifier = modifier;
        this.center = center;
        this.mapState = mapState;
        this.animate = animate;
        this.interactive = interactive;
        this.label = label;
        this.enabled = enabled;
        this.zoom = zoom;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.onLocationUpdate = onLocationUpdate;
        this.onTap = onTap;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // flags has its low bit set before conversion, while extraFlags is converted as it is.
        int f1 = G.g_2.c(this.flags | 1);
        int f2 = G.g_2.c(this.extraFlags);
        MapComponentKt.MapComponent(this.modifier, this.center, this.mapState, this.animate, this.interactive, this.label, this.enabled, this.zoom, this.minZoom, this.maxZoom, this.onLocationUpdate, this.onTap, composer, f1, f2, this.changedFlags);
        return Unit.INSTANCE;
    }
}

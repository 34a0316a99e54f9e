/*
 * Canvas draw block for a range slider track. It places the two track ends a fixed horizontal
 * inset from each edge, at the vertical position taken from drawScope.T0(), and swaps them in
 * right-to-left layouts. It draws the whole track with activeColor, overdraws the selected span
 * with inactiveColor, then draws tick points grouped by whether they fall inside that span.
 * Fractions are measured from trackStart, so the same fractions map to mirrored positions under
 * RTL.
 */
package app.ui2;

import Uf.Unit;

import Y.MutableState;

import g1.LayoutDirection;

import hg.Function1;

import ig.Intrinsics;
import ig.v_2;

import app.drawing.d_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SliderTrackDrawer implements Function1 {

    /**
     * This holder's a value is the horizontal inset used for both track ends.
     */
    public final v_2 layoutDirection;
    public final MutableState activeColor;
    public final float startFraction;
    public final float endFraction;
    /**
     * tickFraction is the lower fraction of the selected span and endFraction the upper one; both
     * scale the track length from trackStart.
     */
    public final float tickFraction;
    public final MutableState inactiveColor;
    public final float[] tickPositions;
    public final MutableState activeTickColor;
    public final MutableState inactiveTickColor;
    public final v_2 trackHeight;

    public SliderTrackDrawer(v_2 layoutDirection, MutableState activeColor, float startFraction, float endFraction, float tickFraction, MutableState inactiveColor, float[] tickPositions, MutableState activeTickColor, MutableState inactiveTickColor, v_2 trackHeight) {
        this.layoutDirection = layoutDirection;
        this.activeColor = activeColor;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.tickFraction = tickFraction;
        this.inactiveColor = inactiveColor;
        this.tickPositions = tickPositions;
        this.activeTickColor = activeTickColor;
        this.inactiveTickColor = inactiveTickColor;
        this.trackHeight = trackHeight;
    }

    @Override // hg.Function1
    public final Object invoke(Object obj) {
        int rtl;
        d_2 drawScope = (d_2) obj;
        Intrinsics.f(drawScope, "$this$Canvas");
        if (drawScope.getLayoutDirection() == LayoutDirection.Rtl) {
            rtl = 1;
        } else {
            rtl = 0;
        }
        v_2 offset = this.layoutDirection;
        long leftPoint = G2.e_2.d(offset.a, q0.c_2.f(drawScope.T0()));
        long rightPoint = G2.e_2.d(q0.f_2.d(drawScope.b()) - offset.a, q0.c_2.f(drawScope.T0()));
        // Swap the track ends for right-to-left layouts
        long trackStart = rtl != 0 ? rightPoint : leftPoint;
        long trackEnd = rtl != 0 ? leftPoint : rightPoint;
        long color = ((r0.H_2) this.activeColor.getValue()).a;
        // startFraction serves as the stroke width for both track lines.
        float strokeWidth = this.startFraction;
        P.u_2.h(drawScope, color, trackStart, trackEnd, strokeWidth, 1, 0.0f, 480);
        // Example: with trackStart x 10, trackEnd x 310, endFraction 0.75 and tickFraction 0.25,
        // the span runs from x 85 to x 235. Under RTL the ends swap, and the same fractions give x
        // 235 to x 85.
        long rangeEnd = G2.e_2.d((q0.c_2.e(trackEnd) - q0.c_2.e(trackStart)) * this.endFraction + q0.c_2.e(trackStart), q0.c_2.f(drawScope.T0()));
        long rangeStart = G2.e_2.d((q0.c_2.e(trackEnd) - q0.c_2.e(trackStart)) * this.tickFraction + q0.c_2.e(trackStart), q0.c_2.f(drawScope.T0()));
        P.u_2.h(drawScope, ((r0.H_2) this.inactiveColor.getValue()).a, rangeStart, rangeEnd, strokeWidth, 1, 0.0f, 480);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int length = this.tickPositions.length;
        for (int index = 0; index < length; index++) {
            float tick = this.tickPositions[index];
            // A tick exactly on either bound counts as inside the span; ticks split into at most
            // two groups, keyed true for outside and false for inside.
            Boolean outsideRange = Boolean.valueOf(tick > this.endFraction || tick < this.tickFraction);
            Object ticks = linkedHashMap.get(outsideRange);
            if (ticks == null) {
                ticks = new ArrayList();
                linkedHashMap.put(outsideRange, ticks);
            }
            ((List) ticks).add(Float.valueOf(tick));
        }
        // LinkedHashMap keeps groups in the order their first tick appeared, so that group is
        // drawn first; with no ticks, nothing is drawn here.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            boolean outside = ((Boolean) entry.getKey()).booleanValue();
            Iterable iterable = (Iterable) entry.getValue();
            ArrayList points = new ArrayList(Vf.o_2.y(iterable, 10));
            for (Number number : (Iterable<Number>) iterable) {
                long point = G2.e_2.d(q0.c_2.e(G2.e_2.r(trackStart, trackEnd, number.floatValue())), q0.c_2.f(drawScope.T0()));
                points.add(new q0.c_2(point));
            }
            // Outside ticks use activeTickColor and inside ones inactiveTickColor, with
            // trackHeight.a as the last argument.
            P.u_2.k(drawScope, points, ((r0.H_2) (outside ? this.activeTickColor : this.inactiveTickColor).getValue()).a, this.trackHeight.a);
        }
        return Unit.a;
    }
}

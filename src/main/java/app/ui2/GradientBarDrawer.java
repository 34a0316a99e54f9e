/*
 * Draw-with-content callback that calls g1 on its receiver, then may add a scroll indicator for a
 * list. It stops when Vf.t_2.O on listState.j().k() returns null, or when no scroll is in progress
 * and alpha is zero or less. Otherwise it estimates thumb position and length from the scroll
 * state, picks the edge from vertical and reverse, and calls P.u_2.o for the track, then for the
 * thumb.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GradientBarDrawer implements Function1 {

    // State of the scrolled list
    public final E.B_2 listState;

    // Determines the orientation of the bar
    public final boolean vertical;

    // Thickness of the bar
    public final float padding;

    // Optional thumb length as a fraction of the track
    public final Float thumbFraction;

    // Places the bar at the far edge
    public final boolean reverse;

    // Inset of the bar from both ends of the track
    public final float inset;

    // The radius of the track's rounded corners
    public final float cornerRadius;

    // The radius of the thumb's rounded corners
    public final float thumbCornerRadius;

    // Color used to draw the track of the scroll bar
    public final long trackColor;

    // Color used to draw the thumb
    public final long thumbColor;

    // Animated alpha of the bar
    public final Y.p1_2 alpha;

    /**
     * Parameter order differs from field order: inset comes third and padding sixth, and
     * trackColor precedes thumbCornerRadius, so callers must follow this signature.
     */
    public GradientBarDrawer(E.B_2 listState, boolean vertical, float inset, Float thumbFraction, boolean reverse, float padding, float cornerRadius, long trackColor, float thumbCornerRadius, long thumbColor, Y.p1_2 alpha) {
        this.listState = listState;
        this.vertical = vertical;
        this.inset = inset;
        this.thumbFraction = thumbFraction;
        this.reverse = reverse;
        this.padding = padding;
        this.cornerRadius = cornerRadius;
        this.trackColor = trackColor;
        this.thumbCornerRadius = thumbCornerRadius;
        this.thumbColor = thumbColor;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object arg) {
        t0.b_2 drawWithContent = (t0.b_2) arg;
        Intrinsics.checkNotNullParameter(drawWithContent, "$this$drawWithContent");
        drawWithContent.g1();
        E.B_2 listState = this.listState;
        E.h_2 firstVisibleItem = Vf.t_2.O(listState.j().k());
        if (firstVisibleItem != null) {
            boolean scrollInProgress = listState.i.a();
            Y.p1_2 sa = this.alpha;
            // A scroll in progress draws even at zero alpha; once scrolling stops, drawing goes on
            // only while alpha stays above zero.
            if (scrollInProgress || ((Number) sa.getValue()).floatValue() > 0.0f) {
                boolean vertical = this.vertical;
                float length = vertical ? q0.f_2.d(drawWithContent.b()) : q0.f_2.b(drawWithContent.b());
                float inset = this.inset;
                float insetPx = drawWithContent.C0(inset);
                float two = 2;
                // The track loses the inset at both ends; e.g. length 500 px and inset 10 px give
                // a trackLength of 480.
                float trackLength = length - insetPx * two;
                int itemSize = firstVisibleItem.e();
                // Sizes assume every item matches the first visible item: total is
                // listState.j().h() of them, and scrolled is listState.i() plus listState.h() of
                // them.
                int totalSize = listState.j().h() * itemSize;
                int firstVisibleOffset = listState.h() * itemSize;
                int scrolled = listState.i() + firstVisibleOffset;
                float total = totalSize;
                // Maps scrolled pixels onto the track; e.g. inset 10, trackLength 480, total 2400
                // and scrolled 600 give 10 + 480 / 2400 × 600 = 130. This is float division, so a
                // zero total yields infinity or NaN rather than an exception.
                float thumbStart = drawWithContent.C0(inset) + trackLength / total * scrolled;
                Number thumbFraction = this.thumbFraction;
                // Without thumbFraction the length is trackLength squared over total, 480 × 480 /
                // 2400 = 96 with the numbers above; a fraction of 0.25 gives 120 instead.
                float thumbLength = thumbFraction != null ? thumbFraction.floatValue() * trackLength : trackLength * trackLength / total;
                boolean reverse = this.reverse;
                float padding = this.padding;
                // Four cases: vertical and reverse sets the second coordinate to q0.f_2.b minus
                // padding, vertical alone sets it to 0, horizontal reverse sets the first to
                // q0.f_2.d minus padding, and plain horizontal sets it to 0; the other coordinate
                // is the inset.
                long trackOffset = vertical && reverse ? G2.e_2.d(drawWithContent.C0(inset), q0.f_2.b(drawWithContent.b()) - drawWithContent.C0(padding))
                        : vertical && !reverse ? G2.e_2.d(drawWithContent.C0(inset), 0.0f)
                        : reverse ? G2.e_2.d(q0.f_2.d(drawWithContent.b()) - drawWithContent.C0(padding), drawWithContent.C0(inset)) : G2.e_2.d(0.0f, drawWithContent.C0(inset));
                long trackSize = vertical ? X1.a_2.c(q0.f_2.d(drawWithContent.b()) - drawWithContent.C0(inset) * two, drawWithContent.C0(padding))
                        : X1.a_2.c(drawWithContent.C0(padding), q0.f_2.b(drawWithContent.b()) - drawWithContent.C0(inset) * two);
                float trackAlpha = ((Number) sa.getValue()).floatValue();
                float cornerRadius = this.cornerRadius;
                long trackCorner = Tg.a_2.d(drawWithContent.C0(cornerRadius), drawWithContent.C0(cornerRadius));
                P.u_2.o(drawWithContent, this.trackColor, trackOffset, trackSize, trackCorner, null, trackAlpha, 208);
                long thumbOffset;
                // The thumb follows the same four cases as the track, with thumbStart in place of
                // the inset.
                if (vertical && reverse) {
                    thumbOffset = G2.e_2.d(thumbStart, q0.f_2.b(drawWithContent.b()) - drawWithContent.C0(padding));
                } else {
                    thumbOffset = vertical && !reverse ? G2.e_2.d(thumbStart, 0.0f)
                            : reverse ? G2.e_2.d(q0.f_2.d(drawWithContent.b()) - drawWithContent.C0(padding), thumbStart) : G2.e_2.d(0.0f, thumbStart);
                }
                long thumbSize = vertical ? X1.a_2.c(thumbLength, drawWithContent.C0(padding)) : X1.a_2.c(drawWithContent.C0(padding), thumbLength);
                float thumbAlpha = ((Number) sa.getValue()).floatValue();
                float thumbCornerRadius = this.thumbCornerRadius;
                long thumbCorner = Tg.a_2.d(drawWithContent.C0(thumbCornerRadius), drawWithContent.C0(thumbCornerRadius));
                P.u_2.o(drawWithContent, this.thumbColor, thumbOffset, thumbSize, thumbCorner, null, thumbAlpha, 208);
            }
        }
        return Unit.INSTANCE;
    }
}

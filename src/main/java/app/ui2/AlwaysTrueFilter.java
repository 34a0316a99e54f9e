/*
 * Anchor filter that accepts any swipe anchor: it checks the argument is non-null and always
 * returns true.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AlwaysTrueFilter implements Function1 {
    public AlwaysTrueFilter() {
    }

    @Override
    public final Object invoke(Object anchor) {
        Intrinsics.checkNotNullParameter((SwipeableAnchor) anchor, "it");
        return Boolean.TRUE;
    }
}

/*
 * Formats a non-null pair as a log line. For example, a pair of 120 and true becomes "height: 120
 * => ", then a tab, then "state: true".
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class HeightStateFormatter implements Function1 {
    public HeightStateFormatter() {
    }

    @Override
    public final Object invoke(Object value) {
        Pair pair = (Pair) value;
        Intrinsics.checkNotNullParameter(pair, "it");
        return "height: " + pair.getFirst() + " => \tstate: " + pair.getSecond();
    }
}

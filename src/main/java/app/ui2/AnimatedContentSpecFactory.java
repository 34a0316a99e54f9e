/*
 * Casts the argument to w.q_2, null-checks it as the AnimatedContent receiver, and returns a w.L_2
 * joining two chained w.V_2 results.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedContentSpecFactory implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        w.q_2 ContentTransitioner = (w.q_2) arg;
        Intrinsics.checkNotNullParameter(ContentTransitioner, "$this$AnimatedContent");
        return new w.L_2(w.V_2.d(null, 3).b(w.V_2.b()), w.V_2.e(null, 3).b(w.V_2.g()));
    }
}

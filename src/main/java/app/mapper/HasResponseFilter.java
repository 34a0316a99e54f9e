/*
 * Predicate over a calendar response that answers whether its date is set; a null argument fails
 * the Kotlin non-null parameter check and throws.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.remote.model.hosting.LanbeRel;

public final class HasResponseFilter implements Function1 {
    @Override
    public final Object invoke(final Object obj) {
        final LanbeRel.Response it = (LanbeRel.Response) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getDate() != null;
    }
}

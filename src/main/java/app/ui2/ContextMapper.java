/*
 * Single-argument callback with two modes chosen by kind: kind 0 sets the target string as the
 * content description of a semantics receiver and returns Unit. Any other kind checks that the
 * Context it receives is non-null and returns the target as a MapView.
 */
package app.ui2;

import android.content.Context;
import maps.MapView;
import functions.Function1;
import internal.Intrinsics;
import core.Unit;
import semantics.SemanticsPropertiesKt;
import semantics.SemanticsPropertyReceiver;

public final class ContextMapper implements Function1 {
    public final int kind;
    public final Object target;

    public ContextMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) value;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.contentDescription(receiver, (String) this.target);
                return Unit.INSTANCE;
            }
            default:
                Intrinsics.checkNotNullParameter((Context) value, "it");
                // The same MapView instance is returned on every call.
                return (MapView) this.target;
        }
    }
}

package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchableLayoutMapper implements Function1 {

    // Switch selector to control which transformation logic to apply:
    // 0 = negate int, otherwise no-op layout placement
    public final int type;

    public SwitchableLayoutMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.type) {
            case 0:
                // Type 0 needs an Integer argument, and any other argument type throws
                // ClassCastException. Integer.MIN_VALUE comes back unchanged.
                return -((Integer) arg).intValue();
            default:
                // Any other type needs an androidx.compose.ui.layout.Placeable.PlacementScope argument and only null-checks it.
                Intrinsics.checkNotNullParameter((androidx.compose.ui.layout.Placeable.PlacementScope) arg, "$this$layout");
                return Unit.INSTANCE;
        }
    }
}

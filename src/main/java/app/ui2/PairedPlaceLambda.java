/*
 * Places two children at the left edge during layout. The first goes at the top with z-index 1, so
 * it draws above the second. The second goes at y = totalHeight - gap, so with totalHeight 120 and
 * gap 20 it starts at y 100.
 */
package app.ui2;

import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PairedPlaceLambda implements Function1 {
    public final Placeable first;
    public final Placeable second;
    public final int totalHeight;
    public final int gap;

    public PairedPlaceLambda(Placeable first, Placeable second, int totalHeight, int gap) {
        this.first = first;
        this.second = second;
        this.totalHeight = totalHeight;
        this.gap = gap;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeArg;
        Intrinsics.checkNotNullParameter(scope, "$this$layout");
        scope.place(this.first, 0, 0, 1f);
        scope.place(this.second, 0, this.totalHeight - this.gap, 0f);
        return Unit.INSTANCE;
    }
}

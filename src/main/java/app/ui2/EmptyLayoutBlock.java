package app.ui2;

/**
 * Layout block with no placements. It only passes its receiver to Intrinsics.checkNotNullParameter.
 */
public final class EmptyLayoutBlock implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.ui.layout.Placeable.PlacementScope) obj, "$this$layout");
        return kotlin.Unit.INSTANCE;
    }
}

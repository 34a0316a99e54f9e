/*
 * Runs the stored action whenever it is invoked with an Offset, then returns kotlin.Unit.INSTANCE.
 */
package app.ui2;

public final class InvokeBlock implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 action;

    public InvokeBlock(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Offset argument throws ClassCastException here; the position never reaches action.
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj;
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}

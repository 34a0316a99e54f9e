/*
 * Calls callback with the index fixed at construction, boxed as an Integer, and returns
 * kotlin.Unit.INSTANCE.
 */
package app.ui2;

public final class InvokeWithIndexAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int index;

    /**
     * Takes index before callback, the reverse of the field order.
     */
    public InvokeWithIndexAction(int index, kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.index));
        return kotlin.Unit.INSTANCE;
    }
}

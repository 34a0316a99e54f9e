/*
 * A Function0 that does nothing and returns kotlin.Unit.INSTANCE on every call.
 */
package app.ui2;

public final class EmptyAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Supplies a new Typography built with argument 0 on each invoke call.
 */
package app.theme;

public final class DefaultSlotFactory implements kotlin.jvm.functions.Function0<Typography> {
    @Override
    public final Typography invoke() {
        return new Typography(0);
    }
}

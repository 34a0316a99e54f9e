/*
 * Supplies a new OtgShapes built with argument 0 on each invoke call.
 */
package app.theme;

public final class DefaultStateFactory implements hg.a_2 {
    @Override
    public final Object invoke() {
        return new OtgShapes(0);
    }
}

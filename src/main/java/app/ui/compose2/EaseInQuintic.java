/*
 * Ease-in curve returning the fifth power of its input, so 0.5 maps to 0.03125 and 1 maps to 1.
 */
package app.ui.compose2;

public final class EaseInQuintic implements kotlin.jvm.functions.Function1 {

    @Override
    public final Object invoke(Object o) {

        float progress = (Float) o;

        return progress * progress * progress * progress * progress;
    }
}

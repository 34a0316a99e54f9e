/*
 * Ease-out curve 1 - (p - 1)^4, which rises fast then flattens: 0.5 maps to 0.9375 and 1 maps to
 * 1.
 */
package app.ui.compose2;

public final class EaseOutQuartic implements kotlin.jvm.functions.Function1 {

    @Override
    public final Object invoke(Object o) {

        float progress = (Float) o;
        float test = progress;
        test -= 1.0F;
        return 1 - (test * test * test * test);
    }
}

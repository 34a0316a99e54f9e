/*
 * Reports current + 1 to onChange unless a non-null max has already been reached.
 */
package app.ui2;

public final class IncrementBoundedAction implements kotlin.jvm.functions.Function0 {
    public final Integer max;
    public final int current;
    public final kotlin.jvm.functions.Function1 onChange;

    public IncrementBoundedAction(Integer max, int current, kotlin.jvm.functions.Function1 onChange) {
        this.max = max;
        this.current = current;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke() {
        Integer max = this.max;
        // value is a local copy, so current never changes and every call reports the same number.
        int value = this.current;
        kotlin.jvm.functions.Function1 onChange = this.onChange;
        if (max != null) {
            // With max 5, current 4 sends 5 and current 5 sends nothing; a null max takes the else
            // branch, which has no cap.
            if (value < max.intValue()) {
                value++;
                onChange.invoke(Integer.valueOf(value));
            }
        } else {
            value++;
            onChange.invoke(Integer.valueOf(value));
        }
        return kotlin.Unit.INSTANCE;
    }
}

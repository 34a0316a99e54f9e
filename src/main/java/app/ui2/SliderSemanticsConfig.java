/*
 * Semantics block for the slider. When disabled, it records t_2.i_3 with Unit on the receiver.
 * Then, enabled or not, it records k_2.g with an a_2 holding a null label and a fresh
 * SliderValueSnapper, which snaps requested values to the steps and reports changes.
 */
package app.ui2;

import Q0.A_2;
import Q0.a_2;
import Q0.k_2;
import Q0.t_2;
import Q0.x_2;

import Uf.Unit;

import hg.Function0;
import hg.Function1;

import ig.Intrinsics;

import pg.KProperty;

public final class SliderSemanticsConfig implements Function1 {

    public final boolean enabled;
    public final og.a_2 state;
    public final int steps;
    public final float start;
    public final Function1 onValueChange;
    public final Function0 onValueChangeFinished;

    /**
     * Constructor parameters come in a different order from the fields (start, steps,
     * onValueChangeFinished, onValueChange, state, enabled), so callers must follow this
     * signature, not the field list.
     */
    public SliderSemanticsConfig(float start, int steps, Function0 onValueChangeFinished, Function1 onValueChange, og.a_2 state, boolean enabled) {
        this.enabled = enabled;
        this.state = state;
        this.steps = steps;
        this.start = start;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
    }

    @Override // hg.Function1
    public final Object invoke(Object obj) {
        A_2 receiver = (A_2) obj;
        Intrinsics.f(receiver, "$this$semantics");
        if (!this.enabled) {
            KProperty<Object>[] properties = x_2.a;
            receiver.a(t_2.i_3, Unit.a);
        }
        og.a_2 state = this.state;
        Function1 onValueChange = this.onValueChange;
        Function0 onValueChangeFinished = this.onValueChangeFinished;
        int steps = this.steps;
        float start = this.start;
        // start becomes the snapper's previous value, so a requested value equal to start reports
        // no change and fires no callbacks.
        SliderValueSnapper sliderValueSnapper = new SliderValueSnapper(state, steps, start, onValueChange, onValueChangeFinished);
        KProperty<Object>[] properties2 = x_2.a;
        receiver.a(k_2.g, new a_2<>((String) null, sliderValueSnapper));
        return Unit.a;
    }
}

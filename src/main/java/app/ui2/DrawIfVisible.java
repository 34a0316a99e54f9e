/*
 * A drawWithContent block that draws the layout's content only while the captured state holds
 * true, and draws nothing when it is false. The state must hold a non-null Boolean, or the cast or
 * unboxing throws.
 */
package app.ui2;

import core.Unit;
import runtime.MutableState;
import app.drawing.DrawScope;
import functions.Function1;
import checks.Intrinsics;

public final class DrawIfVisible implements Function1 {
    public final MutableState visible;

    public DrawIfVisible(MutableState visible) {
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object receiver) {
        DrawScope drawScope = (DrawScope) receiver;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
        if (((Boolean) visible.getValue()).booleanValue()) {
            drawScope.drawContent();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Factory for SwipeableState: each invocation builds a state from the stored set of states,
 * enabled flag, collapsed anchor, animation spec and anchor filter.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.Set;
import androidx.compose.animation.core.AnimationSpec;

public final class ControllerFactory implements Function0 {
    public final Set allStates;
    public final boolean enabled;
    public final SwipeableAnchor.CollapsedAnchor anchor;
    public final AnimationSpec animationSpec;
    public final Function1 filter;

    public ControllerFactory(Set allStates, boolean enabled, SwipeableAnchor.CollapsedAnchor anchor, AnimationSpec animationSpec, Function1 filter) {
        this.allStates = allStates;
        this.enabled = enabled;
        this.anchor = anchor;
        this.animationSpec = animationSpec;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        // A new instance is made on every call, so callers that need one shared state must keep
        // the first result.
        return new SwipeableState(this.allStates, this.enabled, this.anchor, this.animationSpec, this.filter);
    }
}

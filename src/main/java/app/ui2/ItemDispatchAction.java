/*
 * Dismiss action for a swipeable sheet state: it locates a collapsed anchor in the state's set of
 * states and asks the state's filter whether that anchor is allowed. It launches a
 * BottomSheetDismissEffect in the stored scope only when the filter returns true.
 */
package app.ui2;

import app.util.CoroutineScope;
import functions.Function0;
import functions.Function1;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import core.Unit;
import coroutines.CoroutineLauncher;

public final class ItemDispatchAction implements Function0 {
    public final SwipeableState viewModel;
    public final CoroutineScope scope;

    public ItemDispatchAction(CoroutineScope scope, SwipeableState viewModel) {
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        SwipeableState state = this.viewModel;
        Function1<SwipeableAnchor, Boolean> filter = state.filter;
        Set<SwipeableAnchor> allStates = state.allStates;
        // An empty set throws IllegalStateException before any search is made.
        if (((Collection) allStates).isEmpty()) {
            throw new IllegalStateException("set is empty");
        }
        // Find the first collapsed anchor among the states
        Iterator iterator = allStates.iterator();
        SwipeableAnchor collapsedAnchor;
        // When several collapsed anchors are present, which one is found depends on the set's
        // iteration order.
        while (true) {
            if (!iterator.hasNext()) {
                collapsedAnchor = null;
                break;
            }
            Object item = iterator.next();
            if (item instanceof SwipeableAnchor.CollapsedAnchor) {
                collapsedAnchor = (SwipeableAnchor) item;
                break;
            }
        }
        // A non-empty set without any CollapsedAnchor also throws, so the set must include one.
        if (collapsedAnchor == null) {
            throw new IllegalStateException("no item with requested type");
        }
        // When the filter returns false, nothing is launched and Unit is still returned.
        if (filter.invoke(collapsedAnchor).booleanValue()) {
            BottomSheetDismissEffect effect = new BottomSheetDismissEffect(state, null);
            CoroutineLauncher.launch(this.scope, null, null, effect, 3);
        }
        return Unit.INSTANCE;
    }
}

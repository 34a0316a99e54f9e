/*
 * Calls BoxedContentKt.BoxedContent with a captured index, modifier and content, plus the composer
 * given to invoke. The first flag word gets bit 0 set and then goes through
 * ActionRegistry.updateChangedFlags, while extraFlags is forwarded exactly as captured.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import runtime.Composer;
import composable.ComposableContent;
import functions.Function2;
import composition.ActionRegistry;
import lang.Unit;

public final class IndexedContentLambda implements Function2 {
    public final int index;
    public final Modifier modifier;
    public final ComposableContent content;
    public final int flags;
    public final int extraFlags;

    public IndexedContentLambda(int index, Modifier modifier, ComposableContent content, int flags, int extraFlags) {
        this.index = index;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For instance, captured flags 2 become 3 before the registry call.
        int updatedFlags = ActionRegistry.updateChangedFlags(this.flags | 1);
        ComposableContent content = this.content;
        int extraFlags = this.extraFlags;
        Modifier modifier = this.modifier;
        BoxedContentKt.BoxedContent(this.index, modifier, content, composer, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}

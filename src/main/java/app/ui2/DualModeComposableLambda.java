/*
 * Serves two different composable calls from one class, chosen by the mode field that each
 * constructor fixes. The first constructor sets mode 0 and stores two ComposableContent values for
 * TwoStackedKt.TwoStacked. The second sets mode 1 and stores a List and a Function1 for
 * CommentsKt.ReplyList. Content and block are held under the wide types Object and Function, and
 * invoke casts them back according to mode.
 */
package app.ui2;

import java.util.List;
import androidx.compose.ui.Modifier;
import runtime.Composer;
import composable.ComposableContent;
import functions.Function1;
import functions.Function2;
import composition.ActionRegistry;
import app.reply.CommentsKt;
import lang.Function;
import lang.Unit;

public final class DualModeComposableLambda implements Function2 {
    /**
     * Only 0 and 1 are ever assigned, and invoke treats any non-zero value the same as 1.
     */
    public final int mode;
    public final Modifier modifier;
    public final Object content;
    public final Function block;
    public final int flags;

    public DualModeComposableLambda(ComposableContent content, ComposableContent block, Modifier modifier, int flags) {
        this.mode = 0;
        this.content = content;
        this.block = block;
        this.modifier = modifier;
        this.flags = flags;
    }

    public DualModeComposableLambda(Modifier modifier, List content, Function1 block, int flags) {
        this.mode = 1;
        this.modifier = modifier;
        this.content = content;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = ActionRegistry.updateChangedFlags(this.flags | 1);
                TwoStackedKt.TwoStacked((ComposableContent)this.content, (ComposableContent)this.block, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            // These casts hold only because mode 1 comes from the constructor that stores a List
            // and a Function1.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = ActionRegistry.updateChangedFlags(this.flags | 1);
                CommentsKt.ReplyList(this.modifier, (List)this.content, (Function1)this.block, composer, updatedFlags);
            }
        }

        return Unit.INSTANCE;
    }
}

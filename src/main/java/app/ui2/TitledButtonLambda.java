/*
 * Replays VirtualTourButtonKt.VirtualTourButton with a captured modifier, title and click handler,
 * using the Compose composer passed to invoke. Before forwarding, the captured flags get bit 0 set
 * and pass through RecomposeScopeImplKt.updateChangedFlags from the Compose runtime. The call is
 * therefore made with the adjusted mask rather than the one captured.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class TitledButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final Function0 onClick;
    public final int flags;

    public TitledButtonLambda(Modifier modifier, String title, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        String title = this.title;
        VirtualTourButtonKt.VirtualTourButton(modifier, title, onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

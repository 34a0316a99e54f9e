/*
 * Re-invokes ClearableField.showClearableField with the ten values captured in the constructor,
 * once for each call of invoke with a composer and an Integer. Every field is final and set once,
 * so repeated calls pass the same modifier, icon, label, selection, content slots and click
 * handler. Only the leading flags word is altered before forwarding, and extraFlags goes through
 * exactly as captured.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import vector.ImageVector;
import runtime.Composer;
import functions.Function0;
import functions.Function2;
import composition.ActionRegistry;
import lang.Unit;

public final class ChipLambda implements Function2 {
    public final Modifier modifier;
    public final ImageVector icon;
    public final String label;
    public final boolean selected;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 avatarContent;
    public final Function0 onClick;
    /**
     * Flag word that invoke ORs with 1 and then passes through ActionRegistry.updateChangedFlags
     * before forwarding.
     */
    public final int flags;
    public final int extraFlags;

    public ChipLambda(Modifier modifier, ImageVector icon, String label, boolean selected, Function2 leadingContent, Function2 trailingContent, Function2 avatarContent, Function0 onClick, int flags, int extraFlags) {
        this.modifier = modifier;
        this.icon = icon;
        this.label = label;
        this.selected = selected;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.avatarContent = avatarContent;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the lowest bit first means, for example, that captured flags 6 become 7 before
        // the registry call.
        int updatedFlags = ActionRegistry.updateChangedFlags(this.flags | 1);
        ImageVector icon = this.icon;
        Function0 onClick = this.onClick;
        int extraFlags = this.extraFlags;
        Modifier modifier = this.modifier;
        Function2 leadingContent = this.leadingContent;
        Function2 trailingContent = this.trailingContent;
        Function2 avatarContent = this.avatarContent;
        ClearableField.showClearableField(modifier, icon, this.label, this.selected, leadingContent, trailingContent, avatarContent, onClick, composer, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}

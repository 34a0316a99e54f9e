/*
 * Replays a DropdownComponents.showDropdown call with values captured at construction: a modifier,
 * colors, shape, text value, label, four booleans, a placeholder, a value-change callback and two
 * flag words. invoke supplies the composer and forwards everything in the constructor's order,
 * with the composer and both flag words appended last. Unlike the other lambdas here that carry a
 * second word, both flag words pass through ActionRegistry.updateChangedFlags. Only the first word
 * gets bit 0 set beforehand.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import collections.BookingList;
import runtime.Composer;
import functions.Function1;
import functions.Function2;
import composition.ActionRegistry;
import lang.Unit;

public final class FormFieldLambda implements Function2 {
    public final Modifier modifier;
    public final BookingList colors;
    public final ItemDataModel shape;
    public final String value;
    public final String label;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final boolean isError;
    public final String placeholder;
    public final Function1 onValueChange;
    /**
     * First flag word, which gets bit 0 set before the registry update, so for example 8 becomes
     * 9.
     */
    public final int flags;
    public final int extraFlags;

    public FormFieldLambda(Modifier modifier, BookingList colors, ItemDataModel shape, String value, String label, boolean enabled, boolean readOnly, boolean singleLine, boolean isError, String placeholder, Function1 onValueChange, int flags, int extraFlags) {
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.value = value;
        this.label = label;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.isError = isError;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = ActionRegistry.updateChangedFlags(this.flags | 1);
        // The second word goes through the registry as captured, with no bit added, so a stored 0
        // reaches the call as 0.
        int updatedExtraFlags = ActionRegistry.updateChangedFlags(this.extraFlags);
        String placeholder = this.placeholder;
        Function1 onValueChange = this.onValueChange;
        Modifier modifier = this.modifier;
        BookingList colors = this.colors;
        ItemDataModel shape = this.shape;
        String value = this.value;
        String label = this.label;
        boolean enabled = this.enabled;
        boolean readOnly = this.readOnly;
        boolean singleLine = this.singleLine;
        boolean isError = this.isError;
        DropdownComponents.showDropdown(modifier, colors, shape, value, label, enabled, readOnly, singleLine, isError, placeholder, onValueChange, composer, updatedFlags, updatedExtraFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Captures all seventeen value arguments of an OtgTextFieldKt.OtgTextField call plus three flag
 * words, and replays that call with the composer passed to invoke, returning Unit. The values are
 * forwarded in exactly the constructor's order, and the composer comes after onChange.
 */
package app.ui2;

import core.Unit;
import recompose.ActionRegistry;
import runtime.Composer;
import androidx.compose.ui.e_2;
import app.hash.TextFieldDefaults;
import functions.Function1;
import functions.Function2;
import fields.TextFieldColors;
import typography.TextStyleHolder;

public final class ContentLambda7 implements Function2 {
    public final e_2 modifier;
    public final String title;
    public final boolean enabled;
    public final boolean readOnly;
    public final String hint;
    public final String supportingText;
    public final boolean singleLine;
    public final boolean isError;
    public final String prefix;
    public final TextFieldDefaults visualTransformation;
    public final String suffix;
    public final TextFieldColors colors;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final int maxLines;
    public final TextStyleHolder textStyle;
    public final Function1 onChange;
    /**
     * The three flag words are handled differently when forwarded. The first is ORed with 1 and
     * then passed to ActionRegistry.updateChangedFlags, the second goes through updateChangedFlags
     * with no OR, and the third is forwarded as stored.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Five String parameters (title, hint, supportingText, prefix, suffix) and four booleans sit
     * close together. A call site that swaps two of them still compiles but gives OtgTextField the
     * wrong value, so keep the argument order aligned with this signature.
     */
    public ContentLambda7(e_2 modifier, String title, boolean enabled, boolean readOnly,
            String hint, String supportingText, boolean singleLine, boolean isError,
            String prefix, TextFieldDefaults visualTransformation, String suffix,
            TextFieldColors colors, Function2 leadingIcon, Function2 trailingIcon, int maxLines,
            TextStyleHolder textStyle, Function1 onChange,
            int changedFlags, int changedFlags2, int changedFlags3) {
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.hint = hint;
        this.supportingText = supportingText;
        this.singleLine = singleLine;
        this.isError = isError;
        this.prefix = prefix;
        this.visualTransformation = visualTransformation;
        this.suffix = suffix;
        this.colors = colors;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // With changedFlags 6, changedFlags2 4 and changedFlags3 0, the call receives
        // updateChangedFlags(7), updateChangedFlags(4) and 0 as its last three arguments.
        OtgTextFieldKt.OtgTextField(this.modifier, this.title, this.enabled,
                this.readOnly, this.hint,
                this.supportingText, this.singleLine,
                this.isError,
                this.prefix,
                this.visualTransformation, this.suffix,
                this.colors, this.leadingIcon,
                this.trailingIcon, this.maxLines,
                this.textStyle, this.onChange,
                (Composer) composer,
                ActionRegistry.updateChangedFlags(this.changedFlags | 1),
                ActionRegistry.updateChangedFlags(this.changedFlags2),
                this.changedFlags3);
        return Unit.INSTANCE;
    }
}

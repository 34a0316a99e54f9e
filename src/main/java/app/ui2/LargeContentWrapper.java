/*
 * Holds the full argument list of TextFieldKt2.TextField, from value and change callback through
 * to shape and three int values, and replays that call with the composer given to invoke.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LargeContentWrapper implements Function2 {

    public final String value;

    public final Function1 onValueChange;

    // Modifier for layout customization
    public final Modifier modifier;

    public final boolean enabled;

    public final boolean readOnly;

    public final S0.J_2 textStyle;

    public final Function2 label;

    public final Function2 placeholder;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    public final boolean isError;

    public final Y0.Y_2 visualTransformation;

    public final L.v0_2 textFieldDefaults;

    public final L.u0_2 keyboardActions;

    public final boolean singleLine;

    public final int maxLines;

    public final Q.A0_2 interactionSource;

    public final C.m_2 shape;

    public final int changed;
    public final int changed2;
    public final int defaults;

    /**
     * Constructor, field and call order all agree, so adding a TextField parameter means adding a
     * field, a constructor parameter and an argument in the matching position. Adjacent booleans
     * such as enabled and readOnly, or the four Function2 slots, would still compile if swapped,
     * so take care when reordering.
     */
    public LargeContentWrapper(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, S0.J_2 textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean isError, Y0.Y_2 visualTransformation, L.v0_2 textFieldDefaults, L.u0_2 keyboardActions, boolean singleLine, int maxLines, Q.A0_2 interactionSource, C.m_2 shape, int changed, int changed2, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.textFieldDefaults = textFieldDefaults;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // changed gets bit 1 OR-ed in before G.g_2.c, changed2 passes through G.g_2.c unaltered,
        // and defaults is handed over as stored; the flags argument never reaches the call.
        TextFieldKt2.TextField(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.isError, this.visualTransformation, this.textFieldDefaults, this.keyboardActions, this.singleLine, this.maxLines, this.interactionSource, this.shape, (Composer) composer, G.g_2.c(this.changed | 1), G.g_2.c(this.changed2), this.defaults);
        return Unit.INSTANCE;
    }
}

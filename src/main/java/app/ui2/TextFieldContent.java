/*
 * Restart lambda for TextFieldKt.TextField. It holds one call's modifier, text, label, flags,
 * placeholder, icon lambdas, interaction source, text style, colors, line limit and change
 * callback, plus three changed-flag words. Whenever it is invoked with a Composer, it repeats that
 * call.
 */
package app.ui2;

import Uf.Unit;

import Y.Composer;

import androidx.compose.ui.Modifier;

import L.v0_2;

import S0.J_2;

import Y0.Y_2;

import hg.Function1;
import hg.Function2;

public final class TextFieldContent implements Function2 {

    public final Modifier modifier;
    public final String value;
    public final String label;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final String placeholder;
    /**
     * Both icon slots are Function2 values passed through unchanged.
     */
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final v0_2 interactionSource;
    public final J_2 textStyle;
    public final Y_2 colors;
    public final int maxLines;
    public final Function1 onValueChange;
    public final int changedBits;
    public final int changedBits2;
    public final int changedBits3;

    /**
     * Parameters follow TextField's order apart from the composer, so any change to TextField's
     * parameter list has to be mirrored here and in invoke.
     */
    public TextFieldContent(Modifier modifier, String value, String label, boolean enabled, boolean readOnly, boolean singleLine, String placeholder, Function2 leadingIcon, Function2 trailingIcon, v0_2 interactionSource, J_2 textStyle, Y_2 colors, int maxLines, Function1 onValueChange, int changedBits, int changedBits2, int changedBits3) {
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.interactionSource = interactionSource;
        this.textStyle = textStyle;
        this.colors = colors;
        this.maxLines = maxLines;
        this.onValueChange = onValueChange;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
    }

    @Override // hg.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // The caller's Integer is ignored; the first flag word is the only one with bit 0 set
        // before going through G.g_2.c.
        int changedFlags = G.g_2.c(1 | this.changedBits);
        // The second word goes through G.g_2.c unchanged, and the third is passed on raw below, so
        // the three are handled differently.
        int changedFlags2 = G.g_2.c(this.changedBits2);
        Modifier modifier = this.modifier;
        String value = this.value;
        String label = this.label;
        boolean enabled = this.enabled;
        boolean readOnly = this.readOnly;
        boolean singleLine = this.singleLine;
        String placeholder = this.placeholder;
        Function2 leadingIcon = this.leadingIcon;
        Function2 trailingIcon = this.trailingIcon;
        v0_2 interactionSource = this.interactionSource;
        J_2 textStyle = this.textStyle;
        Y_2 colors = this.colors;
        int maxLines = this.maxLines;
        Function1 onValueChange = this.onValueChange;
        // The composer sits between onValueChange and the flag words in the forwarded call.
        TextFieldKt.TextField(modifier, value, label, enabled, readOnly, singleLine, placeholder, leadingIcon, trailingIcon, interactionSource, textStyle, colors, maxLines, onValueChange, composer, changedFlags, changedFlags2, this.changedBits3);
        return Unit.a;
    }
}

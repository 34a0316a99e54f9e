/*
 * Handles a text layout result by either rewriting the captured style state or setting the loading
 * state to true. When the upper 32 bits of the result's packed size, read as an int, are below the
 * layout input's maxLines, the style is copied and rebuilt from its colour. Otherwise loading
 * becomes true.
 */
package app.ui2;

import colors.ColorPalette;
import core.Unit;
import runtime.MutableState;
import text.TextLayoutResult;
import text.TextStyle;
import geometry.ColorUtils;
import functions.Function1;
import checks.Intrinsics;

public final class TextStyleUpdater implements Function1 {
    public final TextStyle result;
    public final long fontSize;
    public final MutableState style;
    public final MutableState loading;

    public TextStyleUpdater(TextStyle result, long fontSize, MutableState style,
            MutableState loading) {
        this.result = result;
        this.fontSize = fontSize;
        this.style = style;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object layoutResult) {
        TextLayoutResult textLayoutResult = (TextLayoutResult) layoutResult;
        Intrinsics.checkNotNullParameter(textLayoutResult, "result");
        if ((int) (textLayoutResult.size >> 32) < textLayoutResult.layoutInput.maxLines) {
            // The copy that passes fontSize happens only when the captured result's span colour is
            // unspecified.
            if (ColorPalette.isUnspecified(this.result.spanStyle.color)) {
                this.style.setValue(TextStyle.copy$default((TextStyle) this.style.getValue(),
                        0L, this.fontSize,
                        null, null, 0L, 0, 0L,
                        null, null, 16777213));
            }
            MutableState mutableState = this.style;
            TextStyle value = (TextStyle) mutableState.getValue();
            // The state is read again here, so any copy written just above is the one rebuilt.
            long color = ((TextStyle) mutableState.getValue()).spanStyle.color;
            if (!ColorPalette.isUnspecified(color)) {
                // The new value comes from ColorPalette.createColor, using ColorUtils.luminance of
                // the colour scaled by 0.95 (0.8 becomes 0.76) and the colour masked by the
                // constant.
                mutableState.setValue(TextStyle.copy$default(value, 0L, ColorPalette.createColor((float) (ColorUtils.luminance(color) * 0.95d), color & 1095216660480L), null, null, 0L, 0, 0L, null, null, 16777213));
                return Unit.INSTANCE;
            }
            // This is reached when the stored style's colour is unspecified, so the style state
            // must hold a specified colour before this callback runs.
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
        this.loading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

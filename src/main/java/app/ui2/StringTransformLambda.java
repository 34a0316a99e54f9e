/*
 * One Function1 with two behaviours chosen by mode. Mode 0 treats payload as a MutableState, sets
 * it to true whenever a string arrives and returns Unit. Any other mode treats payload as a
 * nullable Character. It returns the input text unchanged when no character is set, or that
 * character repeated once per input character when one is.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class StringTransformLambda implements Function1 {
    public final int mode;
    public final Object payload;

    public StringTransformLambda(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.mode) {
            case 0: {
                // In either mode, a null input fails the check before payload is touched.
                String text = (String) input;
                Intrinsics.checkNotNullParameter(text, "it");
                ((MutableState) this.payload).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) input;
                Intrinsics.checkNotNullParameter(text, "it");
                // When a mask character is set, the text is replaced by that character once per input character.
                Character maskChar = (Character) this.payload;
                if (maskChar != null) {
                    String mask = maskChar.toString();
                    if (mask != null) {
                        // For input "abc" with payload '*', the result is "***", and an empty
                        // input yields an empty string.
                        String masked = StringsKt.repeat(mask, text.length());
                        if (masked != null) {
                            text = masked;
                        }
                    }
                }

                return text;
            }
        }
    }
}

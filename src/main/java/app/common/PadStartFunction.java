/*
 * Replaces every character of a string with padChar and keeps its length. For example, "1234" with
 * '*' becomes "****". A null padChar returns the input unchanged, and an empty input stays empty.
 */
package app.common;

import kotlin.jvm.functions.Function1;

public final class PadStartFunction implements Function1 {
    public final Character padChar;

    public PadStartFunction(Character character) {
        this.padChar = character;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Character character = this.padChar;
        // Each null check falls back to the original string, so only a present padChar changes the
        // result.
        if (character != null) {
            String text = character.toString();
            if (text != null) {
                String padded = kotlin.text.StringsKt.repeat(text, it.length());
                if (padded != null) {
                    it = padded;
                }
            }
        }
        return it;
    }
}

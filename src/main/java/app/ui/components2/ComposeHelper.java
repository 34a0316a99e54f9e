/*
 * Closes the current replace group, opens a new one with groupKey, and returns the composer's
 * remembered value.
 */
package app.ui.components2;

public final class ComposeHelper {
    public static Object resetAndGet(int groupKey, androidx.compose.runtime.Composer key) {
        key.endReplaceGroup();
        key.startReplaceGroup(groupKey);
        return key.rememberedValue();
    }
}

package sdk.push.core;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Stand-in for the second push SDK's "don't show again" box (no registry serves the SDK): keeps the
 * choice under the key that the protected-apps guide reads.
 */
public class SkipMessageListener implements CompoundButton.OnCheckedChangeListener {
    private final SharedPreferences.Editor editor;

    public SkipMessageListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        editor.putBoolean("skipProtectedAppsMessage", checked);
        editor.apply();
    }
}

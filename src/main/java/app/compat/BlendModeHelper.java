/*
 * Static wrapper that builds a BlendModeColorFilter from a color int and a BlendMode.
 */
package app.compat;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendModeHelper {
    public static BlendModeColorFilter createBlendModeColorFilter(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }
}

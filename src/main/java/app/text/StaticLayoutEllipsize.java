package app.text;

import android.text.StaticLayout;
import android.text.TextUtils;

public final class StaticLayoutEllipsize {

    /**
     * Set where text should be ellipsized.
     */
    public static void applyEllipsize(StaticLayout.Builder b, TextUtils.TruncateAt ellipsize) {
        // Passing null turns ellipsizing off. The value reaches the builder unchanged.
        b.setEllipsize(ellipsize);
    }
}

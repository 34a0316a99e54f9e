/*
 * Returns a new red fill Paint at alpha 64 of 255 on each call.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

public final class RedTranslucentPaintFactory implements Function0 {
    @Override
    public final Object invoke() {
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // Must follow setColor, which sets alpha from the color.
        paint.setAlpha(64);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }
}

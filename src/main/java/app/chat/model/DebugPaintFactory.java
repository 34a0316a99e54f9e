/*
 * Function0 that builds a new anti-aliased magenta stroke Paint, 1dp wide in pixels, on each
 * invoke.
 */
package app.chat.model;

import android.graphics.Color;
import android.graphics.Paint;

import app.common.DisplayExtensionsKt;

public final class DebugPaintFactory implements kotlin.jvm.functions.Function0<Paint> {
  @Override
  public Paint invoke() {
    var paint = new Paint();
    paint.setStyle(Paint.Style.STROKE);
    // Magenta
    paint.setColor(Color.MAGENTA);
    paint.setAntiAlias(true);
    paint.setStrokeWidth(DisplayExtensionsKt.dpToPx(1.0f));
    return paint;
  }
}

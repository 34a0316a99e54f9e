/*
 * Supplies a final PaintOption type whose constructor takes an Android Paint.
 */
package app.paint;

import android.graphics.Paint;

import drawing.PaintOption;

public final class PaintConfig implements PaintOption {
    public PaintConfig(Paint paint) {
    }
}

/*
 * Canvas draw block that strokes a star outline: it builds the star path for the current canvas
 * size and draws it in brushColor, using a Stroke whose first argument is the color field.
 */
package app.ui2;

import app.drawing.DrawScope;
import app.drawing.Stroke;
import internal.Intrinsics;
import functions.Function1;
import core.Unit;
import graphics.Path;
import painting.ParcelEncoder;

public final class CanvasPainter implements Function1 {
    public final long brushColor;
    public final float color;

    public CanvasPainter(float color, long brushColor) {
        this.brushColor = brushColor;
        this.color = color;
    }

    @Override
    public final Object invoke(Object receiver) {
        DrawScope scope = (DrawScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        // The path is rebuilt from the current size on every draw, so the star follows any resize.
        Path path = LoadingDots.createStarPath(scope.getSize());
        Stroke stroke = new Stroke(this.color, 0.0F, 0, 0, 30);
        ParcelEncoder.drawPath(scope, path, this.brushColor, 0.0F, stroke, 52);
        return Unit.INSTANCE;
    }
}

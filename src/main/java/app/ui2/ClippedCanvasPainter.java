/*
 * Canvas draw block that fills a star only from its left edge up to a fraction of the canvas
 * width: it builds the star path for the canvas size, clips to that strip, fills the path in
 * brushColor, and then restores the canvas.
 */
package app.ui2;

import app.drawing.DrawScope;
import app.drawing.Fill;
import internal.Intrinsics;
import functions.Function1;
import core.Unit;
import geometry.Size;
import graphics.Path;
import painting.ParcelEncoder;

public final class ClippedCanvasPainter implements Function1 {
    public final long brushColor;
    public final float fraction;

    public ClippedCanvasPainter(float fraction, long brushColor) {
        this.fraction = fraction;
        this.brushColor = brushColor;
    }

    @Override
    public final Object invoke(Object receiver) {
        DrawScope scope = (DrawScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        Path path = LoadingDots.createStarPath(scope.getSize());
        // The save pairs with the restore below, which drops the clip again. For fraction 0.5 on a
        // 100-wide canvas, the clip spans x 0 to 50 over the full height, so the left half of the
        // star is filled.
        scope.getDrawContext().getCanvas().save();
        // Only the leading fraction of the width is filled
        scope.getDrawContext().getCanvas().clipRect(0.0F, 0.0F, Size.getWidth(scope.getSize()) * this.fraction, Size.getHeight(scope.getSize()), 1);
        Fill fill = Fill.INSTANCE;
        ParcelEncoder.drawPath(scope, path, this.brushColor, 0.0F, fill, 52);
        scope.getDrawContext().getCanvas().restore();
        return Unit.INSTANCE;
    }
}

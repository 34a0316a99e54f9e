/*
 * Canvas draw callback that makes a P.u_2.d call with a 0.2 value and the radius, fills a wave
 * path clipped to an oval inscribed in a width-by-width square, then makes a P.u_2.d call with
 * textOffset and a stroke 2 units wide converted through C0. The wave's baseline moves up by
 * progress percent of the height, and its phase is read from phaseState on each draw.
 */
package app.ui2;

import android.graphics.Path;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import t0.a_2$b;

public final class WaveProgressDrawer implements Function1 {

    // Size of the square canvas
    public final float width;

    // Amplitude of sine wave
    public final float amplitude;

    // Wavelength of sine wave
    public final float waveLength;

    // Progress percentage
    public final int progress;

    // Color of the outer ring
    public final long textOffset;

    // Animated phase of the wave
    public final x.N_2.a_2 phaseState;

    // The color of the wave fill
    public final long waveColor;

    public WaveProgressDrawer(float width, float amplitude, float waveLength, int progress, long textOffset, x.N_2.a_2 phaseState, long waveColor) {
        this.width = width;
        this.amplitude = amplitude;
        this.waveLength = waveLength;
        this.progress = progress;
        this.textOffset = textOffset;
        this.phaseState = phaseState;
        this.waveColor = waveColor;
    }

    @Override
    public final Object invoke(Object arg) {
        long waveColor = this.waveColor;
        t0.d_2 BoxWithConstraints = (t0.d_2) arg;
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$Canvas");
        int progress = this.progress;
        float widthPx = BoxWithConstraints.C0(this.width);
        float heightPx = BoxWithConstraints.C0(this.width);
        float two = 2;
        float radius = widthPx / two;
        float strokeWidth = BoxWithConstraints.C0(two);
        float amplitudePx = BoxWithConstraints.C0(this.amplitude);
        float waveLengthPx = BoxWithConstraints.C0(this.waveLength);
        P.u_2.d(BoxWithConstraints, r0.H_2.b(0.2F, r0.H_2.e), radius, 0L, 0.0F, null, 124);
        // e.g. heightPx 200 and progress 30 give a baseline of 200 - 60 = 140; progress outside 0
        // to 100 puts the baseline beyond the square.
        float baseline = heightPx - progress / 100.0F * heightPx;
        r0.p_2 wavePath = r0.s_2.a();
        wavePath.a(0.0F, heightPx);
        // Trace the sine wave across the width, one pixel per step
        int lastStep = (int) widthPx + 2;
        // The loop is inclusive and runs two past the width; e.g. widthPx 200.6 truncates to 200,
        // so 203 points are added, with x from 0 to 202.
        if (lastStep >= 0) {
            int step = 0;
            while (true) {
                float stepX = step;
                // 6.2831855 is 2π, so x equal to waveLengthPx completes one full cycle; a zero
                // waveLengthPx makes the angle infinite or NaN.
                float angle = 6.2831855F / waveLengthPx * stepX;
                wavePath.c(stepX, (float) Math.sin(((Number) this.phaseState.d.getValue()).floatValue() + angle) * amplitudePx + baseline);
                if (step == lastStep) {
                    break;
                }
                step++;
            }
        }
        // After the wave points, the path goes to (widthPx, heightPx) and (0, heightPx) before
        // closing, so the region under the wave is enclosed.
        wavePath.c(widthPx, heightPx);
        wavePath.c(0.0F, heightPx);
        wavePath.close();
        r0.p_2 clipPath = r0.s_2.a();
        r0.j0_2.a_2 direction = r0.j0_2.a_2.CounterClockwise;
        if (clipPath.b == null) {
            clipPath.b = new RectF();
        }
        RectF rectF = clipPath.b;
        Intrinsics.checkNotNull(rectF);
        rectF.set(0.0F, 0.0F, widthPx, heightPx);
        RectF rectF2 = clipPath.b;
        Intrinsics.checkNotNull(rectF2);
        Path.Direction androidDirection = r0.s_2.b(direction);
        clipPath.a.addOval(rectF2, androidDirection);
        a_2$b drawContext = BoxWithConstraints.I0();
        long size = drawContext.e();
        drawContext.a().save();
        try {
            drawContext.a.a(clipPath, 1);
            P.u_2.j(BoxWithConstraints, wavePath, waveColor, 0.0F, null, 60);
        } catch (Throwable th) {
            R7.c_2.c(drawContext, size);
            throw th;
        }
        drawContext.a().m();
        drawContext.j(size);
        t0.h_2 stroke = new t0.h_2(strokeWidth, 0.0F, 0, 0, 30);
        // The radius is reduced by half the stroke width; e.g. radius 100 and stroke 4 give 98, so
        // a stroke centered there spans 96 to 100.
        P.u_2.d(BoxWithConstraints, this.textOffset, radius - strokeWidth / two, 0L, 0.0F, stroke, 108);
        return Unit.INSTANCE;
    }
}

/*
 * Holds a progress value, width, amplitude, wave length and changed value, and replays
 * WaveProgressKt.WaveProgress with the composer passed to invoke.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapeContentWrapper implements Function2 {

    public final int progress;

    public final float width;

    public final float amplitude;

    public final float waveLength;

    public final int changed;

    public ShapeContentWrapper(int progress, float width, float amplitude, float waveLength, int changed) {
        this.progress = progress;
        this.width = width;
        this.amplitude = amplitude;
        this.waveLength = waveLength;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // Only changed is altered, by OR-ing in bit 1 before G.g_2.c; the flags argument is not
        // used.
        WaveProgressKt.WaveProgress(this.progress, this.width, this.amplitude, this.waveLength, (Composer) composer, G.g_2.c(this.changed | 1));
        return Unit.INSTANCE;
    }
}

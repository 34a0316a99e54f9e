/*
 * Turns frame timestamps into a value taken from BookingScreenContent. startTime and output are
 * shared holders: the first call only stores the timestamp, and later calls write
 * valueAt(progress, elapsed) into output.a.
 */
package app.ui.compose2;

import Uf.D_2;

// Records the first frame time, then writes the value for the elapsed time on later frames.
public final class AnimationFrameCallback implements hg.l_2 {

    public final ig.x_2 startTime;
    public final ig.v_2 output;

    public final BookingScreenContent state;

    public AnimationFrameCallback(ig.x_2 startTime,
                                  ig.v_2 output,
                                  BookingScreenContent state) {
        this.startTime = startTime;
        this.output = output;
        this.state = state;
    }

    @Override
    public final Object invoke(Object centers) {
        long l = (Long) centers;
        long current = startTime.a;

        // A start time of 0 means no frame has been seen yet. Example: frames at 1000 and 1016
        // store 1000 first, then call valueAt(progress, 16).
        if (current != 0L) {
            BookingScreenContent wrapper
                    = state;
            float scratch = wrapper.progress;

            float velocity = wrapper.valueAt(scratch, l - current);
            output.a = velocity;
        } else {
            startTime.a = l;
        }

        return D_2.a;
    }
}

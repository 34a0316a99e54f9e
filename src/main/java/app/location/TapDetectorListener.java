/*
 * Touch listener that turns a press and release into a tap callback. A DOWN records the start
 * point in the shared Ref holders and arms the tap flag, and a MOVE of more than 15 pixels disarms
 * it. An UP calls onTap only while the flag is still armed. It returns true for every event.
 */
package app.location;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import android.view.MotionEvent;
import android.view.View;

public final class TapDetectorListener implements View.OnTouchListener {

    public final Ref.FloatRef startX;
    public final Ref.FloatRef startY;
    public final Ref.BooleanRef isTapping;
    public final Function0 onTap;

    public TapDetectorListener(Ref.FloatRef startX, Ref.FloatRef startY, Ref.BooleanRef isTapping, Function0 onTap) {
        this.startX = startX;
        this.startY = startY;
        this.isTapping = isTapping;
        this.onTap = onTap;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int m = event.getAction();
        Ref.FloatRef sx = this.startX;
        Ref.FloatRef sy = this.startY;
        Ref.BooleanRef tapping = this.isTapping;

        // Action 0 is DOWN; each new press resets the start point and re-arms the tap.
        if (m == 0) {
            sx.element = event.getX();
            sy.element = event.getY();
            tapping.element = true;
        } else {
            // Action 1 is UP. The flag is not cleared here; the next DOWN resets it.
            if (m == 1) {
                if (tapping.element) {
                    this.onTap.invoke();
                }
            } else if (m == 2) {
                // Moving more than 15 pixels turns the tap into a drag
                float dx = Math.abs(event.getX() - sx.element);
                float dy = Math.abs(event.getY() - sy.element);
                // Each axis is tested on its own. Example: DOWN at (100,100) and MOVE to (110,120)
                // gives dy = 20, so the release fires no tap.
                if (dx > 15 || dy > 15) {
                    tapping.element = false;
                }
            }
        }
        return true;
    }
}

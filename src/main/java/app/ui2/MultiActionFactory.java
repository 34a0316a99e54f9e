/*
 * Chooses its work from kind. Kinds 0 and 1 run a stored hg.a_2 and return Uf.D_2.a, and any other
 * kind returns a new Paint built from a StateProgressBar target.
 */
package app.ui2;

import android.graphics.Paint;

import ir.cyvimex.widget.stateprogressbar.StateProgressBar;

public final class MultiActionFactory implements hg.a_2 {
    public final int kind;
    public final Object target;

    public MultiActionFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                hg.a_2 action = (hg.a_2) obj;
                // Kind 0 accepts a null target and then does nothing; kind 1 has no such check.
                if (action != null) {
                    action.invoke();
                }
                return Uf.D_2.a;
            }
            case 1: {
                ((hg.a_2) obj).invoke();
                return Uf.D_2.a;
            }
            default: {
                int defaultIndex = StateProgressBar.DEFAULT_INDEX;
                Paint paint = new Paint();
                // The color comes from R.color.stateActiveColor in the target's resources; the
                // style is fill-and-stroke with a stroke width of 6.
                paint.setColor(((StateProgressBar) obj).getResources().getColor(R.color.stateActiveColor));
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(6.0f);
                return paint;
            }
        }
    }
}

/*
 * Draws a slanted strike line through a text view's content after the normal text drawing. Color,
 * width, on or off and length fraction come from XML attributes, while the slant angle starts at
 * 45 degrees and changes only through its setter. Each setter updates its field, and the paint
 * where needed, then calls invalidate so onDraw redraws with the new values.
 */
package ir.cyvimex.app.calendar.views.striketextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import ir.cyvimex.app.calendar.R;
import ir.cyvimex.app.calendar.util.DimenUtils;

public class StrikeTextView extends AppCompatTextView {

    private boolean stroke = true;
    private int strokeColor = Color.GRAY;
    private int strokeWidth = 1;
    private float strokeFraction = 0.5f;
    /**
     * Measured from the vertical axis; no XML attribute sets it.
     */
    private int strokeAngel = 45;

    private Paint strokePaint;

    public StrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.StrikeTextView, defStyle, 0);

        stroke = attributes.getBoolean(R.styleable.StrikeTextView_stroke, true);
        strokeColor = attributes.getColor(R.styleable.StrikeTextView_strokeColor, Color.GRAY);
        strokeWidth = attributes.getDimensionPixelSize(R.styleable.StrikeTextView_strokeWidth, DimenUtils.dpToPx(context, 1));
        // Base and parent base of 1 keep the fraction as written; half the centered line is drawn
        // by default.
        strokeFraction = attributes.getFraction(R.styleable.StrikeTextView_strokeFraction, 1, 1, 0.5f);


        attributes.recycle();

        // The paint is kept across draws; the color and width setters update it directly instead
        // of rebuilding it.
        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (stroke) {
            final int width = getWidth();
            final int height = getHeight();
            final int angel = strokeAngel;

            // Horizontal half-span of a line crossing the full height at the given angle; e.g.
            // height 40 at 45 degrees gives 20.
            int lineSpan = (int) (Math.tan(Math.toRadians(angel)) * height / 2);
            int x1 = width / 2 - lineSpan;
            int x2 = width / 2 + lineSpan;

            int y1 = 0;
            int y2 = height;

            // Trims each end by half the unused share; e.g. width 100, height 40, angle 45,
            // fraction 0.5 gives x1 30, x2 70, trim 0.25, dx 10, dy 10.
            float fraction = (1 - strokeFraction) / 2;
            int dx = (int) (fraction * (x2 - x1));
            int dy = (int) (fraction * (y2 - y1));

            // Runs from bottom left to top right; the example above draws (40,30) to (60,10).
            canvas.drawLine(x1 + dx, y2 - dy, x2 - dx, y1 + dy, strokePaint);
        }
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        strokePaint.setColor(this.strokeColor);
        invalidate();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(this.strokeWidth);
        invalidate();
    }

    public void setStroke(boolean s) {
        this.stroke = s;
        invalidate();
    }

    public float getStrokeFraction() {
        return strokeFraction;
    }

    /**
     * No paint change is needed, because onDraw reads the fraction directly.
     */
    public void setStrokeFraction(float strokeFraction) {
        this.strokeFraction = strokeFraction;
        invalidate();
    }

    public int getStrokeAngel() {
        return strokeAngel;
    }

    public void setStrokeAngel(int strokeAngel) {
        this.strokeAngel = strokeAngel;
        invalidate();
    }
}

/*
 * Draws a text row with a filled round dot near its right edge, bottom-aligned with the text
 * baseline. The constructor sizes the dot, builds its paint and widens the right padding so that
 * text never runs under the dot. onMeasure recomputes the dot bounds from the measured width and
 * baseline, and onDraw paints the dot before the text.
 */
package ir.cyvimex.widget.guiderow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.common.DisplayExtensionsKt;

import ir.cyvimex.app.R;

public final class GuideRowView extends AppCompatTextView {

    /**
     * dotSize is the dot diameter and dotInset its gap from the right edge, both from dpToPx of 8.
     */
    public final float dotSize;
    public final float dotInset;

    public final Paint dotPaint;

    public final RectF dotBounds = new RectF();

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            // Drawn before super.onDraw, so the text paints over the dot if they ever overlap.
            canvas.drawOval(dotBounds, dotPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example with dotSize = dotInset = 16 and width 300: the oval spans x 268..284 and from
        // baseline-16 to baseline.
        dotBounds.set((float) getMeasuredWidth() - dotSize - dotInset, (float) getBaseline() - dotSize, (float) getMeasuredWidth() - dotInset, (float) getBaseline());
    }

    public GuideRowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        dotSize = DisplayExtensionsKt.dpToPx((float) 8);
        dotInset = DisplayExtensionsKt.dpToPx((float) 8);

        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.otg_khaki_dark));
        paint.setStyle(Paint.Style.FILL);
        // Alpha 255 makes the dot fully opaque whatever alpha the color resource carries.
        paint.setAlpha(255);
        paint.setAntiAlias(true);

        dotPaint = paint;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // Right padding grows by dotSize + 2·dotInset. For example, 10 + 16 + 32 = 58 when both
        // are 16.
        int measuredWidth = (int) ((((float) getPaddingRight()) + dotSize) + (2 * dotInset));

        setPadding(paddingLeft, paddingTop, measuredWidth, paddingBottom);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        setTextColor(ContextCompat.getColor(context, R.color.otg_smoke));
    }
}

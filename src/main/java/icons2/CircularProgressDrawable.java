/*
 * Draws a spinning arc that grows and shrinks, as an indeterminate progress indicator. Two endless
 * animators write angle and sweepAngle through Property objects whose setters invalidate, so every
 * frame redraws. SpinnerAnimatorListener shifts rotationOffset as the arc animation repeats. start
 * and stop drive both animators together and keep running in step with them. onBoundsChange must
 * run before draw so the arc has a rectangle.
 */
package icons2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class CircularProgressDrawable extends Drawable implements Animatable {
  public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

  static {
    new DecelerateInterpolator();
  }

  /**
   * Drawing rectangle, filled in by onBoundsChange.
   */
  public final RectF bounds = new RectF();
  public final Paint paint;

  public final float strokeWidth;
  public final int size;

  public final ObjectAnimator rotationAnimator;
  public final ObjectAnimator arcAnimator;

  /**
   * Animated from 360 down to 0 once per second, so the arc turns counterclockwise.
   */
  public float angle;
  /**
   * Arc length in degrees, between 10 and 90 while animating.
   */
  public float sweepAngle;

  /**
   * Subtracted from angle in draw; SpinnerAnimatorListener keeps it below 360.
   */
  public float rotationOffset;
  public boolean reversing;
  public boolean running;

  public CircularProgressDrawable(float strokeWidth, int color, int size) {
    Property<CircularProgressDrawable, Float> ANGLE =
            new Property<CircularProgressDrawable, Float>(Float.class, "angle") {
              @Override public Float get(CircularProgressDrawable object) {
                return object.angle;
              }

              @Override public void set(CircularProgressDrawable object, Float value) {
                object.angle = value;
                object.invalidateSelf();
              }
            };

    Property<CircularProgressDrawable, Float> ARC =
            new Property<CircularProgressDrawable, Float>(Float.class, "arc") {
              @Override public Float get(CircularProgressDrawable object) {
                return object.sweepAngle;
              }

              @Override public void set(CircularProgressDrawable object, Float value) {
                object.sweepAngle = value;
                object.invalidateSelf();
              }
            };

    this.strokeWidth = strokeWidth;
    this.size = size;

    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setColor(color);

    // Linear 1000 ms passes that restart forever give a constant speed with no pause at the jump
    // from 0 back to 360.
    rotationAnimator = ObjectAnimator.ofFloat(this, ANGLE, 360f, 0f);
    rotationAnimator.setInterpolator(LINEAR_INTERPOLATOR);
    rotationAnimator.setDuration(1000);
    rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
    rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);

    // No interpolator is set, so the ObjectAnimator default applies; REVERSE makes each 500 ms
    // pass alternate between growing from 10 to 90 and shrinking back.
    arcAnimator = ObjectAnimator.ofFloat(this, ARC, 10f, 90f);
    arcAnimator.setDuration(500);
    arcAnimator.setRepeatMode(ValueAnimator.REVERSE);
    arcAnimator.setRepeatCount(ValueAnimator.INFINITE);
    arcAnimator.addListener(new SpinnerAnimatorListener(this));
  }

  @Override public void onBoundsChange(Rect bounds) {
    // A stroke straddles its path, so without the inset half its width would be clipped; for
    // example, strokeWidth 4 on bounds 0 to 48 gives 2.5 to 45.5.
    super.onBoundsChange(bounds);
    // Inset by half the stroke width plus 0.5px on every side.
    this.bounds.left = bounds.left + strokeWidth / 2f + 0.5f;
    this.bounds.right = bounds.right - strokeWidth / 2f - 0.5f;
    this.bounds.top = bounds.top + strokeWidth / 2f + 0.5f;
    this.bounds.bottom = bounds.bottom - strokeWidth / 2f - 0.5f;
  }

  @Override public void draw(Canvas canvas) {
    // Example: angle 200 and rotationOffset 40 give 160; subtracting 90 moves drawArc's zero from
    // three o'clock to twelve o'clock.
    float startAngle = angle - rotationOffset;
    float sweepAngle = this.sweepAngle;
    // useCenter false draws only the arc's stroke, with no wedge to the center.
    canvas.drawArc(bounds, startAngle - 90, sweepAngle, false, paint);
  }

  @Override public int getIntrinsicHeight() {
    // Height and width both return size, so the intrinsic shape is square.
    return size;
  }

  @Override public int getIntrinsicWidth() {
    return size;
  }

  @Override public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSPARENT;
  }

  @Override public boolean isRunning() {
    return running;
  }

  @Override public void start() {
    // The guard keeps a second start from restarting the animators mid-cycle.
    if (running) {
      return;
    }
    running = true;
    rotationAnimator.start();
    arcAnimator.start();
    invalidateSelf();
  }

  @Override public void stop() {
    if (!running) {
      return;
    }
    running = false;
    // Cancelling leaves angle, sweepAngle and rotationOffset at their current values.
    rotationAnimator.cancel();
    arcAnimator.cancel();
    invalidateSelf();
  }
}

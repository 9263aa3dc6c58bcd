/*
 * Paints a looping ripple of fading circles behind a layout's children. startRippleAnimation
 * creates one repeating animator whose updates store progress and invalidate the view.
 * dispatchDraw reads progress to draw the circles first, so the children paint over them.
 * stopRippleAnimation cancels and drops the animator, so the next draw shows only the children. A
 * non-null animator is the shared sign that the ripple is running.
 */
package cn.rentelio.dong.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import cn.rentelio.dong.R;

/**
 * Draws circles that grow from the centre and fade out behind its children while the ripple runs.
 */
public class RippleBackground extends RelativeLayout {

    /**
     * With three circles and a 3000 ms cycle, a new circle starts every 1000 ms.
     */
    private static final int RIPPLE_COUNT = 3;
    private static final long RIPPLE_DURATION = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    public void startRippleAnimation() {
        // A second start while running returns here, so a second animator and listener are not
        // created.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(RIPPLE_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator == null) {
            return;
        }
        animator.cancel();
        animator = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (animator != null) {
            float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
            for (int i = 0; i < RIPPLE_COUNT; i++) {
                // each circle runs the same course, a fixed share of the cycle behind the one before
                float fraction = (progress + (float) i / RIPPLE_COUNT) % 1f;
                // Example: progress 0.5 gives fractions 0.5, 0.833 and 0.167; the newest circle,
                // at 0.167, has alpha 212 and a radius of a sixth of maxRadius.
                paint.setAlpha((int) (255 * (1f - fraction)));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
            }
        }
        super.dispatchDraw(canvas);
    }
}

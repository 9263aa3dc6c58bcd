// Stand-in for kyleduo SwitchButton (com.kyleduo.switchbutton.SwitchButton): an on/off switch,
// a CompoundButton that toggles on click and draws a rounded track with its thumb at the
// checked end.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {

    private static final int TRACK_ON = 0xFF4CD964;
    private static final int TRACK_OFF = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setMinWidth((int) (48 * density));
        setMinHeight((int) (28 * density));
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    /**
     * The thumb is drawn at one end or the other, with no dragging or slide animation as in the
     * library. The colors are fixed because no custom attributes from attrs are read.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;
        track.set(left, top, right, bottom);
        paint.setColor(isChecked() ? TRACK_ON : TRACK_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float centerX = isChecked() ? right - radius : left + radius;
        canvas.drawCircle(centerX, top + radius, radius * 0.85f, paint);
    }
}

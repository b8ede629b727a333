/*
 * Draws a grey full ring and, over it, a green arc whose sweep is progress/max of 360 degrees
 * starting at startingDegree; each setter stores its value and calls invalidate so onDraw
 * repaints.
 */
package com.hz.aoe.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the starting degree with progress out of max.
 */
public class DonutProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private int startingDegree;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        // Non-positive values are ignored, which keeps max above zero for the division in onDraw.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Clamped to 0..max: with max 100, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setStartingDegree(int startingDegree) {
        this.startingDegree = startingDegree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the shorter side: a 200x100 view gets 10 px, and the rect is
        // inset by half of it (5 px) so the thick line stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#66DF91"));
        // Canvas angles start at three o'clock and run clockwise, so progress 25 of 100 from -90
        // fills the top-right quarter.
        canvas.drawArc(rect, startingDegree, 360f * progress / max, false, paint);
    }
}

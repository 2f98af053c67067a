/*
 * Draws a counter ring sized to the view's content area: onSizeChanged fits a square around the
 * stroke and sets the text size, and onDraw paints the grey track, the orange arc and the centred
 * text. setText, setProgress and resetCount only store their value and call invalidate to redraw.
 */
package com.torrador.hisnmuslim.ui.customcomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torrador.hisnmuslim.R;

/**
 * Circular counter: a full circle track, an arc of progress degrees (0 to 360) starting at the
 * top and going clockwise, and a text in the centre.
 */
public class ProgressWheel extends View {

    private int progress = 0;
    private String text = "";
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private final float barWidth;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels; at density 2 the stroke is 8 px wide.
        barWidth = 4 * getResources().getDisplayMetrics().density;

        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(ContextCompat.getColor(context, R.color.line_separator));

        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setColor(ContextCompat.getColor(context, R.color.orange_dark));

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_color));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        // The stroke is centred on the bounds, so taking barWidth off keeps half a stroke of room
        // on each side; a 200 by 100 view with no padding and an 8 px stroke gets diameter 92,
        // left 54 and top 4.
        float diameter = Math.min(width, height) - barWidth;
        float left = getPaddingLeft() + (width - diameter) / 2;
        float top = getPaddingTop() + (height - diameter) / 2;
        circleBounds.set(left, top, left + diameter, top + diameter);
        // A third of the diameter, so a 92 px circle gets text of about 30.7 px.
        textPaint.setTextSize(diameter / 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        // The sweep starts at -90 degrees, the top; a progress of 90 draws the quarter from the
        // top to the right-hand side.
        canvas.drawArc(circleBounds, -90, progress, false, barPaint);
        // The baseline is moved down by half the text height so the text is centred vertically.
        float textY = circleBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, circleBounds.centerX(), textY, textPaint);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * Degrees of the arc, from 0 to 360.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Clears the arc but keeps the text.
     */
    public void resetCount() {
        progress = 0;
        invalidate();
    }
}

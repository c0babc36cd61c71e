/*
 * Stand-in for the PatternLocker library (com.github.ihsg.patternlocker), which no registry
 * serves: only the members this app calls, under the names it uses.
 * The 3x3 lock grid: a finger drawn across it hits cells in order; lifting it completes the
 * pattern and reports the hit cells' indexes to the listener.
 */
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {
    private final List<Integer> hitList = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IHitCellView hitCellView;
    private OnPatternChangeListener listener;
    private boolean isError;

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(6f);
    }

    /**
     * This stub returns a fixed colour and ignores the attrs passed to the constructor, unlike the
     * library's view, which takes its colours from XML attributes.
     */
    public int getHitColor() {
        return Color.rgb(0x1E, 0x6F, 0xD9);
    }

    public int getErrorColor() {
        return Color.RED;
    }

    public int getCircleColor() {
        return Color.GRAY;
    }

    public PatternLockerView setHitCellView(IHitCellView hitCellView) {
        this.hitCellView = hitCellView;
        return this;
    }

    public void build() {
        invalidate();
    }

    /** Marks the finished pattern wrong or right. */
    public void updateStatus(boolean isError) {
        this.isError = isError;
        invalidate();
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    private CellBean cell(int index) {
        float step = Math.min(getWidth(), getHeight()) / 3f;
        return new CellBean(index, step * (index % 3 + 0.5f), step * (index / 3 + 0.5f), step / 4f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                hitList.clear();
                isError = false;
                if (listener != null) {
                    listener.onClear(this);
                    listener.onStart(this);
                }
                hit(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                hit(event);
                return true;
            case MotionEvent.ACTION_UP:
                hit(event);
                if (listener != null && !hitList.isEmpty()) {
                    listener.onComplete(this, new ArrayList<>(hitList));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void hit(MotionEvent event) {
        for (int i = 0; i < 9; i++) {
            if (!hitList.contains(i) && cell(i).contains(event.getX(), event.getY())) {
                hitList.add(i);
                if (listener != null) {
                    listener.onChange(this, new ArrayList<>(hitList));
                }
                invalidate();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        linePaint.setColor(isError ? getErrorColor() : getHitColor());
        for (int i = 1; i < hitList.size(); i++) {
            CellBean from = cell(hitList.get(i - 1));
            CellBean to = cell(hitList.get(i));
            canvas.drawLine(from.x, from.y, to.x, to.y, linePaint);
        }
        for (int i = 0; i < 9; i++) {
            CellBean cell = cell(i);
            if (hitCellView != null && hitList.contains(i)) {
                hitCellView.draw(canvas, cell, isError);
            } else {
                linePaint.setColor(getCircleColor());
                canvas.drawCircle(cell.x, cell.y, cell.radius / 3f, linePaint);
            }
        }
    }
}

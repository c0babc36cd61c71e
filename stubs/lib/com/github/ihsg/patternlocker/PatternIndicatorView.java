/*
 * Stand-in for the PatternLocker library (com.github.ihsg.patternlocker), which no registry
 * serves: only the members this app calls, under the names it uses.
 * A small 3x3 grid that shows the pattern just drawn, red when it was wrong.
 */
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> hitList = new ArrayList<>();
    private boolean isError;

    public PatternIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows hitList, in the error colour when isError. */
    public void updateState(List<Integer> hitList, boolean isError) {
        this.hitList = new ArrayList<>(hitList);
        this.isError = isError;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            boolean hit = hitList.contains(i);
            paint.setColor(hit ? (isError ? Color.RED : Color.rgb(0x1E, 0x6F, 0xD9)) : Color.LTGRAY);
            canvas.drawCircle(step * (i % 3 + 0.5f), step * (i / 3 + 0.5f), step / 5f, paint);
        }
    }
}

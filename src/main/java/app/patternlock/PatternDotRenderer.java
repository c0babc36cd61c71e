package app.patternlock;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ihsg.patternlocker.a_2;
import com.github.ihsg.patternlocker.j;

public class PatternDotRenderer implements j {

    private Paint fillPaint;
    private Paint strokePaint;

    private int selectedColor;
    private int normalColor;
    private int lineColor;

    public PatternDotRenderer() {
        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    private int pickColor(boolean draw) {
        return draw ? getSelectedColor() : getNormalColor();
    }

    public int getLineColor() {
        return lineColor;
    }

    public PatternDotRenderer setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    @Override
    public void a(Canvas canvas, a_2 cell, boolean draw) {
        int restore = canvas.save();

        strokePaint.setColor(draw ? getSelectedColor() : getLineColor());
        canvas.drawCircle(cell.b, cell.c, cell.d, strokePaint);

        fillPaint.setColor(pickColor(draw) & 0x43ffffff);
        canvas.drawCircle(cell.b, cell.c, 2.0f * cell.d / 3.0f, fillPaint);
        fillPaint.setColor(pickColor(draw));
        canvas.drawCircle(cell.b, cell.c, cell.d / 3.0f, fillPaint);

        canvas.restoreToCount(restore);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public PatternDotRenderer setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public PatternDotRenderer setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }
}

/*
 * Draws one cell of the pattern-lock view when the IHitCellView callback fires. Each cell gets an
 * outline ring at full radius, a faint disc at two thirds of the radius and a solid dot at one
 * third. Colours are set through chained setters and chosen on every draw call by the error flag.
 */
package app.patternlock;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ihsg.patternlocker.CellBean;
import com.github.ihsg.patternlocker.IHitCellView;

public class PatternDotRenderer implements IHitCellView {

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

    /**
     * The error state uses selectedColor; otherwise normalColor is used for the filled parts.
     */
    private int pickColor(boolean isError) {
        return isError ? getSelectedColor() : getNormalColor();
    }

    public int getLineColor() {
        return lineColor;
    }

    public PatternDotRenderer setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    @Override
    public void draw(Canvas canvas, CellBean cell, boolean isError) {
        // The draw calls below do not move or clip the canvas, so the save and restore only keep
        // the canvas state count balanced.
        int restore = canvas.save();

        // The ring uses lineColor normally and switches to selectedColor on error.
        strokePaint.setColor(isError ? getSelectedColor() : getLineColor());
        canvas.drawCircle(cell.x, cell.y, cell.radius, strokePaint);

        // The mask keeps the RGB bits and ANDs the alpha with 0x43. For example, an opaque colour
        // with alpha 0xFF ends up with alpha 0x43, which gives a faint disc.
        fillPaint.setColor(pickColor(isError) & 0x43ffffff);
        canvas.drawCircle(cell.x, cell.y, 2.0f * cell.radius / 3.0f, fillPaint);
        fillPaint.setColor(pickColor(isError));
        // The solid centre dot is painted over the faint disc, at a third of the radius.
        canvas.drawCircle(cell.x, cell.y, cell.radius / 3.0f, fillPaint);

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

/*
 * Draws an animated completion mark. Each onDraw call advances counters kept in fields, draws the
 * current frame and schedules another, so the fields carry the animation between frames and are
 * never reset. The arc's counter grows by 3 per frame until it reaches 100 and the circle closes,
 * after which a tick is drawn inside in two strokes. Every size is derived from the view's width.
 */
package com.sz.olym.ntls.define.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sz.olym.ntls.R;

public class AuthDoneView extends View {
    private int firstWidthFragment = 0;//碎片的编号
    private int heightFragment = 0;
    private int widthFragment = 0;
    private int secondHeightFragment = 0;
    private int counterCircle = 0;
    public AuthDoneView(Context context) {
        super(context);
    }

    public AuthDoneView( Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthDoneView( Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        //counterCircle代表完成开始0，完成100的整个过程
        counterCircle+=3;

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.arc_blue));//绘制时所采用的颜色
        paint.setStrokeWidth(5);//设置画笔的宽度
        paint.setStyle(Paint.Style.STROKE);//设置样式为空心 实心为FILL
        paint.setAntiAlias(true);           //消除锯齿
        // Everything is derived from the width only. For example, width 200 gives baseX 60, centre
        // 100 and radius 95.
        int baseX = getWidth() / 2-getWidth() / 5;
        int baseY = this.getWidth() / 2;
        int radius =this.getWidth() / 2-5;
        // A square one pixel outside the radius, centred at (width/2, width/2), so the circle only
        // fits when the view is at least as tall as it is wide.
        RectF rectF = new RectF(baseY - radius - 1, baseY - radius - 1, baseY + radius + 1,
                baseY + radius + 1);
        //画弧
        canvas.drawArc(rectF, 235,-counterCircle*360/100, false, paint);
        // counterCircle first reaches 100 (as 102) on the 34th frame; before that the sweep uses
        // integer maths, so 3 gives -10 degrees, drawn counter-clockwise from 235.
        if (counterCircle>=100){
            // The first stroke grows down-right about 3 px per frame until firstWidthFragment
            // passes radius/3.
            if (firstWidthFragment<(radius/3) ) {
                firstWidthFragment = firstWidthFragment + 2;
                heightFragment=heightFragment + 2;
            }
            canvas.drawLine(baseX, baseY, baseX + firstWidthFragment, baseY +heightFragment, paint);   //画线
            // With width 200 (radius/3 = 31), the two steps add 3 per frame and keep widthFragment
            // one behind, until frame 11 leaves firstWidthFragment and heightFragment at 33 and
            // widthFragment and secondHeightFragment at 32.
            if (firstWidthFragment<=radius/3+1){
                widthFragment = firstWidthFragment;
                secondHeightFragment = heightFragment;
                firstWidthFragment = firstWidthFragment + 1;
                heightFragment = heightFragment + 1;
            }
            // After that, the second stroke rises up-right 2 px per frame until widthFragment
            // exceeds radius.
            if (firstWidthFragment>=radius/3&&widthFragment<=radius){
                widthFragment = widthFragment + 2;
                secondHeightFragment = secondHeightFragment - 2;
            }
            // Until the first stroke stops, this line's ends are only a pixel apart. Then, for
            // width 200, its start stays at (baseX+32, baseY+33) while its end moves from
            // (baseX+34, baseY+30) to (baseX+96, baseY-32).
            canvas.drawLine(baseX+firstWidthFragment-1, baseY + heightFragment, baseX +widthFragment, baseY + secondHeightFragment, paint);  //画线
        }
        // Schedules the next frame after 1 ms; frames keep coming after the mark is finished, each
        // repainting the completed shape.
        postInvalidateDelayed(1);
    }
}

package com.sz.olym.ntls.define.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sz.olym.ntls.R;

/**
 * Animated tick: a circle sweeps in first, then two strokes form a check mark. Each onDraw
 * advances the state and schedules the next frame.
 */
public class AuthDoneView extends View {
    private int fragmentBH = 0;//碎片的编号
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
        // 100 and radius wh 95.
        int baseX = getWidth() / 2-getWidth() / 5;
        int baseY = this.getWidth() / 2;
        int wh =this.getWidth() / 2-5;
        RectF rectF = new RectF(baseY - wh - 1, baseY - wh - 1, baseY + wh + 1,
                baseY + wh + 1);
        //画弧
        canvas.drawArc(rectF, 235,-counterCircle*360/100, false, paint);
        if (counterCircle>=100){
            // The first stroke grows down-right about 3 px per frame until fragmentBH passes wh/3.
            if (fragmentBH<(wh/3) ) {
                fragmentBH = fragmentBH + 2;
                heightFragment=heightFragment + 2;
            }
            canvas.drawLine(baseX, baseY, baseX + fragmentBH, baseY +heightFragment, paint);   //画线
            if (fragmentBH<=wh/3+1){
                widthFragment = fragmentBH;
                secondHeightFragment = heightFragment;
                fragmentBH = fragmentBH + 1;
                heightFragment = heightFragment + 1;
            }
            // After that, the second stroke rises up-right 2 px per frame until widthFragment
            // exceeds wh.
            if (fragmentBH>=wh/3&&widthFragment<=wh){
                widthFragment = widthFragment + 2;
                secondHeightFragment = secondHeightFragment - 2;
            }
            canvas.drawLine(baseX+fragmentBH-1, baseY + heightFragment, baseX +widthFragment, baseY + secondHeightFragment, paint);  //画线
        }
        // Each frame reschedules the next one about 1 ms later, so the view keeps redrawing while
        // it is shown.
        postInvalidateDelayed(1);
    }
}

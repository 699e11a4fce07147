// Stands in for the zhpan BannerViewPager/IndicatorView library, which no registry serves:
// one dot per banner page, the current page's dot filled.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageSize;
    private int sliderWidth;
    private int sliderGap;
    private int currentPosition;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called by BannerViewPager with the page count and the dot size and gap in pixels. */
    public void setup(int pageSize, int sliderWidth, int sliderGap) {
        this.pageSize = pageSize;
        this.sliderWidth = sliderWidth;
        this.sliderGap = sliderGap;
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize > 0 ? pageSize * sliderWidth + (pageSize - 1) * sliderGap : 0;
        setMeasuredDimension(width, sliderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = sliderWidth / 2f;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == currentPosition ? Color.WHITE : Color.LTGRAY);
            canvas.drawCircle(radius + i * (sliderWidth + sliderGap), radius, radius, paint);
        }
    }
}

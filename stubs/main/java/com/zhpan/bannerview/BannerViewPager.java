// Stands in for the zhpan BannerViewPager/IndicatorView library, which no registry serves:
// BannerViewPager pages through its adapter's items in a ViewPager2 and tells its IndicatorView
// the page count and the current page. Only the members the app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private IndicatorView indicatorView;
    private int sliderWidth;
    private int sliderGap;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null) {
                    indicatorView.setCurrentPosition(position);
                }
            }
        });
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setIndicatorSliderWidth(int width) {
        sliderWidth = width;
    }

    public void setIndicatorSliderGap(int gap) {
        sliderGap = gap;
    }

    /** The indicator is a view of the layout, kept apart from the pager. */
    public void setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    /** Shows the pages of data; the adapter must be set first. */
    public void create(List<T> data) {
        adapter.setData(data);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        if (indicatorView != null) {
            indicatorView.setup(data.size(), sliderWidth, sliderGap);
            indicatorView.setCurrentPosition(viewPager.getCurrentItem());
        }
    }
}

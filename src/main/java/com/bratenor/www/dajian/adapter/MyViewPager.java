/*
 * A ViewPager with only the two standard constructors, so it behaves exactly like ViewPager;
 * layout inflation uses the one taking attrs.
 */
package com.bratenor.www.dajian.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 我的页面中的 ViewPager(布局 fragment_my 中使用)
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

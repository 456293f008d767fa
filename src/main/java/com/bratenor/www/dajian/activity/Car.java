/*
 * Hosts four information pages in a swipeable pager with matching tabs and a header that follows
 * the selected page. initFragment builds the fragment list once and hands it to a pager adapter
 * whose count and titles are fixed. It then links the tab bar to the pager, so the tab labels come
 * from getPageTitle. The back key and the back image both just finish the activity.
 */
package com.bratenor.www.dajian.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.fragment.BaseInfoFragment;
import com.bratenor.www.dajian.fragment.GoodsFragment;
import com.bratenor.www.dajian.fragment.ReviewFragment;
import com.bratenor.www.dajian.fragment.VehicleFragment;

import java.util.ArrayList;
import java.util.List;

public class Car extends FragmentActivity {


    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.car_activity_tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.img_invalid)
    ImageView imgInvalid;

    /**
     * Fragments in tab order. The adapter reads positions 0 to 3 from this list, so its size must
     * stay equal to getCount.
     */
    private List<Fragment> list;
    private Context context;
    @BindView(R.id.car_activity_iv)
    ImageView car_activity_iv;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car);
        ButterKnife.bind(this);
        /*
        选项卡的页面
         */
        initFragment();
    }

    private void initFragment() {
        list = new ArrayList<>();
        list.add(new BaseInfoFragment());
        list.add(new GoodsFragment());
        list.add(new VehicleFragment());
        list.add(new ReviewFragment());
        // setupWithViewPager at the end of this method takes its tab labels from this adapter's
        // getPageTitle.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                return list.get(position);
            }

            // Doing nothing here keeps each created page fragment attached when it leaves the
            // offscreen range, instead of detaching it, so all four can stay alive at once.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                //保留页面，不销毁
            }

            @Override
            public int getCount() {
                // Fixed at 4 to match the list built above. A larger value would make getItem
                // index past the end of the list.
                return 4;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Positions outside 0 to 3 fall through the switch and get an empty title.
                String title = "";
                switch (position) {
                    case 0:
                        title = "基本信息";
                        break;
                    case 1:
                        title = "货物信息";
                        break;
                    case 2:
                        title = "车辆信息";
                        break;
                    case 3:
                        title = "审核意见";
                        break;
                }
                return title;
            }
        });

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0)
                    tvItem.setText("基本信息");
                if (position == 1)
                    tvItem.setText("货物信息");
                if (position == 2)
                    tvItem.setText("车辆信息");
                if (position == 3)
                    tvItem.setText("审核意见");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tablayout.setupWithViewPager(viewpager);

    }
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to
     * imgInvalid.
     */
    public void setImgInvalid(int visibility) {
        imgInvalid.setVisibility(visibility);
    }

    @OnClick(R.id.car_activity_iv)
    public void onClick() {
        finish();
    }
}

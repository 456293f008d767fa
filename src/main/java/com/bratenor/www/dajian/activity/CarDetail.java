/*
 * Shows three detail pages in a pager with linked tabs and a header that tracks the selected page,
 * set up the same way as Car. initFragment creates the fragment list and gives the pager an
 * adapter with a fixed count and titles. It then attaches a page listener that updates the header,
 * and finally ties the tab bar to the pager. Tapping the back image runs the normal back handling.
 */
package com.bratenor.www.dajian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.fragment.ApplyFragment;
import com.bratenor.www.dajian.fragment.CarrierFragment;
import com.bratenor.www.dajian.fragment.ScheduleFragment;

import java.util.ArrayList;
import java.util.List;

public class CarDetail extends AppCompatActivity {
    @BindView(R.id.car_detail_mainactivity_iv)
    ImageView carDetailMainactivityIv;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.car_detail_tablayout)
    TabLayout carDetailTablayout;
    @BindView(R.id.car_detail_viewpager)
    ViewPager carDetailViewpager;

    /**
     * Fragments in tab order. getItem indexes this list directly, so its size must equal the count
     * of 3 that the adapter returns.
     */
    private List<Fragment> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_detail);
        ButterKnife.bind(this);
        initFragment();
    }

    private void initFragment() {

        list = new ArrayList<>();
        list.add(new ScheduleFragment());
        list.add(new CarrierFragment());
        list.add(new ApplyFragment());

        carDetailViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            // Doing nothing here keeps each created page fragment attached when it leaves the
            // offscreen range, so its state survives swiping away and back.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                //保留页面，不销毁
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Any position other than 0, 1 or 2 gets an empty title.
                String title = "";
                switch (position) {
                    case 0:
                        title = "办理进度";
                        break;
                    case 1:
                        title = "承运单位";
                        break;
                    case 2:
                        title = "申请信息";
                        break;
                }
                return title;
            }
        });

        carDetailViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0)
                    tvItem.setText("办理进度");
                if (position == 1)
                    tvItem.setText("承运单位");
                if (position == 2)
                    tvItem.setText("申请信息");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is set, so the tab bar gets one tab per page, labelled by
        // getPageTitle.
        carDetailTablayout.setupWithViewPager(carDetailViewpager);


    }

    @OnClick(R.id.car_detail_mainactivity_iv)
    public void onClick() {
        // Routes through onBackPressed, which CarDetail does not override, so the activity's
        // standard back handling applies.
        onBackPressed();
    }


}

/*
 * A tabbed screen that shows three child pages (to-do, done and messages) in a pager, with the tab
 * titles taken from the adapter. onCreateView inflates the layout, binds the views, and then
 * builds the page list and the adapter. addData hands the data beans to the first two pages, and
 * it depends on that list already existing. A badge showing a fixed number is attached to the
 * third button.
 */
package com.bratenor.www.dajian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.adapter.MyViewPager;
import com.bratenor.www.dajian.bean.DoneBean;
import com.bratenor.www.dajian.bean.ToDoBean;

import java.util.ArrayList;

import q.rorbin.badgeview.QBadgeView;

public class MyFragment extends Fragment {


    @BindView(R.id.fg_my_tablayout)
    TabLayout tablayout;
    @BindView(R.id.fg_my_viewpager)
    MyViewPager viewpager;
    @BindView(R.id.bt1)
    Button bt1;
    @BindView(R.id.bt2)
    Button bt2;
    @BindView(R.id.bt3)
    Button bt3;


    private DoneBean doneBean;
    private ToDoBean data;


    private ArrayList<Fragment> list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(getContext(), R.layout.fragment_my, null);
        ButterKnife.bind(this, inflate);
        initData();
        initdata_todo();


        return inflate;
    }

    /**
     * The list is created only in onCreateView, so calling this earlier fails. The casts rely on
     * the order used in initData: index 0 is the to-do page and index 1 is the done page.
     */
    public void addData(ToDoBean toDoBean, DoneBean doneBean) {
        data = toDoBean;
        this.doneBean = doneBean;
        ((TodoFragment) list.get(0)).addData(data);
        ((DoneFragment) list.get(1)).addData(this.doneBean);
    }

    private void initData() {
        list = new ArrayList<>();
        list.add(new TodoFragment());
        list.add(new DoneFragment());
        list.add(new MessageFragment());
        // The child fragment manager keeps the pages nested under this fragment, so their
        // lifecycle follows this fragment's lifecycle.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a re-creation the pager reuses the page it restored instead of calling
                // getItem; the list keeps the page that is shown.
                Fragment page = (Fragment) super.instantiateItem(container, position);
                list.set(position, page);
                return page;
            }

            @Override
            public int getCount() {
                // This count matches the three entries added above; the pager asks only for
                // positions 0 to 2.
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // A position outside 0–2 would get an empty title.
                String str = "";
                switch (position) {
                    case 0:
                        str = "待办";
                        break;
                    case 1:
                        str = "已办";
                        break;
                    case 2:
                        str = "消息";
                        break;
                }
                return str;
            }
        });
        // setupWithViewPager builds one tab per page from getPageTitle and keeps the selected tab
        // in step with the pager.
        tablayout.setupWithViewPager(viewpager);

        // 测试消息提示
        new QBadgeView(getActivity()).bindTarget(bt3).setBadgeNumber(199).setBadgeGravity(Gravity.END | Gravity.TOP);
    }

    private void initdata_todo() {

    }

}

/*
 * A fragment that stacks three child pages (to-do, done and messages) in one container and
 * switches between them through a radio group. All three pages are added once and then only shown
 * or hidden, so each page keeps its state while it is hidden. onCreateView must run initFragment
 * before the radio listener can switch pages, and it must run initMessage before refresh can
 * update the badge. refreshMyFragment asks each page to reload its data, and it finds the pages by
 * their index in the list.
 */
package com.bratenor.www.dajian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.bean.DoneBean;
import com.bratenor.www.dajian.bean.ToDoBean;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MyFragmentTest extends Fragment {

    @BindView(R.id.fragment_my_test_tv)
    TextView fragmentMyTestTv;
    @BindView(R.id.myfragment_container)
    FrameLayout myfragmentContainer;
    @BindView(R.id.activity_main_information)
    RadioButton activityMainInformation;
    @BindView(R.id.activity_main_routeline)
    RadioButton activityMainRouteline;
    @BindView(R.id.activity_main_vehicle)
    RadioButton activityMainVehicle;
    @BindView(R.id.activity_main_rg_group)
    RadioGroup activityMainRgGroup;

    private ArrayList<Fragment> list;
    private FragmentManager fragmentManager;
    /**
     * A new transaction is started for every switch, because a committed transaction cannot be
     * reused.
     */
    private FragmentTransaction transaction;
    private ToDoBean data;
    private DoneBean doneBean;
    /**
     * This stays null until onCreateView has run, so refresh called before that fails.
     */
    private Badge badge;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(getContext(), R.layout.fragment_my_test, null);
        ButterKnife.bind(this, inflate);
        initFragment();
        setFragmentIndicator();
        initMessage();
        return inflate;
    }

    private void initMessage() {
        //测试消息提示
        badge = new QBadgeView(getContext()).bindTarget(fragmentMyTestTv).setBadgeGravity(Gravity.END | Gravity.TOP);
    }

    /**
     * Sets the count shown in the badge on the text view.
     */
    public void refresh(int num) {
        badge.setBadgeNumber(num);
    }

    private void setFragmentIndicator() {
        activityMainRgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than the three radio buttons leaves the visible page
                // unchanged.
                switch (checkedId) {
                    case R.id.activity_main_information:
                        setShowFragment(0);
                        break;
                    case R.id.activity_main_routeline:
                        setShowFragment(1);
                        break;
                    case R.id.activity_main_vehicle:
                        setShowFragment(2);
                        break;
                }
            }
        });
    }

    /**
     * Shows only the page at the given position and hides the others. For example, position 1
     * shows the done page and hides the to-do and message pages. The pages stay added, so their
     * views and state survive the switch.
     */
    private void setShowFragment(int position) {
        transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < list.size(); i++) {
            if (position == i) {
                transaction.show(list.get(i));
            } else {
                transaction.hide(list.get(i));
            }
        }
        // commit schedules the change, so the page switch is applied shortly afterwards rather
        // than during this call.
        transaction.commit();
    }

    private void initFragment() {
        list = new ArrayList<>();
        fragmentManager = getChildFragmentManager();
        // Pages the child manager restored (after a re-creation) are reused, not added again.
        if (!fragmentManager.getFragments().isEmpty()) {
            // When pages were restored, the list takes them in the order the child manager returns
            // them, and refreshMyFragment's casts by index depend on that order.
            list.addAll(fragmentManager.getFragments());
            return;
        }
        list.add(new TodoFragment());
        list.add(new DoneFragment());
        list.add(new MessageFragment());
        // All three pages go into the same container within one transaction.
        transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < list.size(); i++) {
            transaction.add(R.id.myfragment_container, list.get(i));
        }
        // Only the first page starts out visible, which matches the first radio option.
        transaction.show(list.get(0)).hide(list.get(1)).hide(list.get(2)).commit();
    }

    /**
     * Each page is cast by its index, so the list must hold to-do, done and message, in that
     * order.
     */
    public void refreshMyFragment() {
        ((TodoFragment) list.get(0)).initToDoData();
        ((DoneFragment) list.get(1)).initDoneData();
        ((MessageFragment) list.get(2)).initData();
    }


}

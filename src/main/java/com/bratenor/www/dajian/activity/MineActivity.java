package com.bratenor.www.dajian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.fragment.DoneFragment;
import com.bratenor.www.dajian.fragment.MessageFragment;
import com.bratenor.www.dajian.fragment.TodoFragment;
import com.bratenor.www.dajian.utils.SharedPreferencesTool;

import io.realm.Realm;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MineActivity extends AppCompatActivity {

    @BindView(R.id.activity_mine_rg_group)
    RadioGroup activityMineRgGroup;
    @BindView(R.id.mine_activity_tv_item)
    TextView mineActivityTvItem;
    @BindView(R.id.mine_activity_iv)
    ImageView mineActivityIv;
    @BindView(R.id.mine_activity_container)
    FrameLayout mineActivityContainer;
    @BindView(R.id.activity_mine_information)
    RadioButton activityMineInformation;
    @BindView(R.id.activity_mine_my_test_tv)
    TextView activityMineMyTestTv;
    @BindView(R.id.activity_mine_routeline)
    RadioButton activityMineRouteline;
    @BindView(R.id.activity_mine_vehicle)
    RadioButton activityMineVehicle;
    @BindView(R.id.activity_mine_my_conversation)
    TextView activityMineMyConversation;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Page fragments indexed 0 to 2 in the order they are added; setShowFragment and the click
     * handler depend on this order.
     */
    private ArrayList<Fragment> list;
    private Badge badge;
    private Realm realm;
    private Badge badgeConversation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);
        // Stretches the window to the full screen width and height.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // Pages are built before the radio listener is attached, because the listener indexes into
        // list.
        initFragment();
        setFragmentIndicator();
        realm = Realm.getDefaultInstance();

        initMessage();
    }

    /**
     * Sets the count on the badge over activityMineMyTestTv; badge stays null until initMessage
     * runs in onCreate.
     */
    public void refresh(int num) {
        badge.setBadgeNumber(num);
    }

    private void initMessage() {
        badge = new QBadgeView(this).bindTarget(activityMineMyTestTv)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeTextSize(12, true);
        badgeConversation = new QBadgeView(this).bindTarget(activityMineMyConversation)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeTextSize(12, true);
    }

    public void refreshConversation(int num) {
        badgeConversation.setBadgeNumber(num);
    }

    private void setFragmentIndicator() {
        activityMineRgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the information button is handled here; the other two pages switch through
                // onClick. The information button takes both paths, which just shows page 0 twice.
                switch (checkedId) {
                    case R.id.activity_mine_information:
                        setShowFragment(0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.activity_mine_information, R.id.mine_activity_iv, R.id.activity_mine_routeline, R.id.activity_mine_vehicle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_mine_information:
                setShowFragment(0);
                break;

            case R.id.activity_mine_routeline:
                setShowFragment(1);
                break;

            case R.id.activity_mine_vehicle:
                setShowFragment(2);
                break;

            // The back icon goes through onBackPressed, so the default back handling closes the
            // screen.
            case R.id.mine_activity_iv:
                onBackPressed();
                break;

        }
    }

    private void initFragment() {
        // Falls back to a fixed placeholder text when no login has stored a role name.
        mineActivityTvItem.setText(SharedPreferencesTool.getString_ROLE_NAME(this, "ROLE_NAME", "无信息"));
        list = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        list.add(new TodoFragment());
        list.add(new DoneFragment());
        list.add(new MessageFragment());
        transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < list.size(); i++) {
            // a recreated activity gets its pages back from the manager; new ones would lie over them
            if (fragmentManager.findFragmentByTag("page" + i) != null) {
                list.set(i, fragmentManager.findFragmentByTag("page" + i));
            } else {
                transaction.add(R.id.mine_activity_container, list.get(i), "page" + i);
            }
        }
        // Page 0 is shown first, and after recreation the restored pages are also reset to show
        // page 0.
        transaction.show(list.get(0)).hide(list.get(1)).hide(list.get(2)).commit();
    }


    /**
     * Shows the page at position and hides every other page; for position 1, DoneFragment is shown
     * and pages 0 and 2 are hidden. A position outside 0 to 2 hides all three.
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
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate.
        realm.close();
    }
}

/*
 * Builds a non-cancelable-by-touch dialog that fills the screen and hosts MyFragmentTest in a
 * container through the child fragment manager. onCreateDialog sets up the window, binds the views
 * and schedules the child page. onCreateView then takes the dialog's content out and returns it as
 * this fragment's view, and DialogFragment puts it back on the dialog. The dialog field carries
 * the built dialog from the first step to the second. The three radio buttons are bound to
 * onClick.
 */
package com.bratenor.www.dajian.fragment.dialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.fragment.MyFragmentTest;

/**
 * '我的Fragment'
 **/
public class MineDialogFragment extends DialogFragment {

    @BindView(R.id.myfragment_container)
    FrameLayout myfragmentContainer;
    @BindView(R.id.fragment_my_test_tv)
    TextView fragmentMyTestTv;
    @BindView(R.id.activity_main_information)
    RadioButton activityMainInformation;
    @BindView(R.id.activity_main_routeline)
    RadioButton activityMainRouteline;
    @BindView(R.id.activity_main_vehicle)
    RadioButton activityMainVehicle;
    @BindView(R.id.activity_main_rg_group)
    RadioGroup activityMainRgGroup;
    /**
     * Set in onCreateDialog and read in onCreateView. The support DialogFragment creates the
     * dialog before it asks for the view, so it is non-null there.
     */
    private Dialog dialog;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private MyFragmentTest myFragment;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.MineDialog);
        dialog.setContentView(R.layout.fragment_minedialog);
        // Touches outside do not close the dialog; the back key still can.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.dialogAnim;
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);
        // Binding happens while the views are still in the dialog's content. The references stay
        // valid after onCreateView moves them, because the view objects are the same.
        ButterKnife.bind(this, dialog);
        //初始化数据
        initData();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The child manager places the page in this fragment's view: the dialog's content moves
        // here, and DialogFragment sets it back on the dialog.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        View view = content.getChildAt(0);
        content.removeView(view);
        return view;
    }

    /**'初始化默认显示Fragment'*/
    private void initData() {
        // The page instance is created once and kept, so repeated calls reuse it.
        if (myFragment == null) {
            myFragment = new MyFragmentTest();
        }
        // Using the child manager makes the page live and be restored together with this fragment.
        fragmentManager = getChildFragmentManager();
        // A page the child manager restored (after a re-creation) is reused, not added again.
        if (fragmentManager.findFragmentById(R.id.myfragment_container) != null) {
            return;
        }
        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.myfragment_container, myFragment);
        // commit only schedules the add; it is not run inside this call.
        transaction.show(myFragment).commit();
    }


    @OnClick({R.id.activity_main_information, R.id.activity_main_routeline, R.id.activity_main_vehicle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_main_information:
                break;
            case R.id.activity_main_routeline:
                break;
            case R.id.activity_main_vehicle:
                break;
        }
    }
}

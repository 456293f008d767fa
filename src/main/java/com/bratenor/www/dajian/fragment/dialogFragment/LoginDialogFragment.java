/*
 * Shows a centered, untitled login dialog where the user enters an account and password, and can
 * pick or delete accounts saved in Realm as LoginUserBean rows. The arrow button toggles a
 * RecyclerView of saved accounts. Picking an entry fills the account field and collapses the list.
 * Deleting one removes its rows and reloads the list. The query button checks that both trimmed
 * fields are non-empty, copies them into the hosting MainActivity, dismisses the dialog and calls
 * login_server. The Realm instance opened in onCreateDialog serves every query here and is closed
 * in onDestroyView, so list work must happen between those two calls.
 */
package com.bratenor.www.dajian.fragment.dialogFragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.activity.MainActivity;
import com.bratenor.www.dajian.adapter.LoginAdapter;
import com.bratenor.www.dajian.bean.LoginUserBean;
import com.bratenor.www.dajian.utils.LogUtils;

import io.realm.Realm;
import io.realm.RealmResults;

public class LoginDialogFragment extends DialogFragment implements LoginAdapter.OnClickListener {

    @BindView(R.id.query_et1)
    EditText queryEt1;
    @BindView(R.id.query_et)
    EditText queryEt;
    @BindView(R.id.query_tv_cancel)
    TextView queryTvCancel;
    @BindView(R.id.query_tv_query)
    TextView queryTvQuery;
    @BindView(R.id.contact_down_show)
    ImageButton contactDownShow;
    @BindView(R.id.query_rl_2)
    RelativeLayout queryRl2;
    @BindView(R.id.query_view2)
    View queryView2;
    @BindView(R.id.user_list)
    RecyclerView userList;
    private Dialog dialog;
    // '是否展开,默认收起'
    private boolean isUserlist_close = true;
    private MainActivity activity;
    private Realm realm;
    private LoginAdapter adapter;
    /**
     * These hold the trimmed input only between the checks in onClick and the hand-over to the
     * host activity.
     */
    private String mUserId;
    private String mUserPassword;
    Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.MyQueryDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.login_dialog_fragment);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.dialogAnim;
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);

        ButterKnife.bind(this, dialog);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        userList.setLayoutManager(linearLayoutManager);
        // This instance is shared by showUserList, click and refresh. It is closed in
        // onDestroyView, and Realm throws on queries against a closed instance.
        realm = Realm.getDefaultInstance();
        // The adapter gets this fragment as its listener, so its callbacks arrive in click and
        // checkClick.
        adapter = new LoginAdapter(this, getActivity());
        userList.setAdapter(adapter);

        contactDownShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // '点击一次，取反一次'
                if (isUserlist_close) {
                    LogUtils.i("个数1_1", "执行");
                    contactDownShow.setBackgroundResource(R.mipmap.login_down);
                    isUserlist_close = !isUserlist_close;
                    showUserList();

                } else {
                    contactDownShow.setBackgroundResource(R.mipmap.login_up);
                    isUserlist_close = !isUserlist_close;
                    userList.setVisibility(View.GONE);
                    LogUtils.i("个数1_1", "执行2");
                }
            }
        });

        return dialog;
    }

    /**
     * '刷新查询显示列表'
     **/
    private void showUserList() {
        // Every saved row is queried on each call. The result goes to addData, then
        // notifyDataSetChanged makes the RecyclerView redraw.
        final RealmResults<LoginUserBean> loginUserBeans = realm.where(LoginUserBean.class).findAll();
        LogUtils.i("个数1", loginUserBeans.size() + "");
        // Only a non-empty result makes the list visible; an empty one leaves visibility
        // unchanged.
        if (loginUserBeans != null && loginUserBeans.size() > 0) {
            userList.setVisibility(View.VISIBLE);
            adapter.addData(loginUserBeans);
            LogUtils.i("个数1_2", loginUserBeans.size() + "");
            adapter.notifyDataSetChanged();

        }

    }


    @OnClick({R.id.query_tv_cancel, R.id.query_tv_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.query_tv_cancel:
                this.dismiss();
                break;
            case R.id.query_tv_query://查询操作：
                // Because of trim, input made only of spaces counts as empty and is rejected
                // below.
                mUserId = queryEt1.getText().toString().trim();
                mUserPassword = queryEt.getText().toString().trim();
                //判断账号或者密码是否有效
                if (mUserId==null||mUserId.length()==0){
                    Toast.makeText(getActivity(),"请输入账号",Toast.LENGTH_SHORT).show();
                    return;
                }else if (mUserPassword==null||mUserPassword.length()==0){
                    Toast.makeText(getActivity(),"请输入密码",Toast.LENGTH_SHORT).show();
                    return;
                }


                // The host must be MainActivity, or this cast throws ClassCastException. The
                // credentials are set on its fields before login_server is called, so they are in
                // place when it runs.
                activity = (MainActivity) getActivity();
                activity.mUserId = mUserId;
                activity.mUserPassword = mUserPassword;
                this.dismiss();
                activity.login_server();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The instance is closed together with the view, so any adapter callback after this point
        // would query a closed Realm.
        realm.close();
    }

    @Override
    public void click(String userId) {
        // Every row whose userName equals the id is removed, so duplicates of one name go
        // together. Realm writes must run inside executeTransaction.
        final RealmResults<LoginUserBean> loginUserBeans = realm.where(LoginUserBean.class).equalTo("userName", userId).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                loginUserBeans.deleteAllFromRealm();
            }
        });

        // Unlike showUserList, refresh does not change visibility, so the list stays shown even
        // after its last entry is deleted.
        refresh();
    }

    /**'为输入框填入选中的账号，并关闭查询列表'*/
    @Override
    public void checkClick(String userId) {
        // Setting the flag back to true and the icon to login_up keeps the arrow toggle in step,
        // so the next tap opens the list again.
        queryEt1.setText(userId);
        isUserlist_close = true;
        contactDownShow.setBackgroundResource(R.mipmap.login_up);
        userList.setVisibility(View.GONE);
    }

    private void refresh() {
        RealmResults<LoginUserBean> loginUserBeans = realm.where(LoginUserBean.class).findAll();
        adapter.addData(loginUserBeans);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Runs the home screen. On creation it registers the stored user name as a push tag, sets the push
 * notification style, opens a Realm instance and asks the server for a newer app version. On each
 * start it checks camera and storage permissions. Taps open a query dialog, a bottom menu dialog,
 * the scanner screen or the login flow. loginAction opens MineActivity when a login is already
 * stored, or shows a login dialog otherwise; login_server then posts mUserId and mUserPassword,
 * stores the session in shared preferences and Realm, retags the device with the user id and opens
 * MineActivity.
 */
package com.bratenor.www.dajian.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.bean.LoginBean;
import com.bratenor.www.dajian.bean.LoginUserBean;
import com.bratenor.www.dajian.bean.Version;
import com.bratenor.www.dajian.fragment.MyDialogFragment;
import com.bratenor.www.dajian.fragment.dialogFragment.LoginDialogFragment;
import com.bratenor.www.dajian.fragment.dialogFragment.MyQueryDialogFragment;
import com.bratenor.www.dajian.fragment.dialogFragment.UpdateFragment;
import com.bratenor.www.dajian.utils.Constants;
import com.bratenor.www.dajian.utils.JsonUtil;
import com.bratenor.www.dajian.utils.LogUtils;
import com.bratenor.www.dajian.utils.SharedPreferencesTool;
import com.bratenor.www.dajian.utils.VersionTools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so the permission request made from onStart reports
 * back to this activity.
 */
public class MainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.toolbar_iv)
    ImageView toolbarIv;
    @BindView(R.id.activity_main_bt)
    ImageButton activityMainBt;
    @BindView(R.id.content_main_tv)
    TextView contentMainTv;
    @BindView(R.id.activity_main_ll)
    LinearLayout activityMainLl;
    @BindView(R.id.content_main)
    RelativeLayout contentMain;
    @BindView(R.id.mainactivity_iv)
    ImageView mainactivityIv;
    @BindView(R.id.main_activity_tv_item)
    TextView mainActivityTvItem;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.activity_main_bottom_sheet)
    LinearLayout activityMainBottomSheet;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.content_main_iv)
    ImageView contentMainIv;
    @BindView(R.id.activity_main_bt1)
    RelativeLayout activityMainBt1;


    private List<Fragment> list;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private Fragment myFragment;
    private BottomSheetBehavior<View> behavior;
    private View bottomsheet;
    /**
     * Push tags for this device; after a successful login they are replaced by the single
     * logged-in user id.
     */
    public Set<String> sets;
    private Intent intent;
    private View.OnClickListener query_dialog;
    private boolean isLogin = true;
    private EditText loginUserAccount;
    private EditText loginUserPasswd;
    private LoginDialogFragment fragment;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    private Realm realm;
    public boolean ISEXIT = false;
    /**
     * Credentials sent by login_server; both must be assigned before it runs, and both are written
     * to preferences when the login succeeds.
     */
    public String mUserPassword;
    public String mUserId;
    /**
     * Shared by both setTags calls, so the intent check inside it runs after the first tagging and
     * again after each login.
     */
    public TagAliasCallback tagAliasCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));

        initCoordinator();
        initRadioGroup();

        sets = new HashSet<>();
        if (SharedPreferencesTool.getBoolean(this, "isLogin", false)) {
            sets.clear();
        }
        // Tags the device with the stored user name, or with a fixed placeholder when none has
        // been saved, so the device has one tag even before any login.
        sets.add(SharedPreferencesTool.getString_userName(this, "userName", "无"));
        LogUtils.i("用户名", SharedPreferencesTool.getString_userName(this, "userName", ""));
        tagAliasCallback = new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                // Reads the intent that launched this activity; only an extra "JPush" equal to
                // "data" triggers loginAction, which then opens MineActivity or the login dialog
                // depending on the saved login flag.
                Intent intent = getIntent();
                if (intent != null) {
                    String string = intent.getStringExtra("JPush");
                    if (string != null) {
                        if (string.equals("data")) loginAction();
                    }
                }
            }
        };
        JPushInterface.setTags(MainActivity.this, sets, tagAliasCallback);

        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.drawable.jpush_notification_icon;
        // Registers the builder under id 1, so notifications that use that builder id show the
        // app's own status-bar icon.
        JPushInterface.setPushNotificationBuilder(1, builder);

        // Opened here and closed in onDestroy; login_server queries and writes through this
        // instance.
        realm = Realm.getDefaultInstance();

        update();

    }

    /**
     * Fetches the server's version record and offers an update only when its code is higher than
     * the installed version code and a download address is present; for example, server code 12
     * against installed 11 shows UpdateFragment, while 11 or lower does nothing.
     */
    private void update() {
        OkHttpUtils.get().url(Constants.SERVER_PATH + Constants.VERSION_GET).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("版本升级", e + "信息");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("版本升级", "信息");

                // Any exception from parsing or from showing the dialog is caught here, so a
                // malformed response only skips the update prompt.
                try {
                    Version version = JsonUtil.parseObject(response, Version.class);
                    LogUtils.i("版本升级", version.toString());
                    if (version != null) {
                        int versionCode = VersionTools.getVersionCode(MainActivity.this);
                        if (version.getCODE() > versionCode) {
                            // The isFinishing check keeps the dialog off an activity that is
                            // already closing; the http scheme is prepended to the stored address
                            // before it is passed on.
                            if (!TextUtils.isEmpty(version.getDOWNLOADURL()) && !MainActivity.this.isFinishing()) {
                                UpdateFragment.showFragment(MainActivity.this,"http://"+version.getDOWNLOADURL(),version.getUPDATELOG());
                            }
                        }
                    }
                }catch (Exception e){

                }

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initRadioGroup() {
        // One listener shared by the text and the button; it keeps a single MyQueryDialogFragment
        // in its own field and reshows that same instance on every tap.
        query_dialog = new View.OnClickListener() {
            private MyQueryDialogFragment fragment;

            @Override
            public void onClick(View v) {
                // 弹出对话框
                android.app.FragmentManager fragmentManager = getFragmentManager();
                if (null == fragment) {
                    fragment = new MyQueryDialogFragment();
                }
                fragment.show(fragmentManager, "query_dialog");
            }
        };
        contentMainTv.setOnClickListener(query_dialog);
        activityMainBt.setOnClickListener(query_dialog);
    }

    /***
     * 初始化组件
     */

    private void initCoordinator() {
        // Unlike the query dialog, a new MyDialogFragment is built on every tap.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.app.FragmentManager fragmentManager = getFragmentManager();
                MyDialogFragment fragment = new MyDialogFragment();
                fragment.show(fragmentManager, "bottomdialog");
            }
        });
    }

    /**
     * Bound to the login area only; the id check repeats that binding.
     */
    @OnClick(R.id.activity_main_bt1)
    public void onClick(View view) {
        if (view.getId() == R.id.activity_main_bt1) {
            loginAction();
        }
    }

    /**
     * Routes by the saved isLogin flag: true opens MineActivity directly, false shows the login
     * dialog, reusing the one LoginDialogFragment kept in the fragment field.
     */
    private void loginAction() {
        if (SharedPreferencesTool.getBoolean(this, "isLogin", false)) {
            intent = new Intent(this, MineActivity.class);
            startActivity(intent);
        } else {
            android.app.FragmentManager fragmentManager = getFragmentManager();
            if (fragment == null) {
                fragment = new LoginDialogFragment();
            }
            android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, "loginDialog");
            // commitAllowingStateLoss does not throw if the activity has already saved its state,
            // which matters when the push callback calls this method.
            transaction.commitAllowingStateLoss();
        }
    }

    public void login_server() {
        activityMainLl.setVisibility(View.VISIBLE);
        // Posts mUserId and mUserPassword while activityMainLl is visible; both callbacks hide it
        // again before doing anything else.
        OkHttpUtils.post().url(Constants.SERVER_PATH + Constants.LOGIN_PATH).
                addParams("username", mUserId).addParams("password", mUserPassword).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("失败原因", Constants.SERVER_PATH + Constants.LOGIN_PATH + "username:" + mUserId);
                activityMainLl.setVisibility(View.GONE);
                LogUtils.i("登录失败", e + "失败信息");
                Toast.makeText(MainActivity.this, "登录失败,网络或服务器故障", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(String response, int id) {
                activityMainLl.setVisibility(View.GONE);
                LoginBean json = JsonUtil.parseObject(response,LoginBean.class);
                // Any non-zero code counts as success, and code 0 as a failure whose server
                // message is toasted. Only code 1 also updates the role label, so code 2 logs in
                // without changing it. A null parse result does nothing.
                if (json != null  && json.getCode()!=0) {
                    if (json != null  && json.getCode()==1) {
                        if (json.getResult() != null && json.getResult().getUserInfo() != null && json.getResult().getUserInfo().getROLE_NAME() != null) {
                            mainActivityTvItem.setText(json.getResult().getUserInfo().getROLE_NAME());
                        }
                    }
                    LogUtils.i("登录成功", "" + json);
                    // These values are what loginAction, the next onCreate and MineActivity's role
                    // label read back.
                    SharedPreferencesTool.saveBoolean(MainActivity.this, "isLogin", true);
                    SharedPreferencesTool.saveString_userName(MainActivity.this, "userName", mUserId);
                    SharedPreferencesTool.saveString(MainActivity.this, "password", mUserPassword);
                    if (json.getResult() != null && json.getResult().getUserInfo() != null && json.getResult().getUserInfo().getROLE_NAME() != null) {
                        SharedPreferencesTool.saveString_ROLE_NAME(MainActivity.this, "ROLE_NAME", json.getResult().getUserInfo().getROLE_NAME());
                    }
                    // Inserts a LoginUserBean only when no row with this user name exists, so
                    // repeated logins by the same user leave a single row.
                    RealmResults<LoginUserBean> results = realm.where(LoginUserBean.class).equalTo("userName", mUserId).findAll();
                    if (results == null || results.size() <= 0) {
                        //save
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                LoginUserBean bean = realm.createObject(LoginUserBean.class);
                                bean.setUserName(mUserId);

                            }
                        });
                    }
                    // Replaces the placeholder or the previous user's tag with the new user id,
                    // then the same callback runs again.
                    sets.clear();
                    sets.add(mUserId);
                    JPushInterface.setTags(MainActivity.this, sets, tagAliasCallback);
                    Intent intent = new Intent(MainActivity.this, MineActivity.class);
                    startActivity(intent);
                } else if (json != null) {
                    Toast.makeText(MainActivity.this, json.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate; each Realm.getDefaultInstance call needs one
        // matching close.
        realm.close();
    }


    /**
     * Toolbar icon handler; the binding class calls this no-argument overload, separately from
     * onClick(View).
     */
    @OnClick(R.id.toolbar_iv)
    public void onClick() {
        startActivity(new Intent(this, ScanActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity directly instead of using the default back handling.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen repeats the check until both permissions
        // are granted.
        requestCodeQRCodePermissions();
    }

    /**
     * EasyPermissions calls this method again once every permission for this request code is
     * granted; by then hasPermissions is true, so nothing further happens.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Requests both permissions together with a rationale message; the result arrives in
            // the two callbacks below.
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}

/*
 * A bottom-anchored menu dialog offering three actions: log out, open the user information screen,
 * or open the about screen. onCreateDialog builds and styles the dialog, then binds the three item
 * views so that the binding class routes their clicks to onClick. Logging out runs these steps in
 * order: reset the stored login preferences, set a flag on the host activity, replace the push
 * tags with the single tag "无", delete every RealmTest record, and sign out of the chat client.
 * Every branch that touches the host casts getActivity() to MainActivity, so this dialog can only
 * be shown from that activity.
 */
package com.bratenor.www.dajian.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.activity.AboutSystem;
import com.bratenor.www.dajian.activity.MainActivity;
import com.bratenor.www.dajian.activity.UserInfomation;
import com.bratenor.www.dajian.bean.contact_bean.RealmTest;
import com.bratenor.www.dajian.utils.SharedPreferencesTool;
import com.hyphenate.chat.EMClient;

import io.realm.Realm;
import io.realm.RealmResults;

public class MyDialogFragment extends DialogFragment {


    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    @BindView(R.id.tv_item3)
    TextView tvItem3;

    private Dialog dialog;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The style passed here supplies the dialog's theme, while the slide animation is set
        // separately through the window attributes below.
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        //去除标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //底部弹出
        dialog.setContentView(R.layout.more);
        // A tap outside the panel dismisses it, so no explicit cancel item is needed.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The window attributes are changed on this object and only take effect when setAttributes
        // writes them back; without that call the dialog would stay centred and wrap its content.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.dialogAnim;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // The binding looks its views up inside the dialog, so it must run after setContentView,
        // or the required item views would not be found.
        ButterKnife.bind(this, dialog);

        return dialog;
    }


    @OnClick({R.id.tv_item1, R.id.tv_item2, R.id.tv_item3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_item1:
                // Clearing isLogin, the user name and the password together leaves no stored
                // credentials for the next start.
                SharedPreferencesTool.saveBoolean(getActivity(), "isLogin", false);
                //清空保存的用户信息
                SharedPreferencesTool.saveString_userName(getActivity(), "userName", "无");
                SharedPreferencesTool.saveString(getActivity(), "password", "");
                dialog.dismiss();
                ((MainActivity) getActivity()).ISEXIT = true;
                Toast.makeText(getActivity(), "用户退出成功!", Toast.LENGTH_SHORT).show();
                //推送tag 退出时只注册"无"
                ((MainActivity) getActivity()).sets.clear();
                ((MainActivity) getActivity()).sets.add("无");
                // The host's tag set now holds only "无", so the push service is told to replace
                // the user's tags with that one entry; the host's callback receives the result.
                JPushInterface.setTags(getActivity(), ((MainActivity) getActivity()).sets, ((MainActivity) getActivity()).tagAliasCallback);
                //清除聊天数据
                final Realm realm = Realm.getDefaultInstance();
                // The query is built before the transaction, and executeTransaction runs the
                // deletion synchronously and commits it, so chat records are gone before the chat
                // logout below.
                final RealmResults<RealmTest> all = realm.where(RealmTest.class).findAll();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        all.deleteAllFromRealm();
                    }
                });

                //环信退出登录
                EMClient.getInstance().logout(true);
                break;
            case R.id.tv_item2:
                // Both remaining items open a screen first and then dismiss the menu; nothing is
                // cleared on these paths.
                startActivity(new Intent(getActivity(), UserInfomation.class));
                dialog.dismiss();
                break;
            case R.id.tv_item3:
                startActivity(new Intent(getActivity(), AboutSystem.class));
                dialog.dismiss();
                break;
        }
    }
}

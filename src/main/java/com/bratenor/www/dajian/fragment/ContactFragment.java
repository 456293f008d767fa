/*
 * Shows the logged-in organisation's contacts in three expandable groups and opens a chat with the
 * contact that is tapped. initData creates empty lists and starts a GET for contact data keyed by
 * the stored user name. It then wires those same lists into the adapter through a label-to-list
 * map and an ordered label list. When the response arrives, the three addUser methods append User
 * entries into the lists in place and the adapter is told to refresh. Tapping an entry compares
 * its chat id with the current chat-client user, then either refuses or starts ChatActivity.
 */
package com.bratenor.www.dajian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.activity.ChatActivity;
import com.bratenor.www.dajian.adapter.MyExpandableListviewAdapter;
import com.bratenor.www.dajian.bean.contact_bean.ContactBean;
import com.bratenor.www.dajian.bean.contact_bean.User;
import com.bratenor.www.dajian.utils.Constants;
import com.bratenor.www.dajian.utils.JsonUtil;
import com.bratenor.www.dajian.utils.LogUtils;
import com.bratenor.www.dajian.utils.SharedPreferencesTool;
import com.hyphenate.chat.EMClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 联系人界面
 */

public class ContactFragment extends Fragment {

    private ContactBean contact;
    private ExpandableListView expand_lv;
    /**
     * Label-to-children lookup shared with the adapter. Its keys must match the strings in name
     * exactly, because a click resolves its group position through name and then through map.
     */
    private Map<String, ArrayList<User>> map;
    private ArrayList<User> users1;
    private ArrayList<User> users2;
    private ArrayList<User> users3;
    /**
     * Group labels in display order: position 0 is superior units, 1 is same level, 2 is
     * subordinate.
     */
    private ArrayList<String> name;
    private List<ContactBean.OrganizationBean> organization;
    private List<ContactBean.SubOrgBean> subOrg;
    private List<ContactBean.SupOrgBean> supOrg;
    private MyExpandableListviewAdapter adapter;
    private View view;
    private Realm realm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getContext(), R.layout.fg_contact, null);
        initData();
        return view;
    }

    private void initData() {
        // Looked up on the freshly inflated view, so initData must run after view is assigned.
        expand_lv = view.findViewById(R.id.expand_lv);
        map = new HashMap<>();
        users1 = new ArrayList<>();
        users2 = new ArrayList<>();
        users3 = new ArrayList<>();
        name = new ArrayList<>();
        //联系人界面数据来源
        OkHttpUtils.get()
                .url(Constants.SERVER_PATH + Constants.CONTACT_GET)
                .addParams("orgId", SharedPreferencesTool.getString_userName(getContext(), "userName", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Returns early once the fragment is detached, because the toast needs a
                        // context.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), "获取联系人列表失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Skips all work once detached, so nothing is parsed or added after the
                        // fragment leaves its activity.
                        if (getActivity() == null) {
                            return;
                        }
                        contact = JsonUtil.parseObject(response, ContactBean.class);
                        if (contact != null) {
                            supOrg = contact.getSupOrg();
                            organization = contact.getOrganization();
                            subOrg = contact.getSubOrg();
                            // Appends into the lists the adapter was built with, so
                            // notifyDataSetChanged is enough to show them. adapter is used without
                            // a null check, which relies on this callback arriving after initData
                            // has assigned it.
                            addUser1(users1);
                            addUser2(users2);
                            addUser3(users3);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "获取联系人列表失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Runs synchronously right after the request is sent, so the map and labels are ready
        // before any reply. The three lists are still empty at this point.
        map.put("上级单位", users1);
        map.put("本级单位", users2);
        map.put("下级单位", users3);
        name.add("上级单位");
        name.add("本级单位");
        name.add("下级单位");
        adapter = new MyExpandableListviewAdapter(map, getContext(), name);
        expand_lv.setAdapter(adapter);
        expand_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Finds the tapped User as map[name[group]][child]. Tapping your own entry only shows
            // a toast and logs both ids. Tapping anyone else opens ChatActivity with the chat id
            // as userId and the display name as user_name. Returning false leaves the click
            // unconsumed.
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int group, int child, long l) {
                //判断点击的是不是自己
                if (map.get(name.get(group)).get(child).getEaseuserId().equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(getContext(), "不能和自己对话", Toast.LENGTH_SHORT).show();
                    LogUtils.i("用户ID1", map.get(name.get(group)).get(child).getEaseuserId());
                    LogUtils.i("用户ID2", EMClient.getInstance().getCurrentUser());
                } else {
                    //点击联系人跳转到聊天界面
                    getContext().startActivity(new Intent(getContext(), ChatActivity.class).putExtra("userId", map.get(name.get(group)).get(child).getEaseuserId()).putExtra("user_name",map.get(name.get(group)).get(child).getUserName()));
                }
                return false;
            }
        });
    }

    /**
     * 联系人的下级单位
     */
    private void addUser3(ArrayList<User> users3) {
        // A null list from the response adds nothing. Each entry becomes a User at level 2, the
        // subordinate marker; superior is 0 and same level is 1.
        if (subOrg != null) {
            for (int i = 0; i < subOrg.size(); i++) {
                User user = new User();
                user.setUserName(subOrg.get(i).getUSER_NAME());
                user.setEaseuserId(subOrg.get(i).getUSER_ID());
                user.setLevel(2);
                users3.add(user);
            }
        }
    }

    /**
     * 联系人的同级单位
     */
    private void addUser2(ArrayList<User> users2) {
        // Level 1 marks same-level entries. USER_ID becomes the chat id that a tap passes to
        // ChatActivity.
        if (organization != null) {
            for (int i = 0; i < organization.size(); i++) {
                User user = new User();
                user.setUserName(organization.get(i).getUSER_NAME());
                user.setEaseuserId(organization.get(i).getUSER_ID());
                user.setLevel(1);
                users2.add(user);
            }
        }
    }

    /**
     * 联系人的上级单位
     */
    private void addUser1(ArrayList<User> users1) {
        // Level 0 marks superior units. Entries are appended to whatever the list already holds,
        // not replacing it.
        if (supOrg != null) {
            for (int i = 0; i < supOrg.size(); i++) {
                User user = new User();
                user.setUserName(supOrg.get(i).getUSER_NAME());
                user.setEaseuserId(supOrg.get(i).getUSER_ID());
                user.setLevel(0);
                users1.add(user);
            }
        }
    }
}

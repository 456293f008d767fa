/*
 * Hosts a ContactFragment in message_container. onViewCreated adds one only when the container is
 * empty, so a rebuilt view reuses the fragment that is already there. initData swaps in a new one
 * to reload the contacts, and does nothing before the view exists or once the fragment is
 * detached.
 */
package com.bratenor.www.dajian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratenor.www.dajian.R;

/**
 * 消息页:内容是通讯录(ContactFragment),点联系人进入聊天
 */
public class MessageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 视图重建时子Fragment仍在,只在还没有时添加
        if (getChildFragmentManager().findFragmentById(R.id.message_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.message_container, new ContactFragment())
                    .commit();
        }
    }

    /**
     * 重新加载通讯录;页面还没有视图时不做事(创建视图时会加载)
     */
    public void initData() {
        if (getView() == null || !isAdded()) {
            return;
        }
        // replace drops the old ContactFragment so the new one loads from scratch;
        // commitAllowingStateLoss lets this run even after state is saved, but then the change can
        // be lost if that state is restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.message_container, new ContactFragment())
                .commitAllowingStateLoss();
    }
}

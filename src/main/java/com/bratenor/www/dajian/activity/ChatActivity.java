/*
 * Shows one conversation and records new messages in it. onCreate reads the contact id and title
 * from the intent, opens a Realm and copies every stored RealmTest message for that id into an
 * in-memory list shown through an ArrayAdapter. send writes one row in a Realm transaction and
 * appends the same text to that list, so the screen matches the database without running the query
 * again. The Realm opened in onCreate serves every query and write here and is closed in
 * onDestroy.
 */
package com.bratenor.www.dajian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bratenor.www.dajian.R;
import com.bratenor.www.dajian.bean.contact_bean.RealmTest;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * 与一个联系人的聊天界面;消息按对方的 userId 存在 Realm(RealmTest)中
 * 由 ContactFragment 启动,extras: "userId" 对方id, "user_name" 对方名称
 */
public class ChatActivity extends AppCompatActivity {

    private TextView chatTitle;
    private ListView chatList;
    private EditText chatEt;
    private Button chatSend;

    /**
     * Valid only between onCreate and onDestroy; any query or write after close would fail.
     */
    private Realm realm;
    private String userId;
    /**
     * Backing list of the adapter: change it, then call notifyDataSetChanged, or the ListView
     * keeps showing the old rows.
     */
    private ArrayList<String> messages;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        chatTitle = findViewById(R.id.chat_title);
        chatList = findViewById(R.id.chat_list);
        chatEt = findViewById(R.id.chat_et);
        chatSend = findViewById(R.id.chat_send);

        userId = getIntent().getStringExtra("userId");
        chatTitle.setText(getIntent().getStringExtra("user_name"));

        // Must come before initMessages, which queries through this instance.
        realm = Realm.getDefaultInstance();
        initMessages();

        chatSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /**
     * 读出和该联系人的聊天记录
     */
    private void initMessages() {
        messages = new ArrayList<>();
        RealmResults<RealmTest> results = realm.where(RealmTest.class).equalTo("userId", userId).findAll();
        for (int i = 0; i < results.size(); i++) {
            // Only the text is copied out, so the list no longer depends on the live Realm
            // results.
            messages.add(results.get(i).getMessage());
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        chatList.setAdapter(adapter);
    }

    /**
     * 发送:内容不为空白时存入Realm并显示,清空输入框
     */
    private void send() {
        final String text = chatEt.getText().toString();
        // Input made only of spaces, such as "   ", is rejected, but accepted text is stored
        // untrimmed, so " hi " keeps its spaces.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // executeTransaction runs on this thread and returns only after the write, so the list is
        // updated only after the row exists; if it throws, the row is rolled back and the list is
        // left alone.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmTest message = realm.createObject(RealmTest.class);
                message.setUserId(userId);
                message.setMessage(text);
            }
        });
        messages.add(text);
        adapter.notifyDataSetChanged();
        // Jumps to the newest message, which is always the last index.
        chatList.setSelection(messages.size() - 1);
        chatEt.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}

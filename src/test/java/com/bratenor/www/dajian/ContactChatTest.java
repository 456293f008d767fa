/*
 * Checks the message tab of MineActivity. Contacts load in three groups, expanding a group lists
 * its members, and tapping a member starts ChatActivity with that contact's userId. A sent message
 * must appear in the chat list, clear the input field, still show after the chat is destroyed and
 * rebuilt, and stay out of another contact's chat. setUp deletes every RealmTest record so that
 * records stored by earlier runs cannot show up in the list.
 */
package com.bratenor.www.dajian;

import static com.bratenor.www.dajian.TestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bratenor.www.dajian.activity.ChatActivity;
import com.bratenor.www.dajian.activity.MineActivity;
import com.bratenor.www.dajian.bean.contact_bean.RealmTest;

import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The message tab: contacts of the logged-in user, and a chat kept per contact. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1200dp")
public class ContactChatTest {
    @Before
    public void setUp() {
        TestSupport.startServer();
        // executeTransaction runs the deletion before setUp returns, so the test starts with no
        // RealmTest records.
        Realm.getDefaultInstance().executeTransaction(r -> r.where(RealmTest.class).findAll().deleteAllFromRealm());
    }

    private static List<String> messages(ChatActivity chat) {
        // Draining the looper first makes sure a message that was just sent is bound before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return visibleTexts(chat.findViewById(R.id.chat_list));
    }

    @Test
    public void contactsOfTheUserOpenAChatWhoseMessagesAreKeptForThatContact() throws Exception {
        MineActivityTest.logIn("jxxt_1", "123456", "省级审核员");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // This button selects the tab that holds the contact list.
        mine.findViewById(R.id.activity_mine_vehicle).performClick();
        ExpandableListView contacts = (ExpandableListView) mine.findViewById(R.id.expand_lv);
        // Two children in group 2 means the contacts answer has been bound.
        TestSupport.idleUntil(() -> contacts.getExpandableListAdapter().getChildrenCount(2) == 2);
        assertEquals(Arrays.asList("上级单位", "本级单位", "下级单位"), visibleTexts(contacts));

        contacts.performItemClick(contacts.getChildAt(2), 2, 2); // expand 下级单位
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("上级单位", "本级单位", "下级单位", "李明", "王强"), visibleTexts(contacts));
        // Flat position 3 is now the first child of the expanded group, because the three group
        // rows come before it.
        contacts.performItemClick(contacts.getChildAt(3), 3, 0);
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("jxxt_2", next.getStringExtra("userId"));

        // The controller is kept so this chat can be destroyed before a new one is built from the
        // same intent.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, next).setup();
        ChatActivity chat = controller.get();
        assertEquals("李明", ((TextView) chat.findViewById(R.id.chat_title)).getText().toString());
        EditText field = (EditText) chat.findViewById(R.id.chat_et);
        field.setText("请补充桥梁验算报告");
        chat.findViewById(R.id.chat_send).performClick();
        assertEquals(Arrays.asList("请补充桥梁验算报告"), messages(chat));
        assertEquals("", field.getText().toString());
        // Destroying the first chat before rebuilding it shows that the message is read back from
        // storage, not held by the activity.
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList("请补充桥梁验算报告"),
                messages(Robolectric.buildActivity(ChatActivity.class, next).setup().get()));
        // A copy of the intent with a different userId and name opens another contact's chat,
        // which must be empty.
        Intent other = new Intent(next).putExtra("userId", "jxxt_3").putExtra("user_name", "王强");
        assertEquals(Arrays.asList(), messages(Robolectric.buildActivity(ChatActivity.class, other).setup().get()));
    }
}

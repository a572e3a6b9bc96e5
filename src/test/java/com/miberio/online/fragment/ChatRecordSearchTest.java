/*
 * Checks the chat-record tab of the search screen. ConversationListTest.listed sets up the user
 * and a friend after the first-login wipe has run; three messages are exchanged, then search is
 * opened from the conversation tab. Before any query the tab's list shows all three records.
 * Searching a word narrows it to the two matching records, each labelled by sender. The helpers
 * measure and lay out views at a fixed 1080 by 1920 size so the pager and list have a size and
 * create their children.
 */
package com.miberio.online.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.activity.ChatPeople;
import com.miberio.online.activity.MainActivity;
import com.miberio.online.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import im.zego.zim.ZIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chat-record tab of the search screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatRecordSearchTest {

    /**
     * Depth-first search that returns the first TextView whose whole text equals text, or null if
     * none does.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void layout(View view) {
        // Exact specs force this size whatever the views ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void recordsOfTheWeekAreFoundByWordAndNamedBySender() throws Exception {
        UserInfoBean me = Host.account("13912200001");
        UserInfoBean friend = Host.account("13912200002");
        // past the first-login wipe, which would take these records too
        Main0fragment tab = ConversationListTest.listed(me, friend);
        MainActivity main = (MainActivity) tab.getActivity();
        ZIM other = ChatPeople.client(friend);
        ChatPeople.say(other, me, "明天开会");
        ChatPeople.say(other, me, "晚饭吃啥");
        ChatPeople.say(ChatPeople.client(me), friend, "开会地点");
        tab.mBinding.rlSearch.performClick();
        Activity search = Host.next(main);
        View decor = search.getWindow().getDecorView();
        layout(decor);
        View title = find(decor, "聊天记录");
        // The tab label may not be clickable itself, so the walk goes up to the first ancestor
        // with a click listener, taken as the tab.
        while (!title.hasOnClickListeners()) {
            title = (View) title.getParent();
        }
        title.performClick();
        RecyclerView list = null;
        // the pager scrolls to the tab over a few frames
        for (int frame = 0; frame < 20 && list == null; frame++) {
            layout(decor);
            Host.idle(200);
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) search).getSupportFragmentManager().getFragments()) {
                if (f instanceof Main0Search4fragment) {
                    list = ((Main0Search4fragment) f).mBinding.recyclerView;
                }
            }
        }
        Host.idle(1000);
        // The three records are the friend's two messages and the one the user sent.
        assertEquals(3, list.getAdapter().getItemCount());
        EditText edt = search.findViewById(R.id.edt);
        edt.setText("开会");
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle(500);
        // Laid out again so the rows bound to the narrowed results are the ones read.
        layout(list);
        String shown = Host.texts(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The friend's record is labelled with the remark that listed gave him. The user's own
        // record carries the line asserted next instead of a name.
        assertTrue(shown, shown.contains("备注" + friend.getUserid() + "\n明天开会"));
        assertTrue(shown, shown.contains("您和对方已不是好友关系\n开会地点"));
    }
}

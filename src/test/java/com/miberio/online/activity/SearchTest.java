/*
 * Checks the search screen's tabs against friendships, groups and moments set up on the server and
 * the chat service before the app opens. Two other accounts befriend the user and post moments
 * through the API. One of them, signed in through a ZIM session of its own, creates two groups
 * with the user as member. The test then types queries, fires the keyboard search action and reads
 * each tab's fragment text from the pager adapter, switching tabs by clicking indicator labels.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMUserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The search screen's tabs over the user's friends, groups and moments. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** A request to the backend stand-in as the user with the given token. */
    static JsonObject call(String method, String path, String token) {
        // Sends an empty JSON object as the body when the caller has none.
        return call(method, path, token, "{}");
    }

    static JsonObject call(String method, String path, String token, String json) {
        return Host.call(method, path, token, json);
    }

    /** Makes two users friends: a sends the request, b passes it. */
    static void befriend(UserInfoBean a, UserInfoBean b) {
        // Friendship needs both sides: a's request lands in b's request list and b approves it.
        call("POST", "/im/friendship/app", a.getToken(), "{\"friendId\":" + b.getUserid() + ",\"addMode\":\"1\"}");
        JsonObject forms = call("GET", "/im/form/getFriendRequestList/" + b.getUserid() + "/1/10", b.getToken());
        // Takes the first row of b's list, which assumes the request just sent is the one listed
        // first.
        long formId = forms.getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject().get("formId").getAsLong();
        call("POST", "/im/form/passTheFriendApplication/" + formId, b.getToken());
    }

    /** Clicks the clickable view under root that shows exactly the text. */
    static boolean click(View root, String text) {
        // Matches a view only if it has a click listener and its whole text, as Host.texts gives
        // it, equals the target after trimming, so a label inside a bigger clickable row matches
        // that row.
        if (root.hasOnClickListeners() && Host.texts(root).trim().equals(text)) {
            return root.performClick();
        }
        // Otherwise searches depth-first through the children and stops at the first click made.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Returns false when no clickable view under root shows that text.
        return false;
    }

    private static void search(Main0SearchActivity search, String text) {
        search.mBinding.edt.setText(text);
        // Fires the IME search action as the keyboard's search key would; setting the text alone
        // does not run the search.
        search.mBinding.edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Leaves time for the results to load before a tab is read.
        Host.idle(800);
    }

    private static String page(Main0SearchActivity search, int index) {
        // Pages are keyed by tab index; this test reads 0 for contacts, 1 for groups and 3 for
        // moments.
        return Host.texts(search.mAdapter1.fragmentHashMap.get(index).getView());
    }

    @Test
    public void searchFiltersContactsGroupsAndMoments() throws Exception {
        UserInfoBean me = Host.account("13917100001");
        UserInfoBean b = Host.account("13917100002");
        UserInfoBean c = Host.account("13917100003");
        befriend(b, me);
        befriend(c, me);
        // Moments come from b and c, so the moments tab has one match and one non-match for
        // "hello".
        call("POST", "/im/moments/app?content=hello%20from%20b", b.getToken());
        call("POST", "/im/moments/app?content=other%20news", c.getToken());
        MainActivity main = Host.startSignedIn(me);
        ZIM owner = ZIM.create(new ZIMAppConfig(), RuntimeEnvironment.getApplication());
        ZIMUserInfo ownerInfo = new ZIMUserInfo();
        ownerInfo.userID = "" + b.getUserid();
        // Signs in to the chat service as b with an empty token, so b owns the groups below.
        owner.login(ownerInfo, "", null);
        for (String name : new String[]{"Alpha club", "Beta club"}) {
            ZIMGroupInfo group = new ZIMGroupInfo();
            group.groupName = name;
            // Each group gets the user as its only listed member; the callback ignores the result.
            owner.createGroup(group, Arrays.asList("" + me.getUserid()), (info, members, errors, error) -> { });
        }

        main.mBinding.llTab0.performClick();
        Host.idle(300);
        main.fragments[0].getView().findViewById(R.id.rl_search).performClick();
        Main0SearchActivity search = (Main0SearchActivity) Host.next(main);
        Host.idle(800);
        // Before any query the contacts page lists both friends.
        assertTrue(page(search, 0), page(search, 0).contains("用户0002") && page(search, 0).contains("用户0003"));

        search(search, "0002");
        assertTrue(page(search, 0).contains("用户0002"));
        assertFalse(page(search, 0).contains("用户0003"));
        search(search, "nobody");
        // A query matching nobody leaves the page empty.
        assertEquals("", page(search, 0).trim());
        search.mBinding.cancelBtn.performClick();
        Host.idle(300);
        // Cancel clears the query and brings back the full list.
        assertTrue(page(search, 0).contains("用户0003"));

        assertTrue(click(search.mBinding.magicIndicator6, "群组"));
        Host.idle(800);
        // Only "Beta club" contains the query, so the page shows one group and not the other.
        search(search, "Beta");
        assertTrue( page(search, 1).contains("Beta club"));
        assertFalse(page(search, 1).contains("Alpha club"));
        RecyclerView groups = search.mAdapter1.fragmentHashMap.get(1).getView().findViewById(R.id.recyclerView);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity chat = Host.next(search);
        assertEquals(OnlineChatActivity.class, chat.getClass());
        // The group row opens the chat screen with a position extra of 2.
        assertEquals(2, chat.getIntent().getIntExtra("position", 0));

        assertTrue(click(search.mBinding.magicIndicator6, "动态内容"));
        Host.idle(800);
        search(search, "hello");
        // The query matches b's moment only, so c's post must be absent.
        assertTrue(page(search, 3), page(search, 3).contains("hello from b"));
        assertFalse(page(search, 3).contains("other news"));
    }
}

/*
 * Drives the add-friend hub under Robolectric with accounts made through People, checking what the
 * screens show against what the backend returns. Each test signs a user in through Host, then
 * opens the hub from the messages tab's "+" menu, or the menu's scan entry. From the hub a test
 * searches, scans or shows the user's own code. A scan is completed by answering the scanner
 * request that was started for a result, so the screen's own result handling runs. The screen
 * started next is then fetched with Host.next and checked by its type or texts.
 */
package com.miberio.online.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The add-friend hub, search by account ID and scanning a code. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {

    /** The "+" menu on the messages tab, entry id. */
    static void menu(MainActivity main, int entry) {
        // Tab 0 is selected before rl_msg is tapped; the menu that tap shows is then looked for
        // among the views of the decor's last child.
        main.mBinding.llTab0.performClick();
        main.findViewById(R.id.rl_msg).performClick();
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        decor.getChildAt(decor.getChildCount() - 1).findViewById(entry).performClick();
        // Lets the entry's click run, including any screen start, before callers ask Host.next for
        // the next screen.
        Host.idle(300);
    }

    static String myId(UserInfoBean u) {
        // The backend returns the ID under "data"; the tests use it both as the expected text and
        // as the input typed or scanned.
        return People.call("GET", "/im/user/getMyId", u, null).get("data").getAsString();
    }

    /** The scanner, opened for a result from screen, hands back text as a finished scan. */
    static Activity scanned(Activity screen, String text) {
        // Takes the newest pending for-result start from screen, so each tap on a scan entry must
        // be followed by exactly one call here.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), request.getComponent().getClassName());
        // The scanned text goes under ScanActivity.SCAN_RESULT with RESULT_OK, which sends it to
        // the screen's result handling as a real scan would.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(ScanActivity.SCAN_RESULT, text));
        Host.idle(500);
        // Whatever was started next comes back; with text that matches nothing, this need not be a
        // profile.
        return Host.next(screen);
    }

    private static Main1AddFriendActivity hub(UserInfoBean me) throws Exception {
        MainActivity main = Host.startSignedIn(me);
        menu(main, R.id.operate2);
        // The cast holds only while menu entry operate2 opens Main1AddFriendActivity.
        Main1AddFriendActivity hub = (Main1AddFriendActivity) Host.next(main);
        Host.idle(800);
        return hub;
    }

    @Test
    public void theHubShowsMyIdAndItsCode() throws Exception {
        UserInfoBean me = People.user("13913000012", "Me");
        Main1AddFriendActivity hub = hub(me);
        assertEquals(myId(me), ((TextView) hub.findViewById(R.id.myid)).getText().toString());
        hub.findViewById(R.id.qr).performClick();
        // The code dialog must show the signed-in user's nickname, "Me".
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("Me"));
    }

    @Test
    public void searchingAnIdOpensTheProfileOrSaysNotFound() throws Exception {
        UserInfoBean amy = People.user("13913001301", "Amy");
        Main1AddFriendActivity hub = hub(People.user("13913000013", "Me"));
        hub.findViewById(R.id.search).performClick();
        Activity search = Host.next(hub);
        EditText edt = search.findViewById(R.id.edt);
        // Checked before any search, so the later match shows that the failed search put the text
        // there.
        assertFalse(Host.texts(search).contains("该用户不存在"));

        edt.setText("nobody123");
        // Fires the keyboard's search action, which starts the lookup; typing text alone is not
        // enough.
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle(800);
        assertTrue(Host.texts(search).contains("该用户不存在"));

        edt.setText(myId(amy));
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle(800);
        Activity profile = Host.next(search);
        Host.idle(1000);
        assertTrue(Host.texts(profile).contains("昵称：Amy"));
        // For a user the searcher has not befriended, the add_friend button must be visible.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.add_friend).getVisibility());
    }

    @Test
    public void scanningAUserCodeOpensTheirProfile() throws Exception {
        // Camera permission is granted before the first scan tap, so the tap goes on to start the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserInfoBean amy = People.user("13913001401", "Amy");
        Main1AddFriendActivity hub = hub(People.user("13913000014", "Me"));
        // a code with no text opens nothing
        hub.findViewById(R.id.scan).performClick();
        assertTrue(!(scanned(hub, "") instanceof UserInfoActivity));
        // An empty scan leaves no profile open and raises this toast; toast text here ends with a
        // newline.
        assertEquals("数据异常\n", People.toast());
        hub.findViewById(R.id.scan).performClick();
        Activity profile = scanned(hub, myId(amy));
        Host.idle(1000);
        assertTrue(Host.texts(profile).contains("昵称：Amy"));
    }

    @Test
    public void theMessagesTabScanRoutesAGroupCodeAndAUserCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserInfoBean amy = People.user("13913009001", "Amy");
        UserInfoBean me = People.user("13913009002", "Me");
        String groupId = People.group(amy, me);
        // The main screen is started with the account People.relogin returns for Me, after the
        // group with Amy exists.
        MainActivity main = Host.startSignedIn(People.relogin("13913009002"));
        menu(main, R.id.operate3);
        // A group ID scanned from the messages-tab menu opens GroupInfoActivity; the same entry
        // with a user ID opens UserInfoActivity below.
        Activity group = scanned(main, groupId);
        assertTrue(group instanceof GroupInfoActivity);

        menu(main, R.id.operate3);
        Activity profile = scanned(main, myId(amy));
        assertTrue(profile instanceof UserInfoActivity);
    }
}

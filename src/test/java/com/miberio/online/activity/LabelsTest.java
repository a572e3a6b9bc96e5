/*
 * Drives the label screens from MainActivity's contacts tab, creating labels through the name
 * dialog and checking lists, counts and toasts. labels() signs in, opens tab 1 and taps the label
 * entry on the first contacts row. newLabel() fills and confirms the name dialog. The member test
 * opens Main1LabelSettingActivity through its own controller so it can pause and resume it. That
 * reloads the list after friends are added in Main1LabelAddMemberActivity.
 */
package com.miberio.online.activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Labels: the list, adding and deleting, a label's members and adding friends to it. */
@RunWith(RobolectricTestRunner.class)
public class LabelsTest {

    private static Main1LabelActivity labels(UserInfoBean me) throws Exception {
        MainActivity main = Host.startSignedIn(me);
        // Tab 1 shows the contacts list, whose first row carries the label entry.
        main.mBinding.llTab1.performClick();
        Host.idle(1000);
        // The tap goes on the lable view inside row 0, not on the row itself.
        People.row(main.findViewById(R.id.userlist), 0).findViewById(R.id.lable).performClick();
        Main1LabelActivity screen = (Main1LabelActivity) Host.next(main);
        Host.idle(800);
        return screen;
    }

    private static void newLabel(Main1LabelActivity screen, String name) {
        // add_label opens the name dialog, which has the same text-field and confirm ids as the
        // group-name dialog.
        screen.findViewById(R.id.add_label).performClick();
        Dialog dialog = Host.dialog();
        ((EditText) dialog.findViewById(R.id.tv_content)).setText(name);
        dialog.findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
    }

    @Test
    public void labelsAreAddedListedAndDeleted() throws Exception {
        Main1LabelActivity screen = labels(People.user("13913000010", "Me"));
        // The empty name is refused, so only Work and Golf are made, giving a count of 2.
        newLabel(screen, "");
        assertEquals("标签名称不能为空\n", People.toast());
        newLabel(screen, "Work");
        newLabel(screen, "Golf");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows follow creation order, so Golf is row 1, shown with its member count of 0 in
        // brackets.
        assertEquals("Golf(0)\n", Host.texts(People.row(list, 1)));

        // a finger held on the row opens the delete dialog only, not the label's members as well
        View row = People.row(list, 1);
        // A long press is built from raw touch events. The up event keeps the down time and comes
        // 800 ms later, beyond the platform's default long-press timeout of 500 ms.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Host.idle(800);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        Host.idle(300);
        // No screen was started, so the long press did not also count as a click on the row.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Confirming deletes Golf, which leaves Work alone in row 0.
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Work(0)\n", Host.texts(People.row(list, 0)));
    }

    @Test
    public void aLabelGetsFriendsAddedAndSelectedOnesRemoved() throws Exception {
        UserInfoBean me = People.user("13913000011", "Me");
        People.friends(People.user("13913001101", "Amy"), me);
        People.friends(People.user("13913001102", "Bob"), me);
        Main1LabelActivity screen = labels(People.relogin("13913000011"));
        newLabel(screen, "Work");
        People.row(screen.findViewById(R.id.recyclerView), 0).performClick();
        // The members screen gets its own controller from the started intent, so the pause and
        // resume below can reload it.
        ActivityController<Main1LabelSettingActivity> setting = Robolectric.buildActivity(Main1LabelSettingActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        Main1LabelSettingActivity members = setting.get();
        Host.idle(800);
        RecyclerView list = members.findViewById(R.id.recyclerView);
        // A new label starts with no members.
        assertEquals(0, list.getAdapter().getItemCount());

        // pick both friends
        members.findViewById(R.id.add_member).performClick();
        Main1LabelAddMemberActivity add = (Main1LabelAddMemberActivity) Host.next(members);
        Host.idle(800);
        RecyclerView friends = add.findViewById(R.id.userlist);
        People.row(friends, 0).performClick();
        People.row(friends, 1).performClick();
        add.findViewById(R.id.tv_action_bar_rightText).performClick();
        Host.idle(1000);
        assertEquals("操作成功\n", People.toast());
        assertTrue(add.isFinishing());
        // Pausing and resuming reloads the members list with the two friends just added.
        setting.pause().resume();
        Host.idle(1000);
        assertEquals(2, list.getAdapter().getItemCount());

        // nothing selected, then remove Amy
        assertTrue(Host.texts(members), Host.texts(members).contains("全选\n删除(0)"));
        // Deleting with no selection only shows a toast.
        members.findViewById(R.id.choose_delete).performClick();
        assertEquals("请选择成员\n", People.toast());
        // Selecting row 0, Amy, and deleting removes her with no confirm dialog.
        People.row(list, 0).performClick();
        members.findViewById(R.id.choose_delete).performClick();
        Host.idle(1000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bob\n", Host.texts(People.row(list, 0)));

        // the add screen leaves out who is already in the label
        members.findViewById(R.id.add_member).performClick();
        add = (Main1LabelAddMemberActivity) Host.next(members);
        Host.idle(800);
        friends = add.findViewById(R.id.userlist);
        // The add screen now offers only Amy, since Bob is already in the label.
        assertEquals(1, friends.getAdapter().getItemCount());
        assertTrue(Host.texts(People.row(friends, 0)).contains("Amy"));
        assertTrue(Host.texts(add), !Host.texts(add).contains("新的朋友"));
    }
}

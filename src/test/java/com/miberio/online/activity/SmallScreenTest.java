/*
 * Robolectric tests on a 360 × 640 dp configuration that reach buttons, rows and long texts the
 * way a finger would. Instead of scrolling programmatically, drag finds the nearest ScrollView or
 * NestedScrollView and sends a synthetic touch gesture through the root view until a condition
 * holds. shown and lastLineShown are those conditions; onScreen, reach and readToTheEnd wrap drag
 * and assert its outcome. The tests reuse screen-opening and data helpers from SettingsTest,
 * WalletTest, CallTest, FriendCircleTest, DemandHallTest, People and BusinessSteps. Tests that
 * change backend config restore it in finally blocks.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.fragment.FriendCircleTest;

import org.junit.Test;

import java.util.function.BooleanSupplier;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.miberio.online.activity.BusinessSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issues 33 and 36: a 360 × 640 dp phone reaches each action and line, scrolled onto the screen and touched or read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SmallScreenTest {

    /** Brings view onto the screen as {@link #onScreen} does, then touches it. */
    static void reach(View view) {
        // The touch happens only after onScreen has asserted the view is whole on the screen.
        Host.touch(onScreen(view));
    }

    /**
     * Drags the ScrollView that holds view, as a finger does, until view is whole on the screen;
     * checks that the window is the phone's 640 dp and that view lies inside it with its height.
     */
    static View onScreen(View view) {
        // The view's top in window coordinates; drag uses it only to choose which way the finger
        // moves.
        int[] target = new int[2];
        view.getLocationInWindow(target);
        drag(view, target[1], () -> shown(view));
        // Checked again because drag can stop at its step cap, or do nothing when no scroll
        // container holds the view.
        assertTrue(view + " is not whole on the screen", shown(view));
        return view;
    }

    /** Drags the ScrollView that holds text until the text's last line lies inside it on the screen. */
    private static void readToTheEnd(TextView text) {
        // At least 60 lines ensures the text needs scrolling; the test below builds exactly 60
        // lines separated by newlines.
        assertTrue(text.getLineCount() >= 60);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // The target is the text's bottom edge, so the finger moves up whenever that edge lies
        // below the scroll container's top.
        drag(text, at[1] + text.getHeight(), () -> lastLineShown(text));
        assertTrue("the last line of " + text + " is not on the screen", lastLineShown(text));
    }

    private static boolean lastLineShown(TextView text) {
        int[] at = new int[2];
        text.getLocationInWindow(at);
        int last = text.getLineCount() - 1;
        // Window y of the last line: the text view's window y, plus its total top padding, plus
        // the layout's offset for that line.
        int top = at[1] + text.getTotalPaddingTop() + text.getLayout().getLineTop(last);
        int bottom = at[1] + text.getTotalPaddingTop() + text.getLayout().getLineBottom(last);
        Rect r = new Rect();
        // getGlobalVisibleRect returns the part left after clipping by ancestors. The whole last
        // line must fit inside it and above the root view's bottom.
        return text.getGlobalVisibleRect(r) && top >= r.top && bottom <= r.bottom
                && bottom <= text.getRootView().getHeight();
    }

    /**
     * Moves a finger over the ScrollView that holds view, up when targetY (a y in the window) lies below the
     * ScrollView's top, down otherwise, until done; checks that the window is the phone's 640 dp.
     */
    private static void drag(View view, int targetY, BooleanSupplier done) {
        View root = view.getRootView();
        // Converts 640 dp to pixels; at density 2.0 the root must be 1280 px tall, which confirms
        // the screen qualifier took effect.
        assertEquals(Math.round(640 * root.getResources().getDisplayMetrics().density), root.getHeight());
        View scroll = view;
        // Climbs parents to the nearest scroll container. The loop ends with null when a parent is
        // not a View, and then no drag happens.
        while (scroll != null && !(scroll instanceof ScrollView || scroll instanceof NestedScrollView)) {
            scroll = scroll.getParent() instanceof View ? (View) scroll.getParent() : null;
        }
        // No events are sent if the condition already holds.
        if (scroll != null && !done.getAsBoolean()) {
            int[] at = new int[2];
            scroll.getLocationInWindow(at);
            // a view further down is brought up by a finger moving up, one further up by one moving down
            int step = targetY > at[1] ? -8 : 8;
            // The finger starts at the centre of the scroll container.
            float x = at[0] + scroll.getWidth() / 2f;
            float y = at[1] + scroll.getHeight() / 2f;
            long down = SystemClock.uptimeMillis();
            long t = down;
            // Every event shares the same down time, so the down, moves and up form a single
            // gesture.
            root.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // Each move is 16 ms and 8 px. The cap of 400 moves bounds the gesture to 6400 ms and
            // 3200 px of travel.
            while (!done.getAsBoolean() && t < down + 16 * 400) {
                t += 16;
                y += step;
                root.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            // the finger rests before it lifts, so the rows do not fling on
            root.dispatchTouchEvent(MotionEvent.obtain(down, t + 500, MotionEvent.ACTION_MOVE, x, y, 0));
            // The up event has the same time and position as the resting move, so the gesture ends
            // with no velocity.
            root.dispatchTouchEvent(MotionEvent.obtain(down, t + 500, MotionEvent.ACTION_UP, x, y, 0));
            // Lets scrolling and layout settle before the caller checks again.
            Host.idle(300);
        }
    }

    /** view and each visible view it holds lie whole inside the window, each with a height. */
    private static boolean shown(View view) {
        Rect r = new Rect();
        // The view must have a height, be unclipped (its visible height equals its full height),
        // and lie between the window's top and bottom.
        boolean whole = view.getHeight() > 0 && view.getGlobalVisibleRect(r) && r.height() == view.getHeight()
                && r.top >= 0 && r.bottom <= view.getRootView().getHeight();
        // Recurses into children. Children that are not VISIBLE are skipped, and the loop stops at
        // the first child that fails.
        for (int i = 0; whole && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            whole = child.getVisibility() != View.VISIBLE || shown(child);
        }
        return whole;
    }

    @Test
    public void theMeTabReachesAboutUs() throws Exception {
        MainActivity main = Host.startSignedIn(Host.account("13933000101"));
        // Touches the me tab so its rows are laid out before reaching the about row.
        Host.touch(main.mBinding.llTab4);
        reach(main.findViewById(R.id.about));
        assertEquals("关于我们", ((TextView) Host.next(main).findViewById(R.id.tv_action_bar)).getText().toString());
    }

    @Test
    public void settingsReachLogout() throws Exception {
        Main4SettingActivity settings = SettingsTest.settings(Host.startSignedIn(Host.account("13933000102")));
        reach(settings.mBinding.logout);
        Host.idle(1000);
        // Logging out must lead to the login screen.
        assertTrue(Host.next(settings) instanceof Login1Activity);
    }

    @Test
    public void membershipReachesBalancePaymentAndPay() throws Exception {
        Main4MemberActivity member = (Main4MemberActivity) WalletTest.openFromMe(Host.startSignedIn(Host.account("13933000103")), R.id.member);
        // pay3 chooses balance payment; a new account has no balance, so opening the membership
        // fails with this toast.
        reach(member.mBinding.pay3);
        reach(member.mBinding.commit);
        Host.idle(1000);
        assertEquals("开通失败：余额不足", toast());
    }

    @Test
    public void withdrawalReachesSubmit() throws Exception {
        Main4BalanceWithdrawalActivity withdraw = (Main4BalanceWithdrawalActivity) fromBalance("13933000104", R.id.tv_withDrawal);
        reach(withdraw.mBinding.commit);
        // Submitting with no amount entered gives the empty-amount toast.
        assertEquals("请输入提现金额", toast());
    }

    @Test
    public void rechargeReachesSubmit() throws Exception {
        Main4BalanceRechargeActivity recharge = (Main4BalanceRechargeActivity) fromBalance("13933000105", R.id.tv_recharge);
        reach(recharge.mBinding.commit);
        Host.idle(1000);
        // The recharge path needs the WeChat client, which the test device lacks.
        assertEquals("请安装微信客户端", toast());
    }

    @Test
    public void groupSettingsShowTheMembersAndReachLeave() throws Exception {
        UserInfoBean me = People.member("13933000106", "Me");
        // A group with one other member and this user, so the member menu's first row is a real
        // person.
        People.group(People.user("13933000161", "Amy"), me);
        MainActivity main = Host.startSignedIn(me);
        Host.touch(main.mBinding.llTab1);
        // Each open() touches a view and follows the screen it starts: the first contact row's
        // group-chat entry, then the first group's chat, then its menu.
        Activity groups = open(main, People.row(main.findViewById(R.id.userlist), 0).findViewById(R.id.group_chat));
        Activity chat = open(groups, People.row(groups.findViewById(R.id.recyclerView), 0));
        Activity menu = open(chat, chat.findViewById(R.id.iv_action_right));
        // Touching the first member's avatar must open their user info screen.
        reach(People.row(menu.findViewById(R.id.recyclerView), 0).findViewById(R.id.img));
        assertTrue(Host.next(menu) instanceof UserInfoActivity);
        reach(menu.findViewById(R.id.operate7));
        // The leave-group control opens a confirmation dialog with this title.
        assertEquals("确认退出群聊", Host.texts(Host.dialog().findViewById(R.id.tv_title)).trim());
    }

    @Test
    public void aRingingVideoCallIsHungUpByTouch() throws Exception {
        // CallTest's setUp is called by hand, because this class has no @Before that runs it.
        new CallTest().setUp();
        UserInfoBean peer = Host.account("13933000002");
        MainActivity main = Host.startSignedIn(Host.account("13933000001"));
        OnlineChatVideoCallActivity call = CallTest.videoCall(main, peer);
        reach(call.mBinding.voiceCallPlayNo);
        assertTrue(call.isFinishing());
    }

    @Test
    public void aVideoMomentsVideoOpensFromItsDetailUnderItsComments() throws Exception {
        UserInfoBean me = Host.account("13933000011");
        // Posts a moment whose image URL is a video, then adds eight comments so the detail page
        // grows.
        FriendCircleTest.api(me, "POST", "/im/moments/app?content=vid&imageUrl=x/v.mp4", null);
        long id = FriendCircleTest.feed(me).get(0).getAsJsonObject().get("momentsId").getAsLong();
        for (int i = 0; i < 8; i++) {
            FriendCircleTest.api(me, "POST", "/im/content/addContentId", "{\"momentsId\":" + id + ",\"content\":\"c" + i + "\",\"respondentId\":" + me.getUserid() + "}");
        }
        Host.startSignedIn(me);
        Activity detail = FriendCircleTest.detail(id);
        reach(detail.findViewById(R.id.video_parent));
        // Touching the video area must start the video player screen.
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSevenDaysStayOnTheScreenWithTheRecordsAfterSigningIn() throws Exception {
        // timeRequired is set to 0 for this test and set back to 30 in the finally block.
        Host.backend().setConfig("timeRequired", 0);
        try {
            MainActivity main = Host.startSignedIn(Host.account("13933000021"));
            Main4SigninActivity signin = (Main4SigninActivity) WalletTest.openFromMe(main, R.id.signin);
            reach(signin.mBinding.sign);
            assertTrue(signin.mBinding.bottom.isShown());
            RecyclerView days = signin.mBinding.recyclerViewDay;
            // All seven day rows are laid out, and each must be whole on the screen after signing
            // in.
            assertEquals(7, days.getChildCount());
            for (int i = 0; i < 7; i++) {
                onScreen(days.getChildAt(i));
            }
        } finally {
            Host.backend().setConfig("timeRequired", 30);
        }
    }

    @Test
    public void aLongAgreementAndALongPageAreReadToTheirLastLine() throws Exception {
        // Builds 第1条 to 第60条 joined by newlines: exactly 60 lines, enough for readToTheEnd's
        // minimum.
        StringBuilder text = new StringBuilder("第1条");
        for (int i = 2; i <= 60; i++) {
            text.append("\n第").append(i).append("条");
        }
        Host.backend().setConfig("userAgreement", text.toString());
        Host.backend().setConfig("aboutUs", text.toString());
        try {
            MainActivity main = Host.startSignedIn(Host.account("13933000107"));
            Host.touch(main.mBinding.llTab4);
            // The agreement row is itself scrolled onto the me tab before it is touched; then its
            // text is read to the last line.
            readToTheEnd(open(main, onScreen(main.findViewById(R.id.agreement))).findViewById(R.id.text));
            readToTheEnd(open(main, onScreen(main.findViewById(R.id.about))).findViewById(R.id.content_tv));
        } finally {
            Host.backend().setConfig("userAgreement", "用户协议");
            Host.backend().setConfig("aboutUs", "关于我们");
        }
    }

    @Test
    public void aDemandsPosterAndTimeShowUnderNinePictures() throws Exception {
        UserInfoBean other = Host.account("13933000108");
        StringBuilder content = new StringBuilder();
        // Twelve copies of a long sentence, plus nine pictures, push the poster's nickname and
        // time far down the detail page.
        for (int i = 0; i < 12; i++) {
            content.append("急需一位有经验的师傅上门维修家里的空调和热水器，");
        }
        DemandHallTest.demand(other, Host.backend().addCircle("维修", "家电维修"), 330100, content.toString(),
                "1.png,2.png,3.png,4.png,5.png,6.png,7.png,8.png,9.png");
        Main2DemandHallDetailActivity detail = DemandHallTest.detail(Host.startSignedIn(Host.account("13933000109")), content.toString());
        // All nine picture names must become nine views in the picture grid.
        assertEquals(9, detail.mBinding.layoutNine.getChildCount());
        assertEquals(other.getNickName(), ((TextView) onScreen(detail.mBinding.nickname)).getText().toString());
        onScreen(detail.mBinding.time);
    }

    /** The 我 tab's 余额 row, then a touch on the given button of the balance screen. */
    private static Activity fromBalance(String phone, int button) throws Exception {
        // Opens the balance screen from the me tab, then the screen behind the given button.
        Activity balance = WalletTest.openFromMe(Host.startSignedIn(Host.account(phone)), R.id.balance);
        return open(balance, balance.findViewById(button));
    }

    /** Touches view and follows the screen it starts. */
    private static Activity open(Activity from, View view) {
        Host.touch(view);
        // Host.next returns the screen the touch started; the 1000 ms idle lets it load.
        Activity next = Host.next(from);
        Host.idle(1000);
        return next;
    }
}

package com.miberio.online.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.fragment.FriendCircleTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 33, items 7–9: on a 360 × 640 dp phone a finger reaches 挂断, a video moment's video and the signed-in days. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SmallScreenMoreTest {

    /**
     * Scrolls the scrolling parents that hold view as a finger would until view is inside the
     * window, checks that it lies there whole with its height, and returns it.
     */
    static View shown(View view) {
        View decor = view.getRootView();
        assertEquals(Math.round(640 * decor.getResources().getDisplayMetrics().density), decor.getHeight());
        int[] at = new int[2];
        Rect seen = new Rect();
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            View scroll = (View) p;
            if (scroll.canScrollVertically(1) || scroll.canScrollVertically(-1)) {
                scroll.getGlobalVisibleRect(seen);
                view.getLocationInWindow(at);
                int top = at[1] - seen.top;
                int bottom = at[1] + view.getHeight() - seen.bottom;
                scroll.scrollBy(0, bottom > 0 ? Math.min(top, bottom) : Math.min(top, 0));
            }
        }
        Host.idle(100);
        view.getLocationInWindow(at);
        String where = view + " at " + at[0] + "," + at[1]
                + " " + view.getWidth() + "x" + view.getHeight() + " in " + decor.getWidth() + "x" + decor.getHeight();
        assertTrue(where, view.getHeight() > 0 && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight()
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= decor.getWidth() && at[1] + view.getHeight() <= decor.getHeight());
        return view;
    }

    @Test
    public void aRingingVideoCallIsHungUpByTouch() throws Exception {
        new CallTest().setUp();
        UserInfoBean peer = Host.account("13933000002");
        MainActivity main = Host.startSignedIn(Host.account("13933000001"));
        OnlineChatVideoCallActivity call = CallTest.videoCall(main, peer);
        Host.touch(shown(call.mBinding.voiceCallPlayNo));
        assertTrue(call.isFinishing());
    }

    @Test
    public void aVideoMomentsVideoOpensFromItsDetailUnderItsComments() throws Exception {
        UserInfoBean me = Host.account("13933000011");
        FriendCircleTest.api(me, "POST", "/im/moments/app?content=vid&imageUrl=x/v.mp4", null);
        long id = FriendCircleTest.feed(me).get(0).getAsJsonObject().get("momentsId").getAsLong();
        for (int i = 0; i < 8; i++) {
            FriendCircleTest.api(me, "POST", "/im/content/addContentId", "{\"momentsId\":" + id + ",\"content\":\"c" + i + "\",\"respondentId\":" + me.getUserid() + "}");
        }
        Host.startSignedIn(me);
        Activity detail = FriendCircleTest.detail(id);
        Host.touch(shown(detail.findViewById(R.id.video_parent)));
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSevenDaysStayOnTheScreenWithTheRecordsAfterSigningIn() throws Exception {
        Host.backend().setConfig("timeRequired", 0);
        try {
            MainActivity main = Host.startSignedIn(Host.account("13933000021"));
            Main4SigninActivity signin = (Main4SigninActivity) WalletTest.openFromMe(main, R.id.signin);
            Host.touch(shown(signin.mBinding.sign));
            assertTrue(signin.mBinding.bottom.isShown());
            RecyclerView days = signin.mBinding.recyclerViewDay;
            assertEquals(7, days.getChildCount());
            for (int i = 0; i < 7; i++) {
                shown(days.getChildAt(i));
            }
        } finally {
            Host.backend().setConfig("timeRequired", 30);
        }
    }
}

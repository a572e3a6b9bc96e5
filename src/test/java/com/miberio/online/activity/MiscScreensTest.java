/*
 * Opens screens that no other screen starts, or that sit behind the profile tab, and checks each
 * with Robolectric shadows. The shadows cover popups, the clipboard, WebView data, started intents
 * and the main looper. Most tests sign in first through Host.startSignedIn and then either build
 * the activity directly or open it from MainActivity. The recorder test cannot capture audio, so
 * it writes bytes into the recorder's private file path between the press and the release.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.audio.AudioRecordButton;
import com.miberio.online.base.BaseWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N1–N3 and the screens no other screen starts, each opened as the host can. */
@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest {

    /**
     * The app's toasts use a custom view, so the text is read from its tv_message view instead of
     * from the toast itself.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void inviteFriendCopiesTheLinkAndMakesThePoster() throws Exception {
        MainActivity main = Host.startSignedIn(Host.account("13917300001"));
        main.mBinding.llTab4.performClick();
        Host.idle(300);
        // fragments[4] is the profile tab's fragment, and it holds the invite entry.
        main.fragments[4].getView().findViewById(R.id.invite).performClick();
        Host.idle(1000);
        InviteFriendActivity invite = (InviteFriendActivity) Host.next(main);
        assertEquals("邀请好友", ((TextView) invite.findViewById(R.id.tv_action_bar)).getText().toString());

        invite.findViewById(R.id.iv_invite_friend).performClick();
        Host.idle(300);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvCopyInviteLink).performClick();
        Host.idle(300);
        assertEquals("链接已复制到粘贴板", toast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link must carry a channelId query parameter.
        assertTrue(link, link.contains("?channelId="));

        invite.findViewById(R.id.iv_invite_friend).performClick();
        Host.idle(300);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvCreateInvitePoster).performClick();
        Host.idle(500);
        PopupWindow poster = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The poster is a new popup, a different one from the share menu, and it is showing.
        assertTrue(poster != popup && poster.isShowing());
        poster.getContentView().findViewById(R.id.scl_poster).performLongClick();
        // A long press on the poster copies just the channel id, and the earlier link must end
        // with that id after "?channelId=".
        assertTrue(link, link.endsWith("?channelId=" + clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    @Test
    public void videoPlaysAndATapCloses() {
        Activity play = Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent().putExtra("url", "files/clip.mp4")).setup().get();
        View video = play.findViewById(R.id.video_view);
        // The relative url extra is played with the backend's base URL in front of it.
        assertEquals(Host.backend().baseUrl() + "files/clip.mp4", ((com.dueeeke.videoplayer.player.IjkVideoView) video).getUrl());
        video.performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void aboutPageShowsInTheWebViewer() throws Exception {
        Host.backend().setConfig("aboutUs", "<p>Made for chatting</p>");
        MainActivity main = Host.startSignedIn(Host.account("13917300002"));
        // Opens the about entry from the profile tab; it lands on the generic web activity with
        // the HTML set on the backend.
        Activity web = WalletTest.openFromMe(main, R.id.about);
        assertEquals(BaseWebActivity.class, web.getClass());
        assertTrue(Host.texts(web), Host.texts(web).contains("关于我们"));
        WebView page = web.findViewById(R.id.content_wv);
        // The page is loaded with loadDataWithBaseURL, so the HTML is checked in the recorded data
        // and not through a URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Made for chatting"));
        // the page takes the height under the title bar (Robolectric's WebView is measured, never laid out)
        assertEquals(web.findViewById(android.R.id.content).getHeight() - web.findViewById(R.id.baseTitle).getHeight(),
                page.getMeasuredHeight());
    }

    @Test
    public void historyRowsOpenTheCircleDetail() throws Exception {
        Host.startSignedIn(Host.account("13917300003"));
        Main0HistoryActivity history = Robolectric.buildActivity(Main0HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // The history list is expected to hold exactly 20 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(history).getNextStartedActivity();
        // Tapping the first row starts a screen with the detail title passed as an extra.
        assertEquals("圈子详情", started.getStringExtra("title"));
    }

    @Test
    public void myQrCodeShowsTheUrlsCode() throws Exception {
        Host.startSignedIn(Host.account("13917300004"));
        Main4SettingQrActivity qr = Robolectric.buildActivity(Main4SettingQrActivity.class,
                new Intent().putExtra("position", 1).putExtra("url", "https://example.invalid/u/1")).setup().get();
        assertEquals("我的二维码", qr.mBinding.baseTitle.tvActionBar.getText().toString());
        // The code for the url extra is drawn into a bitmap, so a BitmapDrawable shows that it was
        // made.
        assertTrue(((ImageView) qr.mBinding.img).getDrawable() instanceof BitmapDrawable);
        Host.idle(200);
        assertTrue(qr.mBinding.img.getHeight() > qr.mBinding.img1.getHeight());
        // The texts of the whole screen in order, one per line, so any extra or missing label
        // fails this test.
        assertEquals("我的二维码\n扫一扫上面的二维码\n保存\n", Host.texts(qr));
    }

    @Test
    public void testScreenRecordsUploadsListsAndPlays() throws Exception {
        Host.startSignedIn(Host.account("13917300005"));
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        View button = test.mBinding.recorderButton;
        long down = SystemClock.uptimeMillis();
        // A press with no release starts recording; the two seconds of idle time keep the button
        // held that long.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The host has no microphone: write the bytes it would have recorded to the recorder's file.
        Field path = AudioRecordButton.class.getDeclaredField("mFilePath");
        path.setAccessible(true);
        Files.write(new File((String) path.get(button)).toPath(), new byte[4096]);
        // The release uses the current uptime so that the press lasts the two idle seconds, then
        // the recording is uploaded and listed.
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        Host.idle(1500);
        // The single recording appears as the only row.
        assertEquals(1, test.mBinding.recorderList.getAdapter().getCount());
        View row = test.mBinding.recorderList.getAdapter().getView(0, null, test.mBinding.recorderList);
        test.mBinding.recorderList.performItemClick(row, 0, 0);
        // Clicking the row plays it, and the animation view then has a background set.
        assertNotNull(row.findViewById(R.id.recorder_anim).getBackground());
    }
}

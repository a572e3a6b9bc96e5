/*
 * Robolectric tests of the moments feature against Host's backend. They cover the tab in
 * MainActivity, posting from picked files or the capture screen, a user's moments page, and the
 * detail screen with likes, comments, deletion and media viewing. Test data is made through the
 * same HTTP API the app calls (api, befriend, postMoment, upload); screens are then opened and
 * their texts read. The helpers lay out lists 20000 px tall with no item animator so rows are
 * bound at once. They also find rows and comment lines by text, feed a fake media provider to the
 * Matisse picker, and time shutter presses by moving the main looper's clock.
 */
package com.miberio.online.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.activity.FriendCircleAddActivity;
import com.miberio.online.activity.FriendCircleCaptureActivity;
import com.miberio.online.activity.FriendCircleDetailActivity;
import com.miberio.online.activity.MainActivity;
import com.miberio.online.activity.PlayVideoActivity;
import com.miberio.online.activity.UserInfoActivity;
import com.miberio.online.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The moments tab, posting, a user's page, the detail and its likes and comments. */
@RunWith(RobolectricTestRunner.class)
public class FriendCircleTest {

    @Test
    public void momentsTabShowsFeedUnreadStripAndChangesCover() throws Exception {
        UserInfoBean me = Host.account("13914000001");
        UserInfoBean friend = Host.account("13914000002");
        befriend(me, friend);
        // The friend's moment shows in the feed. The friend's comment on the user's own moment
        // produces the one-new-message strip on the user's tab.
        api(friend, "POST", "/im/moments/app?content=hello%20from%20friend", null);
        long mine = postMoment(me, "my first");
        api(friend, "POST", "/im/content/addContentId", "{\"momentsId\":" + mine + ",\"content\":\"nice\",\"respondentId\":" + me.getUserid() + "}");

        MainActivity main = Host.startSignedIn(me);
        main.findViewById(R.id.ll_tab3).performClick();
        Host.idle(1500);
        View root = main.findViewById(R.id.content);
        // The root's texts hold the header and the strip; rows adds every list row laid out at
        // full height.
        String texts = Host.texts(root) + rows(root.findViewById(R.id.recyclerView));
        assertTrue(texts, texts.contains("hello from friend") && texts.contains("my first") && texts.contains("1条新消息"));
        row(root.findViewById(R.id.recyclerView), "hello from friend").findViewById(R.id.iv_edit).performClick();
        popup().getContentView().findViewById(R.id.ll_comment).performClick();
        // Sending with an empty comment box is refused with a toast.
        main.findViewById(R.id.tv_send_comment).performClick();
        assertEquals("请输入评论内容", toast());

        // option1 on the cover dialog picks a picture. The stored background path must end with
        // the asserted suffix, showing the picked file was uploaded and saved as the cover.
        root.findViewById(R.id.iv_bg).performClick();
        Host.dialog().findViewById(R.id.option1).performClick();
        pick(main, image("cover.png"));
        Host.idle(1500);
        String cover = api(me, "GET", "/im/moments/momentsList?showFriend=1&userId=" + me.getUserid(), null)
                .getAsJsonObject("data").get("backgroundImage").getAsString();
        assertTrue(cover, cover.endsWith("_android_online.png"));
    }

    @Test
    public void postTextPicturesFromTheTab() throws Exception {
        UserInfoBean me = Host.account("13914000011");
        // The add screen built on its own, with no content or pictures, refuses to post.
        Activity empty = Robolectric.buildActivity(FriendCircleAddActivity.class).setup().get();
        empty.findViewById(R.id.tv_action_bar_rightText).performClick();
        assertEquals("发布内容不能为空", toast());

        MainActivity main = Host.startSignedIn(me);
        main.findViewById(R.id.ll_tab3).performClick();
        Host.idle(800);
        main.findViewById(R.id.iv_action_right1).performClick();
        Host.dialog().findViewById(R.id.choose2).performClick();
        // The choice dialog is closed before the picker starts.
        assertEquals(null, Host.dialog());
        pick(main, image("a.png"), image("b.png"));
        Activity add = Host.next(main);
        Host.idle(1500);
        ((TextView) add.findViewById(R.id.content)).setText("two pictures");
        add.findViewById(R.id.tv_action_bar_rightText).performClick();
        Host.idle(1000);
        assertEquals("发布成功", toast());
        assertTrue(add.isFinishing());
        JsonObject posted = feed(me).get(0).getAsJsonObject();
        assertEquals("two pictures", posted.get("content").getAsString());
        // The newest post is index 0, and its imageUrl holds comma-separated paths, so two
        // pictures give two parts.
        assertEquals(2, posted.get("imageUrl").getAsString().split(",").length);
    }

    @Test
    public void captureAPhotoAndAVideoToPost() throws Exception {
        UserInfoBean me = Host.account("13914000021");
        // Recording audio is granted so the video capture below can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = Host.startSignedIn(me);
        main.findViewById(R.id.ll_tab3).performClick();
        Host.idle(800);
        main.findViewById(R.id.iv_action_right1).performClick();
        Host.dialog().findViewById(R.id.choose1).performClick();
        Activity camera = Host.next(main);
        // A 100 ms press on the default capture screen takes a photo, closes the camera and opens
        // the add screen with that picture.
        press(camera.findViewById(R.id.task_phone), 100);
        assertTrue(camera.isFinishing());
        Activity add = Host.next(camera);
        Host.idle(1500);
        add.findViewById(R.id.tv_action_bar_rightText).performClick();
        Host.idle(1000);
        assertTrue(feed(me).get(0).getAsJsonObject().get("imageUrl").getAsString().endsWith(".png"));

        // Extra position 1 opens the capture screen for video; a 2000 ms press records a clip that
        // the add screen shows in its video view.
        camera = Robolectric.buildActivity(FriendCircleCaptureActivity.class, new Intent().putExtra("position", 1)).setup().get();
        press(camera.findViewById(R.id.task_phone), 2000);
        add = Host.next(camera);
        Host.idle(1500);
        assertEquals(View.VISIBLE, add.findViewById(R.id.video).getVisibility());
        add.findViewById(R.id.tv_action_bar_rightText).performClick();
        Host.idle(1000);
        assertTrue(feed(me).get(0).getAsJsonObject().get("imageUrl").getAsString().endsWith(".mp4"));

        camera = Robolectric.buildActivity(FriendCircleCaptureActivity.class, new Intent().putExtra("position", 1)).setup().get();
        // A 700 ms press is too short for a video: a toast is shown and no add screen is started.
        press(camera.findViewById(R.id.task_phone), 700);
        assertEquals("未达到最小录制时间", toast());
        assertEquals(null, Host.next(camera));
    }

    @Test
    public void aFriendsPageIsPagedAndAStrangersOnlyShown() throws Exception {
        UserInfoBean me = Host.account("13914000031");
        UserInfoBean friend = Host.account("13914000032");
        UserInfoBean stranger = Host.account("13914000033");
        befriend(me, friend);
        postMoment(friend, "friend one");
        postMoment(friend, "friend two");
        postMoment(stranger, "stranger one");
        Host.startSignedIn(me);

        // A friend's page lists both moments and the friend's nickname, and tapping content opens
        // the detail.
        Activity page = userPage(friend);
        String texts = rows(page.findViewById(R.id.recyclerView));
        assertTrue(texts, texts.contains("friend one") && texts.contains("friend two") && texts.contains(friend.getNickName()));
        row(page.findViewById(R.id.recyclerView), "friend two").findViewById(R.id.tv_content).performClick();
        Activity detail = Host.next(page);
        Host.idle(800);
        assertTrue(Host.texts(detail).contains("friend two"));

        page = userPage(stranger);
        row(page.findViewById(R.id.recyclerView), "stranger one").findViewById(R.id.tv_content).performClick();
        // A stranger's moment is shown, but tapping it opens nothing.
        assertEquals(null, Host.next(page));
    }

    @Test
    public void detailShowsPicturesAndDeleteOnlyForTheAuthor() throws Exception {
        UserInfoBean me = Host.account("13914000041");
        UserInfoBean friend = Host.account("13914000042");
        befriend(me, friend);
        // Three comma-separated image paths give three children in layout_nine.
        api(friend, "POST", "/im/moments/app?content=pics&imageUrl=x/1.png,x/2.png,x/3.png", null);
        long theirs = feed(friend).get(0).getAsJsonObject().get("momentsId").getAsLong();
        long mine = postMoment(me, "mine");
        Host.startSignedIn(me);

        Activity detail = detail(theirs);
        assertTrue(Host.texts(detail).contains("pics"));
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.layout_nine)).getChildCount());
        // The delete action is hidden on someone else's moment and shown on the user's own.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.VISIBLE, detail(mine).findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void likeAndUnlikeInTheFeed() throws Exception {
        UserInfoBean me = Host.account("13914000051");
        UserInfoBean friend = Host.account("13914000052");
        befriend(me, friend);
        postMoment(friend, "like me");
        MainActivity main = Host.startSignedIn(me);
        main.findViewById(R.id.ll_tab3).performClick();
        Host.idle(1000);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        row(list, "like me").findViewById(R.id.iv_edit).performClick();
        // The first like puts the user's nickname in the row's like list and one like on the
        // backend. The second popup offers unlike, and after it the row's like area is hidden.
        popup().getContentView().findViewById(R.id.ll_like).performClick();
        Host.idle(1000);
        assertTrue(Host.texts(row(list, "like me").findViewById(R.id.rv_like)).contains(me.getNickName()));
        assertEquals(1, feed(friend).get(0).getAsJsonObject().getAsJsonArray("giveLikeList").size());

        row(list, "like me").findViewById(R.id.iv_edit).performClick();
        assertTrue(Host.texts(popup().getContentView()).contains("取消点赞"));
        popup().getContentView().findViewById(R.id.ll_like).performClick();
        Host.idle(1000);
        assertEquals(View.GONE, row(list, "like me").findViewById(R.id.ll_like).getVisibility());
    }

    @Test
    public void commentAndReplyOnTheDetail() throws Exception {
        UserInfoBean me = Host.account("13914000061");
        UserInfoBean friend = Host.account("13914000062");
        befriend(me, friend);
        long id = postMoment(friend, "talk to me");
        // The friend's comment names the friend as respondent, which the screen shows as a plain
        // comment, not a reply.
        api(friend, "POST", "/im/content/addContentId", "{\"momentsId\":" + id + ",\"content\":\"anyone?\",\"respondentId\":" + friend.getUserid() + "}");
        Host.startSignedIn(me);
        Activity detail = detail(id);

        detail.findViewById(R.id.iv_edit).performClick();
        popup().getContentView().findViewById(R.id.ll_comment).performClick();
        detail.findViewById(R.id.tv_send_comment).performClick();
        assertEquals("请输入评论内容", toast());
        ((TextView) detail.findViewById(R.id.et_comment)).setText("first!");
        detail.findViewById(R.id.tv_send_comment).performClick();
        Host.idle(1000);

        // Tapping the content of the friend's comment turns the next comment into a reply, shown
        // as the hint and then as "name回复name : text".
        tapContent(comment(detail.getWindow().getDecorView(), "anyone?"));
        assertEquals("回复:" + friend.getNickName(), ((TextView) detail.findViewById(R.id.et_comment)).getHint().toString());
        ((TextView) detail.findViewById(R.id.et_comment)).setText("me!");
        detail.findViewById(R.id.tv_send_comment).performClick();
        Host.idle(1000);
        String comments = Host.texts(detail.findViewById(R.id.rv_comment));
        assertTrue(comments, comments.contains(me.getNickName() + " : first!")
                && comments.contains(me.getNickName() + "回复" + friend.getNickName() + " : me!"));
    }

    @Test
    public void deleteMyCommentButNotSomeoneElses() throws Exception {
        UserInfoBean me = Host.account("13914000071");
        UserInfoBean friend = Host.account("13914000072");
        UserInfoBean other = Host.account("13914000073");
        befriend(me, friend);
        befriend(other, friend);
        befriend(me, other);
        long id = postMoment(friend, "comments here");
        api(me, "POST", "/im/content/addContentId", "{\"momentsId\":" + id + ",\"content\":\"mine\",\"respondentId\":" + me.getUserid() + "}");
        api(other, "POST", "/im/content/addContentId", "{\"momentsId\":" + id + ",\"content\":\"theirs\",\"respondentId\":" + other.getUserid() + "}");
        MainActivity main = Host.startSignedIn(me);
        main.findViewById(R.id.ll_tab3).performClick();
        Host.idle(1000);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // A long press on another user's comment only shows a toast; on the user's own comment it
        // asks and then deletes.
        comment(row(list, "comments here"), "theirs").performLongClick();
        assertEquals("您没有该条评论的删除权限！", toast());
        comment(row(list, "comments here"), "mine").performLongClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
        String comments = Host.texts(row(list, "comments here").findViewById(R.id.rv_comment));
        assertTrue(comments, comments.contains("theirs") && !comments.contains("mine"));
    }

    @Test
    public void commentsShowOnTheDetailAndGoFromTheFeedWithTheLastOne() throws Exception {
        UserInfoBean me = Host.account("13914000121");
        long id = postMoment(me, "typo below");
        api(me, "POST", "/im/content/addContentId", "{\"momentsId\":" + id + ",\"content\":\"tpyo\",\"respondentId\":" + me.getUserid() + "}");
        MainActivity main = Host.startSignedIn(me);
        // The only comment shows on the detail. Deleting it from the feed removes it from every
        // row.
        assertTrue(Host.texts(detail(id)).contains("tpyo"));

        main.findViewById(R.id.ll_tab3).performClick();
        Host.idle(1000);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        comment(row(list, "typo below"), "tpyo").performLongClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
        assertFalse(rows(list).contains("tpyo"));
    }

    @Test
    public void deleteMyMomentFromTheDetail() throws Exception {
        UserInfoBean me = Host.account("13914000081");
        long id = postMoment(me, "regret");
        Host.startSignedIn(me);
        Activity detail = detail(id);
        // Deleting from the detail shows a toast, closes the screen and empties the feed.
        detail.findViewById(R.id.tv_delete).performClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
        assertEquals("操作成功", toast());
        assertTrue(detail.isFinishing());
        assertEquals(0, feed(me).size());
        // opened again, as from an old notice: nothing to like or comment on
        Activity gone = detail(id);
        gone.findViewById(R.id.iv_edit).performClick();
        assertTrue(popup() == null || !popup().isShowing());
    }

    @Test
    public void viewSaveAndPlayMomentMedia() throws Exception {
        UserInfoBean me = Host.account("13914000091");
        // the server's path without its host, which the screens put under the image host
        api(me, "POST", "/im/moments/app?content=pic&imageUrl=" + upload(me, image("p.png")).substring(Host.backend().baseUrl().length()), null);
        long pic = feed(me).get(0).getAsJsonObject().get("momentsId").getAsLong();
        api(me, "POST", "/im/moments/app?content=vid&imageUrl=x/v.mp4", null);
        long video = feed(me).get(0).getAsJsonObject().get("momentsId").getAsLong();
        Host.startSignedIn(me);

        Activity detail = detail(pic);
        ((ViewGroup) detail.findViewById(R.id.layout_nine)).getChildAt(0).performClick();
        View watcher = detail.findViewById(R.id.imageWatcher);
        assertEquals(View.VISIBLE, watcher.getVisibility());
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) watcher).getChildAt(0)).getChildAt(0);
        // Laid out so the pager list has its first child to long press.
        rows(pages);
        pages.getChildAt(0).performLongClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        // Saving with permissions refused shows the missing-permission toast. After the storage
        // permissions are granted, the same steps save the picture.
        Host.refusePermissions(detail);
        assertEquals("缺少必要权限,请授予权限", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        pages.getChildAt(0).performLongClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(1500);
        assertEquals("图片已保存到手机", ShadowToast.getTextOfLatestToast());

        detail = detail(video);
        // The video area starts PlayVideoActivity with the stored path unchanged, and a tap on the
        // player closes it.
        detail.findViewById(R.id.video_parent).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("x/v.mp4", play.getStringExtra("url"));
        Activity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        player.findViewById(R.id.video_view).performClick();
        assertTrue(player.isFinishing());
    }

    // ---------- helpers ----------

    /** The detail screen as a list row or a user's page opens it. */
    public static Activity detail(long id) {
        // The id goes in as a string extra; the idle lets the screen load the moment before it is
        // returned.
        Activity detail = Robolectric.buildActivity(FriendCircleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendCircleDetailActivity.class).putExtra("id", "" + id)).setup().get();
        Host.idle(1000);
        return detail;
    }

    /** A user's profile, then its moments entry. */
    static Activity userPage(UserInfoBean user) {
        Activity info = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("friendId", "" + user.getUserid())).setup().get();
        Host.idle(1000);
        info.findViewById(R.id.friend_circle).performClick();
        Activity page = Host.next(info);
        Host.idle(1000);
        return page;
    }

    static PopupWindow popup() {
        // The latest popup window shown anywhere in the app; null when none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The row of a list whose texts hold text. */
    public static View row(RecyclerView list, String text) {
        // The full-height layout first binds every row, so shownRow can search them all.
        rows(list);
        return shownRow(list, text);
    }

    /** The row of list, as the screen lays it out, that shows text. */
    public static View shownRow(RecyclerView list, String text) {
        // Only children already attached are searched. The error lists all row texts to show what
        // was there instead.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + Host.texts(list));
    }

    /** The comment line under view that holds text. */
    static TextView comment(View under, String text) {
        ViewGroup comments = under.findViewById(R.id.rv_comment);
        for (int i = 0; i < comments.getChildCount(); i++) {
            // Each child of rv_comment is cast to TextView, so every comment line must be one.
            TextView line = (TextView) comments.getChildAt(i);
            if (line.getText().toString().contains(text)) {
                return line;
            }
        }
        throw new AssertionError(text + " not in " + Host.texts(comments));
    }

    /** A tap on the last clickable part of a comment line: its content. */
    static void tapContent(TextView line) {
        Spanned text = (Spanned) line.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The last clickable span is taken as the content. On a line with a name span and then a
        // content span, this clicks the content. The line needs at least one span.
        spans[spans.length - 1].onClick(line);
    }

    /** A press on the shutter held for the given time. */
    static void press(View button, long millis) {
        // The events carry times 0 and millis. Advancing the looper between them lets the
        // shutter's timers see the full hold.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        button.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static JsonArray feed(UserInfoBean user) {
        // Returns the user's moments list with friends included; the tests take index 0 as the
        // moment just posted.
        return api(user, "GET", "/im/moments/momentsList?showFriend=1&userId=" + user.getUserid(), null)
                .getAsJsonObject("data").getAsJsonArray("momentsVOList");
    }

    public static String upload(UserInfoBean user, File file) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file)).build();
        // A trailing slash is removed from baseUrl so the joined URL has a single slash before the
        // path.
        Request request = new Request.Builder().url(Host.backend().baseUrl().replaceAll("/$", "") + "/file/QiNiu/uploadImage")
                .header("Authorization", user.getToken()).post(body).build();
        // The response is closed when the block ends. An IOException is rethrown unchecked so
        // callers need not declare it.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("fileUrl").getAsString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Picks the given files in the picker the activity started, as a user taps them. */
    static void pick(Activity from, File... files) {
        // The cursor has the id, path and media-type columns for the picker to read. Ids start at
        // 1, and names ending in .mp4 are marked as video.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE});
        for (int i = 0; i < files.length; i++) {
            boolean video = files[i].getName().endsWith(".mp4");
            cursor.addRow(new Object[]{i + 1, files[i].getPath(), video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE});
        }
        // Registered under the "media" authority, this provider answers every query with the same
        // cursor, whatever the arguments.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String s, String[] a) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues v, String s, String[] a) {
                return 0;
            }
        });
        // The picker is built from the exact intent that the activity started for a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(com.zhihu.matisse.ui.MatisseActivity.class, started.intent).setup().get();
        // Views are reached by child position: child 1 of the root is the media grid, and the
        // third child of child 0 is the button that confirms the choice.
        ViewGroup rootView = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView list = (RecyclerView) rootView.getChildAt(1);
        for (int i = 0; i < files.length; i++) {
            // The list is laid out again before each tap, since a selection can rebind its rows.
            rows(list);
            list.getChildAt(i).performClick();
        }
        ((ViewGroup) rootView.getChildAt(0)).getChildAt(2).performClick();
        // Hands the picker's result code and data back to the starting activity as its activity
        // result.
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The texts of all rows of a list, laid out tall enough to hold them (no animations: rows show at once). */
    public static String rows(RecyclerView list) {
        // With no item animator, changed rows show at once instead of after an animation.
        list.setItemAnimator(null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return Host.texts(list);
    }

    public static File image(String name) throws IOException {
        // The file sits in the cache folder and is overwritten on each call with the same name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return file;
    }

    public static String toast() {
        // trim removes the newline that Host.texts leaves, so expected strings here have none.
        // Only toasts with their own view can be read.
        return Host.texts(ShadowToast.getLatestToast().getView()).trim();
    }

    static long postMoment(UserInfoBean user, String content) {
        // Only spaces are escaped, so content must not need any other URL encoding. Returns the id
        // of the feed's first moment.
        api(user, "POST", "/im/moments/app?content=" + content.replace(" ", "%20"), null);
        return feed(user).get(0).getAsJsonObject().get("momentsId").getAsLong();
    }

    /** Friends as the app makes them: a request from a, which b passes. */
    public static void befriend(UserInfoBean a, UserInfoBean b) {
        // a sends the request; b reads page 1, ten per page, of its requests and passes the first
        // one, which is a's when b has no other pending request.
        api(a, "POST", "/im/friendship/app", "{\"friendId\":" + b.getUserid() + "}");
        long form = api(b, "GET", "/im/form/getFriendRequestList/" + b.getUserid() + "/1/10", null)
                .getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject().get("formId").getAsLong();
        api(b, "POST", "/im/form/passTheFriendApplication/" + form, "{}");
    }

    public static JsonObject api(UserInfoBean user, String method, String path, String json) {
        // Sends the request with the user's token and returns the parsed body.
        return Host.call(method, path, user.getToken(), json);
    }
}

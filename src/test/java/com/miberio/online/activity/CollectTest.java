/*
 * Checks the favourites screens under Robolectric, with data set up directly on the backend.
 * favourite() posts a favourite the way the chat's collect action does. toNote() converts the
 * newest one to a note. favourites() reads the list back, so tests can check what a screen
 * changed. Screens are reached from the Me tab through WalletTest.openFromMe, or built straight
 * from intents with their extras. Rows are tapped through tapRow, and confirm dialogs are driven
 * through clickInDialog. The tests check the screens' texts and row types, the screens they start
 * and the results they return.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.CollectBean;
import com.miberio.online.beans.UserInfoBean;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites list and picker, search, detail, note, remark, delete, note editor, note as image. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    /** Adds a favourite of the given (type, content) messages, as the chat's collect action sends it. */
    static void favourite(UserInfoBean user, String... typeAndContent) throws IOException {
        // Arguments come in type/content pairs; an odd count makes typeAndContent[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        JsonArray items = new JsonArray();
        for (int i = 0; i < typeAndContent.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("type", typeAndContent[i]);
            o.addProperty("content", typeAndContent[i + 1]);
            // Every message gets the same fixed time and the user as sender, so only type and
            // content differ between items.
            o.addProperty("time", "1700000000000");
            o.addProperty("senderUserID", user.getUserid());
            items.add(o);
        }
        // One call stores all pairs as a single favourite; the detail screen shows each pair as
        // its own row.
        WalletTest.post(user, "/im/favorites/addUserFavorites", items.toString());
    }

    static JsonArray favourites(UserInfoBean user) {
        // Only the first page of 20 is read; the list comes back newest first, as
        // listOpensDetailAndPicksForChat checks.
        return Host.call("GET", "/im/favorites/list?pageNum=1&pageSize=20", user.getToken(), null).getAsJsonObject("data").getAsJsonArray("rows");
    }

    /** Turns the newest favourite into a note, as its detail screen does. */
    static void toNote(UserInfoBean user) {
        // Index 0 is the newest favourite, so this converts the one added last.
        long id = favourites(user).get(0).getAsJsonObject().get("id").getAsLong();
        Host.call("PUT", "/im/favorites/convert?id=" + id, user.getToken(), null);
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    static void tapRow(Activity activity, int row) {
        // A row's holder exists only once laid out; without the scroll and idle,
        // findViewHolderForAdapterPosition returns null and the next line throws.
        list(activity).scrollToPosition(row);
        Host.idle(200);
        // The row reacts to a touch on its time view, so that view is pressed rather than the row
        // itself.
        Host.touch(list(activity).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.time));
    }

    static void clickInDialog(int id) {
        Dialog dialog = Host.dialog();
        // Fails at once when no dialog is up, instead of with a NullPointerException on the next
        // line.
        assertNotNull(dialog);
        dialog.findViewById(id).performClick();
        Host.idle(1000);
    }

    static Main4CollectDetailActivity detail(UserInfoBean user) throws Exception {
        MainActivity main = Host.startSignedIn(user);
        Activity collect = WalletTest.openFromMe(main, R.id.collect);
        tapRow(collect, 0);
        // Row 0 is the newest favourite, so the detail shows the one the test added last.
        Main4CollectDetailActivity detail = (Main4CollectDetailActivity) Host.next(collect);
        Host.idle(1000);
        return detail;
    }

    @Test
    public void listOpensDetailAndPicksForChat() throws Exception {
        UserInfoBean user = Host.account("13916000020");
        favourite(user, "1", "first text");
        favourite(user, "1", "second text", "11", "a.png");
        MainActivity main = Host.startSignedIn(user);
        Activity collect = WalletTest.openFromMe(main, R.id.collect);
        assertEquals(2, list(collect).getAdapter().getItemCount());
        String rows = Host.texts(list(collect));
        // Newest first: "second text" must appear before "first text" in the rows' text.
        assertTrue(rows, rows.indexOf("second text") >= 0 && rows.indexOf("first text") > rows.indexOf("second text"));
        tapRow(collect, 1);
        // Only the start of the detail screen is checked; it is not created here.
        assertEquals(Main4CollectDetailActivity.class.getName(), shadowOf(collect).getNextStartedActivity().getComponent().getClassName());

        // Built with "position" 2, the favourites screen acts as a picker: a row tap plus confirm
        // returns the favourite instead of opening it.
        Activity picker = Robolectric.buildActivity(Main4CollectActivity.class,
                new Intent(main, Main4CollectActivity.class).putExtra("position", 2)).setup().get();
        Host.idle(1000);
        tapRow(picker, 0);
        clickInDialog(R.id.tv_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        CollectBean.RowsBean picked = (CollectBean.RowsBean) shadowOf(picker).getResultIntent().getSerializableExtra("collectInfo");
        // Row 0 is the newest favourite, whose first message is "second text".
        assertEquals("second text", picked.getMessageList().get(0).getContent());
    }

    @Test
    public void searchFiltersByText() throws Exception {
        UserInfoBean user = Host.account("13916000021");
        favourite(user, "1", "apples");
        favourite(user, "1", "pears");
        MainActivity main = Host.startSignedIn(user);
        Main4CollectActivity collect = (Main4CollectActivity) WalletTest.openFromMe(main, R.id.collect);
        // The title's right action opens the search screen.
        collect.mBinding.baseTitle.ivActionRight.performClick();
        Activity search = Host.next(collect);
        Host.idle(1000);
        EditText edt = search.findViewById(R.id.edt);
        edt.setText("pear");
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle(1000);
        assertEquals(1, list(search).getAdapter().getItemCount());
        assertTrue(Host.texts(list(search)).contains("pears"));
        // Clearing the text must bring back every favourite without another search action.
        edt.setText("");
        Host.idle(1000);
        assertEquals(2, list(search).getAdapter().getItemCount());
    }

    @Test
    public void detailShowsTextImageSoundAndVideo() throws Exception {
        UserInfoBean user = Host.account("13916000022");
        favourite(user, "1", "hello", "11", "a.png", "13", "b.amr", "14", "c.mp4");
        Main4CollectDetailActivity detail = detail(user);
        RecyclerView items = list(detail);
        assertEquals(4, items.getAdapter().getItemCount());
        // The message types map to view types: "1" to 1, "11" to 2, "13" to 5 and "14" to 3.
        assertEquals(1, items.getAdapter().getItemViewType(0));
        assertEquals(2, items.getAdapter().getItemViewType(1));
        assertEquals(5, items.getAdapter().getItemViewType(2));
        assertEquals(3, items.getAdapter().getItemViewType(3));
        assertTrue(Host.texts(items).contains("hello"));
        // Row 3 must be laid out before its holder can be found.
        items.scrollToPosition(3);
        Host.idle(300);
        items.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.video_view).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The video row passes its content as the "url" extra unchanged.
        assertEquals("c.mp4", play.getStringExtra("url"));
    }

    @Test
    public void detailSavesAsNote() throws Exception {
        UserInfoBean user = Host.account("13916000023");
        favourite(user, "1", "to note");
        Main4CollectDetailActivity detail = detail(user);
        detail.mBinding.baseTitle.ivActionRight.performClick();
        // Menu option1 with confirm converts the favourite to a note: the screen finishes, the
        // note editor starts and the stored type becomes "0".
        clickInDialog(R.id.option1);
        clickInDialog(R.id.tv_confirm);
        assertEquals("操作成功\n", WalletTest.toast());
        assertTrue(detail.isFinishing());
        assertEquals(Main4CollectNoteActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", favourites(user).get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void detailEditsRemark() throws Exception {
        UserInfoBean user = Host.account("13916000024");
        favourite(user, "1", "remark me");
        Main4CollectDetailActivity detail = detail(user);
        detail.mBinding.baseTitle.ivActionRight.performClick();
        clickInDialog(R.id.option2);
        clickInDialog(R.id.tv_confirm);
        // Confirming an empty remark raises this toast and leaves the dialog up, so the same
        // dialog then gets the text.
        assertEquals("请输入备注信息\n", WalletTest.toast());
        ((EditText) Host.dialog().findViewById(R.id.tv_content)).setText("my remark");
        clickInDialog(R.id.tv_confirm);
        assertEquals("操作成功\n", WalletTest.toast());
        assertEquals("my remark", favourites(user).get(0).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void detailDeletes() throws Exception {
        UserInfoBean user = Host.account("13916000025");
        favourite(user, "1", "delete me");
        Main4CollectDetailActivity detail = detail(user);
        detail.mBinding.baseTitle.ivActionRight.performClick();
        clickInDialog(R.id.option3);
        clickInDialog(R.id.tv_confirm);
        // Deleting finishes the detail screen and leaves the user with no favourites.
        assertTrue(detail.isFinishing());
        assertEquals(0, favourites(user).size());
    }

    static Main4CollectNoteActivity note(UserInfoBean user) throws Exception {
        // The note screen loads the favourite whose backend id is given in the "id" extra; the
        // newest one is used.
        long id = favourites(user).get(0).getAsJsonObject().get("id").getAsLong();
        Main4CollectNoteActivity note = Robolectric.buildActivity(Main4CollectNoteActivity.class,
                new Intent(Host.startSignedIn(user), Main4CollectNoteActivity.class).putExtra("id", id)).setup().get();
        Host.idle(1000);
        return note;
    }

    @Test
    public void noteEditsAddsUploadedImageAndSaves() throws Exception {
        UserInfoBean user = Host.account("13916000026");
        favourite(user, "1", "note text");
        // Converted first, so the editor opens a note rather than a plain favourite.
        toNote(user);
        Main4CollectNoteActivity note = note(user);
        assertTrue(Host.texts(note.mBinding.hteContent).contains("note text"));

        note.mBinding.add.performClick();
        // The add button must start Matisse for a result; its request is answered below.
        Intent pick = shadowOf(note).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        // The file holds only three bytes, not a PNG image; the flow under test only needs a path
        // to upload.
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getAbsolutePath());
        // A second copy makes the pick return two paths, so the saved note must gain two image
        // messages.
        File png2 = File.createTempFile("pick", ".png");
        java.nio.file.Files.copy(png.toPath(), png2.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        paths.add(png2.getAbsolutePath());
        shadowOf(note).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // Waits out the uploads of both files before saving.
        Host.idle(1500);

        note.mBinding.baseTitle.ivActionRight.performClick();
        // In the note editor, option1 is labelled with the save text checked here.
        assertEquals("保存", ((android.widget.TextView) Host.dialog().findViewById(R.id.option1_tv)).getText().toString());
        clickInDialog(R.id.option1);
        clickInDialog(R.id.tv_confirm);
        assertTrue(note.isFinishing());
        JsonArray messages = favourites(user).get(0).getAsJsonObject().getAsJsonArray("messageList");
        String saved = messages.toString();
        // Splitting on "type":"11" gives 3 parts only with exactly two image messages; the file
        // name suffix shows that the uploaded names were stored.
        assertTrue(saved, saved.contains("note text") && saved.split("\"type\":\"11\"").length == 3 && saved.contains("_android_online.png"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noteSavesAsImage() throws Exception {
        UserInfoBean user = Host.account("13916000027");
        favourite(user, "1", "picture me");
        toNote(user);
        Main4CollectNoteActivity note = note(user);
        note.mBinding.share.performClick();
        // Sharing saves the note as an image, and this toast confirms it.
        assertEquals("图片保存成功\n", WalletTest.toast());
    }
}

/*
 * Robolectric tests that sign in a fresh account through Host, open the profile settings screen
 * from the me tab, and drive its rows, dialogs and child screens with clicks and typed text. Each
 * test then checks toasts, view text, and the server's copy of the user. The settings, modify and
 * save helpers hold the navigation and the save tap, each with a fixed idle wait. The me and
 * zimUser helpers read state back from the backend and from ZIM. Each test uses its own phone
 * number, and the config keys some tests change are restored after every test.
 */
package com.miberio.online.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.base.BaseWebActivity;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.zim.ZIMManager;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import im.zego.zim.entity.ZIMUserFullInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal info and its edits, password, QR card, teen mode, feedback, notices, about, agreements. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs after every test, so texts that aboutUsShowsPolicyText and
     * agreementAndPrivacyOpenFromProfile put into the shared backend cannot leak into tests that
     * run later.
     */
    @After
    public void resetConfig() {
        Host.backend().setConfig("aboutUs", "关于我们");
        Host.backend().setConfig("userAgreement", "用户协议");
        Host.backend().setConfig("privacyPolicy", "隐私协议");
    }

    static JsonObject me(UserInfoBean user) {
        // Asks the backend directly with the user's token and returns the response's "data"
        // object. Assertions therefore compare the screen with server state, and every call is a
        // fresh request that sees saves made earlier in the same test.
        return Host.call("POST", "/im/user/getUserInfo", user.getToken(), null).getAsJsonObject("data");
    }

    static Main4SettingActivity settings(MainActivity main) {
        // R.id.top is the me-tab row that opens settings. The cast fails at once with
        // ClassCastException if that row starts any other screen.
        return (Main4SettingActivity) WalletTest.openFromMe(main, R.id.top);
    }

    static Main4SettingModifyActivity modify(Main4SettingActivity settings, View row) {
        // Opens the edit screen for one settings row and returns it. The 300 ms idle lets the new
        // screen fill its fields before the test overwrites them.
        row.performClick();
        Main4SettingModifyActivity modify = (Main4SettingModifyActivity) Host.next(settings);
        Host.idle(300);
        return modify;
    }

    static void save(Main4SettingModifyActivity modify) {
        // Saving is the text button on the right of the action bar. The 1000 ms idle lets the
        // request finish and its toast appear before the caller asserts.
        modify.mBinding.baseTitle.tvActionBarRightText.performClick();
        Host.idle(1000);
    }

    static ZIMUserFullInfo zimUser(UserInfoBean user) {
        // A one-element array lets the callback lambda hand back its result, since a captured
        // local cannot be assigned.
        ZIMUserFullInfo[] found = new ZIMUserFullInfo[1];
        ZIMManager.sharedInstance().queryUsersInfo(Collections.singletonList(user.getUserid() + ""),
                (users, errors, error) -> found[0] = users.isEmpty() ? null : users.get(0));
        // The 300 ms idle gives the ZIM callback time to run. If it has not run, or the query
        // found no users, null is returned and the caller's field access throws.
        Host.idle(300);
        return found[0];
    }

    static File png() throws IOException {
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The file only has to exist and end in .png; its three bytes are never checked by the
            // test.
            out.write(new byte[]{1, 2, 3});
        }
        return png;
    }

    @Test
    public void personalInfoShowsProfile() throws Exception {
        UserInfoBean user = Host.account("13916000030");
        Main4SettingActivity settings = settings(Host.startSignedIn(user));
        assertEquals("个人信息", settings.mBinding.baseTitle.tvActionBar.getText().toString());
        assertEquals(me(user).get("myId").getAsString(), settings.mBinding.idTv.getText().toString());
        assertEquals(me(user).get("nickName").getAsString(), settings.mBinding.nicknameTv.getText().toString());
        // The phone row must show exactly the number the account was created with.
        assertEquals("13916000030", settings.mBinding.phoneResult.getText().toString());
        assertEquals("未绑定", settings.mBinding.wxTv.getText().toString());
    }

    @Test
    public void avatarIsPickedUploadedAndSet() throws Exception {
        UserInfoBean user = Host.account("13916000031");
        Main4SettingActivity settings = settings(Host.startSignedIn(user));
        settings.mBinding.header.performClick();
        // The first tap has no read permission; Host.refusePermissions denies the request, so the
        // toast appears instead of the picker.
        Host.refusePermissions(settings);
        assertEquals("没有权限无法读取相册\n", WalletTest.toast());
        // With the permission granted through Robolectric's shadow application, the second tap
        // starts the Matisse picker for a result, which is read back next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        settings.mBinding.header.performClick();
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png().getAbsolutePath());
        // Returns the temp file as the picker's selection, as if the user chose it. The 2000 ms
        // idle covers the upload and the profile update that follow.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        Host.idle(2000);
        String headImg = me(user).get("headImg").getAsString();
        // The URL is the failure message, so a mismatch prints it. Only the suffix is checked,
        // because the server chooses the rest of the name.
        assertTrue(headImg, headImg.endsWith("_android_online.png"));
        assertEquals(headImg, zimUser(user).userAvatarUrl);
    }

    @Test
    public void nicknameChangesOnServerAndInZim() throws Exception {
        UserInfoBean user = Host.account("13916000032");
        Main4SettingActivity settings = settings(Host.startSignedIn(user));
        Main4SettingModifyActivity modify = modify(settings, settings.mBinding.nickname);
        // An empty nickname is rejected on the device with a toast, before any save reaches the
        // server.
        modify.mBinding.edt1.setText("");
        save(modify);
        assertEquals("昵称不能为空\n", WalletTest.toast());
        modify.mBinding.edt1.setText("Neo");
        save(modify);
        assertEquals("修改成功\n", WalletTest.toast());
        // A successful nickname save closes the edit screen.
        assertTrue(modify.isFinishing());
        assertEquals("Neo", me(user).get("nickName").getAsString());
        // The new nickname must also reach the ZIM user record, not only the backend.
        assertEquals("Neo", zimUser(user).baseInfo.userName);
    }

    @Test
    public void accountIdMustBeLettersAndDigitsAndFree() throws Exception {
        UserInfoBean other = Host.account("13916000033");
        UserInfoBean user = Host.account("13916000034");
        Main4SettingActivity settings = settings(Host.startSignedIn(user));
        Main4SettingModifyActivity modify = modify(settings, settings.mBinding.setid);
        // The id editor opens prefilled with the user's current id and shows the format rule.
        assertEquals(me(user).get("myId").getAsString(), modify.mBinding.edt1.getText().toString());
        assertTrue(Host.texts(modify).contains("ID需由8-16位字母加数字组成"));
        // "abcdefgh" has eight letters but no digit, and "abc1234" below is only seven characters;
        // both break the 8-16 letters-and-digits rule and get the same toast.
        modify.mBinding.edt1.setText("abcdefgh");
        save(modify);
        assertEquals("ID需由8-16位字母加数字组成\n", WalletTest.toast());
        modify.mBinding.edt1.setText("abc1234");
        save(modify);
        assertEquals("ID需由8-16位字母加数字组成\n", WalletTest.toast());
        // The other account's id passes the format check but is refused by the server as already
        // taken.
        modify.mBinding.edt1.setText(me(other).get("myId").getAsString());
        save(modify);
        assertEquals("操作异常：该ID已被使用\n", WalletTest.toast());
        modify.mBinding.edt1.setText("neo12345");
        save(modify);
        assertEquals("修改成功\n", WalletTest.toast());
        // Unlike the nickname editor, the id editor stays open after a successful save.
        assertFalse(modify.isFinishing());
        assertEquals("neo12345", me(user).get("myId").getAsString());
    }

    @Test
    public void signatureMayBeSetAndCleared() throws Exception {
        UserInfoBean user = Host.account("13916000035");
        Main4SettingActivity settings = settings(Host.startSignedIn(user));
        Main4SettingModifyActivity modify = modify(settings, settings.mBinding.signature);
        modify.mBinding.edt2.setText("hello world");
        save(modify);
        assertEquals("修改成功\n", WalletTest.toast());
        assertEquals("hello world", me(user).get("remark").getAsString());
        // Clearing the signature is allowed and is stored as an empty remark rather than rejected.
        modify.mBinding.edt2.setText("");
        save(modify);
        assertEquals("", me(user).get("remark").getAsString());
    }

    @Test
    public void sexIsChosenInDialog() throws Exception {
        UserInfoBean user = Host.account("13916000036");
        Main4SettingActivity settings = settings(Host.startSignedIn(user));
        settings.mBinding.sex.performClick();
        // As the assertions show, tv_select2 picks 女 and tv_select1 picks 男. The 1500 ms idle
        // covers the save and the refresh of the result row.
        Host.dialog().findViewById(R.id.tv_select2).performClick();
        Host.idle(1500);
        assertEquals("女", settings.mBinding.sexResult.getText().toString());
        settings.mBinding.sex.performClick();
        Host.dialog().findViewById(R.id.tv_select1).performClick();
        Host.idle(1500);
        assertEquals("男", settings.mBinding.sexResult.getText().toString());
    }

    @Test
    public void regionIsPickedFromLocations() throws Exception {
        UserInfoBean user = Host.account("13916000037");
        Main4SettingActivity settings = settings(Host.startSignedIn(user));
        // The region picker opens inside the settings window rather than as a new activity. Every
        // view in the decor tree with the text 确定 is collected, and the last match is tapped.
        settings.mBinding.address.performClick();
        View decor = settings.getWindow().getDecorView();
        ArrayList<View> submit = new ArrayList<>();
        decor.findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(submit.size() - 1).performClick();
        Host.idle(1500);
        // Nothing is scrolled before confirming, so this is the picker's initial choice; the
        // server keeps only the district in "area".
        assertTrue(settings.mBinding.addressResult.getText().toString().startsWith("浙江省 杭州市 上城区"));
        assertEquals("上城区", me(user).get("area").getAsString());
    }

    @Test
    public void passwordNeedsCodeRulesAndTwoEqualEntries() throws Exception {
        String phone = "13916000038";
        UserInfoBean user = Host.account(phone);
        Main4SettingActivity settings = settings(Host.startSignedIn(user));
        settings.mBinding.pwd.performClick();
        Main4SettingModifyPwdActivity pwd = (Main4SettingModifyPwdActivity) Host.next(settings);
        // Submitting before a phone number is typed is refused with a toast.
        pwd.mBinding.register.performClick();
        assertEquals("请先输入手机号\n", WalletTest.toast());
        pwd.mBinding.phone.setText(phone);
        pwd.mBinding.getcode.performClick();
        Host.idle(1000);
        // After a code is sent, the get-code button is disabled.
        assertFalse(pwd.mBinding.getcode.isEnabled());
        // lastCode reads the code the test backend issued for this phone.
        pwd.mBinding.code.setText(Host.backend().lastCode(phone));
        // Eight letters with no digit fail the format rule before the two entries are compared,
        // even though they match.
        pwd.mBinding.pwd.setText("abcdefgh");
        pwd.mBinding.pwd1.setText("abcdefgh");
        pwd.mBinding.register.performClick();
        assertEquals("密码需要8-16位字母+数字组合\n", WalletTest.toast());
        pwd.mBinding.pwd.setText("newpass99");
        pwd.mBinding.pwd1.setText("newpass98");
        pwd.mBinding.register.performClick();
        assertEquals("两次密码不一致，请重新输入\n", WalletTest.toast());
        pwd.mBinding.pwd1.setText("newpass99");
        // Appending a digit makes the code wrong. The server rejects it, and the screen stays open
        // so the user can retry.
        pwd.mBinding.code.setText(Host.backend().lastCode(phone) + "9");
        pwd.mBinding.register.performClick();
        Host.idle(1000);
        assertEquals("操作异常：验证码错误\n", WalletTest.toast());
        assertFalse(pwd.isFinishing());
        pwd.mBinding.code.setText(Host.backend().lastCode(phone));
        pwd.mBinding.register.performClick();
        Host.idle(1000);
        assertEquals("修改成功！\n", WalletTest.toast());
        assertTrue(pwd.isFinishing());
        // A direct login with the new password and code 200 proves the change reached the server.
        assertEquals(200, Host.call("GET", "/im/user/login?passwd=newpass99&phone=" + phone, null, null).get("code").getAsInt());
    }

    @Test
    public void qrCardShowsIdAndSaves() throws Exception {
        UserInfoBean user = Host.account("13916000039");
        Main4SettingActivity settings = settings(Host.startSignedIn(user));
        settings.mBinding.qr.performClick();
        Dialog card = Host.dialog();
        assertNotNull(card);
        // The QR card dialog must show the user's current myId somewhere in its view tree.
        assertTrue(Host.texts(card.getWindow().getDecorView()).contains(me(user).get("myId").getAsString()));
        card.findViewById(R.id.save).performClick();
        // Saving needs storage and camera permissions; refused, it shows the missing-permission
        // toast and saves nothing.
        Host.refusePermissions(settings);
        assertEquals("缺少必要权限,请授予权限", ShadowToast.getTextOfLatestToast());
        // Once both permissions are granted, tapping save again stores the image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        card.findViewById(R.id.save).performClick();
        Host.idle(500);
        assertEquals("图片已保存到手机", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teenModeNeedsAgreementThenToggles() throws Exception {
        Main4SettingActivity settings = settings(Host.startSignedIn(Host.account("13916000040")));
        settings.mBinding.youngMode.performClick();
        YoungModeActivity young = (YoungModeActivity) Host.next(settings);
        // Turning the mode on before the agreement checkbox is ticked is refused.
        young.mBinding.isYong.performClick();
        assertEquals("请先勾选青少年模式说明协议\n", WalletTest.toast());
        young.mBinding.youngAgreement.performClick();
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).startsWith("青少年模式\n开启青少年模式后"));
        // Confirming the agreement dialog ticks the checkbox, which unlocks the toggle.
        Host.dialog().findViewById(R.id.tv_permission_confirm).performClick();
        assertTrue(young.mBinding.checkbox.isChecked());
        young.mBinding.isYong.performClick();
        assertEquals("开启成功\n", WalletTest.toast());
        // The mode is held on the BaseApplication singleton, and the button label flips with it.
        assertTrue(BaseApplication.getInstance().getYoung());
        assertEquals("关闭青少年模式", young.mBinding.isYong.getText().toString());
        young.mBinding.isYong.performClick();
        assertEquals("关闭成功\n", WalletTest.toast());
        assertFalse(BaseApplication.getInstance().getYoung());
        assertEquals("开启青少年模式", young.mBinding.isYong.getText().toString());
    }

    @Test
    public void feedbackIsSentWithin140Characters() throws Exception {
        MainActivity main = Host.startSignedIn(Host.account("13916000041"));
        Main4FeedbackActivity feedback = (Main4FeedbackActivity) WalletTest.openFromMe(main, R.id.feedback);
        feedback.mBinding.commit.performClick();
        assertEquals("请输入您的意见！\n", WalletTest.toast());
        // A new char[141] holds 141 '\0' characters; replacing them gives 141 x's, one past the
        // 140 limit.
        feedback.mBinding.edt.setText(new String(new char[141]).replace('\0', 'x'));
        feedback.mBinding.commit.performClick();
        assertEquals("上限140字！\n", WalletTest.toast());
        feedback.mBinding.edt.setText("please add dark mode");
        // "please add dark mode" is 20 characters, so the counter reads 20/140.
        assertEquals("20/140", feedback.mBinding.num.getText().toString());
        feedback.mBinding.commit.performClick();
        Host.idle(1000);
        assertEquals("提交成功！\n", WalletTest.toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void noticesShowUnreadMarksUntilOpened() throws Exception {
        // Other tests may add notices to the shared backend, so the list is only required to hold
        // at least two.
        Host.backend().addNotice("notice one", "first body", "");
        Host.backend().addNotice("notice two", "<p>second body</p>", "");
        MainActivity main = Host.startSignedIn(Host.account("13916000042"));
        Main4NoticeActivity notices = (Main4NoticeActivity) WalletTest.openFromMe(main, R.id.notice);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter().getItemCount() >= 2);
        assertTrue(Host.texts(list).contains("notice two"));
        // Row 0 is the notice added last ("notice two"), and it starts with its unread mark
        // showing.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.read).getVisibility());
        list.getChildAt(0).performClick();
        BaseWebActivity detail = (BaseWebActivity) Host.next(notices);
        Host.idle(1000);
        assertEquals("公告详情", ((TextView) detail.findViewById(R.id.tv_action_bar)).getText().toString());
        assertEquals("notice two", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.content_wv).getVisibility());
        // Pausing and resuming the list screen makes it reload. After that, the opened notice has
        // lost its mark and the unopened one keeps it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(notices);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(notices);
        Host.idle(1000);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.read).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.read).getVisibility());
    }

    @Test
    public void aboutUsShowsPolicyText() throws Exception {
        // resetConfig restores this text after the test.
        Host.backend().setConfig("aboutUs", "about this app");
        MainActivity main = Host.startSignedIn(Host.account("13916000043"));
        BaseWebActivity about = (BaseWebActivity) WalletTest.openFromMe(main, R.id.about);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_action_bar)).getText().toString());
        assertEquals("about this app", ((TextView) about.findViewById(R.id.content_tv)).getText().toString());
    }

    @Test
    public void agreementAndPrivacyOpenFromProfile() throws Exception {
        Host.backend().setConfig("userAgreement", "agreement text");
        Host.backend().setConfig("privacyPolicy", "privacy text");
        MainActivity main = Host.startSignedIn(Host.account("13916000044"));
        AgreementActivity agreement = (AgreementActivity) WalletTest.openFromMe(main, R.id.agreement);
        assertEquals("用户协议", agreement.mBinding.baseTitle.tvActionBar.getText().toString());
        // The binding's text field is cast to TextView to read the text the screen loaded from
        // config.
        assertEquals("agreement text", ((TextView) agreement.mBinding.text).getText().toString());
        AgreementActivity privacy = (AgreementActivity) WalletTest.openFromMe(main, R.id.privacy);
        assertEquals("隐私协议", privacy.mBinding.baseTitle.tvActionBar.getText().toString());
        assertEquals("privacy text", ((TextView) privacy.mBinding.text).getText().toString());
    }
}

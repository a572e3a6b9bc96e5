/*
 * Runs the account flows against the backend from Host.backend(), checking toasts, the next
 * started screen and what BaseApplication has stored. login1() marks the agreement as accepted and
 * launches the app to reach Login1Activity. codeLogin() runs the SMS-code path up to the final
 * login tap, reading the sent code from the backend. toast(), get() and profileTab() are static
 * helpers the tests share.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.fragment.Main4fragment;
import com.miberio.online.sp.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, registering, binding, the agreement screens, expiry, logout and deletion. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set before each test; used to read the last sent code, a phone's user id and a user's token.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = Host.backend();
    }

    /** The app's start after the first-run agreement was accepted once: the login screen. */
    static Login1Activity login1() throws Exception {
        // Setting the flag to false makes the launch skip the first-run dialog.
        SpUtil.setBoolean(BaseApplication.getInstance(), "first_agree_permission", false);
        Activity loading = Host.launch(null);
        Host.idle(1200);
        return (Login1Activity) Host.next(loading);
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown; otherwise it reads tv_message from the toast's own
        // view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** A request to the backend as another device would send it. */
    static JsonObject get(String path, String token) {
        // A null token sends the request without a session, as for login.
        return Host.call("GET", path, token, null);
    }

    private static String storedToken() {
        UserInfoBean stored = BaseApplication.getInstance().readUserInfo();
        // Null when nothing is stored, as after logout.
        return stored == null ? null : stored.getToken();
    }

    @Test
    public void loginScreenRefusesEmptyPasswordAndMissingTick() throws Exception {
        Login1Activity login = login1();
        login.mBinding.phone.setText("13911000001");
        login.mBinding.login.performClick();
        // The empty password is refused before the agreement tick is checked.
        assertEquals("密码不能为空", toast());
        Host.idle(1100);
        login.mBinding.pwd.setText("abcd1234");
        login.mBinding.login.performClick();
        assertEquals("请先勾选用户协议和隐私政策", toast());
        Host.idle(1000);
        // Neither refusal starts a screen.
        assertNull(Host.next(login));
    }

    @Test
    public void passwordLoginOpensMain() throws Exception {
        UserInfoBean user = Host.account("13911000002");
        Login1Activity login = login1();
        // The phone keeps its spaces, yet the second attempt logs in, so the entry is expected to
        // work with the spaces around it.
        login.mBinding.phone.setText(" 13911000002 ");
        login.mBinding.pwd.setText("abcd9999");
        login.mBinding.tvAgreement.performClick();
        login.mBinding.login.performClick();
        Host.idle(1100);
        // The wrong password is refused by the server, not on the screen.
        assertEquals("账号或密码错误", toast());

        login.mBinding.pwd.setText("abcd1234");
        login.mBinding.login.performClick();
        Host.idle(1000);
        assertTrue(Host.next(login) instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals(user.getUserid(), BaseApplication.getInstance().readUserInfo().getUserid());
    }

    private Login2Activity codeLogin(String phone) throws Exception {
        Login1Activity login = login1();
        login.mBinding.phoneLogin.performClick();
        Login2Activity code = (Login2Activity) Host.next(login);
        code.mBinding.phone.setText(phone);
        code.mBinding.getcode.performClick();
        Host.idle(1100);
        assertEquals("验证码已发送", toast());
        assertFalse(code.mBinding.getcode.isEnabled());
        String sent = backend.lastCode(phone);
        // The wrong code is whichever of two values differs from the sent one: if "000000" was
        // sent, "111111" is typed, otherwise "000000".
        code.mBinding.code.setText("000000".equals(sent) ? "111111" : "000000");
        code.mBinding.tvAgreement.performClick();
        code.mBinding.login.performClick();
        Host.idle(1100);
        assertEquals("验证码错误", toast());
        assertNull("a wrong code stays on this screen", Host.next(code));
        // The correct code is typed last; callers check which screen it opens.
        code.mBinding.code.setText(sent);
        code.mBinding.login.performClick();
        Host.idle(1000);
        return code;
    }

    @Test
    public void codeLoginOfRegisteredUserOpensMain() throws Exception {
        UserInfoBean user = Host.account("13911000003");
        Login2Activity code = codeLogin("13911000003");
        assertTrue(Host.next(code) instanceof MainActivity);
        assertEquals(user.getUserid(), BaseApplication.getInstance().readUserInfo().getUserid());
    }

    @Test
    public void codeLoginOfNewUserAsksForInvitationCode() throws Exception {
        UserInfoBean inviter = Host.account("13911000004");
        String invitationCode = get("/im/user/generateInvitationCode?userId=" + inviter.getUserid(), inviter.getToken())
                .getAsJsonObject("data").get("invitationCode").getAsString();
        Login2Activity code = codeLogin("13911000005");
        LoginInvitationActivity invitation = (LoginInvitationActivity) Host.next(code);
        // Until the invitation step ends, only the token is stored, so the stored user id is 0.
        assertEquals("only the token is kept until this step ends", 0, BaseApplication.getInstance().readUserInfo().getUserid());

        // An unknown code is refused and the screen stays.
        invitation.mBinding.invitationCode.setText("NOSUCH00");
        invitation.mBinding.binding.performClick();
        Host.idle(1100);
        assertEquals("邀请码不存在", toast());
        invitation.mBinding.invitationCode.setText(invitationCode);
        invitation.mBinding.binding.performClick();
        Host.idle(1000);
        assertTrue(Host.next(invitation) instanceof MainActivity);
        // Reaching MainActivity also finishes the code-login screen.
        assertTrue(code.isFinishing());
        assertEquals(backend.userIdOf("13911000005"), BaseApplication.getInstance().readUserInfo().getUserid());
    }

    @Test
    public void newUserMaySkipTheInvitationCode() throws Exception {
        Login2Activity code = codeLogin("13911000012");
        LoginInvitationActivity invitation = (LoginInvitationActivity) Host.next(code);
        // going skips the invitation code, and the account is still created.
        invitation.mBinding.going.performClick();
        assertTrue(Host.next(invitation) instanceof MainActivity);
        assertTrue(code.isFinishing());
        assertEquals(backend.userIdOf("13911000012"), BaseApplication.getInstance().readUserInfo().getUserid());
    }

    @Test
    public void wechatLoginWithoutWeChatSaysSo_andItsAnswerOpensBinding() throws Exception {
        Login1Activity login = login1();
        login.mBinding.tvAgreement.performClick();
        login.mBinding.wechatLogin.performClick();
        // No WeChat app exists under Robolectric, so the tap only shows a toast.
        assertEquals("请安装微信客户端", toast());

        // Once the WeChat answer is delivered, the login screen starts LoginBindingActivity with
        // the user bean. The token stored by then is that user's.
        PaymentTest.weChatAnswers("wx-13911000006");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginBindingActivity.class.getName(), next.getComponent().getClassName());
        UserInfoBean wechatUser = (UserInfoBean) next.getSerializableExtra("UserInfoBean");
        assertEquals(wechatUser.getToken(), storedToken());
    }

    @Test
    public void bindingPhoneAfterWeChatOpensMain() throws Exception {
        Login1Activity login = login1();
        login.mBinding.tvAgreement.performClick();
        login.mBinding.wechatLogin.performClick();
        PaymentTest.weChatAnswers("wx-13911000007");
        LoginBindingActivity binding = (LoginBindingActivity) Host.next(login);
        UserInfoBean wechatUser = (UserInfoBean) binding.getIntent().getSerializableExtra("UserInfoBean");

        binding.mBinding.phone.setText("13911000007");
        binding.mBinding.getcode.performClick();
        Host.idle(1100);
        // Binding without a code is refused on the screen.
        binding.mBinding.binding.performClick();
        assertEquals("请先输入验证码", toast());
        Host.idle(1100);
        binding.mBinding.code.setText(backend.lastCode("13911000007"));
        binding.mBinding.binding.performClick();
        Host.idle(1000);
        assertTrue(Host.next(binding) instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals(wechatUser.getUserid(), BaseApplication.getInstance().readUserInfo().getUserid());
        // After binding, the phone maps on the server to the WeChat user's id.
        assertEquals(wechatUser.getUserid(), backend.userIdOf("13911000007"));
    }

    @Test
    public void registrationRefusesMismatchedPasswordsThenRegisters() throws Exception {
        Login1Activity login = login1();
        login.mBinding.baseTitle.tvActionBarRightText.performClick();
        LoginRegisterActivity register = (LoginRegisterActivity) Host.next(login);
        register.mBinding.phone.setText("13911000008");
        register.mBinding.getcode.performClick();
        Host.idle(1100);
        register.mBinding.code.setText(backend.lastCode("13911000008"));
        register.mBinding.pwd.setText("abcd1234");
        // The second password swaps the last two digits, enough to fail the match.
        register.mBinding.pwd1.setText("abcd1243");
        register.mBinding.register.performClick();
        assertEquals("两次密码不一致，请重新输入", toast());
        Host.idle(1100);
        // A user id of 0 means no account was made for the phone.
        assertEquals(0, backend.userIdOf("13911000008"));

        register.mBinding.pwd1.setText("abcd1234");
        register.mBinding.register.performClick();
        Host.idle(1000);
        assertEquals("注册成功", toast());
        assertTrue(register.isFinishing());
        // The new account can log in with the password, and the server answers code 200.
        assertEquals(200, get("/im/user/login?passwd=abcd1234&phone=13911000008", null).get("code").getAsInt());
    }

    private static AgreementActivity follow(Activity from) {
        AgreementActivity agreement = (AgreementActivity) Host.next(from);
        Host.idle(1000);
        return agreement;
    }

    @Test
    public void agreementAndPrivacyOpenFromLoginAndFromTheFirstRunDialog() throws Exception {
        Activity loading = Host.launch(null);
        Dialog dialog = Host.dialog();
        TextView content = dialog.findViewById(R.id.tv_permission_content);
        // Collects the clickable spans in the dialog text; span 1 opens the privacy screen, as the
        // next assertion shows.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        links[1].onClick(content);
        AgreementActivity privacy = follow(loading);
        assertEquals("隐私协议", privacy.mBinding.text.getText().toString());

        dialog.findViewById(R.id.tv_permission_confirm).performClick();
        Host.idle(1200);
        // Accepting the dialog leads to the login screen, whose tv1 opens the user agreement.
        Login1Activity login = (Login1Activity) Host.next(loading);
        login.mBinding.tv1.performClick();
        AgreementActivity agreement = follow(login);
        assertEquals("用户协议", agreement.mBinding.baseTitle.tvActionBar.getText().toString());
        assertEquals("用户协议", agreement.mBinding.text.getText().toString());
    }

    @Test
    public void expiredSessionAsksToLogInAgain() throws Exception {
        UserInfoBean user = Host.account("13911000009");
        MainActivity main = Host.startSignedIn(user);
        get("/im/user/logout?token=" + user.getToken(), null);

        // The invite tap sends a request with the dead token, which brings up the expiry dialog.
        profileTab(main).findViewById(R.id.invite).performClick();
        Host.idle(1000);
        Dialog dialog = Host.dialog();
        assertEquals("登录已失效，请重新登录", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Host.next(main) instanceof Login1Activity);
        assertTrue(main.isFinishing());
        // Confirming clears the stored user and opens the login screen.
        assertNull(BaseApplication.getInstance().readUserInfo());

        // signed in again, then a login on another device: the other text, and 退出 opens no screen
        String login = "/im/user/login?passwd=abcd1234&phone=13911000009";
        MainActivity again = Host.startSignedIn(new Gson().fromJson(get(login, null).get("data"), UserInfoBean.class));
        get(login, null);
        profileTab(again).findViewById(R.id.invite).performClick();
        Host.idle(1000);
        dialog = Host.dialog();
        assertEquals("该账号已在别的设备登录，请确认是否本人登录", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Cancelling finishes the main screen without starting another one and still clears the
        // stored user.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertNull(Host.next(again));
        assertTrue(again.isFinishing());
        assertNull(BaseApplication.getInstance().readUserInfo());
    }

    /** Tab 4 of the main screen, shown: the profile fragment's view. */
    static View profileTab(MainActivity main) {
        main.mBinding.llTab4.performClick();
        // Looks for the profile fragment among the attached fragments after the tab tap; returns
        // null if it is not attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Main4fragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        UserInfoBean user = Host.account("13911000010");
        Activity settings = SettingsTest.settings(Host.startSignedIn(user));
        settings.findViewById(R.id.logout).performClick();
        Host.idle(1000);
        assertTrue(Host.next(settings) instanceof Login1Activity);
        assertNull(BaseApplication.getInstance().readUserInfo());
        // Logout also removes the user's token on the server.
        assertNull(backend.tokenOf(user.getUserid()));
    }

    @Test
    public void accountDeletionRemovesTheAccountAndOpensLogin() throws Exception {
        UserInfoBean user = Host.account("13911000011");
        Activity settings = SettingsTest.settings(Host.startSignedIn(user));
        settings.findViewById(R.id.logoff).performClick();
        Host.idle(1500);
        assertTrue(Host.next(settings) instanceof Login1Activity);
        assertNull(BaseApplication.getInstance().readUserInfo());
        // Deletion leaves no user id for the phone on the server.
        assertEquals(0, backend.userIdOf("13911000011"));
    }
}

/*
 * Launches the app through Host.launch and checks the first-run agreement dialog. Declining exits,
 * accepting leads to Login1Activity, a later launch skips the dialog, and a link's channelId
 * reaches the registration form. acceptAndFollow confirms the dialog and returns the screen
 * started next.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.miberio.online.Host;
import com.miberio.online.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The launch, the agreement and the invitation code a link brings. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Before
    public void setUp() {
        // Host.backend() is called only for what it sets up; its return value is not needed here.
        Host.backend();
    }

    private Activity acceptAndFollow(Activity loading) {
        Dialog dialog = Host.dialog();
        assertNotNull("the first launch shows the agreement", dialog);
        dialog.findViewById(R.id.tv_permission_confirm).performClick();
        Host.idle(1200);
        return Host.next(loading);
    }

    @Test
    public void firstLaunchShowsAgreementThenLogin_secondLaunchGoesStraightToLogin() throws Exception {
        Activity declined = Host.launch(null);
        SecurityManager before = System.getSecurityManager();
        // The replacement security manager turns System.exit into a SecurityException so the test
        // keeps running. Its empty checkPermission lets every other check pass, and the finally
        // block restores the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            Host.dialog().findViewById(R.id.tv_permission_cancel).performClick();
            fail("declining the agreement exits the app");
        } catch (SecurityException exit) {
            assertTrue(declined.isFinishing());
        } finally {
            System.setSecurityManager(before);
        }
        assertNull(Host.next(declined));

        // ShadowDialog.reset clears the dialog seen on the earlier launch, so Host.dialog reports
        // only dialogs from the next launch.
        ShadowDialog.reset();
        Activity loading = Host.launch(null);
        assertTrue(loading instanceof Loading_Activity);
        assertTrue(acceptAndFollow(loading) instanceof Login1Activity);

        ShadowDialog.reset();
        // The agreement was accepted on the previous launch, so no dialog shows and the app goes
        // straight to login.
        Activity again = Host.launch(null);
        Host.idle(1200);
        assertNull("no agreement on the second launch", Host.dialog());
        assertTrue(Host.next(again) instanceof Login1Activity);
    }

    @Test
    public void linkWithChannelIdFillsTheInvitationCode() throws Exception {
        // The channelId query value from the launch link must come out in the invitation-code
        // field of the registration form.
        Activity loading = Host.launch("https://link.example/app?channelId=INV42");
        Activity login = acceptAndFollow(loading);
        login.findViewById(R.id.tv_action_bar_rightText).performClick();
        Activity register = Host.next(login);
        assertTrue(register instanceof LoginRegisterActivity);
        assertEquals("INV42", ((EditText) register.findViewById(R.id.invitation_code)).getText().toString());
    }
}

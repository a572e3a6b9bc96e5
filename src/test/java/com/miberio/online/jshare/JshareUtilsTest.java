/*
 * Calls JshareUtils.showBroadView on a started AgreementActivity, then inspects the dialog it
 * opens; the first child of its content view holds one item per platform. Clicking the last item
 * must produce exactly one callback on the given PlatActionListener, and in this environment that
 * callback is an error.
 */
package com.miberio.online.jshare;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.miberio.online.Host;
import com.miberio.online.activity.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.jiguang.share.android.api.PlatActionListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** JshareUtils, which nothing in the app starts: its board lists the platforms and hands the chosen one to JShare. */
@RunWith(RobolectricTestRunner.class)
public class JshareUtilsTest {

    @Test
    public void boardListsPlatformsAndTheChosenOneAnswers() {
        Host.backend();
        Activity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // Each callback appends one tagged entry. The list's size therefore counts the callbacks,
        // and its first entry shows which kind arrived.
        List<String> answers = new ArrayList<>();
        new JshareUtils().showBroadView(activity, "标题", "内容", "http://share.example/app", "", new PlatActionListener() {
            @Override
            public void onComplete(String platform, int action, HashMap<String, Object> data) {
                answers.add("complete " + platform);
            }

            @Override
            public void onError(String platform, int action, int errorCode, Throwable error) {
                answers.add("error " + platform);
            }

            @Override
            public void onCancel(String platform, int action) {
                answers.add("cancel " + platform);
            }
        });
        // The board is the dialog Host reports after showBroadView. Its content view's first child
        // is taken as the container of platform items.
        Dialog board = Host.dialog();
        ViewGroup grid = (ViewGroup) board.getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup items = (ViewGroup) grid.getChildAt(0);
        // WechatFavorite and SinaWeiboMessage are left out of the eleven
        assertEquals(9, items.getChildCount());
        // Checked by text as well, since the count alone would not tell which two platforms were
        // dropped.
        assertFalse(Host.texts(items).contains("WechatFavorite"));
        View last = items.getChildAt(items.getChildCount() - 1);
        last.performClick();
        Host.idle(300);
        // Exactly one answer must come back, and it must be an error. A completion or cancel from
        // that platform, or a second callback, fails the test.
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).startsWith("error "));
    }
}

/*
 * Robolectric tests for the my-circles list reached from the Me tab. myCircles signs a user in and
 * opens the screen, and circle reads one row as its title and follow-button label joined by a
 * space, so each assertion compares a single string. The first test clicks a row's follow button
 * twice and expects the label to go from 关注 to 已关注 and back. The second test seeds a circle, a
 * demand in it and a follow through the backend and API helpers as another account, then has a
 * third account open that circle's detail page and check its name, counters and description.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.widget.TextView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.base.BaseWebActivity;
import com.miberio.online.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.miberio.online.activity.BusinessSteps.api;
import static com.miberio.online.activity.BusinessSteps.row;
import static org.junit.Assert.assertEquals;

/** My circles with follow and unfollow, and a circle's detail page. */
@RunWith(RobolectricTestRunner.class)
public class MyCircleTest {

    private static Main4MyCircleActivity myCircles(UserInfoBean user) throws Exception {
        // The cast expects the mycircle entry of the Me tab to open a Main4MyCircleActivity; any
        // other screen fails here with a ClassCastException.
        return (Main4MyCircleActivity) WalletTest.openFromMe(Host.startSignedIn(user), R.id.mycircle);
    }

    /** Row i's title and follow button. */
    private static String circle(Main4MyCircleActivity circles, int i) {
        // Looks the row up once for each of the two views and joins them with one space, so a
        // title 技术交流 with label 关注 gives "技术交流 关注".
        return ((TextView) row(circles.mBinding.recyclerView, i).findViewById(R.id.title)).getText() + " "
                + ((TextView) row(circles.mBinding.recyclerView, i).findViewById(R.id.interest)).getText();
    }

    @Test
    public void followAndUnfollowACircle() throws Exception {
        Main4MyCircleActivity circles = myCircles(Host.account("13915000401"));
        assertEquals("技术交流 关注", circle(circles, 0));
        assertEquals("生活服务 关注", circle(circles, 1));
        // Only row 1's button is clicked; the next checks expect row 0 unchanged and row 1 alone
        // switched to 已关注.
        row(circles.mBinding.recyclerView, 1).findViewById(R.id.interest).performClick();
        Host.idle(1000);
        assertEquals("技术交流 关注", circle(circles, 0));
        assertEquals("生活服务 已关注", circle(circles, 1));
        // A second click on the same button must bring the label back to 关注, so unfollow is
        // covered as well as follow.
        row(circles.mBinding.recyclerView, 1).findViewById(R.id.interest).performClick();
        Host.idle(1000);
        assertEquals("生活服务 关注", circle(circles, 1));
    }

    @Test
    public void circleDetailShowsNameDemandsMembersAndInstructions() throws Exception {
        UserInfoBean other = Host.account("13915000402");
        // The returned circle id goes into the demand body and is also used to find this circle's
        // row in the other account's list below.
        long id = Host.backend().addCircle("读书会", "每月共读一本书");
        api(other, "POST", "/im/requirement/addRequirement", "{\"circleId\":" + id
                + ",\"requirementContent\":\"求一本旧书\",\"districts\":\"[110100]\",\"membershipLevelIds\":\"[1]\"}");
        // Stays 0 if no row on the first page of up to 50 has the circle, and the follow call then
        // goes to followCircle/0/0.
        long userCircle = 0;
        for (com.google.gson.JsonElement row : api(other, "GET", "/im/userCircle/myCircle?pageNum=1&pageSize=50", null)
                .getAsJsonObject("data").getAsJsonArray("rows")) {
            // Rows carry both a circleId and a separate userCircleId; the follow call takes the
            // latter, so the loop maps one to the other.
            if (row.getAsJsonObject().get("circleId").getAsLong() == id) {
                userCircle = row.getAsJsonObject().get("userCircleId").getAsLong();
            }
        }
        api(other, "PUT", "/im/userCircle/followCircle/" + userCircle + "/0", "{}");

        // A third account looks at the circle, so the counts checked below come from the demand
        // and follow made by the other account.
        Main4MyCircleActivity circles = myCircles(Host.account("13915000403"));
        int last = 0;
        // The loop has no upper bound and relies on the new circle being listed; the trailing
        // space keeps a longer name with the same start from matching.
        while (!circle(circles, last).startsWith("读书会 ")) {
            last++;
        }
        row(circles.mBinding.recyclerView, last).performClick();
        Activity detail = Host.next(circles);
        Host.idle(1000);
        // Compared with equals on the class, so the detail page must be a BaseWebActivity itself
        // and not a subclass.
        assertEquals(BaseWebActivity.class, detail.getClass());
        assertEquals("读书会", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        // One demand was posted and one follow made above, which these two counters are expected
        // to show.
        assertEquals("1条进行中的需求", ((TextView) detail.findViewById(R.id.num1)).getText().toString());
        assertEquals("1群成员", ((TextView) detail.findViewById(R.id.num2)).getText().toString());
        assertEquals("每月共读一本书", ((TextView) detail.findViewById(R.id.content_tv)).getText().toString());
    }
}

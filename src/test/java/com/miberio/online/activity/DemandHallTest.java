/*
 * Robolectric tests for the business menu behind the centre tab and the four screens it opens: the
 * demand hall, its city and circle filter, a demand's detail, the publish form and my demands.
 * Demands and circles are seeded directly through BusinessSteps.api and Host.backend, posted as
 * other accounts where needed. Then a signed-in main screen drives the screens. Picker screens
 * return their results to the screen that opened them through deliver. The circle and city kept by
 * SPDataHandler decide which demands the hall lists, so tests set that stored state before they
 * open the hall.
 */
package com.miberio.online.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.fragment.FriendCircleTest;
import com.miberio.online.sp.SPDataHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.miberio.online.activity.BusinessSteps.api;
import static com.miberio.online.activity.BusinessSteps.deliver;
import static com.miberio.online.activity.BusinessSteps.find;
import static com.miberio.online.activity.BusinessSteps.row;
import static com.miberio.online.activity.BusinessSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The business menu, the demand hall, its filter, a demand's detail, publishing, my demands. */
@RunWith(RobolectricTestRunner.class)
public class DemandHallTest {

    /** Another user's demand in a circle and city, posted from their own device. */
    static long demand(UserInfoBean by, long circleId, int city, String content, String urls) {
        // The JSON is assembled by hand, so content and urls must contain no quotes or
        // backslashes. districts and membershipLevelIds are sent as strings holding arrays, so
        // city 330100 goes out as "[330100]" and the levels as "[1, 2]".
        api(by, "POST", "/im/requirement/addRequirement", "{\"circleId\":" + circleId + ",\"requirementContent\":\"" + content
                + "\",\"districts\":\"[" + city + "]\",\"membershipLevelIds\":\"[1, 2]\",\"urls\":\"" + urls + "\"}");
        // Reads back the new id as the first row of a one-row page of the poster's own list. This
        // needs that list to put the newest demand first, as myDemandsListOnlyTheUsersOwn shows.
        return api(by, "GET", "/im/requirement/getMyRequirementList?pageNum=1&pageSize=1", null)
                .getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject().get("requirementId").getAsLong();
    }

    /** The demand hall from the business menu, then the detail of the demand with the given content. */
    static Main2DemandHallDetailActivity detail(MainActivity main, String content) {
        Main2DemandHallActivity hall = (Main2DemandHallActivity) menuItem(main, R.id.menu1);
        Host.idle(1200);
        // Walks the rows until one shows the given content. There is no end check, so the content
        // has to be in the hall's list.
        int row = 0;
        while (!content.contentEquals(((TextView) row(hall.mBinding.recyclerView, row).findViewById(R.id.content)).getText())) {
            row++;
        }
        row(hall.mBinding.recyclerView, row).performClick();
        Main2DemandHallDetailActivity detail = (Main2DemandHallDetailActivity) Host.next(hall);
        Host.idle(1200);
        return detail;
    }

    /** Repeat taps on 发布 within a second are dropped: let one pass. */
    private static void secondLater() throws InterruptedException {
        // Sleeps 1050 ms, just over the one second within which a repeat tap is dropped.
        Thread.sleep(1050);
    }

    static Activity menuItem(MainActivity main, int id) {
        // The centre tab opens the menu as a dialog. The item tapped in it starts a screen, which
        // Host.next returns.
        main.mBinding.llTab2.performClick();
        Host.dialog().findViewById(id).performClick();
        return Host.next(main);
    }

    /** The option picker's wheels set to (province, city), then its 确定. */
    private static void pick(Activity screen, int province, int city) {
        // The picker is taken to be the last view added to the window's decor.
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        ViewGroup picker = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        java.util.List<View> found = new java.util.ArrayList<>();
        // The views are collected depth first, so the first NumberPicker found is the province
        // wheel and the second the city wheel.
        collect(picker, found);
        java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
        for (View v : found) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            }
        }
        wheels.get(0).setValue(province);
        wheels.get(1).setValue(city);
        for (View v : found) {
            // Taps every text view reading 确定 found under the picker.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    private static void collect(View v, java.util.List<View> out) {
        if (v instanceof NumberPicker || v instanceof TextView) {
            out.add(v);
        }
        // A NumberPicker is collected but not opened up, so its own inner text views never reach
        // the list.
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static String rows(Main2DemandHallActivity hall) {
        StringBuilder out = new StringBuilder();
        // Scrolls to and binds each adapter row in turn, one content per output line, for example
        // "深圳的旧书\n" for a single row.
        for (int i = 0; i < hall.mCommonAdapter.getItemCount(); i++) {
            out.append(((TextView) row(hall.mBinding.recyclerView, i).findViewById(R.id.content)).getText()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void centreTabShowsTheMenuWhoseItemsOpenTheFourScreens() throws Exception {
        MainActivity main = Host.startSignedIn(Host.account("13915000001"));
        main.mBinding.llTab2.performClick();
        Dialog menu = Host.dialog();
        assertNotNull(menu);
        int[] items = {R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4};
        Class<?>[] screens = {Main2DemandHallActivity.class, Main2ReleaseDemandActivity.class,
                Main2TradingCenterActivity.class, Main2VisitorCenterActivity.class};
        // Each item must start its screen while the menu stays showing. getNextStartedActivity
        // takes the intent off the queue, so each pass reads only its own.
        for (int i = 0; i < items.length; i++) {
            menu.findViewById(items[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertTrue("the menu stays open", menu.isShowing());
        }
        // A tap on the empty area dismisses the menu, and no dialog is left.
        menu.findViewById(R.id.view_empty).performClick();
        assertNull(Host.dialog());
    }

    @Test
    public void hallListsOnlyDemandsOfTheSavedCircleAndCity() throws Exception {
        UserInfoBean other = Host.account("13915000003");
        long circle = Host.backend().addCircle("二手交易", "闲置物品");
        // Two demands in the same circle but different cities. Only the one in 440300, the saved
        // city, should be listed.
        demand(other, circle, 330100, "杭州的旧书", "");
        demand(other, circle, 440300, "深圳的旧书", "");
        MainActivity main = Host.startSignedIn(Host.account("13915000004"));
        com.miberio.online.beans.MyCircleBean.RowsBean saved = new com.miberio.online.beans.MyCircleBean.RowsBean();
        // Narrows the backend's long id to the bean's int field.
        saved.setCircleId((int) circle);
        // Circle and city are saved before the hall opens, because the hall reads them to filter
        // its list.
        SPDataHandler.saveCircle(main, saved);
        com.miberio.online.bean.address.City city = new com.miberio.online.bean.address.City();
        city.setValue(440300);
        SPDataHandler.saveCitys(main, java.util.Collections.singletonList(city));

        Main2DemandHallActivity hall = (Main2DemandHallActivity) menuItem(main, R.id.menu1);
        Host.idle(1200);
        assertEquals("需求大厅", hall.mBinding.baseTitle.tvActionBar.getText().toString());
        assertEquals("深圳的旧书\n", rows(hall));

        // Tapping the poster's name opens their profile, with the user id passed as a string extra
        // named friendId.
        row(hall.mBinding.recyclerView, 0).findViewById(R.id.name).performClick();
        Intent profile = shadowOf(hall).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("" + other.getUserid(), profile.getStringExtra("friendId"));
    }

    @Test
    public void filterScreensSaveOneCityAndOneCircle() throws Exception {
        MainActivity main = Host.startSignedIn(Host.account("13915000005"));
        Main2DemandHallActivity hall = (Main2DemandHallActivity) menuItem(main, R.id.menu1);
        hall.mBinding.baseTitle.ivActionRight.performClick();
        Main2DemandHallSettingActivity settings = (Main2DemandHallSettingActivity) Host.next(hall);

        settings.mBinding.choose1.performClick();
        Main2Choose1Activity cities = (Main2Choose1Activity) Host.next(settings);
        Host.idle(500);
        cities.mBinding.choose.performClick();
        // Wheels (1, 1) select 深圳市. The second tap on choose is refused, since only one city may
        // be chosen.
        pick(cities, 1, 1);
        cities.mBinding.choose.performClick();
        assertEquals("最多可选择1个城市", toast());
        Host.idle(200);
        // Touching the chosen city removes it and empties the list, so a city can be picked again.
        Host.touch(find(cities.mBinding.recyclerView, "深圳市"));
        assertEquals(0, cities.mBinding.recyclerView.getAdapter().getItemCount());
        cities.mBinding.choose.performClick();
        pick(cities, 1, 1);
        cities.mBinding.baseTitle.tvActionBarRightText.performClick();
        // Hands the picker's result back to the settings screen, which shows the chosen city.
        deliver(settings, cities);
        assertEquals("深圳市", settings.mBinding.choose1Tv.getText().toString());

        settings.mBinding.choose2.performClick();
        Main2Choose2Activity circles = (Main2Choose2Activity) Host.next(settings);
        Host.idle(1000);
        // Two rows are tapped, yet a single circle, 生活服务, is shown and stored.
        row(circles.mBinding.recyclerView, 0).performClick();
        row(circles.mBinding.recyclerView, 1).performClick();
        circles.mBinding.baseTitle.tvActionBarRightText.performClick();
        deliver(settings, circles);
        assertEquals("生活服务", settings.mBinding.choose2Tv.getText().toString());
        assertEquals("生活服务", SPDataHandler.getCircle(settings).getCircleName());
        // The stored city holds 440300, the value behind 深圳市.
        assertEquals(440300, SPDataHandler.getCitys(settings).get(0).getValue());
    }

    @Test
    public void detailShowsPosterCircleCityLevelsContentAndImages() throws Exception {
        UserInfoBean other = Host.account("13915000006");
        long circle = Host.backend().addCircle("摄影", "器材与约拍");
        // the server's paths without its host, which the screen puts under the image host
        int host = Host.backend().baseUrl().length();
        demand(other, circle, 330100, "求一台二手相机", FriendCircleTest.upload(other, FriendCircleTest.image("a.png")).substring(host)
                + "," + FriendCircleTest.upload(other, FriendCircleTest.image("b.png")).substring(host));
        MainActivity main = Host.startSignedIn(Host.account("13915000007"));
        Main2DemandHallDetailActivity detail = detail(main, "求一台二手相机");
        assertEquals(other.getNickName(), detail.mBinding.nickname.getText().toString());
        assertEquals("摄影", detail.mBinding.circle.getText().toString());
        assertEquals("杭州市", detail.mBinding.address.getText().toString());
        // Level ids [1, 2] are shown by name, joined with a comma.
        assertEquals("普通会员,白银会员", detail.mBinding.member.getText().toString());
        assertEquals("求一台二手相机", detail.mBinding.content.getText().toString());
        assertEquals(View.VISIBLE, detail.mBinding.layoutNine.getVisibility());
        assertEquals(View.GONE, detail.mBinding.video.getVisibility());

        // Opening the second image shows the image watcher, whose first child's first child is
        // taken as the pager's RecyclerView.
        detail.mBinding.layoutNine.getChildAt(1).performClick();
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView)
                ((ViewGroup) ((ViewGroup) detail.mBinding.imageWatcher).getChildAt(0)).getChildAt(0);
        FriendCircleTest.rows(pages);
        // A long press asks to save the image. After confirming, refused storage permissions bring
        // the permission toast. Once both storage permissions are granted, the same steps save the
        // image.
        pages.getChildAt(0).performLongClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.refusePermissions(detail);
        assertEquals("缺少必要权限,请授予权限", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        pages.getChildAt(0).performLongClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(1500);
        assertEquals("图片已保存到手机", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishRefusesEachMissingFieldThenPublishes() throws Exception {
        MainActivity main = Host.startSignedIn(Host.account("13915000002"));
        Main2ReleaseDemandActivity release = (Main2ReleaseDemandActivity) menuItem(main, R.id.menu2);
        // An empty form is refused at its first check, the content.
        release.mBinding.release.performClick();
        assertEquals("请输入发布内容", toast());

        release.mBinding.content.setText("上门修电脑");
        // This tap falls within a second of the last one and is dropped, so the latest toast is
        // still the old one.
        release.mBinding.release.performClick();
        assertEquals("请输入发布内容", toast());
        secondLater();
        release.mBinding.release.performClick();
        assertEquals("所在城市不能为空", toast());

        release.mBinding.choose1.performClick();
        Main2Choose1Activity cities = (Main2Choose1Activity) Host.next(release);
        Host.idle(500);
        cities.mBinding.choose.performClick();
        // Wheels (2, 0) select 杭州市.
        pick(cities, 2, 0);
        cities.mBinding.baseTitle.tvActionBarRightText.performClick();
        deliver(release, cities);
        assertEquals("杭州市", release.mBinding.choose1Tv.getText().toString());
        secondLater();
        release.mBinding.release.performClick();
        assertEquals("所在圈子不能为空", toast());

        release.mBinding.choose2.performClick();
        Main2Choose2Activity circles = (Main2Choose2Activity) Host.next(release);
        Host.idle(1000);
        row(circles.mBinding.recyclerView, 0).performClick();
        circles.mBinding.baseTitle.tvActionBarRightText.performClick();
        deliver(release, circles);
        secondLater();
        release.mBinding.release.performClick();
        assertEquals("会员等级不能为空", toast());

        release.mBinding.choose3.performClick();
        Main2Choose3Activity levels = (Main2Choose3Activity) Host.next(release);
        Host.idle(1000);
        // Row 1 of the level list is 白银会员.
        row(levels.mBinding.recyclerView, 1).performClick();
        levels.mBinding.baseTitle.tvActionBarRightText.performClick();
        deliver(release, levels);
        assertEquals("白银会员", release.mBinding.choose3Tv.getText().toString());
        secondLater();
        release.mBinding.release.performClick();
        Host.idle(1200);
        assertEquals("发布成功", toast());
        // Publishing closes the form and opens the demand hall listing the user's own demands.
        assertTrue(release.isFinishing());
        Main2DemandHallActivity mine = (Main2DemandHallActivity) Host.next(release);
        Host.idle(1200);
        assertEquals("上门修电脑\n", rows(mine));
    }

    @Test
    public void myDemandsListOnlyTheUsersOwn() throws Exception {
        UserInfoBean other = Host.account("13915000008");
        UserInfoBean me = Host.account("13915000009");
        long circle = Host.backend().addCircle("宠物", "寄养与领养");
        demand(other, circle, 110100, "别人的需求", "");
        demand(me, circle, 110100, "我的第一条", "");
        demand(me, circle, 110100, "我的第二条", "");
        MainActivity main = Host.startSignedIn(me);
        Main2ReleaseDemandActivity release = (Main2ReleaseDemandActivity) menuItem(main, R.id.menu2);
        // The right text of the publish screen opens the same hall screen, titled 我的需求.
        release.mBinding.baseTitle.tvActionBarRightText.performClick();
        Main2DemandHallActivity mine = (Main2DemandHallActivity) Host.next(release);
        Host.idle(1200);
        assertEquals("我的需求", mine.mBinding.baseTitle.tvActionBar.getText().toString());
        // The filter button is hidden here, and only the user's own demands are listed, newest
        // first.
        assertEquals(View.GONE, mine.mBinding.baseTitle.ivActionRight.getVisibility());
        assertEquals("我的第二条\n我的第一条\n", rows(mine));
    }
}

/*
 * Exercises the place picker, the place viewer and the nearby-places list under Robolectric, with
 * location permissions granted and a fixed last known GPS fix. pickPlace holds the shared steps:
 * it takes the picker intent that a caller started for result, drives search and selection by
 * touch, and then hands the picker's result back to the caller. The first test runs those steps
 * twice, once from the moment composer and once from a chat's bottom menu. It then denies fine
 * location and checks that the picker closes. The other tests open MapShowPosActivity from an
 * extra or from a moment row, and check the nearby list and paging.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.beans.zim.CustomMapBean;
import com.miberio.online.beans.zim.CustomNameBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import static com.miberio.online.fragment.FriendCircleTest.api;
import static com.miberio.online.fragment.FriendCircleTest.befriend;
import static com.miberio.online.fragment.FriendCircleTest.feed;
import static com.miberio.online.fragment.FriendCircleTest.row;
import static com.miberio.online.fragment.FriendCircleTest.rows;
import static com.miberio.online.fragment.FriendCircleTest.shownRow;
import static com.miberio.online.fragment.FriendCircleTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking, sending and showing a place. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /** Location allowed, and the device stands on 人民广场. */
    @Before
    public void standOnThePeoplesSquare() {
        // Grants all four permissions up front so that the picker does not stop to ask; the first
        // test later revokes fine location to reach the refusal path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        // Robolectric's LocationManager returns this fix as the last known GPS location, which is
        // the position the nearby lists are measured from.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void pickAPlaceForAMomentAndForTheChat() throws Exception {
        UserInfoBean me = Host.account("13914000101");
        UserInfoBean friend = Host.account("13914000102");
        // The moment and the chat both need the friendship to exist, so it is made before signing
        // in.
        befriend(me, friend);
        Host.startSignedIn(me);

        // The composer is built on its own, after the sign-in, so that it runs with the signed-in
        // session.
        Activity add = Robolectric.buildActivity(FriendCircleAddActivity.class).setup().get();
        // This click starts the picker for a result, and pickPlace reads that started intent next.
        add.findViewById(R.id.map).performClick();
        Activity map = pickPlace(add, "外滩");
        assertEquals("外滩", ((TextView) add.findViewById(R.id.map_address)).getText().toString());
        ((TextView) add.findViewById(R.id.content)).setText("by the river");
        add.findViewById(R.id.tv_action_bar_rightText).performClick();
        Host.idle(1000);
        // The first feed entry is the moment just posted; its position, latitude and house number
        // come from the place chosen in the picker.
        JsonObject posted = feed(me).get(0).getAsJsonObject();
        assertEquals("外滩", posted.get("position").getAsString());
        assertEquals("31.24", posted.get("latitude").getAsString());
        assertEquals("黄浦区中山东一路", posted.get("houseNumber").getAsString());

        // The chat is opened straight from an intent carrying the friend as a CustomNameBean, so
        // the test does not have to go through the contacts list.
        Activity chat = Robolectric.buildActivity(OnlineChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), OnlineChatActivity.class)
                .putExtra("userInfo", new CustomNameBean("" + friend.getUserid(), friend.getNickName(), "")).putExtra("position", 1)).setup().get();
        Host.idle(1500);
        // Finds the bottom-menu row whose text is the location label and clicks it, which starts
        // the picker for a result again.
        row(chat.findViewById(R.id.recyclerView_bottom_menu), "位置").performClick();
        pickPlace(chat, "外滩");
        Host.idle(1000);
        String chatTexts = Host.texts(chat);
        assertTrue(chatTexts, chatTexts.contains("外滩") && chatTexts.contains("黄浦区中山东一路"));

        // Revoking fine location makes the picker show its permission dialog instead of the nearby
        // list.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.ACCESS_FINE_LOCATION");
        row(chat.findViewById(R.id.recyclerView_bottom_menu), "位置").performClick();
        Activity refused = Robolectric.buildActivity(MapGetPosActivity.class, shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        Host.dialog().findViewById(R.id.tv_permission_confirm).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(refused).getLastRequestedPermission();
        // Reports the first requested permission as denied (-1 is PERMISSION_DENIED) and the other
        // three as granted (0); a single refusal is enough to close the picker.
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, 0, 0, 0});
        assertTrue(refused.isFinishing());
    }

    @Test
    public void showAPlaceAndNavigateOnlyWithAnInstalledMapApp() throws Exception {
        PackageInfo amap = new PackageInfo();
        amap.packageName = MapShowPosActivity.AUTONAVI_PACKAGENAME;
        // Installing a package with the viewer's own constant makes that map app count as present,
        // while the app behind option3 stays missing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Activity show = Robolectric.buildActivity(MapShowPosActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapShowPosActivity.class)
                .putExtra("map", new CustomMapBean("外滩", "黄浦区中山东一路", "31.24", "121.4906"))).setup().get();
        assertTrue(Host.texts(show).contains("外滩"));
        TextView num = show.findViewById(R.id.num);
        int[] at = new int[2];
        num.getLocationInWindow(at);
        // The address line must have a height and must end within the window's decor view, so a
        // layout that pushes it off screen fails here.
        assertTrue(at[1] + " in " + show.getWindow().getDecorView().getHeight(), num.getHeight() > 0 && at[1] + num.getHeight() <= show.getWindow().getDecorView().getHeight());
        assertEquals("黄浦区中山东一路", num.getText().toString());
        // Exactly one marker is expected, the one for the coordinates in the CustomMapBean.
        assertEquals(1, ((com.amap.api.maps.MapView) show.findViewById(R.id.map)).getMap().getMarkers().size());

        show.findViewById(R.id.choose).performClick();
        // Option 3 points to an app that is not installed, so only a toast appears and nothing
        // starts.
        Host.dialog().findViewById(R.id.option3).performClick();
        assertEquals("请安装百度地图", toast());
        show.findViewById(R.id.choose).performClick();
        Host.dialog().findViewById(R.id.option1).performClick();
        Intent route = shadowOf(show).getNextStartedActivity();
        // Option 1 starts a route intent whose destination latitude is the bean's value, 31.24.
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route") && route.getDataString().contains("dlat=31.24"));
    }

    @Test
    public void momentAddressOpensItsMap() throws Exception {
        UserInfoBean me = Host.account("13914000111");
        // The moment is posted through the API with the place name percent-encoded in the query,
        // so the feed row has an address to tap.
        api(me, "POST", "/im/moments/app?content=here&position=%E5%A4%96%E6%BB%A9&latitude=31.24&longitude=121.4906&houseNumber=x", null);
        MainActivity main = Host.startSignedIn(me);
        // ll_tab3 is the moments tab, the one MainShellTest matches to FriendCirclefragment.
        main.findViewById(R.id.ll_tab3).performClick();
        Host.idle(1000);
        // Finds the row by its content text "here" and taps only its address view, which starts
        // the viewer.
        row(main.findViewById(R.id.recyclerView), "here").findViewById(R.id.tv_address).performClick();
        Activity show = Host.next(main);
        assertTrue(show instanceof MapShowPosActivity);
        assertTrue(Host.texts(show).contains("外滩"));
    }

    @Test
    public void nearbyPlacesWithinAKilometre() {
        Activity choose = Robolectric.buildActivity(MapChoosePosActivity.class).setup().get();
        Host.idle(300);
        String places = rows(choose.findViewById(R.id.recyclerView));
        // Only places near the fixed fix should be listed; one landmark nearby must be present,
        // and two farther ones must be absent.
        assertTrue(places, places.contains("上海博物馆") && !places.contains("外滩") && !places.contains("天安门广场"));
    }

    @Test
    public void pullingPastTheLastPageKeepsTheNearbyPlaces() {
        Activity map = Robolectric.buildActivity(MapGetPosActivity.class).setup().get();
        Host.idle(300);
        RecyclerView list = map.findViewById(R.id.recyclerView);
        // The count after the first load; a pull past the last page must leave it unchanged.
        int near = list.getAdapter().getItemCount();
        Host.pullUp(list);
        // the list sees the finger lift too, before the next page comes back
        long down = android.os.SystemClock.uptimeMillis();
        // A drag from y 400 to 100, with 50 ms between events, followed by the lift, so the list
        // goes through a full gesture while the next page is pending.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 100, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        Host.idle(500);
        // The list must stay visible and keep its rows even when the extra page brings nothing
        // back.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(near, list.getAdapter().getItemCount());
    }

    /**
     * In the picker the caller started, with a finger on what the screen shows: the search opened,
     * the empty search warned, a keyword with no place, then a keyword search, the place touched
     * and sent back to the caller.
     */
    static Activity pickPlace(Activity caller, String place) {
        // The caller's last click must have started the picker, because the intent is taken from
        // its next started-for-result record.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        Activity map = Robolectric.buildActivity(MapGetPosActivity.class, started.intent).setup().get();
        Host.idle(300);
        RecyclerView list = map.findViewById(R.id.recyclerView);
        String near = Host.texts(list);
        // The nearby list shows the square from the fixed fix and not yet the place being searched
        // for, so a later match proves the search worked.
        assertTrue(near, near.contains("人民广场") && !near.contains(place));
        // Touching the search bar switches to search mode, and the cancel button showing proves
        // it.
        Host.touch(map.findViewById(R.id.search_parent2));
        assertTrue(map.findViewById(R.id.cancel).isShown());
        EditText search = map.findViewById(R.id.search);
        // A search with an empty field gives only the warning toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle(300);
        assertEquals("请输入查询关键词！", toast());
        search.setText("火星基地");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle(300);
        View none = map.findViewById(R.id.result);
        // A keyword that matches nothing must show the result panel, laid out with a height, with
        // its not-found text.
        assertTrue(none.isShown() && none.getHeight() > 0 && Host.texts(none).contains("没有找到相关地点"));
        search.setText(place);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle(300);
        // Send stays disabled until a row is touched.
        assertFalse(map.findViewById(R.id.map_send).isEnabled());
        Host.touch(shownRow(list, place));
        Host.touch(map.findViewById(R.id.map_send));
        // Sending finishes the picker with a result.
        assertTrue(map.isFinishing());
        // Passes the picker's result code and intent back to the caller as a result for the
        // original request, so the caller fills in the chosen place.
        shadowOf(caller).receiveResult(started.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        return map;
    }
}

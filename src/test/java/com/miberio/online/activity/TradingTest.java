/*
 * Tests for trades started from a chat and for the trading centre's two lists, order actions,
 * appeal and payment. Each test first sets up orders through the backend API as the acting user:
 * trade starts one, paid pays it, move changes its status. It then signs in, opens the centre from
 * tab 2's menu, and compares the rendered rows, flattened to text by rows, with the expected
 * status and buttons. As the tests show, status "0" lists as 待支付, "1" as 待确认, "3" as 进行中, "4" as
 * 申诉中, "5" as 已完成 and "6" as 已取消. Tests that change dailyTradingLimit restore it to 10.
 */
package com.miberio.online.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.beans.zim.CustomNameBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.miberio.online.activity.BusinessSteps.api;
import static com.miberio.online.activity.BusinessSteps.befriend;
import static com.miberio.online.activity.BusinessSteps.confirm;
import static com.miberio.online.activity.BusinessSteps.row;
import static com.miberio.online.activity.BusinessSteps.tapText;
import static com.miberio.online.activity.BusinessSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Starting a trade from a chat, the trading centre, its order actions, appeal and payment. */
@RunWith(RobolectricTestRunner.class)
public class TradingTest {

    /** A trade the initiator starts with a friend from their own device; its id. */
    private static long trade(UserInfoBean from, UserInfoBean to, double amount) {
        // The JSON body is built by concatenation; a double amount such as 10 is written as 10.0.
        api(from, "POST", "/im/trading/addTrading", "{\"amount\":" + amount + ",\"initiator\":" + from.getUserid()
                + ",\"trader\":" + to.getUserid() + "}");
        // Returns the first row of a one-row page. This is the trade just started only because the
        // initiator list is ordered newest first, as the rows assertions show.
        return api(from, "GET", "/im/trading/getInitiatorTrading?pageNum=1&pageSize=1", null).getAsJsonObject("data")
                .getAsJsonArray("rows").get(0).getAsJsonObject().get("tradingId").getAsLong();
    }

    /** The trader pays by WeChat and the payment service confirms it. */
    private static void paid(UserInfoBean trader, long id, double amount) {
        // The order request returns an outTradeNo. markOrderPaid confirms it on the test backend
        // as the payment service would, and must report success.
        JsonObject order = api(trader, "POST", "/im/pay/orderPayment", "{\"id\":" + id + ",\"subjectId\":" + trader.getUserid()
                + ",\"transactionType\":\"2\",\"transactionMode\":\"0\",\"amount\":" + amount + "}");
        assertTrue(Host.backend().markOrderPaid(order.getAsJsonObject("data").get("outTradeNo").getAsString()));
    }

    private static void move(UserInfoBean who, long id, String status) {
        // Sets any status string directly on the server as the given user, bypassing the app's
        // buttons.
        api(who, "PUT", "/im/trading/editTradingStatus", "{\"tradingId\":" + id + ",\"status\":\"" + status + "\"}");
    }

    private static String status(UserInfoBean who, long id) {
        // Scans the first 50 rows of who's initiated list, so who must be the trade's initiator;
        // null is returned when the id is not found.
        for (com.google.gson.JsonElement row : api(who, "GET", "/im/trading/getInitiatorTrading?pageNum=1&pageSize=50", null)
                .getAsJsonObject("data").getAsJsonArray("rows")) {
            if (row.getAsJsonObject().get("tradingId").getAsLong() == id) {
                return row.getAsJsonObject().get("status").getAsString();
            }
        }
        return null;
    }

    private static Main2TradingCenterActivity centre(MainActivity main) {
        main.mBinding.llTab2.performClick();
        // Tab 2 opens a menu dialog, and menu3 starts the trading centre. The 1200 ms idle lets
        // the lists load.
        Host.dialog().findViewById(R.id.menu3).performClick();
        Main2TradingCenterActivity centre = (Main2TradingCenterActivity) Host.next(main);
        Host.idle(1200);
        return centre;
    }

    private static RecyclerView list(Main2TradingCenterActivity centre, boolean initiated, int tab) {
        // mAdapter1 holds the initiated pages and mAdapter2 the traded ones, keyed by tab index. A
        // tab whose fragment is not in the map yields null, and getView then throws.
        Fragment page = (initiated ? centre.mAdapter1 : centre.mAdapter2).fragmentHashMap.get(tab);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** Each row as "status money: the buttons shown", newest first. */
    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            out.append(((TextView) row.findViewById(R.id.status)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.money)).getText()).append(':');
            // Only visible buttons are appended, in order operate1 to operate5, giving for example
            // "待支付 1.00: 取消订单 去付款".
            for (int id : new int[]{R.id.operate1, R.id.operate2, R.id.operate3, R.id.operate4, R.id.operate5}) {
                TextView button = row.findViewById(id);
                if (button.isShown()) {
                    out.append(' ').append(button.getText());
                }
            }
            out.append('\n');
        }
        return out.toString();
    }

    /** The chat menu's 发起交易 (item 6 of the peer menu). */
    private static Dialog tradeDialog(OnlineChatActivity chat) {
        // Index 5 is the sixth menu item.
        row(chat.mBinding.recyclerViewBottomMenu, 5).performClick();
        Host.idle(1000);
        return Host.dialog();
    }

    @Test
    public void centreShowsInitiatedAndTradedListsEachInEightStatusTabs() throws Exception {
        UserInfoBean me = Host.account("13915000111");
        UserInfoBean peer = Host.account("13915000112");
        befriend(me, peer);
        trade(me, peer, 10);
        paid(peer, trade(me, peer, 11), 11);
        long going = trade(me, peer, 12);
        paid(peer, going, 12);
        move(me, going, "3");
        move(me, trade(me, peer, 13), "6");
        trade(peer, me, 20);
        MainActivity main = Host.startSignedIn(me);
        Main2TradingCenterActivity centre = centre(main);

        String[] tabs = Main2TradingCenterActivity.CHANNELS;
        // Expected initiated rows per tab. Tab 0 lists all four trades, and the trade the peer
        // started is absent. An empty string means that tab lists no orders.
        String[] initiated = {"已取消 13.00:\n进行中 12.00:\n待确认 11.00:\n待支付 10.00:\n", "待支付 10.00:\n", "待确认 11.00:\n", "",
                "进行中 12.00:\n", "", "", "已取消 13.00:\n"};
        // Walking the tabs from last to first taps each one, so its fragment exists before list()
        // reads it.
        for (int tab = tabs.length - 1; tab >= 0; tab--) {
            tapText(centre.mBinding.magicIndicator6, tabs[tab]);
            Host.idle(800);
            // replaceAll drops the buttons after each colon, so "进行中 12.00: 申诉\n" becomes "进行中
            // 12.00:\n".
            assertEquals(tabs[tab], initiated[tab], rows(list(centre, true, tab)).replaceAll(": .*\n", ":\n"));
        }
        assertEquals(View.GONE, centre.mBinding.list2.getVisibility());
        // The traded list stays hidden until its title is tapped, and then it replaces the
        // initiated list.
        centre.mBinding.title2.performClick();
        Host.idle(800);
        assertEquals(View.VISIBLE, centre.mBinding.list2.getVisibility());
        assertEquals(View.GONE, centre.mBinding.list1.getVisibility());
        assertEquals("待支付 20.00:\n", rows(list(centre, false, 0)).replaceAll(": .*\n", ":\n"));
    }

    @Test
    public void eachStateShowsItsButtonsToTheInitiatorAndTheTrader() throws Exception {
        UserInfoBean me = Host.account("13915000121");
        UserInfoBean peer = Host.account("13915000122");
        befriend(me, peer);
        // The same six orders are built twice, once with me as initiator and once with me as
        // trader. Each list therefore holds one order per status.
        for (UserInfoBean[] side : new UserInfoBean[][]{{me, peer}, {peer, me}}) {
            trade(side[0], side[1], 1);
            long confirming = trade(side[0], side[1], 2);
            paid(side[1], confirming, 2);
            long going = trade(side[0], side[1], 3);
            paid(side[1], going, 3);
            move(side[0], going, "3");
            long appealed = trade(side[0], side[1], 4);
            paid(side[1], appealed, 4);
            move(side[0], appealed, "3");
            move(side[0], appealed, "4");
            long done = trade(side[0], side[1], 5);
            paid(side[1], done, 5);
            move(side[0], done, "3");
            move(side[1], done, "5");
            move(side[1], trade(side[0], side[1], 6), "6");
        }
        Main2TradingCenterActivity centre = centre(Host.startSignedIn(me));
        // What the initiator may do: cancel an unpaid order, start a paid one, appeal one in
        // progress.
        assertEquals("已取消 6.00:\n已完成 5.00:\n申诉中 4.00:\n进行中 3.00: 申诉\n待确认 2.00: 开始订单\n待支付 1.00: 取消订单\n",
                rows(list(centre, true, 0)));
        centre.mBinding.title2.performClick();
        Host.idle(800);
        // What the trader may do: cancel or pay an unpaid order, confirm completion of one in
        // progress.
        assertEquals("已取消 6.00:\n已完成 5.00:\n申诉中 4.00:\n进行中 3.00: 确认完成\n待确认 2.00:\n待支付 1.00: 取消订单 去付款\n",
                rows(list(centre, false, 0)));
    }

    @Test
    public void initiatorCancelsAndStarts_traderCompletes() throws Exception {
        UserInfoBean me = Host.account("13915000131");
        UserInfoBean peer = Host.account("13915000132");
        befriend(me, peer);
        long toStart = trade(me, peer, 8);
        paid(peer, toStart, 8);
        long toCancel = trade(me, peer, 9);
        long toComplete = trade(peer, me, 30);
        paid(me, toComplete, 30);
        move(peer, toComplete, "3");
        Main2TradingCenterActivity centre = centre(Host.startSignedIn(me));
        RecyclerView initiated = list(centre, true, 0);

        // Row 0 is the newest initiated order, the unpaid 9.00; operate1 cancels it after a
        // confirmation dialog.
        row(initiated, 0).findViewById(R.id.operate1).performClick();
        assertEquals("确认取消订单", ((TextView) Host.dialog().findViewById(R.id.tv_title)).getText().toString());
        confirm();
        assertEquals("操作成功", toast());
        assertEquals("6", status(me, toCancel));
        // Row 1 is the paid 8.00 order; operate2 starts it.
        row(initiated, 1).findViewById(R.id.operate2).performClick();
        confirm();
        assertEquals("3", status(me, toStart));
        assertEquals("已取消 9.00:\n进行中 8.00: 申诉\n", rows(initiated));

        centre.mBinding.title2.performClick();
        Host.idle(800);
        // On the traded side, row 0 is the peer's 30.00 order in progress; operate5 confirms its
        // completion.
        row(list(centre, false, 0), 0).findViewById(R.id.operate5).performClick();
        confirm();
        assertEquals("操作成功", toast());
        assertEquals("5", status(peer, toComplete));
    }

    @Test
    public void anOrderActionReloadsFromTheFirstPage_andTabsOutliveTheScreensRecreation() throws Exception {
        UserInfoBean me = Host.account("13915000171");
        UserInfoBean peer = Host.account("13915000172");
        befriend(me, peer);
        // Raised to 20 so that eleven trades can start in one day.
        Host.backend().setConfig("dailyTradingLimit", 20);
        try {
            for (int amount = 1; amount <= 11; amount++) {
                trade(me, peer, amount);
            }
        } finally {
            Host.backend().setConfig("dailyTradingLimit", 10);
        }
        Main2TradingCenterActivity centre = centre(Host.startSignedIn(me));
        RecyclerView initiated = list(centre, true, 0);
        // Pulling up loads the next page, so all 11 orders are listed.
        Host.pullUp(initiated);
        Host.idle(800);
        assertEquals(11, initiated.getAdapter().getItemCount());
        row(initiated, 0).findViewById(R.id.operate1).performClick();
        confirm();
        assertEquals("已取消 11.00:\n", rows(initiated).substring(0, rows(initiated).indexOf('\n') + 1));
        // After the cancel, the list holds 10 rows instead of 11, because it is reloaded from page
        // one, and the cancelled order is first.
        assertEquals(10, initiated.getAdapter().getItemCount());

        // A second, separate centre screen. CHANNELS[7] is the last tab, which lists only
        // cancelled orders, and recreate() tests that the chosen tab survives the screen being
        // rebuilt.
        ActivityController<Main2TradingCenterActivity> screen = Robolectric.buildActivity(Main2TradingCenterActivity.class).setup();
        Host.idle(1200);
        tapText(screen.get().mBinding.magicIndicator6, Main2TradingCenterActivity.CHANNELS[7]);
        Host.idle(800);
        screen.recreate();
        Host.idle(1200);
        View shown = screen.get().mBinding.list1;
        // Measured and laid out by hand at 1080 × 1920 so Host.texts reads the rows of the
        // restored list.
        shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        shown.layout(0, 0, 1080, 1920);
        // past the tab titles, only the cancelled order is listed
        String listed = Host.texts(shown).substring(Host.texts(shown).indexOf("已取消") + 3);
        assertTrue(listed, listed.contains("11.00") && listed.contains("已取消") && !listed.contains("待支付"));
    }

    @Test
    public void initiatorAppealsAnOrderInProgress() throws Exception {
        UserInfoBean me = Host.account("13915000141");
        UserInfoBean peer = Host.account("13915000142");
        befriend(me, peer);
        long id = trade(me, peer, 66);
        paid(peer, id, 66);
        move(me, id, "3");
        Main2TradingCenterActivity centre = centre(Host.startSignedIn(me));
        row(list(centre, true, 0), 0).findViewById(R.id.operate3).performClick();
        Main2OrderAppealActivity appeal = (Main2OrderAppealActivity) Host.next(centre);
        appeal.mBinding.commit.performClick();
        assertEquals("请输入申诉内容", toast());
        // 141 copies of 字 exceed the 140 limit. The appeal is refused, and the status stays 3.
        appeal.mBinding.content.setText(new String(new char[141]).replace('\0', '字'));
        appeal.mBinding.commit.performClick();
        assertEquals("上限140字！", toast());
        assertEquals("3", status(me, id));
        appeal.mBinding.content.setText("对方未按约定交付");
        // "对方未按约定交付" is 8 characters, so the counter reads 8/140.
        assertEquals("8/140", appeal.mBinding.num.getText().toString());
        appeal.mBinding.commit.performClick();
        Host.idle(1000);
        assertEquals("申诉成功！", toast());
        assertTrue(appeal.isFinishing());
        assertEquals("4", status(me, id));
    }

    @Test
    public void traderPaysAnOrder_balanceRefusedWithoutMoney_walletsLeaveItUnpaid() throws Exception {
        UserInfoBean me = Host.account("13915000151");
        UserInfoBean peer = Host.account("13915000152");
        befriend(me, peer);
        long id = trade(peer, me, 88);
        Main2TradingCenterActivity centre = centre(Host.startSignedIn(me));
        centre.mBinding.title2.performClick();
        Host.idle(800);
        row(list(centre, false, 0), 0).findViewById(R.id.operate4).performClick();
        Main2OrderPayActivity pay = (Main2OrderPayActivity) Host.next(centre);
        // The amount is displayed as the double's string form, 88.0.
        assertEquals("88.0", pay.mBinding.payMoney.getText().toString());

        // pay3 is balance payment, which fails because this account has no money.
        pay.mBinding.pay3.performClick();
        pay.mBinding.commit.performClick();
        Host.idle(1000);
        assertEquals("支付失败：余额不足", toast());

        // pay1 needs the WeChat client, which is absent. After pay2 the order stays "0", since
        // nothing has confirmed a payment.
        pay.mBinding.pay1.performClick();
        pay.mBinding.commit.performClick();
        Host.idle(1000);
        assertEquals("请安装微信客户端", toast());
        pay.mBinding.pay2.performClick();
        pay.mBinding.commit.performClick();
        Host.idle(3000);
        assertEquals("0", status(peer, id));

        // Confirming the last order created, the one from pay2, moves the trade to "1".
        assertTrue(Host.backend().markOrderPaid(Host.backend().lastOrderNo()));
        assertEquals("1", status(peer, id));
    }

    @Test
    public void chatStartsATradeWithFeePreviewUntilTheDailyLimit() throws Exception {
        UserInfoBean me = Host.account("13915000101");
        UserInfoBean peer = Host.account("13915000102");
        befriend(me, peer);
        Host.startSignedIn(me);
        // Opens a one-to-one chat with the peer directly, passing position 1 and the peer as a
        // CustomNameBean.
        OnlineChatActivity chat = Robolectric.buildActivity(OnlineChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineChatActivity.class).putExtra("position", 1)
                        .putExtra("userInfo", new CustomNameBean("" + peer.getUserid(), peer.getNickName(), ""))).setup().get();
        Host.idle(1200);

        Dialog dialog = tradeDialog(chat);
        assertEquals("1、平台将从交易金额中扣除5%交易手续费", ((TextView) dialog.findViewById(R.id.num)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入交易金额", toast());
        ((TextView) dialog.findViewById(R.id.content)).setText("200");
        // The fee is 5% of the amount: 200 × 0.05 = 10.00.
        assertEquals("（包含手续费10.00元）", ((TextView) dialog.findViewById(R.id.ratetv)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
        assertEquals("交易已发起", toast());
        JsonObject started = api(peer, "GET", "/im/trading/getTraderTrading?pageNum=1&pageSize=5", null)
                .getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals(200.0, started.get("amount").getAsDouble(), 0);
        // The new trade is stored with the full 200 amount and starts as unpaid ("0").
        assertEquals("0", started.get("status").getAsString());

        // With the limit at 1, this user's trade earlier today has used it up, so a second trade
        // opens the limit dialog instead.
        Host.backend().setConfig("dailyTradingLimit", 1);
        try {
            dialog = tradeDialog(chat);
            ((TextView) dialog.findViewById(R.id.content)).setText("50");
            dialog.findViewById(R.id.tv_confirm).performClick();
            Host.idle(1000);
            assertEquals("今日交易已达上限", ((TextView) Host.dialog().findViewById(R.id.tv_title)).getText().toString());
        } finally {
            Host.backend().setConfig("dailyTradingLimit", 10);
        }
    }
}

package com.miberio.online.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.miberio.online.Host;
import com.miberio.online.beans.UserInfoBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMUserInfo;

/**
 * What the contacts tests set up outside the signed-in user's app: other users acting over HTTP
 * as their own app would, the chat service knowing them, and the server's groups mirrored into
 * the chat service as the real server does.
 */
final class People {
    private People() {
    }

    /** An account with this nickname, known to the chat service. */
    static UserInfoBean user(String phone, String nickName) {
        UserInfoBean u = Host.account(phone);
        call("POST", "/im/user/editUserInfo?userId=" + u.getUserid() + "&nickName=" + nickName, u, null);
        UserInfoBean named = relogin(phone);
        zim(named);
        return named;
    }

    static UserInfoBean relogin(String phone) {
        JsonObject login = call("GET", "/im/user/login?passwd=abcd1234&phone=" + phone, null, null);
        return new Gson().fromJson(login.get("data"), UserInfoBean.class);
    }

    /** A chat-service session as this user (the user's other device). */
    static ZIM zim(UserInfoBean u) {
        ZIM zim = ZIM.create(new ZIMAppConfig(), RuntimeEnvironment.getApplication());
        ZIMUserInfo info = new ZIMUserInfo();
        info.userID = "" + u.getUserid();
        info.userName = u.getNickName();
        zim.login(info, u.getToken(), null);
        return zim;
    }

    /** from asks to befriend to; to accepts when accept is true. */
    static long request(UserInfoBean from, UserInfoBean to, boolean accept) {
        call("POST", "/im/friendship/app", from, "{\"friendId\":" + to.getUserid() + ",\"remarks\":\"hi " + to.getNickName() + "\"}");
        JsonObject list = call("GET", "/im/form/getFriendRequestList/" + to.getUserid() + "/1/10", to, null);
        long formId = list.getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject().get("formId").getAsLong();
        if (accept) {
            call("POST", "/im/form/passTheFriendApplication/" + formId, to, null);
        }
        return formId;
    }

    static void friends(UserInfoBean a, UserInfoBean b) {
        request(a, b, true);
    }

    /** A member by the app's own membership purchase request, paid by the payment service. */
    static UserInfoBean member(String phone, String nickName) {
        UserInfoBean u = user(phone, nickName);
        call("POST", "/im/pay/orderPayment", u, "{\"id\":1,\"transactionType\":\"4\",\"transactionMode\":\"1\"}");
        Host.backend().markOrderPaid(Host.backend().lastOrderNo());
        return relogin(phone);
    }

    /** A group made on the server by owner with these members; returns its id. */
    static String group(UserInfoBean owner, UserInfoBean... members) {
        StringBuilder ids = new StringBuilder();
        for (UserInfoBean m : members) {
            ids.append(ids.length() == 0 ? "" : ",").append(m.getUserid());
        }
        JsonObject g = call("POST", "/im/form/newApplication", owner, "{\"userIds\":[" + ids + "]}");
        Host.idle(300);
        return g.getAsJsonObject("data").get("groupId").getAsString();
    }

    static JsonObject call(String method, String path, UserInfoBean as, String json) {
        return Host.call(method, path, as == null ? null : as.getToken(), json);
    }

    /** The row at an adapter position; a list not laid out on screen (e.g. in a pager) is laid out at a screen's size. */
    static View row(RecyclerView list, int position) {
        Host.idle(200);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the newest toast (ToastUtils puts it in its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : Host.texts(toast.getView());
    }
}

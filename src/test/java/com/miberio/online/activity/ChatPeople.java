package com.miberio.online.activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.miberio.online.Host;
import com.miberio.online.beans.UserInfoBean;

import org.robolectric.RuntimeEnvironment;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConversationType;

/** The chat tests' second user: friendship over the backend's HTTP, and a ZIM client of their own. */
public final class ChatPeople {

    private ChatPeople() {
    }

    /** a asks b to be friends, b accepts, both over the endpoints the app's screens call. */
    public static void befriend(UserInfoBean a, UserInfoBean b) {
        befriend(a, b, "");
    }

    /** The same, a naming b with a remark. */
    public static void befriend(UserInfoBean a, UserInfoBean b, String remark) {
        JsonObject ask = new JsonObject();
        ask.addProperty("friendNickName", remark);
        ask.addProperty("friendId", b.getUserid());
        ask.addProperty("addMode", "1");
        call(a, "/im/friendship/app", ask);
        JsonArray forms = call(b, "/im/form/getFriendRequestList/" + b.getUserid() + "/1/10", null)
                .getAsJsonObject("data").getAsJsonArray("rows");
        call(b, "/im/form/passTheFriendApplication/" + forms.get(0).getAsJsonObject().get("formId").getAsLong(), new JsonObject());
    }

    static JsonObject call(UserInfoBean as, String path, JsonObject body) {
        return Host.call(body == null ? "GET" : "POST", path, as.getToken(), body == null ? null : body.toString());
    }

    /** A second chat client in this process, logged in as the user. */
    public static ZIM client(UserInfoBean user) {
        ZIM zim = ZIM.create(new ZIMAppConfig(), RuntimeEnvironment.getApplication());
        ZIMUserInfo info = new ZIMUserInfo();
        info.userID = user.getUserid() + "";
        info.userName = user.getNickName();
        zim.login(info, user.getToken(), error -> {
        });
        return zim;
    }

    public static void say(ZIM from, UserInfoBean to, String text) {
        ZIMTextMessage message = new ZIMTextMessage();
        message.message = text;
        ZIMMessageSendConfig config = new ZIMMessageSendConfig();
        config.hasReceipt = true;
        from.sendMessage(message, to.getUserid() + "", ZIMConversationType.PEER, config, null);
        Host.idle(100);
    }
}

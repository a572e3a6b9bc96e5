// Stand-in for the app's backend server: accounts, codes, login, profile, invitation, sign-in, online time, version and settings.
package backend;

import backend.BackendStandIn.Rec;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static backend.BackendStandIn.fail;
import static backend.BackendStandIn.ok;

final class Accounts {
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void register(BackendStandIn b) {
        b.config.with("timeRequired", 30).with("signInReward", 0.0).with("handlingCharge", 5).with("dailyTradingLimit", 10)
                .with("withdrawalCommission", 1).with("copywriting", "邀请好友一起来聊天")
                .with("userAgreement", "用户协议").with("privacyPolicy", "隐私协议").with("aboutUs", "关于我们")
                .with("memberRights", "会员权益说明").with("memberAgreement", "会员服务协议");
        Rec service = newUser(b, "", "客服");
        b.config.with("customerId", service.l("userid"));

        b.open("GET", "/im/user/sendCode", r -> {
            String phone = r.p("phone");
            if (!phone.matches("1\\d{10}")) return fail("手机号格式错误");
            b.codes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return ok("验证码已发送", "验证码已发送");
        });
        b.open("GET", "/im/user/verificationCodeRegistration", r -> {
            String phone = r.p("phone");
            if (!useCode(b, phone, r.p("captcha"))) return fail("验证码错误");
            if (byPhone(b, phone) != null) return fail("该手机号已注册");
            Rec inviter = byInvitationCode(b, r.p("invitationCode"));
            if (!r.p("invitationCode").isEmpty() && inviter == null) return fail("邀请码不存在");
            Rec u = newUser(b, phone, "用户" + phone.substring(phone.length() - 4));
            u.put("passwd", r.p("password"));
            if (inviter != null) u.put("inviterId", inviter.l("userid"));
            return ok("注册成功", "注册成功");
        });
        b.open("GET", "/im/user/login", r -> {
            Rec u = byPhone(b, r.p("phone"));
            if (u == null) return fail("用户不存在");
            if (u.s("passwd").isEmpty() || !u.s("passwd").equals(r.p("passwd"))) return fail("账号或密码错误");
            return ok("登录成功", loginView(b, u, false));
        });
        b.open("GET", "/im/user/phoneLogin", r -> {
            String phone = r.p("phone");
            if (!useCode(b, phone, r.p("captcha"))) return fail("验证码错误");
            Rec u = byPhone(b, phone);
            boolean created = u == null;
            if (created) u = newUser(b, phone, "用户" + phone.substring(phone.length() - 4));
            return ok("登录成功", loginView(b, u, created));
        });
        b.open("GET", "/im/user/weChatLogin", r -> {
            if (r.p("code").isEmpty()) return fail("微信授权失败");
            Rec u = null;
            for (Rec x : b.users.values()) {
                if (x.s("wxOpenId").equals(r.p("code"))) u = x;
            }
            if (u == null) {
                u = newUser(b, "", "微信用户");
                u.put("wxOpenId", r.p("code"));
                u.put("wxNum", "微信用户");
            }
            return ok("登录成功", loginView(b, u, u.s("phone").isEmpty()));
        });
        b.open("GET", "/im/user/bindingPhone", r -> {
            Rec u = b.users.get(r.l("userId"));
            String phone = r.p("phone");
            if (u == null) return fail("用户不存在");
            if (r.user != null && r.user != u) return fail("无权操作");
            if (!useCode(b, phone, r.p("captcha"))) return fail("验证码错误");
            Rec owner = byPhone(b, phone);
            if (owner != null && owner != u) {
                // the phone has an account already: the WeChat identity moves onto it
                owner.put("wxOpenId", u.s("wxOpenId"));
                owner.put("wxNum", u.s("wxNum"));
                b.users.remove(u.l("userid"));
                u = owner;
            }
            u.put("phone", phone);
            Rec inviter = byInvitationCode(b, r.p("invitationCode"));
            if (inviter != null && inviter != u && u.l("inviterId") == 0) u.put("inviterId", inviter.l("userid"));
            return ok("绑定成功", loginView(b, u, false));
        });
        b.open("GET", "/im/user/bindInvitationCode", r -> {
            Rec u = b.users.get(r.l("userId"));
            if (u == null) return fail("用户不存在");
            if (r.user != null && r.user != u) return fail("无权操作");
            Rec inviter = byInvitationCode(b, r.p("invitationCode"));
            if (inviter == null) return fail("邀请码不存在");
            if (inviter == u) return fail("不能绑定自己的邀请码");
            if (u.l("inviterId") != 0) return fail("已绑定过邀请码");
            u.put("inviterId", inviter.l("userid"));
            return ok("邀请码绑定成功", "邀请码绑定成功");
        });
        b.open("GET", "/im/user/logout", r -> {
            b.tokens.remove(r.p("token"));
            if (r.token != null) b.tokens.remove(r.token);
            return ok("退出成功", "退出成功");
        });
        b.open("POST", "/im/user/updatePasswd", r -> {
            Rec u = byPhone(b, r.p("phone"));
            if (u == null) return fail("用户不存在");
            if (!useCode(b, r.p("phone"), r.p("code"))) return fail("验证码错误");
            u.put("passwd", r.p("passwd"));
            return ok("修改成功！", "修改成功！");
        });
        b.post("/im/user/logoff", r -> {
            long id = r.l("id");
            if (id != r.me()) return fail("只能注销自己的账号");
            b.users.remove(id);
            b.tokens.values().removeIf(v -> v == id);
            b.t("friends").removeIf(f -> f.l("userId") == id || f.l("friendId") == id);
            return ok("注销成功", "注销成功");
        });
        b.post("/im/user/getUserInfo", r -> myView(b, r.user));
        b.post("/im/user/isMember", r -> isMember(r.user));
        b.get("/im/user/getMyId", r -> r.user.s("myId"));
        b.get("/im/user/existenceOrNot", r -> byMyId(b, r.p("myId")) == null ? fail("用户不存在") : "0");
        b.get("/im/user/PersonalInformation", r -> {
            Rec u = b.users.get(r.l("userId"));
            return u == null ? fail("用户不存在") : searchView(b, u, r.user);
        });
        b.get("/im/user/getUserInfoByMyId", r -> {
            Rec u = byMyId(b, r.p("myId"));
            return u == null ? fail("用户不存在") : searchView(b, u, r.user);
        });
        b.post("/im/user/editUserInfo", r -> {
            if (r.l("userId") != r.me()) return fail("无权修改");
            if (r.params.containsKey("myId")) {
                Rec other = byMyId(b, r.p("myId"));
                if (!r.p("myId").matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,16}")) return fail("ID需为8-16位字母加数字");
                if (other != null && other != r.user) return fail("该ID已被使用");
            }
            for (String k : new String[]{"headImg", "nickName", "myId", "sex", "remark", "area", "areaId", "city", "cityId", "province", "provinceId"}) {
                if (r.params.containsKey(k)) r.user.put(k, r.p(k));
            }
            return ok("修改成功", "修改成功");
        });
        b.get("/im/user/editBackgroundImage", r -> {
            r.user.put("backgroundImage", r.p("backgroundImage"));
            return "修改成功";
        });
        b.get("/im/user/bandWeChat", r -> {
            for (Rec x : b.users.values()) {
                if (x != r.user && x.s("wxOpenId").equals(r.p("code"))) return fail("该微信已绑定其他账号");
            }
            if (r.p("code").isEmpty()) return fail("微信授权失败");
            r.user.put("wxOpenId", r.p("code"));
            r.user.put("wxNum", "微信用户");
            return ok("绑定成功", "绑定成功");
        });
        b.get("/im/user/generateInvitationCode", r -> {
            String download = b.latestVersion != null ? b.latestVersion.s("url") : b.baseUrl() + "files/online.apk";
            return new Rec().with("downloadUrl", download).with("invitationCode", r.user.s("invitationCode"))
                    .with("friendImage", b.config.s("friendImage")).with("copywriting", b.config.s("copywriting"))
                    .with("card", b.config.s("card"));
        });
        b.get("/im/systemConfiguration/shareInfo", r -> new Rec().with("friendImage", b.config.s("friendImage"))
                .with("copywriting", b.config.s("copywriting")).with("card", b.config.s("card")));
        b.get("/im/systemConfiguration/customer", r -> b.config.s("customerId"));
        b.get("/im/user/getLastOnlineTime", r -> {
            Rec u = b.users.get(r.l("userId"));
            return u == null ? fail("用户不存在") : String.valueOf(u.l("lastOnline"));
        });
        b.get("/im/log/onlineTime/{time}", r -> {
            long time = r.l("time");
            long minute = time / 60000;
            if (minute != r.user.l("countedMinute")) {
                r.user.put("countedMinute", minute);
                String day = day(time);
                Rec log = signLog(b, r.me(), day);
                log.put("onlineTime", (int) log.l("onlineTime") + 1);
            }
            r.user.put("lastOnline", time);
            return "ok";
        });
        b.get("/im/shield/addShield", r -> {
            b.t("shields").add(new Rec().with("id", b.newId()).with("userId", r.me()).with("deviceMac", r.p("deviceMac")));
            return OK_TEXT;
        });
        b.post("/im/log/signIn", r -> {
            Rec log = signLog(b, r.me(), day(System.currentTimeMillis()));
            if ("1".equals(log.s("signInOrNot"))) return fail("今日已签到");
            if (log.l("onlineTime") < b.config.l("timeRequired")) return fail("您今日的在线时长不足");
            double reward = b.config.d("signInReward");
            log.with("signInOrNot", "1").with("rewardAmount", reward).with("createTime", BackendStandIn.now())
                    .with("signDay", String.valueOf(streak(b, r.me())));
            if (reward > 0) Business.fund(b, r.user, 8, reward, "签到");
            return String.valueOf(reward);
        });
        b.get("/im/log/getSignInDayInfo", r -> {
            Rec today = signLog(b, r.me(), day(System.currentTimeMillis()));
            int streak = streak(b, r.me());
            List<String> week = new ArrayList<>();
            int done = streak == 0 ? 0 : (streak - 1) % 7 + 1;
            if (!"1".equals(today.s("signInOrNot")) && streak % 7 == 0) done = 0;
            for (int i = 0; i < 7; i++) week.add(i < done ? "1" : "0");
            List<Rec> signed = signedLogs(b, r.me());
            return new Rec().with("isSignIn", "1".equals(today.s("signInOrNot")) ? "1" : "0").with("signDay", signed.size())
                    .with("signInList", week).with("onlineTime", (int) today.l("onlineTime"))
                    .with("timeRequired", (int) b.config.l("timeRequired")).with("signLogList", BackendStandIn.page(signed, r).get("rows"));
        });
        b.get("/im/log/getSignInLog", r -> BackendStandIn.page(signedLogs(b, r.me()), r).get("rows"));
        b.open("POST", "/im/version/getVersion", r -> b.latestVersion == null ? fail("暂无版本信息") : b.latestVersion);
        // agreement types: 1/3 user agreement, 2/4 privacy, 5 member rights, 6 member agreement
        String[] agreements = {"", "userAgreement", "privacyPolicy", "userAgreement", "privacyPolicy", "memberRights", "memberAgreement"};
        b.open("GET", "/im/policy/getAgreement", r -> {
            int type = r.i("type", 0);
            return type < 1 || type > 6 ? fail("协议不存在") : ok(OK_TEXT, b.config.s(agreements[type]));
        });
        // policy ids: 1 user agreement, 2 privacy, 3 about us, 4 member rights, 5 member agreement
        String[] policies = {"", "userAgreement", "privacyPolicy", "aboutUs", "memberRights", "memberAgreement"};
        b.open("GET", "/im/policy/{id}", r -> {
            int id = r.i("id", 0);
            return id < 1 || id > 5 ? fail("协议不存在") : new Rec().with("id", id).with("content", b.config.s(policies[id]));
        });
    }

    static final String OK_TEXT = BackendStandIn.OK;

    static Rec newUser(BackendStandIn b, String phone, String nickName) {
        long id = b.newId();
        Rec u = new Rec().with("userid", id).with("phone", phone).with("nickName", nickName).with("headImg", "")
                .with("myId", "u" + id + "a" + (10000 + RANDOM.nextInt(90000))).with("sex", "").with("remark", "")
                .with("province", "").with("city", "").with("area", "").with("address", "").with("wxNum", "")
                .with("wxOpenId", "").with("passwd", "").with("backgroundImage", "").with("balance", 0.0)
                .with("membershipLevelId", 0).with("memberExpire", 0L).with("lastOnline", 0L).with("inviterId", 0L)
                .with("invitationCode", UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase())
                .with("createTime", BackendStandIn.now());
        b.users.put(id, u);
        return u;
    }

    static Rec byPhone(BackendStandIn b, String phone) {
        for (Rec u : b.users.values()) {
            if (!phone.isEmpty() && u.s("phone").equals(phone)) return u;
        }
        return null;
    }

    static Rec byMyId(BackendStandIn b, String myId) {
        for (Rec u : b.users.values()) {
            if (!myId.isEmpty() && u.s("myId").equals(myId)) return u;
        }
        return null;
    }

    static Rec byInvitationCode(BackendStandIn b, String code) {
        for (Rec u : b.users.values()) {
            if (!code.isEmpty() && u.s("invitationCode").equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    private static boolean useCode(BackendStandIn b, String phone, String code) {
        String sent = b.codes.get(phone);
        if (sent == null || !sent.equals(code)) return false;
        b.codes.remove(phone);
        return true;
    }

    static String isMember(Rec u) {
        return u.l("memberExpire") > System.currentTimeMillis() ? "1" : "0";
    }

    /** A new login: a fresh token; the user's earlier token now answers "logged in elsewhere". */
    private static Rec loginView(BackendStandIn b, Rec u, boolean needsBinding) {
        String token = UUID.randomUUID().toString().replace("-", "");
        for (String old : new ArrayList<>(b.tokens.keySet())) {
            if (b.tokens.get(old) == u.l("userid")) {
                b.tokens.remove(old);
                b.replacedTokens.put(old, u.l("userid"));
            }
        }
        b.tokens.put(token, u.l("userid"));
        u.put("lastOnline", System.currentTimeMillis());
        return userView(u).with("token", token).with("invitationCodeBindingStatus", needsBinding ? "1" : "0");
    }

    /** The public fields of a user, as the user beans name them. */
    static Rec userView(Rec u) {
        Rec v = new Rec();
        for (String k : new String[]{"userid", "myId", "nickName", "headImg", "sex", "remark", "province", "city", "area", "address", "backgroundImage"}) {
            v.put(k, u.get(k));
        }
        return v.with("userId", u.l("userid")).with("userNickName", u.s("nickName")).with("isUserMember", isMember(u))
                .with("membershipLevelId", "1".equals(isMember(u)) ? u.l("membershipLevelId") : 0);
    }

    private static Rec myView(BackendStandIn b, Rec u) {
        return userView(u).with("phone", u.s("phone")).with("wxNum", u.s("wxNum")).with("balance", u.d("balance"))
                .with("invitationCode", u.s("invitationCode"));
    }

    static Rec searchView(BackendStandIn b, Rec u, Rec viewer) {
        Rec f = Social.friendship(b, viewer.l("userid"), u.l("userid"));
        return userView(u).with("isFriend", f != null ? "0" : "1").with("friendRemarks", f == null ? "" : f.s("friendNickName"));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** The user's sign-in record of one day (made on first use). */
    private static Rec signLog(BackendStandIn b, long userId, String day) {
        for (Rec x : b.t("signLogs")) {
            if (x.l("userId") == userId && x.s("signDate").equals(day)) return x;
        }
        Rec x = new Rec().with("id", b.newId()).with("userId", userId).with("signDate", day).with("signInOrNot", "0")
                .with("onlineTime", 0).with("rewardAmount", 0.0).with("createTime", "").with("signDay", "0");
        b.t("signLogs").add(x);
        return x;
    }

    private static List<Rec> signedLogs(BackendStandIn b, long userId) {
        List<Rec> out = new ArrayList<>();
        for (Rec x : b.t("signLogs")) {
            if (x.l("userId") == userId && "1".equals(x.s("signInOrNot"))) out.add(0, x);
        }
        return out;
    }

    /** Days signed in a row up to today (or up to yesterday when today is not signed yet). */
    private static int streak(BackendStandIn b, long userId) {
        Calendar c = Calendar.getInstance();
        int n = 0;
        if (!"1".equals(signLog(b, userId, day(c.getTimeInMillis())).s("signInOrNot"))) c.add(Calendar.DATE, -1);
        while ("1".equals(signLog(b, userId, day(c.getTimeInMillis())).s("signInOrNot"))) {
            n++;
            c.add(Calendar.DATE, -1);
        }
        return n;
    }
}

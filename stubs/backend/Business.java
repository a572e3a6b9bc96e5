// Stand-in for the app's backend and payment services: circles, demands, membership, trading, orders (unpaid until a test marks them paid), balance, withdrawal, reception centre, global data.
package backend;

import backend.BackendStandIn.Rec;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static backend.BackendStandIn.fail;
import static backend.BackendStandIn.ok;
import static backend.BackendStandIn.page;

/**
 * Registers route handlers on the given BackendStandIn; these handlers keep their state in its
 * tables (levels, circles, userCircles, requirements, tradings, orders, funds, receptions) and its
 * user records. A payment first stores an unpaid order through newOrder. It is then settled
 * through settle, which marks it paid and applies its effect. A balance payment is settled at
 * once, and any other payment only when markPaid is called with its order number. Settlements and
 * withdrawals write fund rows through fund and record.
 */
final class Business {
    private static final long DAY = 24L * 3600 * 1000;

    private Business() {
    }

    static void register(BackendStandIn b) {
        String[][] levels = {{"普通会员", "30", "30", "10", "5", "1"}, {"白银会员", "88", "90", "12", "6", "2"},
                {"黄金会员", "298", "365", "15", "8", "3"}, {"钻石会员", "998", "1095", "20", "10", "5"}};
        for (int i = 0; i < levels.length; i++) {
            b.t("levels").add(new Rec().with("id", (long) (i + 1)).with("membershipLevelId", i + 1).with("levelName", levels[i][0])
                    .with("price", Double.parseDouble(levels[i][1])).with("duration", Integer.parseInt(levels[i][2]))
                    .with("memberPrimaryCommission", Integer.parseInt(levels[i][3])).with("memberSecondaryCommission", Integer.parseInt(levels[i][4]))
                    .with("tradingCommission", Integer.parseInt(levels[i][5])).with("levelIcon", "")
                    .with("content", levels[i][2] + "天"));
        }
        String[][] circles = {{"技术交流", "软件、硬件与互联网技术"}, {"生活服务", "家政、维修、跑腿等本地服务"}, {"商务合作", "供需对接与项目合作"}};
        for (String[] c : circles) BackendStandIn.addCircleTo(b, c[0], c[1]);

        b.get("/im/user/globalData", r -> {
            Rec u = r.user;
            int notices = 0;
            for (Rec n : b.t("notices")) {
                if (!((List<?>) n.get("readBy")).contains(r.me())) notices++;
            }
            int forms = 0;
            for (Rec f : b.t("forms")) {
                Rec g = Social.group(b, f.s("groupId"));
                boolean mine = f.l("type") == 1 ? g != null && (g.l("ownerId") == r.me() || ((List<?>) g.get("admins")).contains(r.me()))
                        : f.l("friendId") == r.me();
                if (mine && "0".equals(f.s("status"))) forms++;
            }
            Rec level = "1".equals(Accounts.isMember(u)) ? b.find("levels", u.l("membershipLevelId")) : null;
            return new Rec().with("announcementNumber", notices).with("momentsNumber", Social.unread(b, u)).with("newApplicationFormNumber", forms)
                    .with("signInOrNot", signedToday(b, r.me()) ? "1" : "0").with("membershipLevel", level == null ? null : levelView(level))
                    .with("headImgId", u.s("headImg")).with("userId", r.me()).with("balance", u.d("balance")).with("nickName", u.s("nickName"))
                    .with("headImg", u.s("headImg")).with("isUserMember", Accounts.isMember(u)).with("remark", u.s("remark"))
                    .with("sex", u.s("sex")).with("customerId", b.config.s("customerId"));
        });

        // ---- circles and demands ----
        b.get("/im/userCircle/myCircle", r -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec c : b.t("circles")) {
                Rec uc = userCircle(b, r.me(), c.l("circleId"));
                rows.add(circleView(b, c).with("userCircleId", uc.l("id")).with("isFollow", uc.s("isFollow")));
            }
            return page(rows, r);
        });
        b.put("/im/userCircle/followCircle/{userCircleId}/{isFollow}", r -> {
            Rec uc = b.find("userCircles", r.l("userCircleId"));
            if (uc == null || uc.l("userId") != r.me()) return fail("圈子不存在");
            uc.put("isFollow", "0".equals(r.p("isFollow")) ? "0" : "1");
            return "0".equals(uc.s("isFollow")) ? "关注成功" : "已取消关注";
        });
        b.get("/im/circle/{circleId}", r -> {
            Rec c = circle(b, r.l("circleId"));
            return c == null ? fail("圈子不存在") : circleView(b, c);
        });
        b.get("/im/level/getMembershipLevelList", r -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec l : b.t("levels")) rows.add(levelView(l));
            return new Rec().with("total", rows.size()).with("rows", rows);
        });
        b.post("/im/requirement/addRequirement", r -> {
            Rec c = circle(b, r.bl("circleId"));
            if (c == null) return fail("请选择圈子");
            if (r.bs("requirementContent").isEmpty()) return fail("请输入需求内容");
            List<String> districts = strings(r.bs("districts"));
            if (districts.isEmpty()) return fail("请选择区域");
            List<String> levelIds = strings(r.bs("membershipLevelIds"));
            if (levelIds.isEmpty()) return fail("请选择会员等级");
            b.t("requirements").add(0, new Rec().with("id", b.newId()).with("userId", r.me()).with("circleId", c.l("circleId"))
                    .with("districts", districts).with("levelIds", levelIds).with("content", r.bs("requirementContent"))
                    .with("urls", strings(r.bs("urls"))).with("created", System.currentTimeMillis()).with("createTime", BackendStandIn.now()));
            return "发布成功";
        });
        b.get("/im/requirement/getRequirementList", r -> {
            List<String> cities = strings(r.p("districts"));
            List<Rec> rows = new ArrayList<>();
            for (Rec q : b.t("requirements")) {
                if (r.l("circleId") != 0 && q.l("circleId") != r.l("circleId")) continue;
                boolean inCity = cities.isEmpty();
                for (String city : cities) inCity |= ((List<?>) q.get("districts")).contains(city);
                if (inCity) rows.add(requirementView(b, q));
            }
            return page(rows, r);
        });
        b.get("/im/requirement/getMyRequirementList", r -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec q : b.t("requirements")) {
                if (q.l("userId") == r.me()) rows.add(requirementView(b, q));
            }
            return page(rows, r);
        });
        b.get("/im/requirement/requirementInfo", r -> {
            Rec q = b.find("requirements", r.l("requirementId"));
            return q == null ? fail("需求不存在") : requirementView(b, q);
        });

        // ---- membership and orders ----
        b.get("/im/membership/openMembershipInfo", r -> {
            Rec u = r.user;
            boolean member = "1".equals(Accounts.isMember(u));
            Rec level = member ? b.find("levels", u.l("membershipLevelId")) : null;
            List<Rec> all = new ArrayList<>();
            for (Rec l : b.t("levels")) all.add(levelView(l));
            return new Rec().with("headImg", u.s("headImg")).with("nickName", u.s("nickName")).with("isUserMember", member ? "1" : "0")
                    .with("userMemberExpireTime", member ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.l("memberExpire"))) + "到期" : "")
                    .with("membershipLevel", level == null ? "" : level.s("levelName")).with("membershipLevelId", level == null ? 0 : level.l("id"))
                    .with("content", b.config.s("memberRights")).with("membershipLevels", all);
        });
        b.post("/im/pay/rechargeAmount", r -> {
            double amount = r.bd("amount");
            if (amount < 1) return fail("充值金额不能小于1元");
            String mode = r.bs("transactionMode");
            if (!"0".equals(mode) && !"1".equals(mode)) return fail("请选择支付方式");
            return payCallBack(newOrder(b, r.me(), "0", mode, 0, amount));
        });
        b.post("/im/pay/orderPayment", r -> {
            String type = r.bs("transactionType");
            String mode = r.bs("transactionMode");
            double amount;
            if ("4".equals(type)) {
                Rec level = b.find("levels", r.bl("id"));
                if (level == null) return fail("会员等级不存在");
                if ("1".equals(Accounts.isMember(r.user))) return fail("到期后才能续费");
                amount = level.d("price");
            } else if ("2".equals(type)) {
                Rec t = b.find("tradings", r.bl("id"));
                if (t == null || t.l("traderId") != r.me()) return fail("订单不存在");
                if (t.l("status") != 0) return fail("订单状态已变更");
                amount = t.d("amount");
            } else {
                return fail("交易类型错误");
            }
            if (!"0".equals(mode) && !"1".equals(mode) && !"2".equals(mode)) return fail("请选择支付方式");
            if ("2".equals(mode) && r.user.d("balance") < amount) return fail("余额不足");
            Rec order = newOrder(b, r.me(), type, mode, r.bl("id"), amount);
            if ("2".equals(mode)) {
                r.user.put("balance", r.user.d("balance") - amount);
                settle(b, order);
            }
            return payCallBack(order);
        });
        b.post("/im/pay/queryOrderByOutTradeNo/{outTradeNo}/{transactionMode}", r -> {
            Rec o = order(b, r.p("outTradeNo"));
            if (o == null || o.l("userId") != r.me()) return fail("订单不存在");
            return o.s("status").equals("1") ? ok("支付成功", "支付成功") : fail("订单未支付");
        });
        b.get("/im/detail/fundList", r -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec f : b.t("funds")) {
                if (f.l("userId") == r.me()) rows.add(0, f);
            }
            return page(rows, r);
        });
        b.get("/im/balance/withdrawInfo", r -> new Rec().with("balance", r.user.d("balance"))
                .with("aliLoginName", r.user.s("aliLoginName")).with("isBindAlipay", r.user.s("aliLoginName").isEmpty() ? "0" : "1")
                .with("isBindWechat", r.user.s("wxOpenId").isEmpty() ? "0" : "1").with("realName", r.user.s("realName"))
                .with("weChatNickName", r.user.s("wxNum")).with("withdrawalCommission", (int) b.config.l("withdrawalCommission")));
        b.put("/im/balance/bandAliPay", r -> {
            String id = r.bs("userIdCard");
            if (r.bs("alipayName").isEmpty() || (id.length() != 15 && id.length() != 18) || r.bs("aliPayLoginId").isEmpty()) {
                return fail("绑定信息不完整");
            }
            r.user.with("aliLoginName", r.bs("aliPayLoginId")).with("realName", r.bs("alipayName")).with("idCard", id);
            return "绑定成功";
        });
        b.post("/im/pay/withdraw", r -> {
            double amount = r.bd("amount");
            String mode = r.bs("transactionMode");
            if (amount < 100 || amount > 2000 || amount % 100 != 0) return fail("提现金额需为100至2000元之间的整百数");
            if (amount > r.user.d("balance")) return fail("余额不足");
            if ("0".equals(mode) ? r.user.s("wxOpenId").isEmpty() : r.user.s("aliLoginName").isEmpty()) return fail("请先绑定提现账号");
            double fee = amount * b.config.d("withdrawalCommission") / 100;
            r.user.put("balance", r.user.d("balance") - amount);
            fund(b, r.user, 1, amount - fee, "提现");
            return "提现申请已提交";
        });

        // ---- trading ----
        b.get("/im/trading/getHandlingCharge", r -> b.config.s("handlingCharge"));
        b.post("/im/trading/addTrading", r -> {
            long trader = r.bl("trader");
            double amount = r.bd("amount");
            if (r.bl("initiator") != r.me()) return fail("无权发起");
            if (!b.users.containsKey(trader) || trader == r.me()) return fail("交易对象不存在");
            if (Social.friendship(b, r.me(), trader) == null) return fail("对方不是您的好友");
            if (amount <= 0) return fail("请输入交易金额");
            int today = 0;
            for (Rec t : b.t("tradings")) {
                if (t.l("initiatorId") == r.me() && Accounts.day(t.l("created")).equals(Accounts.day(System.currentTimeMillis()))) today++;
            }
            if (today >= b.config.l("dailyTradingLimit")) return "今日交易已达上限";
            b.t("tradings").add(0, new Rec().with("id", b.newId()).with("initiatorId", r.me()).with("traderId", trader).with("amount", amount)
                    .with("status", 0L).with("created", System.currentTimeMillis()).with("createTime", BackendStandIn.now())
                    .with("remark", "").with("urls", ""));
            return "交易已发起";
        });
        b.get("/im/trading/getInitiatorTrading", r -> tradings(b, r, true));
        b.get("/im/trading/getTraderTrading", r -> tradings(b, r, false));
        b.put("/im/trading/editTradingStatus", r -> {
            Rec t = b.find("tradings", r.bl("tradingId"));
            if (t == null) return fail("订单不存在");
            long status = t.l("status");
            String to = r.bs("status");
            boolean initiator = t.l("initiatorId") == r.me();
            boolean trader = t.l("traderId") == r.me();
            if ("6".equals(to) && status == 0 && (initiator || trader)) {
                t.put("status", 6L);
            } else if ("3".equals(to) && status == 1 && initiator) {
                t.put("status", 3L);
            } else if ("4".equals(to) && status == 3 && initiator) {
                t.with("status", 4L).with("remark", r.bs("remark")).with("urls", r.bs("urls"));
            } else if ("5".equals(to) && status == 3 && trader) {
                t.put("status", 5L);
                Rec earner = b.users.get(t.l("initiatorId"));
                if (earner != null) fund(b, earner, 6, t.d("amount") * (100 - b.config.d("handlingCharge")) / 100, "交易");
            } else {
                return fail("当前状态不可执行该操作");
            }
            return "操作成功";
        });

        // ---- reception centre ----
        b.post("/im/receptionCenter/addReceptionCenter", r -> {
            Rec visitor = Accounts.newUser(b, "", "访客");
            long id = b.newId();
            b.t("receptions").add(0, new Rec().with("id", id).with("userId", r.me()).with("customerServiceId", visitor.l("userid"))
                    .with("remark", "").with("status", "0").with("url", b.baseUrl() + "reception/" + id)
                    .with("createTime", BackendStandIn.now()));
            return "添加成功";
        });
        b.get("/im/receptionCenter/list", r -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec c : b.t("receptions")) {
                if (c.l("userId") == r.me() && "0".equals(c.s("status"))) rows.add(c);
            }
            return page(rows, r);
        });
        b.put("/im/receptionCenter/editRemark", r -> {
            Rec c = b.find("receptions", r.bl("id"));
            if (c == null || c.l("userId") != r.me()) return fail("会客不存在");
            c.put("remark", r.bs("remark"));
            return "修改成功";
        });
        b.put("/im/receptionCenter/closeReceptionCenter", r -> {
            Rec c = b.find("receptions", r.l("id"));
            if (c == null || c.l("userId") != r.me()) return fail("会客不存在");
            c.put("status", "1");
            return "会话已结束";
        });
    }

    static boolean follows(BackendStandIn b, long userId, long circleId) {
        for (Rec uc : b.t("userCircles")) {
            if (uc.l("userId") == userId && uc.l("circleId") == circleId) return "0".equals(uc.s("isFollow"));
        }
        return false;
    }

    private static Rec userCircle(BackendStandIn b, long userId, long circleId) {
        for (Rec uc : b.t("userCircles")) {
            if (uc.l("userId") == userId && uc.l("circleId") == circleId) return uc;
        }
        Rec uc = new Rec().with("id", b.newId()).with("userId", userId).with("circleId", circleId).with("isFollow", "1");
        b.t("userCircles").add(uc);
        return uc;
    }

    private static Rec circle(BackendStandIn b, long circleId) {
        for (Rec c : b.t("circles")) {
            if (c.l("circleId") == circleId) return c;
        }
        return null;
    }

    private static Rec circleView(BackendStandIn b, Rec c) {
        int demands = 0;
        int followers = 0;
        for (Rec q : b.t("requirements")) {
            if (q.l("circleId") == c.l("circleId")) demands++;
        }
        for (Rec uc : b.t("userCircles")) {
            if (uc.l("circleId") == c.l("circleId") && "0".equals(uc.s("isFollow"))) followers++;
        }
        return new Rec().with("circleId", c.l("circleId")).with("circleName", c.s("circleName")).with("instructions", c.s("instructions"))
                .with("quantityRequired", demands).with("groupMember", followers);
    }

    private static Rec levelView(Rec l) {
        Rec v = l.copy();
        v.remove("id");
        return v;
    }

    /** "[11, 12]", "11,12" or "a.jpg,b.jpg" as a list of non-empty texts. */
    private static List<String> strings(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.replace("[", "").replace("]", "").split(",")) {
            if (!x.trim().isEmpty()) out.add(x.trim());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Rec requirementView(BackendStandIn b, Rec q) {
        Rec u = b.users.get(q.l("userId"));
        Rec c = circle(b, q.l("circleId"));
        List<Rec> levels = new ArrayList<>();
        List<String> ids = (List<String>) q.get("levelIds");
        for (String id : ids) {
            Rec l = b.find("levels", Long.parseLong(id));
            if (l != null) levels.add(levelView(l));
        }
        List<String> districts = (List<String>) q.get("districts");
        List<String> urls = (List<String>) q.get("urls");
        long min = (System.currentTimeMillis() - q.l("created")) / 60000;
        return new Rec().with("requirementId", q.l("id")).with("userid", q.l("userId")).with("userId", q.l("userId"))
                .with("circleId", q.l("circleId")).with("circleName", c == null ? "" : c.s("circleName"))
                .with("districts", districts).with("membershipLevelIds", ids).with("membershipLevelList", levels)
                .with("requirementContent", q.s("content")).with("urls", urls)
                .with("headImg", u == null ? "" : u.s("headImg")).with("nickName", u == null ? "" : u.s("nickName"))
                .with("createTime", q.s("createTime"))
                .with("timeDifference", min < 1 ? "刚刚" : min < 60 ? min + "分钟前" : min < 1440 ? min / 60 + "小时前" : min / 1440 + "天前");
    }

    private static Rec tradings(BackendStandIn b, Req r, boolean asInitiator) {
        List<String> wanted = Arrays.asList(r.p("status").split(","));
        List<Rec> rows = new ArrayList<>();
        for (Rec t : b.t("tradings")) {
            if (t.l(asInitiator ? "initiatorId" : "traderId") != r.me()) continue;
            if (!r.p("status").isEmpty() && !wanted.contains(String.valueOf(t.l("status")))) continue;
            Rec other = b.users.get(t.l(asInitiator ? "traderId" : "initiatorId"));
            rows.add(new Rec().with("tradingId", t.l("id")).with("amount", t.d("amount")).with("status", String.valueOf(t.l("status")))
                    .with("createTime", t.s("createTime")).with("headImg", other == null ? "" : other.s("headImg"))
                    .with("userNickName", other == null ? "" : other.s("nickName")).with("userId", other == null ? 0 : other.l("userid"))
                    .with("remark", t.s("remark")));
        }
        return page(rows, r);
    }

    private static Rec newOrder(BackendStandIn b, long userId, String type, String mode, long subject, double amount) {
        Rec o = new Rec().with("id", b.newId()).with("outTradeNo", UUID.randomUUID().toString().replace("-", ""))
                .with("userId", userId).with("transactionType", type).with("transactionMode", mode).with("subject", subject)
                .with("amount", amount).with("status", "0").with("createTime", BackendStandIn.now());
        b.t("orders").add(o);
        return o;
    }

    private static Rec order(BackendStandIn b, String outTradeNo) {
        for (Rec o : b.t("orders")) {
            if (o.s("outTradeNo").equals(outTradeNo)) return o;
        }
        return null;
    }

    /** What the app hands to the payment SDK: the order itself, still unpaid. */
    private static Rec payCallBack(Rec o) {
        // In this stub, appid, partnerid and sign are empty and prepayid is just the order number.
        // That differs from WeChat Pay, where the prepay id comes back from WeChat's own order API
        // and the app payment call needs a real app id, merchant id and signature.
        Rec weChat = new Rec().with("appid", "").with("partnerid", "").with("prepayid", o.s("outTradeNo"))
                .with("package", "Sign=WXPay").with("noncestr", o.s("outTradeNo").substring(0, 16))
                .with("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).with("sign", "");
        // The body is a bare out_trade_no and total_amount string. That differs from Alipay, whose
        // app payment order string is built and signed with the merchant's app id and key.
        return new Rec().with("outTradeNo", o.s("outTradeNo")).with("transactionMode", o.s("transactionMode"))
                .with("body", "out_trade_no=" + o.s("outTradeNo") + "&total_amount=" + o.d("amount")).with("weChatPay", weChat);
    }

    static boolean markPaid(BackendStandIn b, String outTradeNo) {
        Rec o = order(b, outTradeNo);
        if (o == null || "1".equals(o.s("status"))) return false;
        settle(b, o);
        return true;
    }

    /** A paid order takes effect: balance, membership or the trading order's next state. */
    private static void settle(BackendStandIn b, Rec o) {
        o.put("status", "1");
        Rec u = b.users.get(o.l("userId"));
        if (u == null) return;
        String type = o.s("transactionType");
        if ("0".equals(type)) {
            fund(b, u, 0, o.d("amount"), "充值");
        } else if ("2".equals(type)) {
            Rec t = b.find("tradings", o.l("subject"));
            if (t != null && t.l("status") == 0) t.put("status", 1L);
            record(b, u, 2, o.d("amount"));
        } else if ("4".equals(type)) {
            Rec level = b.find("levels", o.l("subject"));
            long from = Math.max(System.currentTimeMillis(), u.l("memberExpire"));
            u.with("membershipLevelId", o.l("subject")).with("memberExpire", from + level.l("duration") * DAY);
            record(b, u, 4, o.d("amount"));
            Rec first = b.users.get(u.l("inviterId"));
            if (first != null) {
                fund(b, first, 5, o.d("amount") * level.d("memberPrimaryCommission") / 100, "会员分佣");
                Rec second = b.users.get(first.l("inviterId"));
                if (second != null) fund(b, second, 5, o.d("amount") * level.d("memberSecondaryCommission") / 100, "会员分佣");
            }
        }
    }

    /** Money in: adds to the balance and writes a fund row. */
    static void fund(BackendStandIn b, Rec u, int type, double amount, String note) {
        if (type != 1) u.put("balance", u.d("balance") + amount);
        record(b, u, type, amount);
    }

    private static void record(BackendStandIn b, Rec u, int type, double amount) {
        b.t("funds").add(new Rec().with("id", b.newId()).with("userId", u.l("userid")).with("transactionType", String.valueOf(type))
                .with("actualArrival", Math.round(amount * 100) / 100.0).with("createTime", BackendStandIn.now()));
    }

    private static boolean signedToday(BackendStandIn b, long userId) {
        String today = Accounts.day(System.currentTimeMillis());
        for (Rec x : b.t("signLogs")) {
            if (x.l("userId") == userId && x.s("signDate").equals(today) && "1".equals(x.s("signInOrNot"))) return true;
        }
        return false;
    }
}

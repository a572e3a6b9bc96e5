// Stand-in for the app's backend server: friends, friend and group requests, groups and admins, labels, permissions, moments.
package backend;

import backend.BackendStandIn.Rec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendStandIn.fail;
import static backend.BackendStandIn.ok;
import static backend.BackendStandIn.page;

final class Social {
    private Social() {
    }

    static void register(BackendStandIn b) {
        b.config.with("adminLimit", 3);
        friends(b);
        groups(b);
        labels(b);
        moments(b);
    }

    // ---------- friends and friend requests ----------

    private static void friends(BackendStandIn b) {
        b.post("/im/friendship/app", r -> {
            long friendId = r.bl("friendId");
            Rec target = b.users.get(friendId);
            if (target == null) return fail("用户不存在");
            if (friendId == r.me()) return fail("不能添加自己为好友");
            if (friendship(b, r.me(), friendId) != null) return fail("对方已经是您的好友");
            b.t("forms").removeIf(f -> f.l("type") == 0 && f.l("userId") == r.me() && f.l("friendId") == friendId && "0".equals(f.s("status")));
            b.t("forms").add(0, form(b, 0, r.user).with("friendId", friendId).with("remarks", r.bs("remarks"))
                    .with("addMode", r.bs("addMode")).with("friendNickName", r.bs("friendNickName"))
                    .with("momentsBlockedFriend", or(r.bs("momentsBlockedFriend"), "1"))
                    .with("momentsIgnore", or(r.bs("momentsIgnore"), "1")));
            return ok(BackendStandIn.OK, "已发送好友申请");
        });
        b.delete("/im/friendship/app", r -> {
            if (r.l("userId") != r.me()) return fail("无权操作");
            List<Long> ids = Req.ids(r.p("friendIds"));
            if (ids.isEmpty()) return fail("请选择好友");
            b.t("friends").removeIf(f -> (f.l("userId") == r.me() && ids.contains(f.l("friendId")))
                    || (f.l("friendId") == r.me() && ids.contains(f.l("userId"))));
            return "删除成功";
        });
        b.get("/im/form/getFriendRequestList/{userId}/{pageNum}/{pageSize}", r -> {
            List<Rec> mine = new ArrayList<>();
            for (Rec f : b.t("forms")) {
                if (f.l("type") == 0 && f.l("friendId") == r.me()) mine.add(f);
            }
            return page(mine, r);
        });
        b.post("/im/form/passTheFriendApplication/{formId}", r -> {
            Rec f = b.find("forms", r.l("formId"));
            if (f == null || f.l("type") != 0 || f.l("friendId") != r.me()) return fail("申请不存在");
            if (!"0".equals(f.s("status"))) return fail("该申请已处理");
            f.put("status", "1");
            long applicant = f.l("userId");
            if (friendship(b, applicant, r.me()) == null) {
                b.t("friends").add(friendRec(b, applicant, r.me(), f.s("friendNickName"), f.s("addMode"))
                        .with("momentsBlockedFriend", f.s("momentsBlockedFriend")).with("momentsIgnore", f.s("momentsIgnore")));
                b.t("friends").add(friendRec(b, r.me(), applicant, "", f.s("addMode")));
            }
            return "已添加好友";
        });
        b.post("/im/form/refusalOfFriendApplication/{formId}", r -> {
            Rec f = b.find("forms", r.l("formId"));
            if (f == null || f.l("type") != 0 || f.l("friendId") != r.me()) return fail("申请不存在");
            if (!"0".equals(f.s("status"))) return fail("该申请已处理");
            f.put("status", "2");
            return "已拒绝";
        });
        b.post("/im/friendship/app/getFriendList", r -> {
            List<Rec> rows = friendRows(b, r.me(), r.p("content"));
            return new Rec().with("total", rows.size()).with("rows", rows);
        });
        b.post("/im/friendship/app/getFriendAndReceptionList/{userId}", r -> {
            List<Rec> rows = friendRows(b, r.me(), "");
            for (Rec c : b.t("receptions")) {
                if (c.l("userId") == r.me() && "0".equals(c.s("status"))) {
                    rows.add(new Rec().with("friendshipId", 0).with("userId", c.l("customerServiceId"))
                            .with("userNickName", "会客编号：" + c.l("id")).with("nickName", "会客编号：" + c.l("id"))
                            .with("headImg", "").with("type", "1"));
                }
            }
            return new Rec().with("total", rows.size()).with("rows", rows);
        });
        b.get("/im/friendship/app/recentContactList", r -> {
            List<Rec> rows = friendRows(b, r.me(), "");
            Collections.sort(rows, (x, y) -> Long.compare(b.users.get(y.l("userId")).l("lastOnline"), b.users.get(x.l("userId")).l("lastOnline")));
            return page(rows, r);
        });
        b.get("/im/friendship/isFriend", r -> {
            long other = r.l("friendId");
            boolean reception = false;
            for (Rec c : b.t("receptions")) {
                reception |= c.l("userId") == r.me() && c.l("customerServiceId") == other;
            }
            return friendship(b, r.me(), other) != null || other == b.config.l("customerId") || reception ? "0" : "1";
        });
        b.post("/im/user/editFriendNickName", r -> {
            Rec f = friendship(b, r.me(), r.l("friendId"));
            if (f == null) return fail("对方不是您的好友");
            f.put("friendNickName", r.p("nickName"));
            return "修改成功";
        });
        b.post("/im/user/editNickNameAndTags", r -> {
            Rec f = friendship(b, r.me(), r.l("friendId"));
            if (f == null) return fail("对方不是您的好友");
            List<Long> tagIds = Req.ids(r.p("tags"));
            for (Rec tag : b.t("tags")) {
                if (tag.l("ownerId") != r.me()) continue;
                @SuppressWarnings("unchecked") List<Long> members = (List<Long>) tag.get("members");
                members.remove((Long) r.l("friendId"));
                if (tagIds.contains(tag.l("id"))) members.add(r.l("friendId"));
            }
            return "修改成功";
        });
        b.post("/im/user/getFriendNickNameAndTag", r -> {
            Rec f = friendship(b, r.me(), r.l("friendId"));
            List<Rec> tags = new ArrayList<>();
            for (Rec tag : b.t("tags")) {
                if (tag.l("ownerId") == r.me() && ((List<?>) tag.get("members")).contains(r.l("friendId"))) tags.add(tagView(b, tag));
            }
            return new Rec().with("nickName", f == null ? "" : f.s("friendNickName")).with("tag", tags);
        });
        b.post("/im/user/getFriendNickNames", r -> {
            List<Rec> out = new ArrayList<>();
            for (Long id : Req.ids(r.p("friendIds"))) {
                Rec f = friendship(b, r.me(), id);
                if (f != null) {
                    out.add(new Rec().with("friendId", id).with("friendName", f.s("friendNickName")).with("type", 0));
                }
                for (Rec c : b.t("receptions")) {
                    if (c.l("userId") == r.me() && c.l("customerServiceId") == id) {
                        out.add(new Rec().with("friendId", id).with("friendName", "会客编号：" + c.l("id")).with("type", 1));
                    }
                }
            }
            return out;
        });
        b.get("/im/permission/getFriendPermission", r -> {
            Rec f = friendship(b, r.me(), r.l("friendId"));
            if (f == null) return fail("对方不是您的好友");
            return new Rec().with("userId", r.me()).with("friendId", r.l("friendId")).with("momentsBlockedFriend", f.s("momentsBlockedFriend"))
                    .with("momentsIgnore", f.s("momentsIgnore")).with("shieldIds", f.s("shieldIds"));
        });
        b.put("/im/permission/editFriendPermission", r -> {
            Rec f = friendship(b, r.me(), r.bl("friendId"));
            if (f == null) return fail("对方不是您的好友");
            for (String k : new String[]{"momentsBlockedFriend", "momentsIgnore", "shieldIds"}) {
                if (!r.bs(k).isEmpty()) f.put(k, r.bs(k));
            }
            return "修改成功";
        });
        b.post("/im/permission/socialData", r -> {
            long other = r.l("friendId");
            Rec u = b.users.get(other);
            if (u == null) return fail("用户不存在");
            Rec f = friendship(b, r.me(), other);
            List<Rec> groups = new ArrayList<>();
            for (Rec g : b.t("groups")) {
                if (members(g).contains(r.me()) && members(g).contains(other)) groups.add(groupView(g));
            }
            List<Rec> circles = new ArrayList<>();
            for (Rec c : b.t("circles")) {
                if (Business.follows(b, r.me(), c.l("circleId")) && Business.follows(b, other, c.l("circleId"))) {
                    circles.add(new Rec().with("circleId", c.l("circleId")).with("circleName", c.s("circleName")));
                }
            }
            String source = f == null ? "" : "0".equals(f.s("addMode")) ? "通过扫一扫添加" : "通过搜索ID添加";
            return new Rec().with("signature", u.s("remark")).with("source", source).with("circles", circles).with("groupInfos", groups);
        });
    }

    static Rec friendship(BackendStandIn b, long userId, long friendId) {
        for (Rec f : b.t("friends")) {
            if (f.l("userId") == userId && f.l("friendId") == friendId) return f;
        }
        return null;
    }

    private static Rec friendRec(BackendStandIn b, long userId, long friendId, String remark, String addMode) {
        return new Rec().with("id", b.newId()).with("userId", userId).with("friendId", friendId).with("friendNickName", remark)
                .with("addMode", addMode).with("momentsBlockedFriend", "1").with("momentsIgnore", "1").with("shieldIds", "1")
                .with("createTime", BackendStandIn.now());
    }

    /** My friends as FriendBean rows, the remark shown in place of the nickname, filtered by content. */
    private static List<Rec> friendRows(BackendStandIn b, long me, String content) {
        List<Rec> rows = new ArrayList<>();
        for (Rec f : b.t("friends")) {
            Rec u = b.users.get(f.l("friendId"));
            if (f.l("userId") != me || u == null) continue;
            String name = f.s("friendNickName").isEmpty() ? u.s("nickName") : f.s("friendNickName");
            if (!content.isEmpty() && !name.contains(content) && !u.s("nickName").contains(content)) continue;
            rows.add(Accounts.userView(u).with("friendshipId", f.l("id")).with("userNickName", name)
                    .with("type", "0"));
        }
        return rows;
    }

    private static Rec form(BackendStandIn b, int type, Rec applicant) {
        long id = b.newId();
        return new Rec().with("formId", id).with("id", id).with("type", type).with("userId", applicant.l("userid"))
                .with("userNickName", applicant.s("nickName")).with("headImg", applicant.s("headImg")).with("status", "0")
                .with("createTime", BackendStandIn.now());
    }

    private static String or(String v, String def) {
        return v.isEmpty() ? def : v;
    }

    // ---------- groups ----------

    @SuppressWarnings("unchecked")
    static List<Long> members(Rec g) {
        return (List<Long>) g.get("members");
    }

    @SuppressWarnings("unchecked")
    private static List<Long> admins(Rec g) {
        return (List<Long>) g.get("admins");
    }

    static Rec group(BackendStandIn b, String groupId) {
        for (Rec g : b.t("groups")) {
            if (g.s("groupId").equals(groupId)) return g;
        }
        return null;
    }

    private static boolean manages(Rec g, long userId) {
        return g.l("ownerId") == userId || admins(g).contains(userId);
    }

    private static Rec groupView(Rec g) {
        return new Rec().with("groupId", g.s("groupId")).with("groupName", g.s("groupName")).with("groupAvatar", g.s("groupAvatar"))
                .with("ownerId", g.l("ownerId")).with("memberCount", members(g).size()).with("adminModify", g.s("adminModify"));
    }

    private static Rec memberView(BackendStandIn b, long userId) {
        Rec u = b.users.get(userId);
        return new Rec().with("userId", String.valueOf(userId)).with("userNickName", u == null ? "" : u.s("nickName"))
                .with("headImg", u == null ? "" : u.s("headImg")).with("checked", false);
    }

    /** A change the chat cloud made: kicked members leave the group, a dismissed group is gone. */
    static void cloudGroupChange(BackendStandIn b, String event, String groupId, List<String> userIds) {
        Rec g = group(b, groupId);
        if (g == null) return;
        if ("dismissed".equals(event)) {
            b.t("groups").remove(g);
        } else if ("kicked".equals(event)) {
            for (String id : userIds) {
                members(g).remove(Long.valueOf(id));
                admins(g).remove(Long.valueOf(id));
            }
        }
    }

    private static void join(BackendStandIn b, Rec g, long userId) {
        if (!members(g).contains(userId)) {
            members(g).add(userId);
            b.groupEvent("joined", g, Collections.singletonList(userId));
        }
    }

    private static void groups(BackendStandIn b) {
        b.post("/im/form/newApplication", r -> {
            Set<Long> ids = new LinkedHashSet<>();
            ids.add(r.me());
            for (Long id : r.bids("userIds")) {
                if (b.users.containsKey(id)) ids.add(id);
            }
            if (ids.size() < 2) return fail("请选择群成员");
            StringBuilder name = new StringBuilder();
            for (Long id : ids) {
                if (name.length() > 0) name.append("、");
                name.append(b.users.get(id).s("nickName"));
                if (name.length() > 15) break;
            }
            Rec g = new Rec().with("id", b.newId()).with("groupName", name.toString()).with("groupAvatar", r.user.s("headImg"))
                    .with("ownerId", r.me()).with("adminModify", "1").with("members", new ArrayList<>(ids)).with("admins", new ArrayList<Long>());
            g.put("groupId", String.valueOf(g.l("id")));
            b.t("groups").add(g);
            b.groupEvent("created", g, members(g));
            return groupView(g);
        });
        b.get("/im/form/inviteToGroup", r -> {
            Rec g = group(b, r.p("groupId"));
            if (g == null) return fail("群聊不存在");
            if (!members(g).contains(r.me())) return fail("您不是该群成员");
            List<Long> ids = Req.ids(r.p("inviteUserIds"));
            if (ids.isEmpty()) return fail("请选择好友");
            for (Long id : ids) {
                if (members(g).contains(id) || !b.users.containsKey(id)) continue;
                b.t("forms").add(0, form(b, 2, r.user).with("friendId", id).with("groupId", g.s("groupId"))
                        .with("groupName", g.s("groupName")).with("prompt", r.user.s("nickName") + "邀请您加入群聊")
                        .with("inviterManages", manages(g, r.me())));
            }
            return "邀请已发送";
        });
        b.get("/im/form/inToGroup", r -> {
            Rec g = group(b, r.p("groupId"));
            if (g == null) return fail("群聊不存在");
            if (members(g).contains(r.me())) return fail("您已在该群中");
            b.t("forms").add(0, form(b, 1, r.user).with("groupId", g.s("groupId")).with("groupName", g.s("groupName"))
                    .with("prompt", r.user.s("nickName") + "申请加入群聊"));
            return "已发送申请，等待管理员通过";
        });
        b.get("/im/form/getGroupEntryRequestList/{userId}/{pageNum}/{pageSize}", r -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec f : b.t("forms")) {
                Rec g = f.l("type") == 1 ? group(b, f.s("groupId")) : null;
                if (g != null && manages(g, r.me())) rows.add(f);
            }
            return page(rows, r);
        });
        b.get("/im/form/getGroupInvitationList/{userId}/{pageNum}/{pageSize}", r -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec f : b.t("forms")) {
                if (f.l("type") == 2 && f.l("friendId") == r.me()) rows.add(f);
            }
            return page(rows, r);
        });
        b.post("/im/form/passTheApplication/{formId}", r -> {
            Rec f = b.find("forms", r.l("formId"));
            Rec g = f == null ? null : group(b, f.s("groupId"));
            if (g == null || f.l("type") == 0) return fail("申请不存在");
            if (!"0".equals(f.s("status"))) return fail("该申请已处理");
            if (f.l("type") == 1) {
                if (!manages(g, r.me())) return fail("只有群主或管理员可以审核");
                f.put("status", "1");
                join(b, g, f.l("userId"));
                return new Rec().with("states", 1).with("userId", f.l("userId")).with("groupId", g.s("groupId"));
            }
            if (f.l("friendId") != r.me()) return fail("申请不存在");
            f.put("status", "1");
            if (Boolean.TRUE.equals(f.get("inviterManages"))) {
                join(b, g, r.me());
                return new Rec().with("states", 1).with("userId", f.l("userId")).with("groupId", g.s("groupId"));
            }
            // invited by an ordinary member: the group's managers still have to agree
            b.t("forms").add(0, form(b, 1, r.user).with("groupId", g.s("groupId")).with("groupName", g.s("groupName"))
                    .with("prompt", f.s("userNickName") + "邀请" + r.user.s("nickName") + "加入群聊"));
            return new Rec().with("states", 0).with("userId", f.l("userId")).with("groupId", g.s("groupId"));
        });
        b.post("/im/form/refusalOfApplication/{formId}", r -> {
            Rec f = b.find("forms", r.l("formId"));
            Rec g = f == null ? null : group(b, f.s("groupId"));
            if (g == null || f.l("type") == 0) return fail("申请不存在");
            if (f.l("type") == 1 ? !manages(g, r.me()) : f.l("friendId") != r.me()) return fail("无权操作");
            if (!"0".equals(f.s("status"))) return fail("该申请已处理");
            f.put("status", "2");
            return "已拒绝";
        });
        b.get("/im/info/{groupId}", r -> {
            Rec g = group(b, r.p("groupId"));
            return g == null ? fail("群聊不存在") : groupView(g);
        });
        b.put("/im/info/{groupId}", r -> {
            Rec g = group(b, r.p("groupId"));
            if (g == null) return fail("群聊不存在");
            boolean may = manages(g, r.me()) || (members(g).contains(r.me()) && "0".equals(g.s("adminModify")));
            return may ? ok(BackendStandIn.OK, "0") : fail("您没有修改群名的权限！");
        });
        b.put("/im/info/updateGroupName/{groupId}/{groupName}", r -> {
            Rec g = group(b, r.p("groupId"));
            if (g == null) return fail("群聊不存在");
            if (!manages(g, r.me()) && !(members(g).contains(r.me()) && "0".equals(g.s("adminModify")))) return fail("您没有修改群名的权限！");
            g.put("groupName", r.p("groupName"));
            return "修改成功";
        });
        b.put("/im/info/updateAdminModify/{groupId}/{adminModify}", r -> {
            Rec g = group(b, r.p("groupId"));
            if (g == null) return fail("群聊不存在");
            if (g.l("ownerId") != r.me()) return fail("只有群主可以设置");
            g.put("adminModify", "0".equals(r.p("adminModify")) ? "0" : "1");
            return "设置成功";
        });
        b.get("/im/info/getAdminModify/{groupId}", r -> {
            Rec g = group(b, r.p("groupId"));
            return g == null ? fail("群聊不存在") : ok(BackendStandIn.OK, g.s("adminModify"));
        });
        b.put("/im/info/modifyingGroupMaster/{groupId}/{userId}", r -> {
            Rec g = group(b, r.p("groupId"));
            if (g == null) return fail("群聊不存在");
            if (g.l("ownerId") != r.me()) return fail("只有群主可以转让");
            if (!members(g).contains(r.l("userId"))) return fail("该用户不是群成员");
            g.put("ownerId", r.l("userId"));
            admins(g).remove((Long) r.l("userId"));
            return "转让成功";
        });
        b.get("/im/info/isGroupAdmin", r -> {
            Rec g = group(b, r.p("groupId"));
            return g == null ? fail("群聊不存在") : manages(g, r.me()) ? "0" : "1";
        });
        b.get("/im/info/isGroupMember", r -> {
            Rec g = group(b, r.p("groupId"));
            return g == null ? fail("群聊不存在") : members(g).contains(r.me()) ? "0" : "1";
        });
        b.get("/im/info/exitGroup", r -> {
            Rec g = group(b, r.p("groupId"));
            if (g == null) return fail("群聊不存在");
            if (g.l("ownerId") == r.me()) return fail("转让群主后方可退出群聊");
            if (!members(g).remove((Long) r.me())) return fail("您不是该群成员");
            admins(g).remove((Long) r.me());
            b.groupEvent("left", g, Collections.singletonList(r.me()));
            return "已退出群聊";
        });
        b.get("/im/info/groupMemberList", r -> {
            Rec g = group(b, r.p("groupId"));
            if (g == null) return fail("群聊不存在");
            if (!members(g).contains(r.me())) return fail("您不是该群成员");
            List<Rec> out = new ArrayList<>();
            for (Long id : members(g)) out.add(memberView(b, id));
            return out;
        });
        b.get("/im/admin/getGroupAdminList", r -> {
            Rec g = group(b, r.p("groupId"));
            if (g == null) return fail("群聊不存在");
            List<Rec> out = new ArrayList<>();
            for (Long id : admins(g)) {
                Rec m = memberView(b, id);
                if (r.p("content").isEmpty() || m.s("userNickName").contains(r.p("content"))) out.add(m);
            }
            return new Rec().with("total", out.size()).with("rows", out);
        });
        b.post("/im/admin", r -> {
            Rec g = group(b, r.bs("groupId"));
            long id = r.bl("userId");
            if (g == null) return fail("群聊不存在");
            if (g.l("ownerId") != r.me()) return fail("只有群主可以设置管理员");
            if (!members(g).contains(id)) return fail("该用户不是群成员");
            if (admins(g).contains(id) || g.l("ownerId") == id) return fail("该用户已是管理员");
            if (admins(g).size() >= b.config.l("adminLimit")) return fail("添加失败，已达管理员人数上限");
            admins(g).add(id);
            return "添加成功";
        });
        b.delete("/im/admin/delGroupAdmin", r -> {
            Rec g = group(b, r.p("groupId"));
            if (g == null) return fail("群聊不存在");
            if (g.l("ownerId") != r.me()) return fail("只有群主可以设置管理员");
            admins(g).removeAll(Req.ids(r.p("ids")));
            return "删除成功";
        });
    }

    // ---------- labels ----------

    private static Rec tagView(BackendStandIn b, Rec tag) {
        List<String> names = new ArrayList<>();
        for (Object id : (List<?>) tag.get("members")) {
            Rec u = b.users.get(id);
            if (u != null) names.add(u.s("nickName"));
        }
        return new Rec().with("id", (int) tag.l("id")).with("tagName", tag.s("tagName")).with("userQuantity", names.size())
                .with("userNameList", names.isEmpty() ? null : names).with("check", false);
    }

    @SuppressWarnings("unchecked")
    private static void labels(BackendStandIn b) {
        b.post("/im/tag", r -> {
            String name = r.bs("name").isEmpty() ? r.bs("tagName") : r.bs("name");
            if (name.isEmpty()) return fail("标签名不能为空");
            for (Rec t : b.t("tags")) {
                if (t.l("ownerId") == r.me() && t.s("tagName").equals(name)) return fail("标签已存在");
            }
            b.t("tags").add(new Rec().with("id", b.newId()).with("ownerId", r.me()).with("tagName", name).with("members", new ArrayList<Long>()));
            return "添加成功";
        });
        b.delete("/im/tag/{ids}", r -> {
            List<Long> ids = Req.ids(r.p("ids"));
            b.t("tags").removeIf(t -> t.l("ownerId") == r.me() && ids.contains(t.l("id")));
            return "删除成功";
        });
        b.get("/im/userTag/userTagList", r -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec t : b.t("tags")) {
                if (t.l("ownerId") == r.me()) rows.add(tagView(b, t));
            }
            return page(rows, r);
        });
        b.get("/im/userTag/getUserTagList", r -> {
            Rec t = b.find("tags", r.l("tagId"));
            if (t == null || t.l("ownerId") != r.me()) return fail("标签不存在");
            List<Rec> rows = new ArrayList<>();
            for (Long id : (List<Long>) t.get("members")) {
                Rec u = b.users.get(id);
                if (u != null) rows.add(Accounts.userView(u).with("tagId", t.l("id")));
            }
            return page(rows, r);
        });
        b.post("/im/userTag/batchesBoundUser", r -> {
            Rec t = b.find("tags", r.bl("id"));
            if (t == null || t.l("ownerId") != r.me()) return fail("标签不存在");
            List<Long> members = (List<Long>) t.get("members");
            for (Long id : r.bids("userIds")) {
                if (!members.contains(id) && b.users.containsKey(id)) members.add(id);
            }
            return "操作成功";
        });
        b.post("/im/userTag/batchesRemoveUser", r -> {
            Rec t = b.find("tags", r.bl("id"));
            if (t == null || t.l("ownerId") != r.me()) return fail("标签不存在");
            ((List<Long>) t.get("members")).removeAll(r.bids("userIds"));
            return "操作成功";
        });
        b.post("/im/userTag/batchesBindingTag", r -> {
            long userId = r.bl("userId");
            List<Long> ids = r.bids("ids");
            for (Rec t : b.t("tags")) {
                if (t.l("ownerId") != r.me()) continue;
                List<Long> members = (List<Long>) t.get("members");
                members.remove(userId);
                if (ids.contains(t.l("id"))) members.add(userId);
            }
            return "操作成功";
        });
    }

    // ---------- moments ----------

    /** Whether viewer may see owner's moments in a feed: self, or friends not blocked either way. */
    private static boolean canSee(BackendStandIn b, long viewer, long owner) {
        if (viewer == owner) return true;
        Rec mine = friendship(b, viewer, owner);
        Rec theirs = friendship(b, owner, viewer);
        return mine != null && theirs != null && !"0".equals(theirs.s("momentsBlockedFriend"));
    }

    private static String ago(long created) {
        long min = (System.currentTimeMillis() - created) / 60000;
        if (min < 1) return "刚刚";
        if (min < 60) return min + "分钟前";
        if (min < 1440) return (min / 60) + "小时前";
        return (min / 1440) + "天前";
    }

    @SuppressWarnings("unchecked")
    private static Rec momentView(BackendStandIn b, Rec m, long viewer) {
        Rec u = b.users.get(m.l("userId"));
        List<Rec> likes = new ArrayList<>();
        for (Long id : (List<Long>) m.get("likes")) {
            Rec x = b.users.get(id);
            if (x != null && (id == viewer || canSee(b, viewer, id))) {
                likes.add(new Rec().with("userId", id).with("nickName", x.s("nickName")));
            }
        }
        List<Rec> comments = new ArrayList<>();
        for (Rec c : (List<Rec>) m.get("comments")) {
            if (c.l("replyId") == viewer || m.l("userId") == viewer || canSee(b, viewer, c.l("replyId"))) comments.add(c);
        }
        return new Rec().with("momentsId", m.l("id")).with("id", m.l("id")).with("userId", m.l("userId"))
                .with("nickName", u == null ? "" : u.s("nickName")).with("userImage", u == null ? "" : u.s("headImg"))
                .with("content", m.s("content")).with("imageUrl", m.s("imageUrl")).with("position", m.s("position"))
                .with("latitude", m.s("latitude")).with("longitude", m.s("longitude")).with("houseNumber", m.s("houseNumber"))
                .with("createTime", m.s("createTime")).with("timeDifference", ago(m.l("created")))
                .with("giveLikeList", likes).with("comment", comments);
    }

    private static Rec feed(BackendStandIn b, Rec owner, List<Rec> rows, Req r) {
        Rec p = page(rows, r);
        return new Rec().with("total", p.get("total")).with("momentsVOList", p.get("rows"))
                .with("nickName", owner == null ? "" : owner.s("nickName")).with("remark", owner == null ? "" : owner.s("remark"))
                .with("userImage", owner == null ? "" : owner.s("headImg"))
                .with("backgroundImage", owner == null ? "" : owner.s("backgroundImage"));
    }

    /** Likes and comments by others on this user's moments not yet seen. */
    @SuppressWarnings("unchecked")
    static int unread(BackendStandIn b, Rec user) {
        int n = 0;
        for (Rec m : b.t("moments")) {
            if (m.l("userId") != user.l("userid")) continue;
            for (Rec c : (List<Rec>) m.get("comments")) {
                if (c.l("replyId") != user.l("userid") && c.l("at") > user.l("momentsReadAt")) n++;
            }
            for (Rec like : (List<Rec>) m.get("likeTimes")) {
                if (like.l("userId") != user.l("userid") && like.l("at") > user.l("momentsReadAt")) n++;
            }
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    private static void moments(BackendStandIn b) {
        b.post("/im/moments/app", r -> {
            if (r.p("content").isEmpty() && r.p("imageUrl").isEmpty()) return fail("请输入内容");
            Rec m = new Rec().with("id", b.newId()).with("userId", r.me()).with("created", System.currentTimeMillis())
                    .with("createTime", BackendStandIn.now()).with("likes", new ArrayList<Long>())
                    .with("likeTimes", new ArrayList<Rec>()).with("comments", new ArrayList<Rec>());
            for (String k : new String[]{"content", "position", "latitude", "longitude", "houseNumber", "imageUrl"}) {
                m.put(k, r.p(k));
            }
            b.t("moments").add(0, m);
            return "发布成功";
        });
        b.get("/im/moments/momentsList", r -> {
            long owner = r.l("userId") == 0 ? r.me() : r.l("userId");
            boolean one = "1".equals(r.p("showFriend"));
            if (one && !canSee(b, r.me(), owner)) return fail("暂无权限查看");
            List<Rec> rows = new ArrayList<>();
            for (Rec m : b.t("moments")) {
                long author = m.l("userId");
                boolean in = one ? author == owner : canSee(b, owner, author) && canSee(b, r.me(), author);
                Rec f = friendship(b, r.me(), author);
                if (!one && f != null && "0".equals(f.s("momentsIgnore"))) in = false;
                if (in && (r.p("content").isEmpty() || m.s("content").contains(r.p("content")))) rows.add(momentView(b, m, r.me()));
            }
            return feed(b, b.users.get(owner), rows, r);
        });
        b.get("/im/moments/strangerView", r -> {
            Rec owner = b.users.get(r.l("userId"));
            if (owner == null) return fail("用户不存在");
            List<Rec> rows = new ArrayList<>();
            for (Rec m : b.t("moments")) {
                if (m.l("userId") == owner.l("userid") && rows.size() < 10) {
                    rows.add(momentView(b, m, r.me()).with("giveLikeList", new ArrayList<>()).with("comment", new ArrayList<>()));
                }
            }
            return feed(b, owner, rows, r);
        });
        b.get("/im/moments/app/momentsList/{userId}", r -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec m : b.t("moments")) {
                if (m.l("userId") == r.l("userId") && canSee(b, r.me(), m.l("userId"))) rows.add(momentView(b, m, r.me()));
            }
            return b.gson.toJson(rows);
        });
        b.get("/im/moments/moments", r -> {
            Rec m = b.find("moments", r.l("id") == 0 ? r.l("momentsId") : r.l("id"));
            if (m == null || !canSee(b, r.me(), m.l("userId"))) return fail("该动态已删除");
            return momentView(b, m, r.me());
        });
        b.get("/im/moments/numberUnreadMessages", r -> {
            // Counted once: the feed asks for it beside its own list, so the count is the news.
            int n = unread(b, r.user);
            r.user.put("momentsReadAt", System.currentTimeMillis());
            return String.valueOf(n);
        });
        b.get("/im/moments/friendsCircleLike", r -> {
            Rec m = b.find("moments", r.l("momentsId"));
            if (m == null || !canSee(b, r.me(), m.l("userId"))) return fail("该动态已删除");
            List<Long> likes = (List<Long>) m.get("likes");
            if (likes.remove((Long) r.me())) {
                ((List<Rec>) m.get("likeTimes")).removeIf(x -> x.l("userId") == r.me());
                return "已取消点赞";
            }
            likes.add(r.me());
            ((List<Rec>) m.get("likeTimes")).add(new Rec().with("userId", r.me()).with("at", System.currentTimeMillis()));
            return "点赞成功";
        });
        b.put("/im/moments/remove/{momentsId}", r -> {
            Rec m = b.find("moments", r.l("momentsId"));
            if (m == null || m.l("userId") != r.me()) return fail("无权删除");
            b.t("moments").remove(m);
            return "删除成功";
        });
        b.post("/im/content/addContentId", r -> {
            Rec m = b.find("moments", r.bl("momentsId"));
            if (m == null || !canSee(b, r.me(), m.l("userId"))) return fail("该动态已删除");
            if (r.bs("content").isEmpty()) return fail("请输入评论内容");
            Rec c = new Rec().with("contentId", b.newId()).with("momentsId", m.l("id")).with("content", r.bs("content"))
                    .with("replyId", r.me()).with("replyName", r.user.s("nickName"))
                    .with("respondentId", r.bl("respondentId")).with("respondentName", r.bs("respondentName"))
                    .with("createTime", BackendStandIn.now()).with("at", System.currentTimeMillis());
            ((List<Rec>) m.get("comments")).add(c);
            return "评论成功";
        });
        b.delete("/im/content/{contentIds}", r -> {
            List<Long> ids = Req.ids(r.p("contentIds"));
            int removed = 0;
            for (Rec m : b.t("moments")) {
                List<Rec> cs = (List<Rec>) m.get("comments");
                for (Rec c : new ArrayList<>(cs)) {
                    boolean mine = c.l("replyId") == r.me() || c.l("respondentId") == r.me();
                    if (ids.contains(c.l("contentId")) && mine) {
                        cs.remove(c);
                        removed++;
                    }
                }
            }
            return removed == 0 ? fail("您没有该条评论的删除权限！") : "删除成功";
        });
    }
}

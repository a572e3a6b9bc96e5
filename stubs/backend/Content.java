// Stand-in for the app's backend server: favourites and notes, stickers, notices, feedback, complaints and file upload.
package backend;

import backend.BackendStandIn.Rec;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendStandIn.fail;
import static backend.BackendStandIn.page;

final class Content {
    private Content() {
    }

    static void register(BackendStandIn b) {
        b.post("/file/QiNiu/uploadImage", r -> {
            if (r.parts.isEmpty()) return fail("请选择文件");
            Object[] part = r.parts.values().iterator().next();
            // a voice clip (.amr) is kept as the .mp3 the server turns it into
            String name = ((String) part[0]).replaceAll("[^A-Za-z0-9._-]", "_").replaceAll("\\.amr$", ".mp3");
            String path = "/files/" + b.newId() + "_" + name;
            b.files.put(path, (byte[]) part[1]);
            String url = b.baseUrl() + path.substring(1);
            return new Rec().with("fileUrl", url).with("theFirstFrame", url.endsWith(".mp4") ? "" : url);
        });

        // ---- favourites and notes ----
        b.post("/im/favorites/addUserFavorites", r -> {
            if (r.body == null || !r.body.isJsonArray() || r.body.getAsJsonArray().size() == 0) return fail("请选择收藏内容");
            List<Rec> items = new ArrayList<>();
            for (JsonElement e : r.body.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Rec sender = b.users.get((long) num(o, "senderUserID"));
                items.add(new Rec().with("content", text(o, "content")).with("type", text(o, "type")).with("time", text(o, "time"))
                        .with("userNickName", sender == null ? "" : sender.s("nickName")).with("headImg", sender == null ? "" : sender.s("headImg")));
            }
            Rec first = items.get(0);
            b.t("favorites").add(0, new Rec().with("id", b.newId()).with("userId", r.me()).with("type", items.size() == 1 ? first.s("type") : "1")
                    .with("title", "").with("remark", "").with("nickName", first.s("userNickName"))
                    .with("createTime", BackendStandIn.now()).with("messageList", items));
            return "收藏成功！";
        });
        b.get("/im/favorites/list", r -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec f : b.t("favorites")) {
                if (f.l("userId") != r.me()) continue;
                String q = r.p("remark");
                boolean hit = q.isEmpty() || f.s("remark").contains(q) || f.s("title").contains(q) || f.s("nickName").contains(q);
                for (Object m : (List<?>) f.get("messageList")) hit |= ((Rec) m).s("content").contains(q);
                if (hit) rows.add(view(f));
            }
            return page(rows, r);
        });
        b.get("/im/favorites/details", r -> {
            Rec f = mine(b, r);
            return f == null ? fail("收藏不存在") : view(f);
        });
        b.put("/im/favorites/editRemark", r -> {
            Rec f = b.find("favorites", r.bl("id"));
            if (f == null || f.l("userId") != r.me()) return fail("收藏不存在");
            f.put("remark", r.bs("remark"));
            return f.s("remark");
        });
        b.put("/im/favorites/convert", r -> {
            Rec f = mine(b, r);
            if (f == null) return fail("收藏不存在");
            f.put("type", "0");
            return String.valueOf(f.l("id"));
        });
        b.post("/im/favorites/editInfo", r -> {
            Rec f = b.find("favorites", r.bl("id"));
            if (f == null || f.l("userId") != r.me()) return fail("收藏不存在");
            List<Rec> items = new ArrayList<>();
            JsonElement list = r.obj().get("messageList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    items.add(new Rec().with("content", text(o, "content")).with("type", text(o, "type"))
                            .with("userNickName", r.user.s("nickName")).with("headImg", r.user.s("headImg")));
                }
            }
            f.with("messageList", items).with("title", r.bs("title")).with("remark", r.bs("remark"));
            return "保存成功";
        });
        b.delete("/im/favorites/{ids}", r -> {
            List<Long> ids = Req.ids(r.p("ids"));
            b.t("favorites").removeIf(f -> f.l("userId") == r.me() && ids.contains(f.l("id")));
            return "删除成功";
        });

        // ---- stickers ----
        b.post("/im/package", r -> {
            if (r.bs("url").isEmpty()) return fail("请上传表情");
            b.t("stickers").add(0, new Rec().with("id", b.newId()).with("userId", r.me()).with("url", r.bs("url")));
            return "添加成功";
        });
        b.delete("/im/package/{ids}", r -> {
            List<Long> ids = Req.ids(r.p("ids"));
            b.t("stickers").removeIf(s -> s.l("userId") == r.me() && ids.contains(s.l("id")));
            return "操作成功";
        });
        b.get("/im/package/list", r -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec s : b.t("stickers")) {
                if (s.l("userId") == r.me()) rows.add(new Rec().with("id", s.l("id")).with("url", s.s("url")).with("check", false));
            }
            return page(rows, r);
        });

        // ---- notices, feedback, complaints ----
        b.get("/im/announcement/getAnnouncement", r -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec n : b.t("notices")) {
                rows.add(new Rec().with("id", n.l("id")).with("title", n.s("title")).with("content", n.s("content"))
                        .with("urls", n.s("urls")).with("updateTime", n.s("updateTime"))
                        .with("isRead", ((List<?>) n.get("readBy")).contains(r.me()) ? "1" : "0"));
            }
            return page(rows, r);
        });
        b.put("/im/announcement/markRead/{id}", r -> {
            Rec n = b.find("notices", r.l("id"));
            if (n == null) return fail("公告不存在");
            @SuppressWarnings("unchecked") List<Long> readBy = (List<Long>) n.get("readBy");
            if (!readBy.contains(r.me())) readBy.add(r.me());
            return "已读";
        });
        b.post("/im/feedback", r -> {
            if (r.bs("content").isEmpty()) return fail("请输入反馈内容");
            b.t("feedback").add(new Rec().with("id", b.newId()).with("userId", r.me()).with("content", r.bs("content")));
            return "提交成功！";
        });
        b.post("/im/complain", r -> {
            if (r.bs("content").isEmpty()) return fail("请输入投诉内容");
            b.t("complaints").add(new Rec().with("id", b.newId()).with("userId", r.me()).with("complainType", r.bs("complainType"))
                    .with("content", r.bs("content")).with("urls", r.bs("urls")));
            return "操作成功";
        });
    }

    private static Rec mine(BackendStandIn b, Req r) {
        Rec f = b.find("favorites", r.l("id"));
        return f == null || f.l("userId") != r.me() ? null : f;
    }

    private static Rec view(Rec f) {
        Rec v = f.copy();
        v.remove("userId");
        return v;
    }

    private static String text(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String k) {
        String s = text(o, k);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static Rec notice(BackendStandIn b, String title, String content, String urls) {
        Rec n = new Rec().with("id", b.newId()).with("title", title).with("content", content).with("urls", urls)
                .with("updateTime", BackendStandIn.now()).with("readBy", new ArrayList<Long>());
        b.t("notices").add(0, n);
        return n;
    }
}

// Stand-in for the app's backend server: one parsed request (path values, query, JSON body, multipart parts, caller).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final BackendStandIn b;
    final Map<String, String> params = new HashMap<>();
    /** Multipart file parts: field name → {filename, bytes}. */
    final Map<String, Object[]> parts = new LinkedHashMap<>();
    JsonElement body;
    String token;
    BackendStandIn.Rec user;

    Req(BackendStandIn b) {
        this.b = b;
    }

    /** A query, form or path value, "" when absent. */
    String p(String k) {
        String v = params.get(k);
        return v == null || "null".equals(v) ? "" : v;
    }

    long l(String k) {
        String v = p(k);
        return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    }

    int i(String k, int def) {
        String v = p(k);
        return v.isEmpty() ? def : Integer.parseInt(v);
    }

    long me() {
        return user.l("userid");
    }

    JsonObject obj() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** A field of the JSON body as text, "" when absent or null. */
    String bs(String k) {
        JsonElement e = obj().get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    long bl(String k) {
        String v = bs(k);
        return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    }

    double bd(String k) {
        String v = bs(k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** A body field holding ids, as a JSON array or comma-joined text. */
    List<Long> bids(String k) {
        JsonElement e = obj().get(k);
        List<Long> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) out.add((long) x.getAsDouble());
            return out;
        }
        return ids(e.getAsString());
    }

    /** Comma-joined ids (also "[1, 2]"), empty parts skipped. */
    static List<Long> ids(String s) {
        List<Long> out = new ArrayList<>();
        for (String x : s.replace("[", "").replace("]", "").split(",")) {
            x = x.trim();
            if (!x.isEmpty() && !"null".equals(x)) out.add((long) Double.parseDouble(x));
        }
        return out;
    }

    static void parseMultipart(Req r, byte[] body, String boundary) {
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) r.parts.put(name, new Object[]{filename, content});
            else if (name != null) r.params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) {
                if (a[i + j] != p[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

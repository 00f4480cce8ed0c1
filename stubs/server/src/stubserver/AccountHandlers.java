// Stand-in for the app's own server: launch checks, the activation gate, SMS login and the user,
// feedback, and the upload host (Qiniu-style form upload at /qiniu, files served at /files/: the uploads,
// and a placeholder of its kind for each address that the data file names).
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.Store.obj;
import static stubserver.Store.s;

final class AccountHandlers {
    private static final byte[] UPLOAD_SECRET = java.util.UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private static final Base64.Encoder URL_BASE64 = Base64.getUrlEncoder();

    static void register(StubServer server, Store store) {
        server.route("app/version", false, c -> {
            JsonObject v = store.data.getAsJsonObject("version");
            return obj("download", s(v, "download"), "versionName", s(v, "versionName"));
        });
        server.route("app/ver", false, c -> store.data.get("version"));
        server.route("app/getImage", false, c -> store.data.get("launchImage"));
        server.route("app/popList", false, c -> store.data.get("popups"));
        server.route("api/internationalCode/list", false, c -> store.data.get("countryCodes"));

        // The licence gate: no device is ever bound here and every code is refused.
        server.route("app/binding", false, c -> false);
        server.route("app/exchangeCode", false, c -> {
            throw new StubServer.Fail(400, c.param("code").isBlank() ? "请输入激活码" : "激活码无效或已被使用");
        });
        server.route("app/appPayments", false, c -> {
            throw new StubServer.Fail(400, "未查询到该设备的支付记录");
        });

        server.route("SMSCaptcha", false, c -> {
            String key = phoneKey(c.param("areaCode"), c.param("phone"));
            String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
            store.smsCodes.put(key, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
            System.out.println("[stub server] SMS code for +" + key.replace(":", " ") + ": " + code);
            return true;
        });
        server.route("app/login", false, c -> {
            String areaCode = c.param("areaCode");
            String mobile = c.param("mobile").isBlank() ? c.param("phone") : c.param("mobile");
            String key = phoneKey(areaCode, mobile);
            String[] sent = store.smsCodes.get(key);
            if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(c.param("captcha").trim())) {
                throw new StubServer.Fail(400, "验证码错误或已过期");
            }
            store.smsCodes.remove(key);
            String[] parts = key.split(":");
            Store.User user = store.users.values().stream()
                    .filter(u -> u.areaCode.equals(parts[0]) && u.phone.equals(parts[1])).findFirst().orElse(null);
            int isNew = 0;
            if (user == null) {
                user = new Store.User();
                user.id = store.nextId();
                user.areaCode = parts[0];
                user.phone = parts[1];
                user.nickName = "韩语学员" + parts[1].substring(Math.max(0, parts[1].length() - 4));
                user.avatar = "";
                user.studentType = "0";
                store.users.put(user.id, user);
                isNew = 1;
            }
            user.days.add(LocalDate.now());
            return obj("token", store.startSession(user), "isNew", isNew, "userId", user.id, "inside", user.inside);
        });
        server.route("app/phoneLogin", false, c -> {
            throw new StubServer.Fail(400, "一键登录不可用，请使用验证码登录");
        });

        server.route("app/user/info", true, c -> userInfo(c.user));
        server.route("app/user/update", true, c -> {
            if (!c.param("nickName").isBlank()) c.user.nickName = c.param("nickName").trim();
            if (!c.param("avatar").isBlank()) c.user.avatar = c.param("avatar").trim();
            return userInfo(c.user);
        });
        // app/logout deregisters the account; DELETE /logout ends this session only.
        server.route("app/logout", true, c -> {
            store.deregister(c.user);
            return true;
        });
        server.route("logout", true, c -> store.sessions.remove(c.token) != null);
        server.route("system/register/insert", true, c -> {
            c.user.guide = obj("basics", c.param("basics"), "identity", c.param("identity"), "objective", c.param("objective"));
            return c.user.guide;
        });
        server.route("app/student/inside", true, c -> c.user.inside == 1);
        server.route("app/student/getJopUrl", true, c -> obj("url", s(store.data, "classUrl"), "token", c.token));
        // A learner who is a student here already has an assistant (the app reads inside the same way).
        server.route("card/BusinessScheme/isBindAddSales", false, c -> c.user != null && c.user.inside == 1);
        server.route("card/BusinessScheme/getScheme", false, c -> {
            // Not in the envelope: the reply itself is {code, msg, data}; msg is the page that tag 1 opens.
            JsonObject card = store.data.getAsJsonObject("assistant");
            String json = Store.GSON.toJson(obj("code", 200, "msg", s(card.getAsJsonObject("businessCard"), "wechatqrcode"), "data", card));
            return new StubServer.Raw(200, "application/json;charset=utf-8",
                    StubServer.absolute(json, c.base()).getBytes(StandardCharsets.UTF_8), Map.of());
        });

        server.route("app/feedback/save", false, c -> save(store, c, obj("feedbackContent", c.param("feedbackContent"),
                "romanToneId", c.intParam("romanToneId", 0), "imageUrl", c.param("imageUrl"))));
        server.route("data/record/save", false, c -> {
            StubServer.Part file = c.parts().get("file");
            String url = file == null ? "" : keep(store, c, "feedback/" + System.currentTimeMillis() + "-" + file.filename(), file.bytes());
            return save(store, c, obj("text", c.param("text"), "jx", c.param("jx"), "file", url));
        });

        server.route("common/getAuth", true, c -> uploadToken());
        StubServer.Handler upload = c -> qiniuUpload(store, c);
        server.route("qiniu", false, upload);
        server.route("qiniu/*", false, upload);
        server.route("files/*", false, c -> {
            String key = c.path.substring("files/".length());
            byte[] bytes = store.files.getOrDefault(key, store.placeholders.get(key));
            return bytes == null
                    ? StubServer.Raw.json(404, obj("error", "no such file"), Map.of())
                    : new StubServer.Raw(200, contentType(c.path), bytes, Map.of());
        });
    }

    static String phoneKey(String areaCode, String phone) {
        String area = areaCode.isBlank() ? "86" : areaCode.trim().replace("+", "");
        String number = phone.trim();
        if (!number.matches("\\d{5,15}")) throw new StubServer.Fail(400, "请输入正确的手机号码");
        return area + ":" + number;
    }

    static JsonObject userInfo(Store.User user) {
        return obj("userId", String.valueOf(user.id), "nickName", user.nickName, "avatar", user.avatar, "isMember", false,
                "studyDays", user.days.size(), "learnedQuantity", user.marked("learned").size(),
                "reviewedQuantity", user.marked("reviewed").size(), "studentType", user.studentType);
    }

    private static Object save(Store store, StubServer.Call c, JsonObject item) {
        item.addProperty("id", store.nextId());
        item.addProperty("userId", c.user == null ? 0 : c.user.id);
        item.addProperty("createTime", Store.time(System.currentTimeMillis()));
        store.feedbacks.add(item);
        return item.get("id").getAsInt();
    }

    /** Keeps an uploaded file under a key and gives its address on this server. */
    static String keep(Store store, StubServer.Call c, String key, byte[] bytes) {
        key = key.replaceAll("[^A-Za-z0-9._/-]", "_");
        store.files.put(key, bytes);
        return c.base() + "/files/" + key;
    }

    /** An upload token in Qiniu's form accessKey:sign:policy, signed with this server's secret. */
    static String uploadToken() throws Exception {
        String policy = URL_BASE64.encodeToString(Store.GSON.toJson(obj("scope", "korean",
                "deadline", System.currentTimeMillis() / 1000 + 3600)).getBytes(StandardCharsets.UTF_8));
        return "stub:" + sign(policy) + ":" + policy;
    }

    private static String sign(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(UPLOAD_SECRET, "HmacSHA1"));
        return URL_BASE64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Form upload (fields token, key, file, optional crc32); answers {key, hash} with an X-Reqid header. */
    private static Object qiniuUpload(Store store, StubServer.Call c) throws Exception {
        Map<String, String> reqId = Map.of("X-Reqid", Long.toHexString(System.nanoTime()));
        String[] token = c.param("token").split(":");
        // Only the signature and the policy are checked here, and the access-key part before the
        // first colon is never looked at. Qiniu differs: it looks the access key up to find the
        // secret to check the signature against, and it refuses a token whose access key it does
        // not know.
        if (token.length != 3 || !sign(token[2]).equals(token[1])) {
            return StubServer.Raw.json(401, obj("error", "bad token"), reqId);
        }
        JsonObject policy = com.google.gson.JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return StubServer.Raw.json(401, obj("error", "expired token"), reqId);
        }
        StubServer.Part file = c.parts().get("file");
        if (file == null) return StubServer.Raw.json(400, obj("error", "file is required"), reqId);
        CRC32 crc = new CRC32();
        crc.update(file.bytes());
        if (!c.param("crc32").isBlank() && Long.parseLong(c.param("crc32").trim()) != crc.getValue()) {
            return StubServer.Raw.json(406, obj("error", "crc32 not match"), reqId);
        }
        String hash = etag(file.bytes());
        String key = c.parts().containsKey("key") ? c.param("key") : hash;
        store.files.put(key, file.bytes());
        return StubServer.Raw.json(200, obj("hash", hash, "key", key), reqId);
    }

    /** Qiniu's etag: SHA-1 of the file (or of its 4 MB blocks' SHA-1s), prefixed and URL-safe base64. */
    private static String etag(byte[] bytes) throws Exception {
        int block = 4 << 20;
        if (bytes.length <= block) return URL_BASE64.encodeToString(concat((byte) 0x16, MessageDigest.getInstance("SHA-1").digest(bytes)));
        MessageDigest all = MessageDigest.getInstance("SHA-1");
        for (int from = 0; from < bytes.length; from += block) {
            MessageDigest one = MessageDigest.getInstance("SHA-1");
            one.update(bytes, from, Math.min(block, bytes.length - from));
            all.update(one.digest());
        }
        return URL_BASE64.encodeToString(concat((byte) 0x96, all.digest()));
    }

    private static byte[] concat(byte first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }

    private static String contentType(String path) {
        String type = java.net.URLConnection.guessContentTypeFromName(path);
        return type != null ? type : path.endsWith(".mp3") ? "audio/mpeg"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }
}

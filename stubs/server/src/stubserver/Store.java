// Stand-in for the app's own server (network/ApiService): the in-memory store behind StubServer,
// seeded from one data file (stubs/server/data.json) and changed by the requests.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Holds the stub server's state in memory: the parsed data file, users, sessions, SMS codes,
 * follow-reads, exam and admission records and a file map, all changed by the handlers. The
 * constructor links each /files/ name in the data text to placeholder bytes by extension, and jpg,
 * jpeg, gif and webp share the png placeholder. It then builds the users and seeds follow-reads
 * and exam results, taking their ids from nextId, which starts at 1000. each returns the stored
 * JSON objects, while where and find return deep copies. deregister drops a user together with
 * their sessions and records.
 */
final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final JsonObject data;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    /** areaCode:phone -> {code, expiry millis} */
    final Map<String, String[]> smsCodes = new HashMap<>();
    final List<FollowRead> followReads = new ArrayList<>();
    final List<ExamResult> examResults = new ArrayList<>();
    final Map<Integer, AdmissionRecord> admissionRecords = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** The /files/ keys that the data file names, each with the placeholder of its kind (files/placeholder.png, ...). */
    final Map<String, byte[]> placeholders = new HashMap<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final List<JsonObject> promotions = new ArrayList<>();
    final Map<Integer, Integer> bannerClicks = new HashMap<>();
    int guestBatch;
    private int nextId = 1000;

    static final class User {
        int id, inside, batch;
        String areaCode, phone, nickName, avatar, studentType;
        JsonObject guide;
        /** kind -> (item id -> time marked); kinds: learned, reviewed, tag, word0..2:book, spell:book, glossary:book */
        final Map<String, Map<Integer, Long>> marks = new HashMap<>();
        final Map<String, Integer> rowStars = new HashMap<>();
        final Map<Integer, String> listenAudio = new HashMap<>();
        final Set<LocalDate> days = new HashSet<>();

        Map<Integer, Long> marked(String kind) {
            return marks.computeIfAbsent(kind, k -> new LinkedHashMap<>());
        }

        void mark(String kind, int id) {
            marked(kind).put(id, System.currentTimeMillis());
            days.add(LocalDate.now());
        }

        int markedToday(String kind) {
            return (int) marked(kind).values().stream().filter(t -> day(t).equals(LocalDate.now())).count();
        }
    }

    record FollowRead(int id, int userId, int dailyId, String audioUrl, long duration, long time, Set<Integer> likes) {}

    record ExamResult(int id, int userId, int score, long answerTime, long time) {}

    static final class AdmissionRecord {
        int id, userId, paperId;
        long created, submitted;
        final Map<Integer, String> answers = new LinkedHashMap<>();
    }

    Store(Path dataFile) throws IOException {
        String text = Files.readString(dataFile, StandardCharsets.UTF_8);
        data = JsonParser.parseString(text).getAsJsonObject();
        Map<String, byte[]> kinds = new HashMap<>();
        java.util.regex.Matcher named = java.util.regex.Pattern.compile("/files/([^\",]*\\.(\\w+))[\",]").matcher(text);
        while (named.find()) {
            String kind = named.group(2).matches("jpe?g|gif|webp") ? "png" : named.group(2);
            Path placeholder = dataFile.resolveSibling("files/placeholder." + kind);
            if (!kinds.containsKey(kind) && Files.exists(placeholder)) kinds.put(kind, Files.readAllBytes(placeholder));
            if (kinds.containsKey(kind)) placeholders.put(named.group(1), kinds.get(kind));
        }
        for (JsonObject u : each("users")) {
            User user = new User();
            user.id = u.get("id").getAsInt();
            user.areaCode = s(u, "areaCode");
            user.phone = s(u, "phone");
            user.nickName = s(u, "nickName");
            user.avatar = s(u, "avatar");
            user.studentType = s(u, "studentType");
            user.inside = u.get("inside").getAsInt();
            users.put(user.id, user);
        }
        long now = System.currentTimeMillis();
        for (JsonObject f : each("followReads")) {
            Set<Integer> likes = new HashSet<>();
            f.getAsJsonArray("likes").forEach(e -> likes.add(e.getAsInt()));
            followReads.add(new FollowRead(nextId(), f.get("userId").getAsInt(), f.get("dailyId").getAsInt(),
                    s(f, "audioUrl"), f.get("duration").getAsLong(), now, likes));
        }
        for (JsonObject r : each("examResults")) {
            examResults.add(new ExamResult(nextId(), r.get("userId").getAsInt(), r.get("score").getAsInt(),
                    r.get("answerTime").getAsLong(), now));
        }
    }

    int nextId() {
        return nextId++;
    }

    /** The items of one kind of the data file; the objects themselves, so a change stays in the store. */
    List<JsonObject> each(String kind) {
        List<JsonObject> list = new ArrayList<>();
        data.getAsJsonArray(kind).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** Copies of the items of a kind whose field equals the value (compared as text). */
    Stream<JsonObject> where(String kind, String field, Object value) {
        return each(kind).stream().filter(o -> s(o, field).equals(String.valueOf(value))).map(JsonObject::deepCopy);
    }

    JsonObject find(String kind, String field, Object value) {
        return where(kind, field, value).findFirst().orElseThrow(() -> new StubServer.Fail(404, "内容不存在"));
    }

    User userByToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    String startSession(User user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.id);
        return token;
    }

    void deregister(User user) {
        users.remove(user.id);
        sessions.values().removeIf(id -> id == user.id);
        followReads.removeIf(f -> f.userId() == user.id);
        examResults.removeIf(r -> r.userId() == user.id);
        admissionRecords.values().removeIf(r -> r.userId == user.id);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    static JsonObject without(JsonObject o, String... keys) {
        for (String key : keys) o.remove(key);
        return o;
    }

    /** A JSON object from name/value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < pairs.length; n += 2) o.add((String) pairs[n], GSON.toJsonTree(pairs[n + 1]));
        return o;
    }

    static JsonArray array(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static LocalDate day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static String time(long millis) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }
}

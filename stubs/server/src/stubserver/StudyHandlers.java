// Stand-in for the app's own server: the forty sounds (chart, learning route, practice, review),
// result texts, and the graduation test with its weekly ranking.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.Store.array;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

final class StudyHandlers {
    static void register(StubServer server, Store store) {
        server.route("app/vowel/consonant", false, c -> {
            JsonArray out = new JsonArray();
            rows(store, c.intParam("type", 1)).forEach((row, list) -> out.add(obj("name", row,
                    "list", array(list.stream().map(o -> Store.without(o, "mouthShape"))))));
            return out;
        });
        server.route("app/learning/list", true, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject type : store.each("syllableTypes")) {
                JsonArray rows = new JsonArray();
                rows(store, i(type, "type")).forEach((row, list) -> {
                    long learned = list.stream().filter(o -> learned(c.user, o)).count();
                    rows.add(obj("name", row, "schedule", (double) learned / list.size(),
                            "syllablesList", array(list.stream().map(o -> withLearned(c.user, o))),
                            "testResults", c.user.rowStars.getOrDefault(row, 0), "tag", ""));
                });
                out.add(obj("name", s(type, "name"), "list", rows));
            }
            return out;
        });
        server.route("app/learning/deep", true, c -> array(rows(store, c.intParam("type", 1))
                .getOrDefault(c.param("rowProperties"), List.of()).stream().map(o -> withLearned(c.user, o))));

        server.route("app/practise", true, c -> questions(store, Set.of(c.intParam("id", 0)), -1));
        server.route("app/testList", true, c -> questions(store, rows(store, c.intParam("type", 1))
                .getOrDefault(c.param("rowProperties"), List.of()).stream().map(o -> i(o, "id")).collect(Collectors.toSet()), -1));
        // Each due letter as a group of five, as the review screen counts them (one record per five answers).
        server.route("app/reviewQuestions", true, c -> {
            int type = i(store.find("reviewTypes", "id", c.intParam("id", 1)), "questionType");
            JsonArray out = new JsonArray();
            store.each("syllables").stream().filter(o -> learned(c.user, o) && !c.user.marked("reviewed").containsKey(i(o, "id")))
                    .forEach(o -> out.addAll(reviewGroup(store, o, type)));
            return out;
        });
        server.route("app/practise/save", true, c -> {
            int id = i(store.find("syllables", "id", c.intParam("alphabetId", 0)), "id");
            if ("1".equals(c.param("status"))) c.user.mark("learned", id);
            return rating(store, c.intParam("score", 1));
        });
        server.route("app/testList/save", true, c -> {
            String row = c.param("rowProperties");
            if (store.where("syllables", "rowProperties", row).findAny().isEmpty()) throw new StubServer.Fail(404, "没有这一行");
            c.user.rowStars.put(row, c.intParam("score", 1));
            c.user.days.add(LocalDate.now());
            return rating(store, c.intParam("score", 1));
        });

        server.route("app/review", true, c -> reviewPage(store, c.user));
        server.route("app/review/reset", true, c -> {
            c.user.marked("reviewed").clear();
            return reviewPage(store, c.user);
        });
        server.route("app/review/save", true, c -> {
            JsonArray review = c.json().has("review") ? c.json().getAsJsonArray("review") : c.json().getAsJsonArray("qinfos");
            List<Integer> scores = new ArrayList<>();
            if (review != null) for (JsonElement e : review) {
                int id = i(e.getAsJsonObject(), "romanToneId");
                if (c.user.marked("learned").containsKey(id)) {
                    c.user.mark("reviewed", id);
                    scores.add(i(e.getAsJsonObject(), "score"));
                }
            }
            return scores.isEmpty() ? null : rating(store, (int) Math.round(scores.stream().mapToInt(x -> x).average().orElse(1)));
        });

        server.route("app/hint/list", false, c -> {
            int percent = c.intParam("probability", 0);
            String[] names = {"theme", "subtitle", "duck"};
            JsonObject out = new JsonObject();
            for (int type = 1; type <= 3; type++) {
                List<JsonObject> hints = store.where("hints", "type", type).toList();
                out.add(names[type - 1], hints.stream().filter(h -> i(h, "start") <= percent && percent <= i(h, "end"))
                        .findFirst().orElse(hints.get(0)));
            }
            return out;
        });
        server.route("app/retain/list", false, c -> array(store.where("retain", "progressMade", c.param("progressMade"))));

        server.route("api/question/findList", true, c -> array(store.each("exam").stream().map(section -> {
            JsonObject copy = section.deepCopy();
            copy.getAsJsonArray("list").forEach(q -> {
                q.getAsJsonObject().addProperty("answerFlag", 0);
                q.getAsJsonObject().addProperty("userAnswer", "");
            });
            return copy;
        })));
        server.route("api/answer/saveAnswer", true, c -> saveExam(store, c));
        server.route("api/question/ranking", false, c -> {
            List<JsonObject> ranking = weeklyRanking(store);
            int page = Math.max(1, c.intParam("pageNum", 1)), size = Math.max(1, c.intParam("pageSize", 10));
            JsonObject mine = c.user == null ? null : ranking.stream()
                    .filter(r -> i(r, "userId") == c.user.id).findFirst().orElse(null);
            return obj("rankingDO", mine, "list", array(ranking.stream().skip((long) (page - 1) * size).limit(size)));
        });
    }

    /** Syllables of one type grouped by their row, in data order. */
    static Map<String, List<JsonObject>> rows(Store store, int type) {
        Map<String, List<JsonObject>> rows = new LinkedHashMap<>();
        store.where("syllables", "type", type).forEach(o -> rows.computeIfAbsent(s(o, "rowProperties"), k -> new ArrayList<>()).add(o));
        return rows;
    }

    private static boolean learned(Store.User user, JsonObject syllable) {
        return user.marked("learned").containsKey(i(syllable, "id"));
    }

    private static JsonObject withLearned(Store.User user, JsonObject syllable) {
        JsonObject copy = syllable.deepCopy();
        copy.addProperty("isLearned", learned(user, syllable));
        return copy;
    }

    /** Practice questions of the given syllables, of one question type (or all when type is -1). */
    private static JsonArray questions(Store store, Set<Integer> syllableIds, int type) {
        return array(store.each("practiceQuestions").stream()
                .filter(q -> syllableIds.contains(i(q, "romanToneId")) && (type < 0 || i(q, "type") == type))
                .map(JsonObject::deepCopy));
    }

    /** A letter's card (type 0, ungraded), then four questions of one type on it, each with other wrong options or order. */
    private static JsonArray reviewGroup(Store store, JsonObject letter, int type) {
        String field = type == 2 ? "audio" : "syllables", name = s(letter, "syllables");
        List<String> others = store.where("syllables", "type", i(letter, "type"))
                .filter(o -> i(o, "id") != i(letter, "id")).map(o -> s(o, field)).toList();
        JsonArray group = new JsonArray();
        group.add(obj("romanToneId", i(letter, "id"), "type", 0, "topic", name, "answer", "", "describe", "对照书写" + name, "options", List.of()));
        for (int n = 0; n < 4; n++) {
            List<JsonObject> options = new ArrayList<>();
            for (int k = 0; k < 2; k++) options.add(obj("isRight", false, "name", others.get((n + k) % others.size())));
            options.add(n % 3, obj("isRight", true, "name", s(letter, field)));
            group.add(obj("romanToneId", i(letter, "id"), "type", type, "topic", s(letter, new String[]{"", "audio", "syllables", "rome"}[type]),
                    "answer", s(letter, field), "describe", new String[]{"", "听音选择正确的" + s(letter, "subType"), "看字选择正确的读音", "看罗马音选字母"}[type],
                    "options", array(options.stream())));
        }
        return group;
    }

    private static JsonObject rating(Store store, int stars) {
        JsonObject r = store.find("ratings", "stars", Math.max(1, Math.min(3, stars)));
        return obj("rainbowFarName", s(r, "rainbowFarName"), "title", s(r, "title"));
    }

    private static JsonObject reviewPage(Store store, Store.User user) {
        long reviewed = user.marked("reviewed").keySet().stream().filter(user.marked("learned")::containsKey).count();
        return obj("questionTypeList", array(store.each("reviewTypes").stream().map(t ->
                        obj("id", i(t, "id"), "title", s(t, "title"), "isCheck", false))),
                "reviewCount", obj("reviewed", reviewed, "totalNum", user.marked("learned").size()));
    }

    /** Marks the answers against the key: 100 points shared by all questions, 80 to pass. */
    private static JsonObject saveExam(Store store, StubServer.Call c) {
        Map<Integer, List<String>> given = new HashMap<>();
        for (String part : new String[]{"listen", "choice", "input"}) {
            JsonArray answers = c.json().getAsJsonArray(part);
            if (answers != null) answers.forEach(a -> given.computeIfAbsent(i(a.getAsJsonObject(), "questionId"),
                    k -> new ArrayList<>()).add(s(a.getAsJsonObject(), "answer").trim()));
        }
        List<JsonObject> sections = store.each("exam").stream().map(JsonObject::deepCopy).toList();
        int total = sections.stream().mapToInt(sec -> sec.getAsJsonArray("list").size()).sum();
        int[] right = new int[5];
        for (JsonObject section : sections) {
            for (JsonElement e : section.getAsJsonArray("list")) {
                JsonObject q = e.getAsJsonObject();
                List<String> answers = given.getOrDefault(i(q, "id"), List.of());
                boolean correct = answers.size() == 1 && answers.get(0).equals(s(q, "correctAnswer").trim());
                q.addProperty("answerFlag", correct ? 1 : 0);
                q.addProperty("userAnswer", String.join(",", answers));
                if (correct) right[i(q, "questionType")]++;
            }
        }
        int score = (int) Math.round(100.0 * (right[1] + right[2] + right[3] + right[4]) / total);
        Store.ExamResult result = new Store.ExamResult(store.nextId(), c.user.id, score,
                Math.max(0, c.json().has("answerTime") ? c.json().get("answerTime").getAsLong() : 0), System.currentTimeMillis());
        store.examResults.add(result);
        c.user.days.add(LocalDate.now());
        return obj("listenFraction", Math.round(100.0 * (right[1] + right[4]) / total),
                "choiceFraction", Math.round(100.0 * right[2] / total), "inputFraction", Math.round(100.0 * right[3] / total),
                "score", score, "username", c.user.nickName, "dateTime", LocalDate.now().toString(), "number", result.id(),
                "lackScore", Math.max(0, 80 - score), "list", sections, "spikeTrainingCampVo", ContentHandlers.camp(store));
    }

    /** Each learner's best result since Monday: higher score first, then shorter time. */
    private static List<JsonObject> weeklyRanking(Store store) {
        long monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Comparator<Store.ExamResult> order = Comparator.comparingInt(Store.ExamResult::score).reversed()
                .thenComparingLong(Store.ExamResult::answerTime);
        List<Store.ExamResult> best = store.examResults.stream()
                .filter(r -> r.time() >= monday && store.users.containsKey(r.userId()))
                .collect(Collectors.groupingBy(Store.ExamResult::userId)).values().stream()
                .map(list -> list.stream().min(order).orElseThrow()).sorted(order).toList();
        List<JsonObject> out = new ArrayList<>();
        for (Store.ExamResult r : best) {
            Store.User u = store.users.get(r.userId());
            out.add(obj("answerTime", r.answerTime(), "avatar", u.avatar, "num", out.size() + 1, "score", r.score(),
                    "userId", u.id, "username", u.nickName));
        }
        return out;
    }
}

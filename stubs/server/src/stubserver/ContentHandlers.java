// Stand-in for the app's own server: home page, banners and activities, courses and culture
// classes, intensive listening, study materials, promotion posts and the admission tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubserver.Store.array;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * Registers content routes on the stub server, each building its reply from the seeded data in
 * Store and from the caller's state on c.user. Store.where hands out deep copies, so handlers can
 * add counts and flags to them without touching the data. Store.each returns the stored objects,
 * so saveNum's counters and avatar list persist between calls. Admission tests need an order:
 * create opens a record for a paper, submit fills its answers once, and the report and history
 * routes then score it through correct and correctCount. The home page's two fun classes rotate
 * with a batch counter that changeBatch advances.
 */
final class ContentHandlers {
    static void register(StubServer server, Store store) {
        server.route("app/home", false, c -> {
            JsonObject home = store.data.getAsJsonObject("home");
            // The next TOPIK day (month-day list in the data file) from today.
            LocalDate today = LocalDate.now();
            LocalDate exam = home.getAsJsonArray("examDays").asList().stream()
                    .map(d -> java.time.MonthDay.parse("--" + d.getAsString()).atYear(today.getYear()))
                    .map(d -> d.isBefore(today) ? d.plusYears(1) : d).min(LocalDate::compareTo).orElse(today);
            JsonObject out = obj("target", obj("examinationTime", exam.toString(), "days", ChronoUnit.DAYS.between(today, exam)),
                    "bannerList", banners(store, "top"), "spikeTrainingCampVo", camp(store),
                    "designDataDO", Store.without(store.each("materials").get(0).getAsJsonArray("list").get(0).getAsJsonObject().deepCopy(), "name", "avatars"),
                    "homeAllBannerList", banners(store, "activity"),
                    "learnedQuantity", c.user == null ? 0 : c.user.marked("learned").size(),
                    "reviewedQuantity", c.user == null ? 0 : c.user.marked("reviewed").size(), "title", s(home, "title"));
            funClasses(store, c.user == null ? store.guestBatch : c.user.batch).forEach(out::add);
            return out;
        });
        server.route("app/changeBatch", false, c -> funClasses(store, c.user == null ? ++store.guestBatch : ++c.user.batch));
        server.route("app/homeAllBanner", false, c -> banners(store, "activity"));
        server.route("app/clickBanner", false, c -> {
            int id = i(store.find("banners", "id", c.intParam("id", 0)), "id");
            return store.bannerClicks.merge(id, 1, Integer::sum);
        });

        server.route("app/course/list", false, c -> obj("courseIntroduction", store.data.get("courseIntroductions"),
                "courseList", store.data.get("courseList")));
        server.route("app/course/courseList/{}", true, c -> array(store.where("courseLessons", "introductionId", c.pathParam)));
        server.route("app/course/interestClassPage", false, c -> store.data.get("cultureClasses"));

        server.route("app/listeningType/list", true, c -> array(store.each("listeningTypes").stream().map(t -> {
            List<JsonObject> sentences = sentencesOfType(store, i(t, "id"));
            t = t.deepCopy();
            t.addProperty("total", sentences.size());
            t.addProperty("userTotal", sentences.stream().filter(x -> c.user.listenAudio.containsKey(i(x, "id"))).count());
            return t;
        })));
        server.route("app/listening/book", true, c -> {
            int type = c.intParam("id", 0);
            JsonArray books = array(store.where("listeningBooks", "typeId", type).map(b -> {
                int bookTotal = 0, bookDone = 0;
                for (JsonElement e : b.getAsJsonArray("list")) {
                    JsonObject ch = e.getAsJsonObject();
                    List<JsonObject> sentences = store.where("listeningSentences", "sectionId", i(ch, "id")).toList();
                    int done = (int) sentences.stream().filter(x -> c.user.listenAudio.containsKey(i(x, "id"))).count();
                    ch.addProperty("sentenceTotal", sentences.size());
                    ch.addProperty("userTotal", done);
                    bookTotal += sentences.size();
                    bookDone += done;
                }
                b.addProperty("sentenceTotal", bookTotal);
                b.addProperty("userTotal", bookDone);
                return Store.without(b, "typeId");
            }));
            List<JsonObject> sentences = sentencesOfType(store, type);
            return obj("listeningJapanDOS", books, "total", sentences.size(),
                    "userExerciseNum", sentences.stream().filter(x -> c.user.listenAudio.containsKey(i(x, "id"))).count());
        });
        server.route("app/listening/info", true, c -> array(store.where("listeningSentences", "sectionId", c.intParam("id", 0)).map(x -> {
            x.addProperty("userAudio", c.user.listenAudio.getOrDefault(i(x, "id"), ""));
            x.addProperty("cnIsShow", false);
            x.addProperty("enIsShow", true);
            x.addProperty("upIsShow", true);
            return x;
        })));
        server.route("app/listening/save", true, c -> {
            int id = i(store.find("listeningSentences", "id", c.intParam("sentenceId", 0)), "id");
            if (c.param("audioUrl").isBlank()) throw new StubServer.Fail(400, "录音地址为空");
            c.user.listenAudio.put(id, c.param("audioUrl"));
            c.user.days.add(LocalDate.now());
            return true;
        });

        server.route("data/data/apiList", false, c -> store.data.get("materials"));
        server.route("data/data/saveNum", true, c -> {
            JsonObject item = store.each("materials").stream().flatMap(m -> {
                List<JsonObject> list = new ArrayList<>();
                m.getAsJsonArray("list").forEach(e -> list.add(e.getAsJsonObject()));
                return list.stream();
            }).filter(m -> i(m, "id") == c.intParam("id", 0)).findFirst().orElseThrow(() -> new StubServer.Fail(404, "资料不存在"));
            item.addProperty("receiveNum", i(item, "receiveNum") + 1);
            item.addProperty("showNum", i(item, "showNum") + 1);
            if (!item.has("avatars")) item.add("avatars", new JsonArray());
            JsonArray avatars = item.getAsJsonArray("avatars");
            if (!c.user.avatar.isEmpty()) avatars.add(c.user.avatar);
            while (avatars.size() > 3) avatars.remove(0);
            return i(item, "showNum");
        });

        server.route("app/promote/v1/list", true, c -> {
            JsonObject out = store.data.getAsJsonObject("promotion").deepCopy();
            out.addProperty("nickName", c.user.nickName);
            return out;
        });
        server.route("app/promote/v1/save", true, c -> {
            for (String field : Arrays.asList("contactInformation", "link")) {
                if (c.param(field).isBlank()) throw new StubServer.Fail(400, "请填写完整信息");
            }
            JsonObject post = c.json().deepCopy();
            post.addProperty("id", store.nextId());
            post.addProperty("userId", c.user.id);
            post.addProperty("createTime", Store.time(System.currentTimeMillis()));
            store.promotions.add(post);
            return i(post, "id");
        });

        server.route("app/admissionTest/listExamPapers", true, c -> {
            List<JsonObject> rows = store.each("admissionPapers").stream().map(p -> {
                List<Store.AdmissionRecord> done = submitted(store, c.user, i(p, "id"));
                JsonObject row = p.deepCopy();
                row.addProperty("questionCount", store.where("admissionQuestions", "paperId", i(p, "id")).count());
                row.addProperty("hasDone", done.isEmpty() ? 0 : 1);
                row.addProperty("latestCorrectCount", done.isEmpty() ? 0 : correctCount(store, done.get(done.size() - 1)));
                row.addProperty("pageNum", c.intParam("pageNum", 1));
                row.addProperty("pageSize", c.intParam("pageSize", 100));
                row.addProperty("btnFlag", 0);
                return row;
            }).toList();
            return obj("total", rows.size(), "rows", rows);
        });
        server.route("app/admissionTest/create/{}", true, c -> {
            Store.AdmissionRecord r = new Store.AdmissionRecord();
            r.id = store.nextId();
            r.userId = c.user.id;
            r.paperId = i(store.find("admissionPapers", "id", c.pathParam), "id");
            r.created = System.currentTimeMillis();
            store.admissionRecords.put(r.id, r);
            return r.id;
        });
        server.route("app/admissionTest/questions/{}", true, c -> {
            JsonObject paper = store.find("admissionPapers", "id", c.pathParam);
            return array(store.where("admissionQuestions", "paperId", i(paper, "id"))
                    .map(q -> question(q, paper, false)));
        });
        server.route("app/admissionTest/submit", true, c -> {
            Store.AdmissionRecord r = store.admissionRecords.get(c.intParam("recordId", -1));
            if (r == null || r.userId != c.user.id) throw new StubServer.Fail(404, "答题记录不存在");
            if (r.submitted != 0) throw new StubServer.Fail(400, "该试卷已提交");
            c.json().getAsJsonArray("answers").forEach(e ->
                    r.answers.put(i(e.getAsJsonObject(), "questionId"), s(e.getAsJsonObject(), "userAnswer")));
            r.submitted = System.currentTimeMillis();
            c.user.days.add(LocalDate.now());
            return r.id;
        });
        server.route("app/admissionTest/getAnswerRecordInfo/{}", true, c -> {
            Store.AdmissionRecord r = store.admissionRecords.get(Integer.parseInt(c.pathParam));
            if (r == null || r.userId != c.user.id || r.submitted == 0) throw new StubServer.Fail(404, "答题记录不存在");
            JsonObject paper = store.find("admissionPapers", "id", r.paperId);
            List<JsonObject> questions = store.where("admissionQuestions", "paperId", r.paperId).toList();
            JsonArray records = new JsonArray();
            for (JsonObject q : questions) {
                String answer = r.answers.getOrDefault(i(q, "id"), "未作答");
                records.add(obj("id", r.id * 100 + records.size(), "recordId", r.id, "questionId", i(q, "id"), "userAnswer", answer,
                        "isCorrect", correct(q, answer), "question", question(q, paper, true), "index", records.size()));
            }
            return obj("id", r.id, "paperId", r.paperId, "correctCount", correctCount(store, r), "totalCount", questions.size(),
                    "submitTime", Store.time(r.submitted), "createTime", Store.time(r.created), "userRecordList", records);
        });
        server.route("app/admissionTest/getAnswerRecord", true, c -> {
            int page = Math.max(1, c.intParam("pageNum", 1)), size = Math.max(1, c.intParam("pageSize", 10));
            List<Store.AdmissionRecord> done = new ArrayList<>(submitted(store, c.user, c.intParam("paperId", 0)));
            java.util.Collections.reverse(done);
            return obj("total", done.size(), "rows", array(done.stream().skip((long) (page - 1) * size).limit(size).map(r ->
                    obj("id", r.id, "userId", r.userId, "paperId", r.paperId, "correctCount", correctCount(store, r),
                            "totalCount", store.where("admissionQuestions", "paperId", r.paperId).count(), "submitTime", Store.time(r.submitted)))));
        });
    }

    /** The training camp shown on the home page and after the graduation test. */
    static JsonObject camp(Store store) {
        JsonObject camp = store.data.getAsJsonObject("home").getAsJsonObject("spikeTrainingCampVo").deepCopy();
        camp.addProperty("countdownTimestamp", LocalDate.parse(s(camp, "endDate")).plusDays(1)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return Store.without(camp, "endDate");
    }

    private static JsonArray banners(Store store, String position) {
        return array(store.where("banners", "position", position).map(b -> Store.without(b, "position")));
    }

    /** One culture class and one fun-learning class; each change of batch moves to the next pair. */
    private static Map<String, JsonObject> funClasses(Store store, int batch) {
        List<JsonObject> groups = store.each("cultureClasses");
        JsonArray avatars = new JsonArray();
        store.users.values().stream().limit(3).forEach(u -> avatars.add(u.avatar));
        String[] names = {"funCultureClass", "funLearning"};
        Map<String, JsonObject> out = new java.util.LinkedHashMap<>();
        for (int n = 0; n < 2; n++) {
            JsonArray items = groups.get(n % groups.size()).getAsJsonArray("items");
            JsonObject item = items.get(Math.floorMod(batch, items.size())).getAsJsonObject();
            out.put(names[n], obj("avatar", avatars, "id", i(item, "id"), "playVolume", i(item, "views"), "title", s(item, "title"),
                    "videoImg", s(item, "videoImageUrl"), "videoUrl", s(item, "videoUrl")));
        }
        return out;
    }

    private static List<JsonObject> sentencesOfType(Store store, int type) {
        return store.where("listeningBooks", "typeId", type).flatMap(b -> {
            List<JsonObject> list = new ArrayList<>();
            b.getAsJsonArray("list").forEach(ch -> list.addAll(store.where("listeningSentences", "sectionId", i(ch.getAsJsonObject(), "id")).toList()));
            return list.stream();
        }).toList();
    }

    /** A question as Question148; the key and analysis only in a report. */
    private static JsonObject question(JsonObject q, JsonObject paper, boolean withKey) {
        JsonObject out = q.deepCopy();
        out.addProperty("paperName", s(paper, "paperName"));
        out.addProperty("categoryType", s(paper, "categoryType"));
        out.getAsJsonArray("options").forEach(o -> {
            o.getAsJsonObject().addProperty("questionId", i(q, "id"));
            o.getAsJsonObject().addProperty("isSelect", false);
            o.getAsJsonObject().addProperty("isCorrect", false);
        });
        if (!withKey) {
            out.add("answer", null);
            out.add("analysis", null);
        }
        out.addProperty("userAnswer", "");
        out.addProperty("isSelect", false);
        out.addProperty("index", 0);
        return out;
    }

    /** Choice and blank questions with a key are marked; short answers and questionnaires are not (null). */
    private static Boolean correct(JsonObject q, String answer) {
        String key = s(q, "answer").trim();
        if (key.isEmpty() || s(q, "questionType").equals("short")) return null;
        return key.replace(" ", "").equalsIgnoreCase(answer.trim().replace(" ", ""));
    }

    private static int correctCount(Store store, Store.AdmissionRecord r) {
        return (int) store.where("admissionQuestions", "paperId", r.paperId)
                .filter(q -> Boolean.TRUE.equals(correct(q, r.answers.getOrDefault(i(q, "id"), "")))).count();
    }

    private static List<Store.AdmissionRecord> submitted(Store store, Store.User user, int paperId) {
        return store.admissionRecords.values().stream()
                .filter(r -> r.userId == user.id && r.paperId == paperId && r.submitted != 0).toList();
    }
}
